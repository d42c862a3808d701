/*
 * Holds two index values from the keys sales_invoice_index and sales_return_invoice_index. Both
 * are kept as strings exactly as received, with no parsing, defaulting or null handling.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastIndecisPackge implements Serializable {

    @SerializedName("sales_invoice_index")
    private String salesInvoiceIndex;
    /**
     * Accessor names follow this field's spelling, so callers use getSalesReturnInvocieIndex.
     */
    @SerializedName("sales_return_invoice_index")
    private String salesReturnInvocieIndex;

    public String getSalesInvoiceIndex() {
        return salesInvoiceIndex;
    }

    public void setSalesInvoiceIndex(String salesInvoiceIndex) {
        this.salesInvoiceIndex = salesInvoiceIndex;
    }

    public String getSalesReturnInvocieIndex() {
        return salesReturnInvocieIndex;
    }

    public void setSalesReturnInvocieIndex(String salesReturnInvocieIndex) {
        this.salesReturnInvocieIndex = salesReturnInvocieIndex;
    }
}
