/*
 * Six integer settings that Gson binds to snake_case JSON keys. Any key missing from the JSON
 * leaves its field at 0. The class only stores values and applies no defaults or checks.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPackageDetails implements Serializable {

    @SerializedName("can_redeem_points")
    private int canRedeemPoints;

    /**
     * Five of these keys, from can_create_customer on, also appear in VansaleUserData, and two of
     * them appear in VansaleData. Each object keeps its own copy, filled from whichever JSON
     * object it is parsed from, and nothing keeps the copies in step.
     */
    @SerializedName("can_create_customer")
    private int canCreateCustomer;

    @SerializedName("can_request_freezer")
    private int canRequestFreezer;

    @SerializedName("sell_all_regions")
    private int sellAllRegions;

    @SerializedName("out_region_warning")
    private int outRegionWarning;

    @SerializedName("individual")
    private int individual;


    public int getCanRedeemPoints() {
        return canRedeemPoints;
    }

    public void setCanRedeemPoints(int canRedeemPoints) {
        this.canRedeemPoints = canRedeemPoints;
    }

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

    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }
}
