/*
 * Built by app code through setters and serialized by Gson into a JSON body with the keys
 * old_password, password and password_confirm; it has no getters.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of customer/update-password.
 */
public class UpdatePasswordRequest implements Serializable {

    @SerializedName("old_password")
    private String oldPassword;

    @SerializedName("password")
    private String password;

    /**
     * Nothing in this class compares it with password.
     */
    @SerializedName("password_confirm")
    private String passwordConfirm;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }
}
