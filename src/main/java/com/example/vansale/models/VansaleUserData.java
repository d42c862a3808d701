/*
 * Gson model of a user with seven int fields, including the id, and five strings: name, email,
 * phone, address and image. Each field is bound to its snake_case key by its annotation, so a
 * field may be renamed without changing the JSON. Missing int keys read as 0 and missing strings
 * as null. Unlike in VansaleTargetPackage, no getter substitutes a default.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VansaleUserData implements Serializable {


    /**
     * The key can_create_customer is also read by VansaleData and UserPackageDetails into their
     * own fields. Each of them holds a separate value from its own JSON object.
     */
    @SerializedName("can_create_customer")
    private int canCreateCustomer;


    @SerializedName("can_request_freezer")
    private int canRequestFreezer;


    @SerializedName("sell_all_regions")
    private int sellAllRegions;

    @SerializedName("out_region_warning")
    private int outRegionWarning;


    /**
     * Among these models, the key using_app appears only in this class.
     */
    @SerializedName("using_app")
    private int usingApp;


    @SerializedName("individual")
    private int individual;

    /**
     * A parsed 0 may mean an absent key or a real 0, and nothing here tells them apart.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;


    /**
     * Stored as a plain string; the class neither checks it nor loads it.
     */
    @SerializedName("image")
    private String image;

    public int getCanCreateCustomer() {
        return canCreateCustomer;
    }

    public void setCanCreateCustomer(int canCreateCustomer) {
        this.canCreateCustomer = canCreateCustomer;
    }

    public int getCanRequestFreezer() {
        return canRequestFreezer;
    }

    public void setCanRequestFreezer(int canRequestFreezer) {
        this.canRequestFreezer = canRequestFreezer;
    }

    public int getSellAllRegions() {
        return sellAllRegions;
    }

    public void setSellAllRegions(int sellAllRegions) {
        this.sellAllRegions = sellAllRegions;
    }

    public int getOutRegionWarning() {
        return outRegionWarning;
    }

    public void setOutRegionWarning(int outRegionWarning) {
        this.outRegionWarning = outRegionWarning;
    }

    public int getUsingApp() {
        return usingApp;
    }

    public void setUsingApp(int usingApp) {
        this.usingApp = usingApp;
    }

    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
