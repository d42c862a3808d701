/*
 * Five integer counters that Gson maps to and from snake_case JSON keys. A key missing from the
 * JSON leaves its counter at 0, so a 0 here cannot tell an absent count from a real zero.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesCounters implements Serializable {

    @SerializedName("sales_invoice")
    private int salesInvoice;

    @SerializedName("sales_return_invoice")
    private int salesReturnInvoice;

    /**
     * The key on the wire is the annotation's string. Renaming this field or its accessors leaves
     * the JSON unchanged, but editing the key string breaks the mapping.
     */
    @SerializedName("purchase_invoice")
    private int purchaseInvoices;

    @SerializedName("purchase_return_invoice")
    private int purchaseReturnInvocie;


    @SerializedName("stock")
    private int stock;

    public int getSalesInvoice() {
        return salesInvoice;
    }

    public void setSalesInvoice(int salesInvoice) {
        this.salesInvoice = salesInvoice;
    }

    public int getSalesReturnInvoice() {
        return salesReturnInvoice;
    }

    public void setSalesReturnInvoice(int salesReturnInvoice) {
        this.salesReturnInvoice = salesReturnInvoice;
    }

    public int getPurchaseInvoices() {
        return purchaseInvoices;
    }

    public void setPurchaseInvoices(int purchaseInvoices) {
        this.purchaseInvoices = purchaseInvoices;
    }

    public int getPurchaseReturnInvocie() {
        return purchaseReturnInvocie;
    }

    public void setPurchaseReturnInvocie(int purchaseReturnInvocie) {
        this.purchaseReturnInvocie = purchaseReturnInvocie;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
