/*
 * One page of PurchaseInvoice entries read from "data"; the list is null if the key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchasePackage extends BasePagination implements Serializable {

    @SerializedName("data")
    private ArrayList<PurchaseInvoice> purchaseInvoices;

    public ArrayList<PurchaseInvoice> getPurchaseInvoices() {
        return purchaseInvoices;
    }

    public void setPurchaseInvoices(ArrayList<PurchaseInvoice> purchaseInvoices) {
        this.purchaseInvoices = purchaseInvoices;
    }
}
