package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Superclass of the paginated packages; the page position is under "pagination".
 */
public class BasePagination implements Serializable {

    @SerializedName("pagination")
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }
}
