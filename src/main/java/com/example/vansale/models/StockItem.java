/*
 * Holds one stock line with its id, code, name and quantity. Gson fills it from JSON through the
 * SerializedName keys, and app code can also set each field one by one.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stock line of the van, also a row of tbl_stock_list.
 */
public class StockItem implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * A double, so a fractional quantity such as 2.5 survives parsing unchanged.
     */
    @SerializedName("quantity")
    private double quantity;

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
}
