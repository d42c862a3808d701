/*
 * Reads the first, middle and last name and the photo sent back after a profile update, all
 * through getters; UserPackage has setters for exactly these four fields.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile fields returned by customer/update-profile.
 */
public class UpdateProfilePackage implements Serializable {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * A string as sent by the server, not image data.
     */
    @SerializedName("photo")
    private String photo;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }
}
