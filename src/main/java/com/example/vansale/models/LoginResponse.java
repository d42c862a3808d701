package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of vansale/login; the user arrives under "package".
 */
public class LoginResponse extends BaseServiceResponse {

    @SerializedName("package")
    private UserPackage userPackage;

    public UserPackage getUserPackage() {
        return userPackage;
    }
}
