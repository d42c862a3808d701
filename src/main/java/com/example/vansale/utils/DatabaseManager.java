package com.example.vansale.utils;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {
    // Database fields
    private final String ID = "ID";

    // customers table
    private final String CUSTOMERS_TABLE = "tbl_customers";
    /**
     * Column strings only need to be unique within their own table. Names such as DESCRIPTION,
     * PRODUCT_ID, START_DATE and ITEM_ID recur across tables on purpose. SQLite treats them
     * case-insensitively, so "date" and "DATE" would clash in one table.
     */
    private final String CUSTOMERS_COLUMN_CUSTOMER_ID = "CUSTOMER_ID";
    private final String CUSTOMERS_COLUMN_FIRST_NAME = "FIRST_NAME";
    /**
     * The constant is MIDDLE_NAME but the stored column is "MIDDLE". Queries must use the
     * constant, not a name guessed from it. Renaming the constant is harmless; changing the string
     * points existing databases at a column they do not have.
     */
    private final String CUSTOMERS_COLUMN_MIDDLE_NAME = "MIDDLE";
    private final String CUSTOMERS_COLUMN_LAST_NAME = "LAST_NAME";
    private final String CUSTOMERS_COLUMN_USERNAME = "USERNAME";
    private final String CUSTOMERS_COLUMN_EMAIL = "EMAIL";
    private final String CUSTOMERS_COLUMN_PHONE = "PHONE";
    private final String CUSTOMERS_COLUMN_PHONE_1 = "PHONE_1";
    private final String CUSTOMERS_COLUMN_PHOTO = "PHOTO";
    private final String CUSTOMERS_COLUMN_CODE = "CODE";
    private final String CUSTOMERS_COLUMN_IS_ACTIVE = "IS_ACTIVE";
    private final String CUSTOMERS_COLUMN_IS_VERIFIED = "IS_VERIFIED";
    private final String CUSTOMERS_COLUMN_IS_VERIFIED_FREEZER = "IS_VERIFIED_FREEZER";
    private final String CUSTOMERS_COLUMN_G_ADDRESS = "G_ADDRESS";
    /**
     * The constant name and the column string are spelled differently. Only the string "REGION"
     * has to match the table on disk.
     */
    private final String CUSTOMERS_COLUMN_REAGION = "REGION";
    private final String CUSTOMERS_COLUMN_DATE = "DATE";
    private final String CUSTOMERS_COLUMN_TOTAL_POINTS = "TOTAL_POINTS";
    private final String CUSTOMERS_COLUMN_SHOP_NAME = "SHOP_NAME";
    private final String CUSTOMERS_COLUMN_SHOW_IN_LIST = "SHOW_IN_LIST";

    // banners table
    private final String BANNERS_TABLE = "tbl_banners";
    /**
     * These banner columns carry the CUSTOMER_ prefix but belong to tbl_banners, not to the
     * customers table.
     */
    private final String CUSTOMER_COLUMN_BANNERS_PRIORITY = "PRIORITY";
    private final String CUSTOMER_COLUMN_BANNERS_FILE_TYPE = "FILE_TYPE";
    private final String CUSTOMER_COLUMN_BANNERS_FILE = "FILE";
    private final String CUSTOMER_COLUMN_BANNERS_THUMBNAIL = "THUMBNAIL";
    private final String CUSTOMER_COLUMN_BANNERS_NAME = "NAME";
    private final String CUSTOMER_COLUMN_BANNERS_DESCRIPTION = "DESCRIPTION";
    private final String CUSTOMER_COLUMN_BANNERS_START_DATE = "START_DATE";
    private final String CUSTOMER_COLUMN_BANNERS_END_DATE = "END_DATE";
    private final String CUSTOMER_COLUMN_BANNERS_LINK_NAME = "LINK_NAME";
    private final String CUSTOMER_COLUMN_BANNERS_LINK_KEY = "LINK_KEY";
    private final String CUSTOMER_COLUMN_BANNERS_LINK_DETAILS = "LINK_DETAILS";

    // products table
    private final String PRODUCTS_TABLE = "tbl_products";

    private final String CUSTOMER_COLUMN_PRODUCT_ID = "PRODUCT_ID";
    private final String CUSTOMER_COLUMN_PRODUCT_NAME = "PRODUCT_NAME";
    private final String CUSTOMER_COLUMN_PRODUCT_CODE = "PRODUCT_CODE";
    private final String CUSTOMER_COLUMN_PRODUCT_PRICE = "PRODUCT_PRICE";
    private final String CUSTOMER_COLUMN_PRODUCT_QUANTITY = "PRODUCT_QUANTITY";
    private final String CUSTOMER_COLUMN_PRODUCT_TYPE = "PRODUCT_TYPE";
    private final String CUSTOMER_COLUMN_PRODUCT_IMAGE = "PRODUCT_IMAGE";
    private final String CUSTOMER_COLUMN_PRODUCT_DESCRIPTION = "DESCRIPTION";
    private final String CUSTOMER_COLUMN_PRODUCT_VANSALE_PRICE = "VANSALE_PRICE";
    private final String CUSTOMER_COLUMN_PRODUCT_CUSTOMER_PRICE = "CUSTOMER_PRICE";


    // Popup products table
    private final String PRODUCTS_POPUP_TABLE = "tbl_products_popup";

    /**
     * The popup table repeats the products table's column names one for one. The only difference
     * is MEASURE_UNIT below. Code that copies rows between the two can reuse column names, but
     * must handle that extra column.
     */
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_ID = "PRODUCT_ID";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_NAME = "PRODUCT_NAME";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_CODE = "PRODUCT_CODE";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_PRICE = "PRODUCT_PRICE";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_QUANTITY = "PRODUCT_QUANTITY";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_TYPE = "PRODUCT_TYPE";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_IMAGE = "PRODUCT_IMAGE";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_DESCRIPTION = "DESCRIPTION";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_VANSALE_PRICE = "VANSALE_PRICE";
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_CUSTOMER_PRICE = "CUSTOMER_PRICE";
    /**
     * MEASURE_UNIT exists only in the popup table. Reading it from tbl_products would fail.
     */
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_MEASURE_UNIT = "MEASURE_UNIT";

    // Invoices table
    private final String INVOICES_TABLE = "tbl_invoices";

    private final String INVOICE_COLUMN_INVOICE_ID = "INVOICE_ID";
    private final String INVOICE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
    private final String INVOICE_COLUMN_INVOICE_VENDOR = "INVOICE_VENDOR";
    private final String INVOICE_COLUMN_INVOICE_VENDOR_PHONE = "INVOICE_VENDOR_PHONE";
    private final String INVOICE_COLUMN_INVOICE_VENDOR_CODE = "INVOICE_VENDOR_CODE";
    private final String INVOICE_COLUMN_INVOICE_AMOUNT = "INVOICE_AMOUNT";
    private final String INVOICE_COLUMN_INVOICE_CREATED_AT = "INVOICE_CREATED_AT";
    private final String INVOICE_COLUMN_INVOICE_POST_DATE = "INVOICE_POST_DATE";


    /**
     * Constructor is private to prevent direct instantiation.
     */
    private DatabaseManager(Context context) {
        // The file name and version 10 are handed to SQLiteOpenHelper. A different name opens a
        // separate, empty database file. Raising the version makes existing installs go through
        // onUpgrade on their next open. Lowering it below what a device already stores goes
        // through onDowngrade, which by default throws.
        super(context, "VAN_SALE_DB", null, 10);

        // Invoices table
        INVOICE_COLUMN_INVOICE_IS_REVERTED = "INVOICE_IS_REVERTED";
        INVOICE_COLUMN_INVOICE_IS_REJECTED = "INVOICE_IS_REJECTED";
        INVOICE_COLUMN_INVOICE_IS_CONFIRMED = "INVOICE_IS_CONFIRMED";
        INVOICE_COLUMN_INVOICE_IS_RETURNED = "INVOICE_IS_RETURNED";
        INVOICE_COLUMN_INVOICE_PDF_LINK = "INVOICE_PDF_LINK";
        INVOICE_COLUMN_INVOICE_ITEMS = "INVOICE_ITEMS";
        INVOICE_COLUMN_INVOICE_SYNCED = "INVOICE_SYNCED";
        INVOICE_COLUMN_INVOICE_LOCATION = "INVOICE_LOCATION";
        INVOICE_COLUMN_CUSTOMER_INVOICE_DISTANCE = "CUSTOMER_INVOICE_DISTANCE";
        // Unlike its siblings, this column's stored name keeps the INVOICE_COLUMN_ prefix.
        // Existing invoice tables hold it under exactly this string, so it cannot be shortened
        // without migrating the table.
        INVOICE_COLUMN_ALLOWED_DISTANCE = "INVOICE_COLUMN_ALLOWED_DISTANCE";
        // This one also carries the full prefix in its stored name, so the same rule applies.
        INVOICE_COLUMN_INVOICE_POINTS_DATA = "INVOICE_COLUMN_INVOICE_POINTS_DATA";

        // Return invoices table
        RETURN_INVOICES_TABLE = "tbl_return_invoices";

        RETURN_INVOICE_COLUMN_INVOICE_ID = "INVOICE_ID";
        RETURN_INVOICE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        RETURN_INVOICE_COLUMN_INVOICE_VENDOR = "INVOICE_VENDOR";
        RETURN_INVOICE_COLUMN_INVOICE_VENDOR_CODE = "INVOICE_VENDOR_CODE";
        // Return invoices point back to their source through ORIGINAL_INVOICE_CODE. Return
        // purchases use ORIGINAL_INVOICE_REFF instead, so the two return tables cannot share a
        // query on this column.
        RETURN_INVOICE_COLUMN_ORIGINAL_INVOICE_CODE = "ORIGINAL_INVOICE_CODE";
        RETURN_INVOICE_COLUMN_INVOICE_AMOUNT = "INVOICE_AMOUNT";
        RETURN_INVOICE_COLUMN_INVOICE_CREATED_AT = "INVOICE_CREATED_AT";
        RETURN_INVOICE_COLUMN_INVOICE_POST_DATE = "INVOICE_POST_DATE";
        RETURN_INVOICE_COLUMN_INVOICE_PDF_LINK = "INVOICE_PDF_LINK";
        RETURN_INVOICE_COLUMN_INVOICE_ITEMS = "INVOICE_ITEMS";
        RETURN_INVOICE_COLUMN_INVOICE_SYNCED = "INVOICE_SYNCED";
        // "INVOICE_RETUREN_TYPE" is the exact column name stored in the return invoices table. Any
        // rewrite of the string must come with a schema migration.
        RETURN_INVOICE_COLUMN_INVOICE_TYPE = "INVOICE_RETUREN_TYPE";

        // Stock's table
        STOCK_TABLE = "tbl_stock_list";
        STOCK_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        STOCK_TABLE_COLUMN_ITEM_CODE = "ITEM_CODE";
        STOCK_TABLE_COLUMN_ITEM_NAME = "ITEM_NAME";
        STOCK_TABLE_COLUMN_ITEM_QUANTITY = "ITEM_QUANTITY";
        STOCK_TABLE_COLUMN_ITEM_SYNCED = "ITEM_SYNCED";

        // Points table
        POINTS_TABLE = "tbl_points_list";
        POINTS_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        POINTS_TABLE_COLUMN_ITEM_NAME = "ITEM_NAME";
        POINTS_TABLE_COLUMN_ITEM_START_DATE = "START_DATE";
        POINTS_TABLE_COLUMN_ITEM_EXPIREY_DATE = "EXPIREY_DATE";
        POINTS_TABLE_COLUMN_ITEM_DESCRIPTION = "DESCRIPTION";
        POINTS_TABLE_COLUMN_ITEM_OFFER_ON = "OFFER_ON";
        POINTS_TABLE_COLUMN_ITEM_TARGET_GROUP = "TARGET_GROUP";
        POINTS_TABLE_COLUMN_ITEM_TARGET_BP = "TARGET_BP";
        POINTS_TABLE_COLUMN_ITEM_CENTER_ID = "CENTER_ID";
        POINTS_TABLE_COLUMN_ITEM_CENTER = "CENTER";
        POINTS_TABLE_COLUMN_ITEM_ITEMS = "ITEMS";
        POINTS_TABLE_COLUMN_IMAGE = "IMAGE";
        POINTS_TABLE_COLUMN_ACTIVE = "ACTIVE";

        // Quantity offers table
        QUANTITY_OFFERS_TABLE = "tbl_quantity_offers_list";
        QUANTITY_OFFERS_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        QUANTITY_OFFERS_TABLE_COLUMN_ITEM_NAME = "ITEM_NAME";
        QUANTITY_OFFERS_TABLE_COLUMN_COUPON_CODE = "COUPON_CODE";
        QUANTITY_OFFERS_TABLE_COLUMN_TARGET_GROUP = "TARGET_GROUP";
        QUANTITY_OFFERS_TABLE_COLUMN_CONDITION_QUANTITY = "CONDITION_QUANTITY";
        QUANTITY_OFFERS_TABLE_COLUMN_OFFER_QUANTITY = "OFFER_QUANTITY";
        QUANTITY_OFFERS_TABLE_COLUMN_INVOICE_QUANTITY= "INVOICE_QUANTITY";
        QUANTITY_OFFERS_TABLE_COLUMN_EXPIRY = "EXPIRY";
        QUANTITY_OFFERS_TABLE_COLUMN_START_DATE = "START_DATE";
        QUANTITY_OFFERS_TABLE_COLUMN_DESCRIPTION = "DESCRIPTION";
        QUANTITY_OFFERS_TABLE_COLUMN_PRIORITY_OFFERS = "PRIORITY_OFFERS";
        QUANTITY_OFFERS_TABLE_COLUMN_QUANTITY_OFFERS = "QUANTITY_OFFERS";
        QUANTITY_OFFERS_TABLE_COLUMN_IMAGE = "IMAGE";
        QUANTITY_OFFERS_TABLE_COLUMN_ACTIVE = "ACTIVE";
        QUANTITY_OFFERS_TABLE_COLUMN_QUANTITY_OFFER_LIMIT = "QUANTITY_OFFER_LIMIT";
        QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_TOTAL_QUANTITY = "PARTIAL_TOTAL_QUANTITY";
        QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_NO_OF_ITEMS = "PARTIAL_NO_OF_ITEMS";
        QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_ITEMS = "PARTIAL_ITEMS";

        // Purchases table
        PURCHASES_TABLE = "tbl_purchases";

        PURCHASES_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        PURCHASES_TABLE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        PURCHASES_TABLE_COLUMN_VENDOR = "VENDOR";
        PURCHASES_TABLE_COLUMN_VENDOR_CODE = "VENDOR_CODE";
        PURCHASES_TABLE_COLUMN_AMOUNT = "AMOUNT";
        PURCHASES_TABLE_COLUMN_CREATED_AT = "CREATED_AT";
        PURCHASES_TABLE_COLUMN_PDF_LINK = "PDF_LINK";
        PURCHASES_TABLE_COLUMN_INVOICE_ITEMS =  "INVOICE_ITEMS";

        // Purchases sync table
        PURCHASES_SYNC_TABLE = "tbl_purchases_sync";

        // The sync table mirrors tbl_purchases column for column. A column added to one needs the
        // same addition here, or rows can no longer be moved between them with one column list.
        PURCHASES_SYNC_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        PURCHASES_SYNC_TABLE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        PURCHASES_SYNC_TABLE_COLUMN_VENDOR = "VENDOR";
        PURCHASES_SYNC_TABLE_COLUMN_VENDOR_CODE = "VENDOR_CODE";
        PURCHASES_SYNC_TABLE_COLUMN_AMOUNT = "AMOUNT";
        PURCHASES_SYNC_TABLE_COLUMN_CREATED_AT = "CREATED_AT";
        PURCHASES_SYNC_TABLE_COLUMN_PDF_LINK = "PDF_LINK";
        PURCHASES_SYNC_TABLE_COLUMN_INVOICE_ITEMS =  "INVOICE_ITEMS";

        // Return Purchases table
        RETURN_PURCHASES_TABLE = "tbl_returned_purchases";

        RETURN_PURCHASES_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        RETURN_PURCHASES_TABLE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        RETURN_PURCHASES_TABLE_COLUMN_VENDOR = "VENDOR";
        RETURN_PURCHASES_TABLE_COLUMN_VENDOR_CODE = "VENDOR_CODE";
        // This column is the extra one that return purchases carry over plain purchases.
        RETURN_PURCHASES_TABLE_COLUMN_ORIGINAL_INVOICE_REFF = "ORIGINAL_INVOICE_REFF";
        RETURN_PURCHASES_TABLE_COLUMN_AMOUNT = "AMOUNT";
        RETURN_PURCHASES_TABLE_COLUMN_CREATED_AT = "CREATED_AT";
        RETURN_PURCHASES_TABLE_COLUMN_PDF_LINK = "PDF_LINK";
        RETURN_PURCHASES_TABLE_COLUMN_INVOICE_ITEMS =  "INVOICE_ITEMS";

        // Return Purchases sync table
        RETURN_PURCHASES_SYNC_TABLE = "tbl_returned_purchases_sync";

        // This table mirrors tbl_returned_purchases in the same way, including
        // ORIGINAL_INVOICE_REFF.
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_VENDOR = "VENDOR";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_VENDOR_CODE = "VENDOR_CODE";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_ORIGINAL_INVOICE_REFF = "ORIGINAL_INVOICE_REFF";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_AMOUNT = "AMOUNT";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_CREATED_AT = "CREATED_AT";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_PDF_LINK = "PDF_LINK";
        RETURN_PURCHASES_SYNC_TABLE_COLUMN_INVOICE_ITEMS =  "INVOICE_ITEMS";

        // Points History table
        POINTS_HISTORY_TABLE = "tbl_points_history";

        POINTS_HISTORY_TABLE_COLUMN_ITEM_ID = "ITEM_ID";
        POINTS_HISTORY_TABLE_COLUMN_POINTS = "POINTS";
        POINTS_HISTORY_TABLE_COLUMN_RATE = "RATE";
        POINTS_HISTORY_TABLE_COLUMN_AMOUNT = "AMOUNT";
        POINTS_HISTORY_TABLE_COLUMN_REDEEMED = "REDEEMED";
        POINTS_HISTORY_TABLE_COLUMN_INVOICE_REFF = "INVOICE_REFF";
        POINTS_HISTORY_TABLE_COLUMN_BUYER_NAME = "BUYER_NAME";
        POINTS_HISTORY_TABLE_COLUMN_BUYER_CODE = "BUYER_CODE";
        POINTS_HISTORY_TABLE_COLUMN_CREATED_AT =  "CREATED_AT";

        // Notifications table
        NOTIFICATIONS_TABLE = "tbl_notifications";

        // The constant is called _ID but the stored column is "ITEM_ID", matching the id column of
        // the stock, points and purchase tables.
        NOTIFICATIONS_TABLE_COLUMN_ID = "ITEM_ID";
        NOTIFICATIONS_TABLE_COLUMN_TITLE = "TITLE";
        NOTIFICATIONS_TABLE_COLUMN_BODY = "BODY";
        NOTIFICATIONS_TABLE_COLUMN_DATE = "DATE";
        NOTIFICATIONS_TABLE_COLUMN_IS_OPEN = "IS_OPEN";
    }

}
