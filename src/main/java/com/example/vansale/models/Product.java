/*
 * A mutable product holder, filled either by Gson from JSON or field by field through setters, so
 * every field has a getter and a matching setter. Quantity is the only numeric measure and is a
 * double. All three prices and the unit are text.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * A product of tbl_products or tbl_products_popup, also a popup product from the server.
 * Prices are kept as text.
 */
public class Product {

    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("quantity")
    private double quantity;
    /**
     * Stored as text, so "12.50" keeps its exact digits. Any arithmetic needs parsing first:
     * Double.parseDouble throws on a null value or on non-numeric text.
     */
    @SerializedName("price")
    private String price;
    /**
     * A single String here, unlike PromoProduct, whose image is a list.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    /**
     * Three separate prices are carried, and this class does not choose between price,
     * vansalePrice and customerPrice.
     */
    @SerializedName("vansale_price")
    private String vansalePrice;
    @SerializedName("customer_price")
    private String customerPrice;
    @SerializedName("type")
    private String type;
    @SerializedName("unit_of_measurement")
    private String unitOfMeasurement;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVansalePrice() {
        return vansalePrice;
    }

    public void setVansalePrice(String vansalePrice) {
        this.vansalePrice = vansalePrice;
    }

    public String getCustomerPrice() {
        return customerPrice;
    }

    public void setCustomerPrice(String customerPrice) {
        this.customerPrice = customerPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }
}
