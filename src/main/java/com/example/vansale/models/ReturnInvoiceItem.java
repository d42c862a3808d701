/*
 * Holds one line of a purchase return invoice as Gson reads it: the invoice id it carries, the
 * item code and name, the quantity and the price, all read-only.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a purchase return invoice.
 */
public class ReturnInvoiceItem implements Serializable {

    @SerializedName("invoice_id")
    private int invoiceId;
    /**
     * The field and its getter are spelled itemeCode, while the JSON key is item_code.
     */
    @SerializedName("item_code")
    private String itemeCode;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("quantity")
    private double quantity;
    /**
     * Read from product_price although the field is named price.
     */
    @SerializedName("product_price")
    private double price;

    public int getInvoiceId() {
        return invoiceId;
    }

    public String getItemeCode() {
        return itemeCode;
    }

    public String getItemName() {
        return itemName;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
