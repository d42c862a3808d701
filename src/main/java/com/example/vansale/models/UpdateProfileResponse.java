/*
 * Adds to BaseServiceResponse an UpdateProfilePackage read from the JSON key "package".
 * getUserPackage returns null when that key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateProfileResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private UpdateProfilePackage userPackage;

    public UpdateProfilePackage getUserPackage() {
        return userPackage;
    }

    public void setUserPackage(UpdateProfilePackage userPackage) {
        this.userPackage = userPackage;
    }
}
