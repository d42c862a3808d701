/*
 * A read-only product shape for paged product replies. Gson fills every field from JSON, and the
 * class offers getters only, so an instance cannot be built or changed field by field.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product from the paged vansale product list; image is a list of URLs.
 */
public class PromoProduct {

    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Prices are text, as in Product, and need parsing before any arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private double quantity;
    /**
     * A list rather than one string, so callers must handle null, an empty list or several
     * entries. getImage returns this list itself, not a copy.
     */
    @SerializedName("image")
    private List<String> image;
    @SerializedName("description")
    private String description;
    @SerializedName("vansale_price")
    private String vansalePrice;
    @SerializedName("customer_price")
    private String customerPrice;
    @SerializedName("type")
    private String type;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public List<String> getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getVansalePrice() {
        return vansalePrice;
    }

    public String getCustomerPrice() {
        return customerPrice;
    }

    public String getType() {
        return type;
    }
}
