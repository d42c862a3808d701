/*
 * Models a customer read from the server lists or from the create-customer reply, and the same
 * object serves as a tbl_customers row. Gson fills the annotated fields from snake_case keys, and
 * showInList is the only field without an annotation. The class is Serializable and almost all
 * fields have a getter and setter. isDummy can only be read.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer from the server lists or the create-customer reply, also a row of tbl_customers.
 * showInList is local: insertCustomers sets it from isDummy().
 */
public class Customer implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("middle_name")
    private String middleName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * The key is phone_1, whereas CreateCustomerRequest sends the second number as phone2.
     */
    @SerializedName("phone_1")
    private String phone1;
    @SerializedName("photo")
    private String photo;
    @SerializedName("code")
    private String code;
    /**
     * The status flags are primitive ints and read as 0 when their keys are missing.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("is_verified")
    private int isVerified;
    @SerializedName("is_verified_freezer")
    private int isVerifiedFreezer;
    /**
     * The JSON key g_address maps to geoAddress.
     */
    @SerializedName("g_address")
    private String geoAddress;
    @SerializedName("region")
    private String region;
    @SerializedName("date")
    private String date;
    @SerializedName("total_points")
    private int totalPoints;
    @SerializedName("shop_name")
    private String shopName;
    /**
     * There is no setter, so only Gson fills this value.
     */
    @SerializedName("is_dummy")
    private int isDummy;
    private int showInList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsVerifiedFreezer() {
        return isVerifiedFreezer;
    }

    public void setIsVerifiedFreezer(int isVerifiedFreezer) {
        this.isVerifiedFreezer = isVerifiedFreezer;
    }

    public String getGeoAddress() {
        return geoAddress;
    }

    public void setGeoAddress(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShowInList() {
        return showInList;
    }

    public void setShowInList(int showInList) {
        this.showInList = showInList;
    }

    /**
     * Despite its name, this returns the raw int rather than a boolean.
     */
    public int isDummy() {
        return isDummy;
    }
}
