/*
 * A write-only holder that the app fills through setters, one per product that earned points, for
 * an InvoicePointData items list. It is then sent as product_id, quantity and points.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One invoice product that earned points under a points offer.
 */
public class PointOfferItem implements Serializable {

    @SerializedName("product_id")
    private int productId;

    @SerializedName("quantity")
    private double quantity;

    /**
     * A long, wider than the int points fields of InvoicePointData and PointItem.
     */
    @SerializedName("points")
    private long points;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
