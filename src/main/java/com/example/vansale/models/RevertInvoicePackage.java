/*
 * Reads a revert reply's payload: the PDF path at the top level and, one object deeper under
 * invoice_data, the invoice reference, which is reached as
 * getInvoiceData().getInvoiceRefference().
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of a revert reply: the revert invoice reference and its PDF path.
 */
public class RevertInvoicePackage implements Serializable {

    @SerializedName("pdf_path")
    private String pdfPath;

    @SerializedName("invoice_data")
    private InvoiceData invoiceData;

    public String getPdfPath() {
        return pdfPath;
    }

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; it is also Serializable so
     * the whole package can be serialized.
     */
    public static class InvoiceData implements Serializable {

        @SerializedName("invoice_reference")
        private String invoiceRefference;

        public String getInvoiceRefference() {
            return invoiceRefference;
        }
    }
}
