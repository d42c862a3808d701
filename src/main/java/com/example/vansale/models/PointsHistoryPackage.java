/*
 * One page of PointHistory entries taken from the "data" key. Any paging fields come from
 * BasePagination.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PointsHistoryPackage extends BasePagination implements Serializable {
    @SerializedName("data")
    private ArrayList<PointHistory> pointHistory;

    public ArrayList<PointHistory> getPointHistory() {
        return pointHistory;
    }

    public void setPointHistory(ArrayList<PointHistory> pointHistory) {
        this.pointHistory = pointHistory;
    }
}
