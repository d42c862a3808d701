/*
 * Pairs an invoice id with a path, both strings that Gson maps to the invoice_id and path keys.
 * Both stay null until set or read from JSON.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddInvoicePDFPath implements Serializable {

    @SerializedName("invoice_id")
    String invoiceId;
    @SerializedName("path")
    private String path;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
