/*
 * Gson-mapped description of a quantity offer. It holds identity and display fields, quantity
 * thresholds, a limit, partial-offer counts, and three item lists. All values are stored exactly
 * as received, with no checks between them. The dates are raw strings and are never parsed here.
 * Nothing here ties conditionQuantity, offerQuantity or invoiceQuantity together, so any rule
 * combining them lives with the caller. The lists are null when their keys are missing, so callers
 * must check before iterating.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuantityOffer implements Serializable {

    /**
     * Kept as an int rather than a boolean, so any integer from the JSON is accepted.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("image")
    private String image;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("target_group")
    private int targetGroup;
    @SerializedName("condition_quantity")
    private int conditionQuantity;
    /**
     * Boxed Double, so a missing offer_quantity gives null and getOfferQuantity returns null
     * rather than 0.
     */
    @SerializedName("offer_quantity")
    private Double offerQuantity;
    /**
     * The value= form maps the single key invoice_quantity, the same as the plain annotation form.
     */
    @SerializedName(value = "invoice_quantity")
    private int invoiceQuantity;
    /**
     * Expiry and start are unparsed strings; their format is whatever the JSON supplies.
     */
    @SerializedName("expiry")
    private String expiryDate;
    @SerializedName("description")
    private String description;
    @SerializedName("start")
    private String startDate;
    /**
     * The three lists have package access and can be read or replaced directly by code in this
     * package.
     */
    @SerializedName("priority_offer_items")
    ArrayList<QuantityOfferItem> priorityOfferItems;
    @SerializedName("quantity_offer_products")
    ArrayList<QuantityOfferItem> quantityOfferProducts;
    /**
     * Java name partialQuantityOffersList differs from the JSON key partial_items, so renaming
     * must keep this annotation.
     */
    @SerializedName("partial_items")
    ArrayList<QuantityOfferItem> partialQuantityOffersList;

    /**
     * The JSON key offer_quantity_limit maps to quantityOfferLimit, whose word order differs; the
     * int defaults to 0 when absent.
     */
    @SerializedName("offer_quantity_limit")
    private int quantityOfferLimit;
    /**
     * Partial totals are ints that default to 0 when their keys are missing, so 0 cannot be told
     * apart from absent.
     */
    @SerializedName("partial_total_quantity")
    private int partialTotalQuantity;
    @SerializedName("partial_no_of_items")
    private int partialNoOfItems;

    public ArrayList<QuantityOfferItem> getPartialQuantityOffersList() {
        return partialQuantityOffersList;
    }

    public void setPartialQuantityOffersList(ArrayList<QuantityOfferItem> partialQuantityOffersList) {
        this.partialQuantityOffersList = partialQuantityOffersList;
    }

    public int getQuantityOfferLimit() {
        return quantityOfferLimit;
    }

    public void setQuantityOfferLimit(int quantityOfferLimit) {
        this.quantityOfferLimit = quantityOfferLimit;
    }

    public int getPartialTotalQuantity() {
        return partialTotalQuantity;
    }

    public void setPartialTotalQuantity(int partialTotalQuantity) {
        this.partialTotalQuantity = partialTotalQuantity;
    }

    public int getPartialNoOfItems() {
        return partialNoOfItems;
    }

    public void setPartialNoOfItems(int partialNoOfItems) {
        this.partialNoOfItems = partialNoOfItems;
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

    public void setImage(String image) {
        this.image = image;
    }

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

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(int targetGroup) {
        this.targetGroup = targetGroup;
    }

    public int getConditionQuantity() {
        return conditionQuantity;
    }

    public void setConditionQuantity(int conditionQuantity) {
        this.conditionQuantity = conditionQuantity;
    }

    public Double getOfferQuantity() {
        return offerQuantity;
    }

    public void setOfferQuantity(Double offerQuantity) {
        this.offerQuantity = offerQuantity;
    }

    public int getInvoiceQuantity() {
        return invoiceQuantity;
    }

    public void setInvoiceQuantity(int invoiceQuantity) {
        this.invoiceQuantity = invoiceQuantity;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<QuantityOfferItem> getPriorityOfferItems() {
        return priorityOfferItems;
    }

    public void setPriorityOfferItems(ArrayList<QuantityOfferItem> priorityOfferItems) {
        this.priorityOfferItems = priorityOfferItems;
    }

    public ArrayList<QuantityOfferItem> getQuantityOfferProducts() {
        return quantityOfferProducts;
    }

    public void setQuantityOfferProducts(ArrayList<QuantityOfferItem> quantityOfferProducts) {
        this.quantityOfferProducts = quantityOfferProducts;
    }
}
