/*
 * A request body that sends an int flag as "is_return_sales_invoice" and a list of reference
 * strings as "invoice_reference".
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesInvoiceCheckRequest implements Serializable {

    @SerializedName("is_return_sales_invoice")
    private int isReturnInvoice;

    @SerializedName("invoice_reference")
    private ArrayList<String> invoices;

    /**
     * This is the only constructor, so both values must be given at creation. The list is stored
     * as passed, so later edits to the caller's list appear when this request is serialized.
     */
    public SalesInvoiceCheckRequest(int isReturnInvoice, ArrayList<String> invoices) {
        this.isReturnInvoice = isReturnInvoice;
        this.invoices = invoices;
    }

    public int getIsReturnInvoice() {
        return isReturnInvoice;
    }

    public void setIsReturnInvoice(int isReturnInvoice) {
        this.isReturnInvoice = isReturnInvoice;
    }

    public ArrayList<String> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<String> invoices) {
        this.invoices = invoices;
    }
}
