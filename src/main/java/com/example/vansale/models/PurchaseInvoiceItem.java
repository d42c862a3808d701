/*
 * Gson-mapped purchase invoice line. Both prices are boxed Doubles, so a price missing from the
 * JSON stays null and unboxing it throws. itemId is a String here, not an int, so any value is
 * accepted as sent. The unit getter stores "-" in place of null. No other field gets a default.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseInvoiceItem implements Serializable {

    @SerializedName("invoice_id")
    private int invoiceId;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_code")
    private String itemeCode;
    @SerializedName("item_name")
    private String itemName;
    /**
     * The JSON key is plural, unit_of_measurements, unlike the singular key style used for other
     * item fields.
     */
    @SerializedName("unit_of_measurements")
    private String unitOfMeasurements;
    /**
     * Maps sales_price; returned as a nullable Double by getSellPrice.
     */
    @SerializedName("sales_price")
    private Double sellPrice;
    /**
     * Maps product_price as a number, whereas InvoiceItem keeps the same key as a String.
     */
    @SerializedName("product_price")
    private Double price;
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("points")
    private int points;

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * Replaces a null unit with "-" and writes it back, so after the first read the field is
     * non-null unless set to null again.
     */
    public String getUnitOfMeasurements() {
        if(unitOfMeasurements==null)
            unitOfMeasurements="-";
        return unitOfMeasurements;
    }

    public void setUnitOfMeasurements(String unitOfMeasurements) {
        this.unitOfMeasurements = unitOfMeasurements;
    }


    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemeCode() {
        return itemeCode;
    }

    public void setItemeCode(String itemeCode) {
        this.itemeCode = itemeCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
