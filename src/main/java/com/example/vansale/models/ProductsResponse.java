package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Popup products list; the products arrive under "package".
 */
public class ProductsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private ArrayList<Product> products;

    public ArrayList<Product> getProducts() {
        return products;
    }
}
