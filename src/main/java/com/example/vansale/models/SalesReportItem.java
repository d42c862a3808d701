package com.example.vansale.models;

/**
 * Has no SerializedName keys and is not Serializable; if Gson handles it, the field names
 * themselves become the JSON keys.
 */
public class SalesReportItem {

    private String productName;
    /**
     * Counts are doubles, so fractional quantities are kept.
     */
    private double soldCount;
    private double returnedCount;
    private double itemPrice;
    /**
     * Held as text, so any arithmetic on these needs parsing first.
     */
    private String totalQuantity;
    private String grandPrice;

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * Adds a line sold at its own price. The price becomes the average over the quantity sold, so
     * the sold count times the price is the lines' sum: 2 at 5.0, then 3 at 6.0, give 5.6.
     */
    public void addSold(double quantity, double price) {
        itemPrice = (soldCount * itemPrice + quantity * price) / (soldCount + quantity);
        soldCount += quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(double soldCount) {
        this.soldCount = soldCount;
    }

    public double getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(double returnedCount) {
        this.returnedCount = returnedCount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getGrandPrice() {
        return grandPrice;
    }

    public void setGrandPrice(String grandPrice) {
        this.grandPrice = grandPrice;
    }
}
