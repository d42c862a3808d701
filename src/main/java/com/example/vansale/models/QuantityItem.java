package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quantity, sent as {"quantity": 2.0} in the product_quanity array.
 */
public class QuantityItem implements Serializable {

    @SerializedName("quantity")
    private double quantity;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
