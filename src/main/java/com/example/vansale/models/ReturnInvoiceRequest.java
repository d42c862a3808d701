/*
 * Holds the body of a return-invoice request for Gson to serialize: invoice identifiers, the user
 * code, a post date, three lists of product lines and a grand total. Each field is bound to its
 * JSON key by @SerializedName, so a field can be renamed freely but the key strings must stay
 * exactly as written. The class has no constructor and no checks. Callers fill it through setters,
 * and any field left unset stays null, or 0 for salesInvoiceId.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnInvoiceRequest implements Serializable {

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("sales_invoice_reference")
    private String salesInvoiceReference;

    @SerializedName("user_code")
    private String userCode;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("post_date")
    private String postDate;

    /**
     * A primitive int, so an unset id is still written, as 0, rather than left out.
     */
    @SerializedName("sales_invoice_id")
    private int salesInvoiceId;


    /**
     * The three product lists are separate fields under separate keys. Each getter hands back the
     * stored list itself, so adding to a returned list changes this request.
     */
    @SerializedName("product_id")
    private ArrayList<IDItem> productIds;

    @SerializedName("product_quanity")
    private ArrayList<QuantityItem> productQuantities;

    @SerializedName("product_price")
    private ArrayList<IDDoubleItem> productPrices;

    /**
     * A boxed Double, so it can be null. By default Gson leaves null fields out of its output
     * unless the Gson instance is set to serialize nulls.
     */
    @SerializedName("grand_total")
    private Double grandTotal;


    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSalesInvoiceReference() {
        return salesInvoiceReference;
    }

    public void setSalesInvoiceReference(String salesInvoiceReference) {
        this.salesInvoiceReference = salesInvoiceReference;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    public int getSalesInvoiceId() {
        return salesInvoiceId;
    }

    public void setSalesInvoiceId(int salesInvoiceId) {
        this.salesInvoiceId = salesInvoiceId;
    }

    public ArrayList<IDItem> getProductIds() {
        return productIds;
    }

    public void setProductIds(ArrayList<IDItem> productIds) {
        this.productIds = productIds;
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

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
