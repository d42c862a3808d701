package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Points earned from one points offer on an invoice. It is sent with the invoice and stored as
 * JSON with it.
 */
public class InvoicePointData implements Serializable {

    @SerializedName("user_id")
    private int userId;

    @SerializedName("point_offer_id")
    private int pointOfferId;

    @SerializedName("points")
    private int points;

    @SerializedName("items")
    private ArrayList<PointOfferItem> items;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPointOfferId(int pointOfferId) {
        this.pointOfferId = pointOfferId;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public ArrayList<PointOfferItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<PointOfferItem> items) {
        this.items = items;
    }
}
