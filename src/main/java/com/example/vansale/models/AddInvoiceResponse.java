package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an invoice upload; the stored invoice id and PDF path arrive under "package".
 */
public class AddInvoiceResponse extends BaseServiceResponse {

    @SerializedName("package")
    private AddInvoicePDFPath pdfPath;

    public AddInvoicePDFPath getPdfPath() {
        return pdfPath;
    }
}
