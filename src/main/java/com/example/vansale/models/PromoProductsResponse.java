package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One page of promo products under "package".
 */
public class PromoProductsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private PromoProductsPackage productsPackage;

    public PromoProductsPackage getProductsPackage() {
        return productsPackage;
    }
}
