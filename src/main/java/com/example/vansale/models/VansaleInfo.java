package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of vansale/edit. Unlike the other replies its "status" is a String ("success").
 */
public class VansaleInfo {

    @SerializedName("status")
    private String status;

    @SerializedName("package")
    private VansaleData vansaleData;

    public String getStatus() {
        return status;
    }

    public VansaleData getVansaleData() {
        return vansaleData;
    }
}
