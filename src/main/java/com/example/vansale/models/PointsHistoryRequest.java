package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Points history query. Only the user id reaches the server (as the "user_id" query parameter).
 */
public class PointsHistoryRequest implements Serializable {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("status")
    private int status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
