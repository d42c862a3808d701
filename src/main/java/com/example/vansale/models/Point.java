/*
 * Represents a points offer both as JSON read by Gson and as a local table row. Each scalar field
 * except image has a getter and a setter, so an offer can be copied in and out field by field. The
 * nested "items" object is read into one PointItemData that holds the offer's products.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A points offer, also a row of tbl_points_list. offerOn is "sale" or "purchase".
 */
public class Point implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The start and expiry dates stay as the server's text; the class parses and compares neither.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("expire_date")
    private String expireDate;
    @SerializedName("description")
    private String description;
    /**
     * Free text, not an enum, so a value other than the two named ones is kept as it is.
     */
    @SerializedName("offer_on")
    private String offerOn;
    @SerializedName("target_group")
    private String targetGroup;
    @SerializedName("target_bp")
    private String targetBp;
    /**
     * centerId is text rather than an int, and center is a separate text field; both are stored
     * exactly as given.
     */
    @SerializedName("center_id")
    private String centerId;
    @SerializedName("center")
    private String center;
    /**
     * An int flag, not a boolean. Any value passes through unchanged, because the class does not
     * restrict it to 0 or 1.
     */
    @SerializedName("active")
    private int active;
    /**
     * There is no setter, so only Gson fills image. A Point built through setters keeps image
     * null.
     */
    @SerializedName("image")
    private String image;
    /**
     * A single nested PointItemData object, not a list. It is null when the reply has no "items"
     * key.
     */
    @SerializedName("items")
    private PointItemData pointItemData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfferOn() {
        return offerOn;
    }

    public void setOfferOn(String offerOn) {
        this.offerOn = offerOn;
    }

    public String getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(String targetGroup) {
        this.targetGroup = targetGroup;
    }

    public String getTargetBp() {
        return targetBp;
    }

    public void setTargetBp(String targetBp) {
        this.targetBp = targetBp;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getImage() {
        return image;
    }

    public PointItemData getPointItemData() {
        return pointItemData;
    }

    public void setPointItemData(PointItemData pointItemData) {
        this.pointItemData = pointItemData;
    }
}
