package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Items of the purchase invoices; the list arrives under "package".
 */
public class PurchasesItemsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private ArrayList<PurchaseInvoiceItem> items;

    public ArrayList<PurchaseInvoiceItem> getItems() {
        return items;
    }
}
