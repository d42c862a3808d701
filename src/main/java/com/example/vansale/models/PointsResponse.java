/*
 * Response envelope that exposes the PointsData object found under the JSON "package" key, next to
 * what BaseServiceResponse holds.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PointsResponse extends BaseServiceResponse implements Serializable {
    @SerializedName("package")
    private PointsData pointsData;

    public PointsData getPointsData() {
        return pointsData;
    }

    public void setPointsData(PointsData pointsData) {
        this.pointsData = pointsData;
    }
}
