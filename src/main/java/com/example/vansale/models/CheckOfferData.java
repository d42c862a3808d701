/*
 * Carries one matched offer for the offers dialog: the offer's name and points, and the product's
 * code, id, name and saleOn value. It is a mutable holder filled through setters. productId has a
 * setter but no getter, so it can be written here but not read back through this class.
 */
package com.example.vansale.models;

/**
 * A points offer that applies to one invoice product, shown in the offers dialog.
 */
public class CheckOfferData {

    private String offerName;
    /**
     * Points are a whole number here, whereas OfferItem carries them as text, so they are parsed
     * before being set.
     */
    private int offerPoints;
    private String productCode;
    private int productId;
    private String saleOn;
    private String productName;

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public int getOfferPoints() {
        return offerPoints;
    }

    public void setOfferPoints(int offerPoints) {
        this.offerPoints = offerPoints;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSaleOn() {
        return saleOn;
    }

    public void setSaleOn(String saleOn) {
        this.saleOn = saleOn;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
