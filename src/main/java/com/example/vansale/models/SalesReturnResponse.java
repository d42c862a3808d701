package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One page of sales return invoices under "package".
 */
public class SalesReturnResponse extends BaseServiceResponse {

    @SerializedName("package")
    private SalesReturnContainer salesList;

    public SalesReturnContainer getSalesList() {
        return salesList;
    }
}
