/*
 * Gson reads each product of a points offer into this object, with the points earned and the
 * quantity as numbers. productCode can be set but not read back, and quantity can be read but not
 * set, so quantity only ever comes from JSON.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of a points offer, inside PointItemData.
 */
public class PointItem implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("product")
    private String product;
    @SerializedName("points")
    private int points;
    /**
     * A double, so a fractional quantity such as 1.5 is kept, while points beside it is an int.
     */
    @SerializedName("quantity")
    private double quantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getQuantity() {
        return quantity;
    }
}
