/*
 * Carries the four values of an invoice revert as write-only fields. Each one is sent under its
 * snake_case key, so the setters must be called before the object is serialized; a field left
 * unset stays null.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of sales-invoice-revert. "user_id" carries the customer code.
 */
public class InvoiceReferenceValue implements Serializable {

    @SerializedName("invoice_reference")
    private String invoiceReference;

    /**
     * A String here, unlike the int user ids in the other request bodies of this package.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("return_invoice_reference")
    private String returnInvoiceReference;

    /**
     * Kept as text. The class does no date parsing or formatting, so the caller supplies the text
     * in the form the server expects.
     */
    @SerializedName("created_date")
    private String createdDate;

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReturnInvoiceReference(String returnInvoiceReference) {
        this.returnInvoiceReference = returnInvoiceReference;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
