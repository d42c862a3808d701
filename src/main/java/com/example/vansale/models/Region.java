package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sales region of the user; region holds its display name.
 */
public class Region implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("region")
    private String region;

    public int getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }
}
