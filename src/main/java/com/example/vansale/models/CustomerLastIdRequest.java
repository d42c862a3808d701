package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of customers-by-last-id: the highest customer id stored locally.
 */
public class CustomerLastIdRequest implements Serializable {

    @SerializedName("last_id")
    private int lastId;

    public CustomerLastIdRequest(int lastId) {
        this.lastId = lastId;
    }
}
