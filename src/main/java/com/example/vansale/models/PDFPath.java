/*
 * Links an invoice id to a path string. The JSON key is "path" while the Java name is pdfPath, so
 * the annotation must stay if the field is renamed.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PDFPath implements Serializable {

    @SerializedName("invoice_id")
    private int invoiceId;
    @SerializedName("path")
    private String pdfPath;

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }
}
