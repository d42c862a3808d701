/*
 * Request body for addInvoice, with each field written under the JSON key in its @SerializedName.
 * Renaming a Java field leaves the wire format unchanged, but editing an annotation changes it.
 * Product ids, quantities and prices are held as three separate lists, next to lists of quantity
 * offers and point data, a grand total, an invoice number and a post date.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddInvoiceRequest implements Serializable {
    /**
     * Primitive doubles default to 0.0 when never set and are always written, because they cannot
     * be null.
     */
    @SerializedName("allowed_distance")
    private double allowedDistance;
    @SerializedName("actual_distance")
    private double actualDistance;

    @SerializedName("g_address")
    private String invoiceAddress;
    @SerializedName("customer")
    private int customerId;
    /**
     * The product_id, product_quanity and product_price lists are held separately. Under Gson's
     * default settings, a list left null is left out of the JSON.
     */
    @SerializedName("product_id")
    private ArrayList<IDItem> productIDs;

    @SerializedName("product_quanity")
    private ArrayList<QuantityItem> productQuantities;

    @SerializedName("product_price")
    private ArrayList<IDDoubleItem> productPrices;

    @SerializedName("grand_total")
    private double grandTotal;

    /**
     * The invoice number and post date are plain strings; nothing here checks their format.
     */
    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("post_date")
    private String postDate;

    @SerializedName("quantity_offer")
    private ArrayList<IDItem> quantityOffers;

    public ArrayList<IDItem> getQuantityOffers() {
        return quantityOffers;
    }

    public void setQuantityOffers(ArrayList<IDItem> quantityOffers) {
        this.quantityOffers = quantityOffers;
    }
    /**
     * Uses the same element type as the points field of Invoice.
     */
    @SerializedName("points")
    private ArrayList<InvoicePointData> invoicePointData ;

    public ArrayList<InvoicePointData> getInvoicePointData() {
        return invoicePointData;
    }

    public void setInvoicePointData(ArrayList<InvoicePointData> invoicePointData) {
        this.invoicePointData = invoicePointData;
    }

    /**
     * Takes a primitive, so a double argument picks this overload over the Double one.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public double getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(double actualDistance) {
        this.actualDistance = actualDistance;
    }

    public double getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public ArrayList<IDItem> getProductIDs() {
        return productIDs;
    }

    public void setProductIDs(ArrayList<IDItem> productIDs) {
        this.productIDs = productIDs;
    }

    public ArrayList<QuantityItem> getProductQuantities() {
        return productQuantities;
    }

    public void setProductQuantities(ArrayList<QuantityItem> productQuantities) {
        this.productQuantities = productQuantities;
    }

    public ArrayList<IDDoubleItem> getProductPrices() {
        return productPrices;
    }

    public void setProductPrices(ArrayList<IDDoubleItem> productPrices) {
        this.productPrices = productPrices;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }
}
