package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a return invoice upload; the PDF path arrives under "package".
 */
public class AddReturnInvoiceResponse extends BaseServiceResponse {

    @SerializedName("package")
    private PDFPath pdf;

    public PDFPath getPdf() {
        return pdf;
    }
}
