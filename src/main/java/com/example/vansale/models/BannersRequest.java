/*
 * Gson maps the single field to the application_type key, and the field can be set but not read
 * back.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the banners call, e.g. {"application_type":"VANSALE"}.
 */
public class BannersRequest implements Serializable {

    @SerializedName("application_type")
    private String applicationType;

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }
}
