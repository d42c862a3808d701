/*
 * Holds one product of a quantity offer as Gson reads it from JSON: the numeric product id plus
 * the item's code and name, all exposed read-only through getters.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of a quantity offer list.
 */
public class QuantityOfferItem implements Serializable {

    @SerializedName("product_id")
    private int productId;
    @SerializedName("item_code")
    private String itemCode;
    @SerializedName("item_name")
    private String itemName;

    public int getProductId() {
        return productId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }
}
