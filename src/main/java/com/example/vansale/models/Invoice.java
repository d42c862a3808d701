/*
 * Holds one invoice as Gson maps it from JSON: id, reference, vendor details, amount, dates,
 * integer status flags, a PDF link, and distance, address and point data. Two fields, synced and
 * invoiceItemsList, carry no @SerializedName, so Gson uses their Java names as JSON keys. The
 * status flags are ints rather than booleans, so each holds whatever number the JSON sends, or 0
 * when the key is missing.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Invoice implements Serializable {
    /**
     * Starts at 1. Gson creates the object through the implicit no-argument constructor, so the
     * value stays 1 unless the JSON has a synced key or setSynced changes it.
     */
    private int synced = 1;

    @SerializedName("id")
    private int id;


    /**
     * Both distances are primitive doubles and read as 0.0 when the JSON omits them.
     */
    @SerializedName("allowed_distance")
    private double allowedDistance;
    @SerializedName("g_address")
    private String invoiceLocation;
    @SerializedName("actual_distance")
    private double invoiceDistanceFromCustomer;

    @SerializedName("points")
    private ArrayList<InvoicePointData> invoicePointData;

    public ArrayList<InvoicePointData> getInvoicePointData() {
        return invoicePointData;
    }

    public void setInvoicePointData(ArrayList<InvoicePointData> invoicePointData) {
        this.invoicePointData = invoicePointData;
    }

    public double getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public String getInvoiceLocation() {
        return invoiceLocation;
    }

    public void setInvoiceLocation(String invoiceLocation) {
        this.invoiceLocation = invoiceLocation;
    }

    public double getInvoiceDistanceFromCustomer() {
        return invoiceDistanceFromCustomer;
    }

    public void setInvoiceDistanceFromCustomer(double invoiceDistanceFromCustomer) {
        this.invoiceDistanceFromCustomer = invoiceDistanceFromCustomer;
    }

    @SerializedName("invoice_reference")
    private String invoiceReference;
    /**
     * Has no annotation, so Gson uses invoiceItemsList as the JSON key; it stays null until set.
     */
    private ArrayList<InvoiceItem> invoiceItemsList;

    @SerializedName("vendor")
    private String vendor;
    @SerializedName("is_returned")
    private int isReturned;

    public int getIsReturned() {
        return isReturned;
    }

    public void setIsReturned(int isReturned) {
        this.isReturned = isReturned;
    }

    @SerializedName("vendor_phone")
    private String vendorPhone;
    @SerializedName("vendor_code")
     private String vendorcode ;
    /**
     * A boxed Double, so a missing or null amount stays null, and unboxing it for arithmetic would
     * throw NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;
    /**
     * Dates are kept as raw strings; nothing in this class parses them.
     */
    @SerializedName("created_at")
    private String createdAt ;
    @SerializedName("post_date")
    private String postDate;
    /**
     * Like is_returned, these flags are primitive ints that default to 0 when absent.
     */
    @SerializedName("is_reverted")
    private int isReverted ;
    @SerializedName("is_rejected")
    private int isRejected ;
    @SerializedName("is_confirmed")
    private int isConfirmed ;
    @SerializedName("pdf_link")
    private String pdfLink;


    /**
     * Returns the stored list itself, not a copy, so changes made through it change this invoice.
     */
    public ArrayList<InvoiceItem> getInvoiceItemsList() {
        return invoiceItemsList;
    }

    public void setInvoiceItemsList(ArrayList<InvoiceItem> invoiceItemsList) {
        this.invoiceItemsList = invoiceItemsList;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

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

    public String getVendorPhone() {
        return vendorPhone;
    }

    public void setVendorPhone(String vendorPhone) {
        this.vendorPhone = vendorPhone;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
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

    public int getIsReverted() {
        return isReverted;
    }

    public void setIsReverted(int isReverted) {
        this.isReverted = isReverted;
    }

    public int getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(int isRejected) {
        this.isRejected = isRejected;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }
}
