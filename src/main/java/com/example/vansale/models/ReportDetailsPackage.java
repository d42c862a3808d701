package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Report rows under "data", each a flat JSON object; the keys of the first row are the columns.
 * Gson parses each row into a map, which is Serializable, so the package can go in an Intent.
 */
public class ReportDetailsPackage implements Serializable {

    @SerializedName("data")
    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }
}
