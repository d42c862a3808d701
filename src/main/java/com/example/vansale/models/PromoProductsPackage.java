/*
 * One page of PromoProduct entries from the "data" key. The list field has package access, so code
 * in this package can reach it without the accessors.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PromoProductsPackage extends BasePagination implements Serializable {

    @SerializedName("data")
    ArrayList<PromoProduct> products;

    public ArrayList<PromoProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<PromoProduct> products) {
        this.products = products;
    }
}
