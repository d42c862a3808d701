package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Items of the sales invoices; the list arrives under "package". The caller reads the boolean
 * "status" through getStatus(), so this class does not extend BaseServiceResponse.
 */
public class SaleInvoiceItemsResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("package")
    private ArrayList<InvoiceItem> items;

    public boolean getStatus() {
        return status;
    }

    public ArrayList<InvoiceItem> getItems() {
        return items;
    }
}
