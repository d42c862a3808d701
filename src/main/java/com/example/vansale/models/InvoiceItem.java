/*
 * Gson-mapped invoice line that can be built from an AddedProduct, copied, and sent as JSON or
 * passed through Java serialization. Annotated fields use the snake_case keys shown. The three
 * fields without an annotation follow the Gson instance's naming policy, which by default is the
 * Java field name. fromProduct fills only the product, price and point fields. clone copies those
 * plus invoiceReference. Everything else stays at its default in both cases. The unit and price
 * getters write their fallback back into the field, so a read can change the object's state.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Mutable bean with no validation: quantity is a double so fractional amounts survive, while
 * productPrice stays a String exactly as received or set.
 */
public class InvoiceItem implements Serializable {

    @SerializedName("invoice_id")
    private int invoiceId;

    @SerializedName("invoice_reference")
    private String invoiceReference;

    @SerializedName("item_code")
    private String itemCode;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName(value = "points")
    private int points;

    private String unitOfMeasurement;

    @SerializedName("product_price")
    private String productPrice;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("quantity_offer_applied")
    private int quantityOfferApplied;

    @SerializedName("seller_points")
    private int sellerPoints;

    @SerializedName("buyer_points")
    private int buyerPoints;

    /**
     * Neither count below has a JSON annotation, and neither is set by fromProduct or copied by
     * clone, so both start at 0.0 on any new or cloned item.
     */
    private double totalReturnedItemsCount;
    private double offerItmesCount=0;

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }




    /**
     * Lazily replaces null with an empty string and stores it, so later reads return "" until the
     * setter puts null back.
     */
    public String getUnitOfMeasurement() {
        if(unitOfMeasurement==null)
            unitOfMeasurement="";
        return unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public double getOfferItmesCount() {
        return offerItmesCount;
    }

    public void setOfferItmesCount(double offerItmesCount) {
        this.offerItmesCount = offerItmesCount;
    }

    public int getQuantityOfferApplied() {
        return quantityOfferApplied;
    }

    public void setQuantityOfferApplied(int quantityOfferApplied) {
        this.quantityOfferApplied = quantityOfferApplied;
    }

    public int getSellerPoints() {
        return sellerPoints;
    }

    public void setSellerPoints(int sellerPoints) {
        this.sellerPoints = sellerPoints;
    }

    public int getBuyerPoints() {
        return buyerPoints;
    }

    public void setBuyerPoints(int buyerPoints) {
        this.buyerPoints = buyerPoints;
    }

    public double getTotalReturnedItemsCount() {
        return totalReturnedItemsCount;
    }

    public void setTotalReturnedItemsCount(double totalReturnedItemsCount) {
        this.totalReturnedItemsCount = totalReturnedItemsCount;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * A null or empty price becomes "0.0" and is kept in the field, so a numeric parse of the
     * result gets 0.0 instead of failing on an empty string; other non-numeric text is returned
     * unchanged.
     */
    public String getProductPrice() {
        if (productPrice == null || productPrice.isEmpty()) {
            this.productPrice = "0.0";
        }
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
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

    /**
     * Example: an AddedProduct with code "A1", quantity 3 and price "12.5", with sellerPoints 4
     * and buyerPoints 2, yields an item with quantity 3.0, price "12.5", points 0, seller 4, buyer
     * 2. invoiceId, invoiceReference and unit are left unset.
     */
    public static InvoiceItem fromProduct(AddedProduct product, int sellerPoints, int buyerPoints) {
        InvoiceItem invoiceItem = new InvoiceItem();
        invoiceItem.setItemCode(product.getCode());
        invoiceItem.setItemId(product.getId());
        invoiceItem.setItemName(product.getName());
        invoiceItem.setPoints(0);
        invoiceItem.setProductPrice(product.getPrice());
        invoiceItem.setQuantity(product.getQuantity());
        invoiceItem.setSellerPoints(sellerPoints);
        invoiceItem.setBuyerPoints(buyerPoints);
        return invoiceItem;
    }

    /**
     * Builds a new instance through the setters rather than super.clone, so no Cloneable is
     * needed. productPrice is read from the field, so a null price stays null in the copy until
     * its getter runs. invoiceId, unit, quantityOfferApplied and both counts are not carried over.
     */
    @Override
    public InvoiceItem clone() {
        InvoiceItem invoiceItem = new InvoiceItem();
        invoiceItem.setItemCode(this.itemCode);
        invoiceItem.setItemId(this.itemId);
        invoiceItem.setItemName(this.itemName);
        invoiceItem.setPoints(this.points);
        invoiceItem.setProductPrice(this.productPrice);
        invoiceItem.setQuantity(this.quantity);
        invoiceItem.setSellerPoints(this.sellerPoints);
        invoiceItem.setBuyerPoints(this.buyerPoints);
        invoiceItem.setInvoiceReference(invoiceReference);
        return invoiceItem;
    }
}
