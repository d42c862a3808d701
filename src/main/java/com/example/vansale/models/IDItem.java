package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One int id, sent as {"id": n} in the product_id and quantity_offer arrays.
 */
public class IDItem implements Serializable {

    @SerializedName("id")
    private int idInt;

    public IDItem() {
    }

    public IDItem(int idInt) {
        this.idInt = idInt;
    }

    public int getIdInt() {
        return idInt;
    }

    public void setIdInt(int idInt) {
        this.idInt = idInt;
    }
}
