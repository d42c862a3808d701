/*
 * Maps the banners reply. Status and message come from BaseServiceResponse, and below them
 * "package" holds a BannersPackage whose "data" list holds Banner entries. Each Banner carries
 * display fields plus optional link_details, whose type selects between the quantity fields and
 * the offer_data items list. Gson fills every level by reflection through the @SerializedName
 * keys, while getInstance and getBannerObject let code build empty objects without a reply.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home banners under "package", with the list under "data". The nested classes are static so that
 * Gson can build them; Banner and its details travel as an Intent extra, so they are Serializable.
 */
public class BannersResponse extends BaseServiceResponse {

    /**
     * Gson leaves this null when the reply has no "package" key, so check it before calling
     * getBannersPackage().getBanner().
     */
    @SerializedName("package")
    private BannersPackage bannersPackage;

    /**
     * Returns a new, empty instance on each call rather than a shared one, and every field keeps
     * its default.
     */
    public static BannersResponse getInstance() {
        return new BannersResponse();
    }

    /**
     * Banner is a static nested class, so this method only wraps new Banner(). The result has null
     * strings and priority 0.
     */
    public Banner getBannerObject() {
        return new Banner();
    }

    public BannersPackage getBannersPackage() {
        return bannersPackage;
    }

    public static class BannersPackage implements Serializable {

        /**
         * This is null when "data" is absent, and an empty list when the reply sends an empty
         * array.
         */
        @SerializedName("data")
        private ArrayList<Banner> banner;

        public ArrayList<Banner> getBanner() {
            return banner;
        }
    }

    public static class Banner implements Serializable {

        /**
         * A missing priority key leaves 0.
         */
        @SerializedName("priority")
        private int priority;

        @SerializedName("file_type")
        private String fileType;

        @SerializedName("file")
        private String file;

        @SerializedName("thumbnail")
        private String thumbnail;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        /**
         * The JSON key is fixed by the annotation, so renaming this field or its getStart_date
         * accessors would not change the wire format.
         */
        @SerializedName("start_date")
        private String start_date;

        @SerializedName("end_date")
        private String endDate;

        @SerializedName("link_name")
        private String linkName;

        @SerializedName("link_key")
        private String linkKey;

        /**
         * This is null when the banner has no link_details.
         */
        @SerializedName("link_details")
        private BannerLinkDetails bannerDetails;

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public void setLinkKey(String linkKey) {
            this.linkKey = linkKey;
        }

        public BannerLinkDetails getBannerDetails() {
            return bannerDetails;
        }

        public void setBannerDetails(BannerLinkDetails bannerDetails) {
            this.bannerDetails = bannerDetails;
        }
    }

    /**
     * Offer behind a banner. A "type" of "quantity" uses the quantity fields; any other type uses
     * offer_data.
     */
    public static class BannerLinkDetails implements Serializable {

        @SerializedName("type")
        private String type;

        @SerializedName("offer_data")
        private OfferData offerData;

        /**
         * Missing int keys read as 0, but offerQuantity is a Double that stays null. Unboxing
         * getOfferQuantity() into a double therefore throws NullPointerException when
         * offer_quantity is absent.
         */
        @SerializedName("invoice_quantity")
        private int invoiceQuantity;

        @SerializedName("condition_quantity")
        private int conditionQuantity;

        @SerializedName("offer_quantity")
        private Double offerQuantity;

        /**
         * Both lists use QuantityOfferItem elements, and each is null when its key is missing.
         */
        @SerializedName("quantity_offer_products")
        private ArrayList<QuantityOfferItem> quantityOfferItems;

        @SerializedName("priority_offer_items")
        private ArrayList<QuantityOfferItem> priorityItems;

        public String getType() {
            return type;
        }

        public OfferData getOfferData() {
            return offerData;
        }

        public int getInvoiceQuantity() {
            return invoiceQuantity;
        }

        public int getConditionQuantity() {
            return conditionQuantity;
        }

        public Double getOfferQuantity() {
            return offerQuantity;
        }

        public ArrayList<QuantityOfferItem> getQuantityOfferItems() {
            return quantityOfferItems;
        }

        public ArrayList<QuantityOfferItem> getPriorityItems() {
            return priorityItems;
        }
    }

    public static class OfferData implements Serializable {

        @SerializedName("items")
        private ArrayList<OfferItem> items;

        public ArrayList<OfferItem> getItems() {
            return items;
        }
    }

    /**
     * Points offer line; points and product_id arrive as numeric strings.
     */
    public static class OfferItem implements Serializable {

        @SerializedName("id")
        private int id;

        /**
         * Points arrive as text such as "10". Turning them into a number with Integer.parseInt
         * throws NumberFormatException for non-numeric text.
         */
        @SerializedName("points")
        private String points;

        @SerializedName("product")
        private String product;

        @SerializedName("product_code")
        private String productCode;

        /**
         * Unlike the int id above, the product id is a string and must be parsed before numeric
         * comparisons.
         */
        @SerializedName("product_id")
        private String productId;

        public int getId() {
            return id;
        }

        public String getPoints() {
            return points;
        }

        public String getProduct() {
            return product;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }
    }
}
