package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page number holder; only its value is sent, as the "page" query parameter.
 */
public class PageNumber implements Serializable {

    @SerializedName("page")
    private int page;

    public PageNumber(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
