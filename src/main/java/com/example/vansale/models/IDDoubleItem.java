package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One price, sent as {"id": 12.5} in the product_price array.
 */
public class IDDoubleItem implements Serializable {

    @SerializedName("id")
    private double id;

    public void setId(double id) {
        this.id = id;
    }
}
