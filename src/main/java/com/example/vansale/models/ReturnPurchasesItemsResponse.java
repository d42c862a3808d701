package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Items of the returned purchase invoices; the list arrives under "package".
 */
public class ReturnPurchasesItemsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private ArrayList<ReturnInvoiceItem> items;

    public ArrayList<ReturnInvoiceItem> getItems() {
        return items;
    }
}
