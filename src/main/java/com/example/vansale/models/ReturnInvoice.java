/*
 * Carries one sales return invoice between server JSON, which Gson maps through the SerializedName
 * keys, and app code, which fills or reads every field through plain getters and setters. The two
 * unannotated fields, isSynced and invoiceItems, are still mapped by Gson under their Java names,
 * so they are read or written only if a key of exactly that name appears. The class implements
 * Serializable, so an instance can be put into an Intent or Bundle as long as its item list
 * serializes too.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sales return invoice, also a row of tbl_return_invoices. isSynced and the item list are set
 * locally; invoiceReturnType is RETURN_INVOICE_TYPE_RETURN or RETURN_INVOICE_TYPE_REVERT.
 */
public class ReturnInvoice implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("invoice_reference")
    private String invoiceReference;
    /**
     * The JSON key is sales_invoice_reference, while the field and its accessors say
     * saleInvoiceReference, so renaming the field must keep the annotation.
     */
    @SerializedName("sales_invoice_reference")
    private String saleInvoiceReference;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("vendor_code")
    private String vendorCode;
    /**
     * Parsed from the JSON number; it stays 0.0 when the key is absent.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("post_date")
    private String postDate;
    @SerializedName("pdf_link")
    private String pdfLink;
    /**
     * Kept as the raw string from the server; nothing in this class checks which value it holds.
     */
    @SerializedName("invoice_return_type")
    private String invoiceReturnType;
    /**
     * An int flag rather than a boolean; with no SerializedName, Gson would also write it under
     * the key isSynced.
     */
    private int isSynced;
    /**
     * Also unannotated, so Gson uses the key invoiceItems; it stays null until a setter or such a
     * key fills it.
     */
    private ArrayList<InvoiceItem> invoiceItems;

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

    public String getSaleInvoiceReference() {
        return saleInvoiceReference;
    }

    public void setSaleInvoiceReference(String saleInvoiceReference) {
        this.saleInvoiceReference = saleInvoiceReference;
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

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public String getInvoiceReturnType() {
        return invoiceReturnType;
    }

    public void setInvoiceReturnType(String invoiceReturnType) {
        this.invoiceReturnType = invoiceReturnType;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }

    public ArrayList<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceItems(ArrayList<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }
}
