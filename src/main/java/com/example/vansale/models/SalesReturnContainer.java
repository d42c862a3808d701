/*
 * One page of return invoices: the "data" array fills returnInvoices, and the paging fields come
 * from BasePagination.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesReturnContainer extends BasePagination implements Serializable {


    /**
     * Package-private, so code in this package can reach the list without the accessors.
     */
    @SerializedName("data")
    ArrayList<ReturnInvoice> returnInvoices;


    public ArrayList<ReturnInvoice> getReturnInvoices() {
        return returnInvoices;
    }

    public void setReturnInvoices(ArrayList<ReturnInvoice> returnInvoices) {
        this.returnInvoices = returnInvoices;
    }
}
