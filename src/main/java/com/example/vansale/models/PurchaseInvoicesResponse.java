/*
 * Response envelope that exposes the PurchasePackage found under the "package" key, beside the
 * BaseServiceResponse fields.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseInvoicesResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private PurchasePackage purchasePackage;

    public PurchasePackage getPurchasePackage() {
        return purchasePackage;
    }

    public void setPurchasePackage(PurchasePackage purchasePackage) {
        this.purchasePackage = purchasePackage;
    }
}
