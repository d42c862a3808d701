package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of customers-last-updated: the time of the last customers download.
 */
public class CustomersLastUpdateRequest implements Serializable {

    @SerializedName("last_update")
    private String lastUpdate;

    public CustomersLastUpdateRequest(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
