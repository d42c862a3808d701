/*
 * Response envelope that exposes the QuantityPackage under "package", on top of the
 * BaseServiceResponse fields.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuantityOfferResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private QuantityPackage quantityPackage;

    public QuantityPackage getQuantityPackage() {
        return quantityPackage;
    }

    public void setQuantityPackage(QuantityPackage quantityPackage) {
        this.quantityPackage = quantityPackage;
    }
}
