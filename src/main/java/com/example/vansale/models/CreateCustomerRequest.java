/*
 * Request body for creating a customer, filled through setters only. Gson writes each field under
 * its snake_case key, including the int[] region list and the two verification flags. No getters
 * exist, so once built the object is only serialized.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of van-sale/customer/create. "address" is "lat, lon".
 */
public class CreateCustomerRequest implements Serializable {

    @SerializedName("shop_name")
    private String shopName;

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

    @SerializedName("phone2")
    private String phone2;

    @SerializedName("shop_class")
    private String shopClass;

    @SerializedName("shop_flow")
    private String shopFlow;

    /**
     * Serialized as a JSON array of numbers, for example [3, 7].
     */
    @SerializedName("region_ids")
    private int[] regionIds;

    /**
     * Both flags are primitive ints, so they default to 0 when never set and are always written.
     */
    @SerializedName("is_verified")
    private int isVerified;

    @SerializedName("is_verified_freezer")
    private int isVerifiedFreezer;

    @SerializedName("address")
    private String address;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setShopClass(String shopClass) {
        this.shopClass = shopClass;
    }

    public void setShopFlow(String shopFlow) {
        this.shopFlow = shopFlow;
    }

    /**
     * The array reference is stored rather than copied, so later changes to the caller's array
     * show up in the body.
     */
    public void setRegionIds(int[] regionIds) {
        this.regionIds = regionIds;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsVerifiedFreezer(int isVerifiedFreezer) {
        this.isVerifiedFreezer = isVerifiedFreezer;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
