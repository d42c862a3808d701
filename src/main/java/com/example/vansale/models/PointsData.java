package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of points offers; the list is under "data".
 */
public class PointsData extends BasePagination implements Serializable {

    @SerializedName("data")
    private ArrayList<Point> points;

    public ArrayList<Point> getPoints() {
        return points;
    }
}
