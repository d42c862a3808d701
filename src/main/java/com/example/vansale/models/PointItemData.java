/*
 * Wraps the JSON "data" array of PointItem entries; the list is null when the key is missing from
 * the response.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PointItemData implements Serializable {
    @SerializedName("data")
    private ArrayList<PointItem> pointItems;

    public ArrayList<PointItem> getPointItems() {
        return pointItems;
    }

    public void setPointItems(ArrayList<PointItem> pointItems) {
        this.pointItems = pointItems;
    }
}
