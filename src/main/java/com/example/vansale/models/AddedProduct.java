/*
 * Holds one product line of an invoice being written: its id, name and code, the chosen and
 * available quantities, the price as text, and the offer flag and offer quantity. It is a mutable
 * bean, and its setters store values as given, without relating quantity to available or parsing
 * the price.
 */
package com.example.vansale.models;

/**
 * A product picked for the sales invoice being written. The price is text.
 */
public class AddedProduct {

    private int id;
    private String name;
    private String code;
    /**
     * quantity and available are doubles, so fractional amounts fit, while offerItemQuantity is a
     * whole number.
     */
    private double quantity;
    private String price;
    private double available;
    /**
     * The offer marker is an int rather than a boolean and defaults to 0 until set.
     */
    private int isOfferItem;
    private int offerItemQuantity;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The text is stored as given, and nothing here parses or checks it as a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public int getIsOfferItem() {
        return isOfferItem;
    }

    public void setIsOfferItem(int isOfferItem) {
        this.isOfferItem = isOfferItem;
    }

    public int getOfferItemQuantity() {
        return offerItemQuantity;
    }

    public void setOfferItemQuantity(int offerItemQuantity) {
        this.offerItemQuantity = offerItemQuantity;
    }
}
