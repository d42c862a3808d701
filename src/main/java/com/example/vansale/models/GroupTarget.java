/*
 * Holds an int id, a color code string and a range, which Gson maps from id, color_code and range.
 * The range is a long, so values beyond the int range still fit.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupTarget implements Serializable {

    @SerializedName("color_code")
    private String colorCode ;

    @SerializedName("id")
    private int id ;
    @SerializedName("range")
    private long range;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRange() {
        return range;
    }

    public void setRange(long range) {
        this.range = range;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
