/*
 * A plain holder, filled through setters, for one quantity offer: the offer's name, the product's
 * id, code and name, and two counts. productId can be set but has no getter.
 */
package com.example.vansale.models;

/**
 * A quantity offer granted on the invoice being written, shown in the offers dialog.
 */
public class QuantityOfferData {

    private int productId;
    private String name;
    private String productCode;
    private String productName;
    /**
     * Both counts are ints, so a fractional quantity cannot be held here, unlike the double
     * quantities of PointItem.
     */
    private int offerQuantity;
    private int quantity;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOfferQuantity() {
        return offerQuantity;
    }

    public void setOfferQuantity(int offerQuantity) {
        this.offerQuantity = offerQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
