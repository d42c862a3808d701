/*
 * Carries only the invoice reference string, read from and written to the JSON key
 * invoice_reference.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceObject implements Serializable{


    @SerializedName("invoice_reference")
    private String invoiceReference;

   public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }
}
