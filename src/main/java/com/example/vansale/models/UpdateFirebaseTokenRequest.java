/*
 * A request body carrying one token string under the JSON key "device_token". It stays null until
 * setNewToken is called.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateFirebaseTokenRequest implements Serializable {

    @SerializedName("device_token")
    private String newToken;

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }
}
