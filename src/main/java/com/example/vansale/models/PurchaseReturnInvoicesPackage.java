/*
 * One page of ReturnPurchaseInvoice entries read from "data". Paging fields are inherited from
 * BasePagination.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseReturnInvoicesPackage extends BasePagination implements Serializable {
    @SerializedName("data")
    private ArrayList<ReturnPurchaseInvoice> invoicesList;

    public ArrayList<ReturnPurchaseInvoice> getInvoicesList() {
        return invoicesList;
    }

    public void setInvoicesList(ArrayList<ReturnPurchaseInvoice> invoicesList) {
        this.invoicesList = invoicesList;
    }
}
