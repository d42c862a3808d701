/*
 * Adds to BaseServiceResponse a RevertInvoicePackage read from the JSON key "package". It stays
 * null when that key is missing or null.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RevertInvoiceResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private RevertInvoicePackage revertPackage;

    public RevertInvoicePackage getRevertPackage() {
        return revertPackage;
    }

    public void setRevertPackage(RevertInvoicePackage revertPackage) {
        this.revertPackage = revertPackage;
    }
}
