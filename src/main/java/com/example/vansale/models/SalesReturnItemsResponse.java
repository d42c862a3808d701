package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Items of the sales return invoices; the list arrives under "package".
 */
public class SalesReturnItemsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private ArrayList<InvoiceItem> items;

    public ArrayList<InvoiceItem> getItems() {
        return items;
    }
}
