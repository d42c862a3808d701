/*
 * Holds the PDF address that Gson reads from "pdf_url". getPdfUrl returns it unchanged, or null
 * when the key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Absolute URL of an invoice PDF.
 */
public class DownloadInvoicePDFPackage implements Serializable {

    @SerializedName("pdf_url")
    private String pdfUrl;

    public String getPdfUrl() {
        return pdfUrl;
    }
}
