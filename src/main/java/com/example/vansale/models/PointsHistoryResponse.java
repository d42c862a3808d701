/*
 * Gson reads the reply's "package" object into a PointsHistoryPackage; the getter returns null
 * when that key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One page of points history under "package".
 */
public class PointsHistoryResponse extends BaseServiceResponse {

    @SerializedName("package")
    private PointsHistoryPackage pointsHistoryPackage;

    public PointsHistoryPackage getPointsHistoryPackage() {
        return pointsHistoryPackage;
    }
}
