/*
 * Holds the logged-in user as Gson reads it from the login reply, including the token, flags,
 * settings, regions and registered devices. Most fields are read-only. Only the name parts, the
 * photo and the settings have setters, so those can be changed on an existing object. Setting,
 * Region and Mobile all implement Serializable, as the class itself does.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The logged-in van-sale user from the login "package", stored whole in Hawk under "USER".
 */
public class UserPackage implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("username")
    private String username;
    @SerializedName("name")
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("middle_name")
    private String middleName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo")
    private String photo;
    /**
     * The token the server sent at login; this class only exposes it and never changes it.
     */
    @SerializedName("token")
    private String token;
    /**
     * An int flag from the JSON, not a boolean; it is 0 when the key is missing.
     */
    @SerializedName("active")
    private int active;
    /**
     * Also an int flag, and 0 when accept_fractions is absent.
     */
    @SerializedName("accept_fractions")
    private int acceptFractions;
    /**
     * setSettings replaces the whole list rather than merging into it.
     */
    @SerializedName("settings")
    private ArrayList<Setting> settings;
    @SerializedName("user_package_details")
    private UserPackageDetails userPackageDetails;
    /**
     * regions and mobiles stay null, not empty, when the JSON leaves them out.
     */
    @SerializedName("regions")
    private ArrayList<Region> regions;
    @SerializedName("mobiles")
    private ArrayList<Mobile> mobiles;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getToken() {
        return token;
    }

    public int getActive() {
        return active;
    }

    public int getAcceptFractions() {
        return acceptFractions;
    }

    public ArrayList<Setting> getSettings() {
        return settings;
    }

    public void setSettings(ArrayList<Setting> settings) {
        this.settings = settings;
    }

    public UserPackageDetails getUserPackageDetails() {
        return userPackageDetails;
    }

    public ArrayList<Region> getRegions() {
        return regions;
    }

    public ArrayList<Mobile> getMobiles() {
        return mobiles;
    }

    /**
     * A device registered to the user; login checks its serial against this device.
     */
    public static class Mobile implements Serializable {
        /**
         * Compared as text; null if the device entry has no serial.
         */
        @SerializedName("serial")
        private String serial;

        public String getSerial() {
            return serial;
        }
    }
}
