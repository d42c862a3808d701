/*
 * Gson maps an invoices reply the same way as customers. "package" becomes an InvoicesPackage with
 * BasePagination paging fields, and its "data" array becomes the invoice list.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of sales invoices under "package", with the list under "data".
 */
public class InvoicesResponse extends BaseServiceResponse {

    /**
     * The field and getter names are spelled "invices" as they stand, and any caller must use that
     * spelling.
     */
    @SerializedName("package")
    private InvoicesPackage invicesDataList;

    public InvoicesPackage getInvicesDataList() {
        return invicesDataList;
    }

    public static class InvoicesPackage extends BasePagination implements Serializable {

        @SerializedName("data")
        private ArrayList<Invoice> invoices;

        public ArrayList<Invoice> getInvoices() {
            return invoices;
        }
    }
}
