/*
 * Gson fills the current page number and the total page count from "current_page" and
 * "total_pages". Both default to 0 when their keys are absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page position of a paginated package.
 */
public class Pagination implements Serializable {

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("total_pages")
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
