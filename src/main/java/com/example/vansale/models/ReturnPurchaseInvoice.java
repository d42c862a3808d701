/*
 * Carries a purchase return invoice header between Gson-parsed JSON and app code through getters
 * and setters. Its lines are a separate list of ReturnInvoiceItem, the same type that
 * ReturnPurchasesItemsResponse delivers, and the caller attaches them with setInvoiceItems.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A purchase return invoice header. Its items come from a separate request and are set locally.
 */
public class ReturnPurchaseInvoice implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("invoice_reference")
    private String invoiceReference;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("vendor_code")
    private String vendorCode;
    /**
     * The JSON key is original_invoice_reference; the field and its accessors are spelled
     * originalInvoiceRefference, so callers must use that spelling.
     */
    @SerializedName("original_invoice_reference")
    private String originalInvoiceRefference;
    /**
     * Parsed from the JSON number and left at 0.0 when the key is missing.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Holds the link text exactly as received; nothing here checks or opens it.
     */
    @SerializedName("pdf_link")
    private String pdfLink;
    /**
     * Has no SerializedName, so Gson maps it under the key invoiceItems; it stays null until set
     * or until such a key appears.
     */
    private ArrayList<ReturnInvoiceItem> invoiceItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getOriginalInvoiceRefference() {
        return originalInvoiceRefference;
    }

    public void setOriginalInvoiceRefference(String originalInvoiceRefference) {
        this.originalInvoiceRefference = originalInvoiceRefference;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public ArrayList<ReturnInvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceItems(ArrayList<ReturnInvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }
}
