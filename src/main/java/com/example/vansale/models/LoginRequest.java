/*
 * The credentials are sent as "email" and "password". The password has a setter but no getter, so
 * once set it cannot be read back through this class.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of vansale/login. "email" carries the typed user name.
 */
public class LoginRequest implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
