/*
 * Holds one points entry both as JSON read by Gson and as a table row. Every field has a getter
 * and a setter, so rows can be copied field by field. Ids and points are ints, while rate and
 * amount are doubles.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * One points entry, also a row of tbl_points_history. redeemed is "Yes", "No" or another state.
 */
public class PointHistory {

    @SerializedName("id")
    private int id;
    /**
     * Points, rate and amount are independent fields. The class derives none of them from the
     * others, so amount is whatever the source supplied.
     */
    @SerializedName("points")
    private int points;
    @SerializedName("rate")
    private double rate;
    @SerializedName("amount")
    private double amount;
    /**
     * Plain text, so a comparison against "Yes" or "No" must match exactly, including case. It is
     * null when the key is missing.
     */
    @SerializedName("redeemed")
    private String redeemed;
    @SerializedName("invoice_reference")
    private String invoiceReference;
    @SerializedName("buyer_name")
    private String buyerName;
    @SerializedName("buyer_code")
    private String buyerCode;
    /**
     * The creation time stays as the server's text.
     */
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(String redeemed) {
        this.redeemed = redeemed;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
