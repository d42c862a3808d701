/*
 * Adds to BaseServiceResponse a DownloadInvoicePDFPackage read from the JSON key package, which
 * stays null when that key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

public class DownloadInvoiceResponse extends BaseServiceResponse {
    public DownloadInvoicePDFPackage getPdfPackage() {
        return pdfPackage;
    }

    public void setPdfPackage(DownloadInvoicePDFPackage pdfPackage) {
        this.pdfPackage = pdfPackage;
    }

    @SerializedName("package")
    private DownloadInvoicePDFPackage pdfPackage;
}
