/*
 * Gson model of a vansale: its id, its code, two integer settings and the nested user under
 * "user". Unset ints read as 0 and the user reads as null.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VansaleData implements Serializable {

    @SerializedName("vansale_id")
    private int vansaleId;

    @SerializedName("code")
    private String vansaleCode;

    /**
     * Bound to the key can_create_customer and exposed as getCanRedeemCustomer. The nested
     * VansaleUserData reads the same key into its own canCreateCustomer, and the two values are
     * set independently.
     */
    @SerializedName("can_create_customer")
    private int canRedeemCustomer;


    @SerializedName("can_request_freezer")
    private int canRequestFreezer;


    @SerializedName("user")
    private VansaleUserData user;

    public int getVansaleId() {
        return vansaleId;
    }

    public void setVansaleId(int vansaleId) {
        this.vansaleId = vansaleId;
    }

    public String getVansaleCode() {
        return vansaleCode;
    }

    public void setVansaleCode(String vansaleCode) {
        this.vansaleCode = vansaleCode;
    }

    public int getCanRedeemCustomer() {
        return canRedeemCustomer;
    }

    public void setCanRedeemCustomer(int canRedeemCustomer) {
        this.canRedeemCustomer = canRedeemCustomer;
    }

    public int getCanRequestFreezer() {
        return canRequestFreezer;
    }

    public void setCanRequestFreezer(int canRequestFreezer) {
        this.canRequestFreezer = canRequestFreezer;
    }

    public VansaleUserData getUser() {
        return user;
    }

    public void setUser(VansaleUserData user) {
        this.user = user;
    }
}
