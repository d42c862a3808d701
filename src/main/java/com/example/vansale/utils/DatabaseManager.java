/*
 * Keeps the van-sale app's offline data in one SQLite database behind a single shared helper, with
 * tables for customers, catalogue and popup products, stock, sale and return invoices, purchases
 * and returned purchases with their pending-sync copies, points offers, quantity offers, points
 * history, notifications and banners. Inserts flatten model objects into ContentValues and turn
 * nested lists into Gson JSON text, which the readers parse back into arrays. Most list readers
 * build their SQL step by step: they append optional search, date and status clauses, track
 * whether WHERE or AND must come next, and page in blocks of 30 rows. Upload progress is kept in
 * INVOICE_SYNCED (0 unsynced, 1 synced, 2 fake-synced); the update methods write it after server
 * calls and the unsynced queries read it back. syncStockQuantities folds the two purchase sync
 * tables into stock and popup quantities and empties them as it reads.
 */
package com.example.vansale.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.models.AddInvoiceResponse;
import com.example.vansale.models.AddReturnInvoiceResponse;
import com.example.vansale.models.BannersResponse;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoiceObject;
import com.example.vansale.models.InvoicePointData;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.models.Notification;
import com.example.vansale.models.NotificationsResponse;
import com.example.vansale.models.Point;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointItemData;
import com.example.vansale.models.Product;
import com.example.vansale.models.PromoProduct;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.models.PurchaseInvoiceItem;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.QuantityOfferItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceItem;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.models.RevertInvoiceResponse;
import com.example.vansale.models.SalesReportItem;
import com.example.vansale.models.SliderOffer;
import com.example.vansale.models.StockItem;
import com.example.vansale.models.UserPackage;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Because this class extends SQLiteOpenHelper, the framework calls onCreate when the database file
 * has no schema yet and onUpgrade when the stored version is lower than the one passed to super.
 * The query methods below open their handle through getReadableDatabase or getWritableDatabase on
 * this helper.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    // Database fields
    private final String ID = "ID";

    // customers table
    private final String CUSTOMERS_TABLE = "tbl_customers";
    /**
     * Column names of tbl_customers. The SQL in this class spells the same names as string
     * literals, so renaming a constant here changes no query; any rename has to be made in the
     * literals as well.
     */
    private final String CUSTOMERS_COLUMN_CUSTOMER_ID = "CUSTOMER_ID";
    private final String CUSTOMERS_COLUMN_FIRST_NAME = "FIRST_NAME";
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
    private final String CUSTOMERS_COLUMN_REAGION = "REGION";
    private final String CUSTOMERS_COLUMN_DATE = "DATE";
    private final String CUSTOMERS_COLUMN_TOTAL_POINTS = "TOTAL_POINTS";
    private final String CUSTOMERS_COLUMN_SHOP_NAME = "SHOP_NAME";
    private final String CUSTOMERS_COLUMN_SHOW_IN_LIST = "SHOW_IN_LIST";

    // banners table
    private final String BANNERS_TABLE = "tbl_banners";
    /**
     * Although these constants carry the CUSTOMER_COLUMN_ prefix, their values are the column
     * names of tbl_banners, as created in onCreate and used by insertBannersList and
     * getBannersList.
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

    /**
     * tbl_products columns. In the schema PRODUCT_PRICE and PRODUCT_QUANTITY are declared real,
     * while VANSALE_PRICE and CUSTOMER_PRICE are text, so the price getters return strings on
     * read.
     */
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
     * tbl_products_popup has the same columns as tbl_products plus MEASURE_UNIT, which only the
     * popup insert and readers touch.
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
    private final String CUSTOMER_COLUMN_POPUP_PRODUCT_MEASURE_UNIT = "MEASURE_UNIT";

    // Invoices table
    private final String INVOICES_TABLE = "tbl_invoices";

    /**
     * tbl_invoices columns. The invoice reference together with the vendor code identifies one
     * invoice in the update and lookup methods.
     */
    private final String INVOICE_COLUMN_INVOICE_ID = "INVOICE_ID";
    private final String INVOICE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
    private final String INVOICE_COLUMN_INVOICE_VENDOR = "INVOICE_VENDOR";
    private final String INVOICE_COLUMN_INVOICE_VENDOR_PHONE = "INVOICE_VENDOR_PHONE";
    private final String INVOICE_COLUMN_INVOICE_VENDOR_CODE = "INVOICE_VENDOR_CODE";
    private final String INVOICE_COLUMN_INVOICE_AMOUNT = "INVOICE_AMOUNT";
    private final String INVOICE_COLUMN_INVOICE_CREATED_AT = "INVOICE_CREATED_AT";
    private final String INVOICE_COLUMN_INVOICE_POST_DATE = "INVOICE_POST_DATE";
    /**
     * From here on the constants are blank finals with no initializer. The private constructor
     * assigns each of them exactly once, which Java requires before the constructor returns.
     */
    private final String INVOICE_COLUMN_INVOICE_IS_REVERTED;
    private final String INVOICE_COLUMN_INVOICE_IS_REJECTED;
    private final String INVOICE_COLUMN_INVOICE_IS_CONFIRMED;
    private final String INVOICE_COLUMN_INVOICE_IS_RETURNED;
    private final String INVOICE_COLUMN_INVOICE_PDF_LINK;
    private final String INVOICE_COLUMN_INVOICE_ITEMS;
    private final String INVOICE_COLUMN_INVOICE_SYNCED;
    private final String INVOICE_COLUMN_INVOICE_LOCATION;
    private final String INVOICE_COLUMN_CUSTOMER_INVOICE_DISTANCE;
    private final String INVOICE_COLUMN_ALLOWED_DISTANCE;
    private final String INVOICE_COLUMN_INVOICE_POINTS_DATA;

    // Return invoices table
    private final String RETURN_INVOICES_TABLE;
    /**
     * tbl_return_invoices columns. ORIGINAL_INVOICE_CODE links a return to the INVOICE_REFERENCE
     * of the sale invoice it reverses or returns.
     */
    private final String RETURN_INVOICE_COLUMN_INVOICE_ID;
    private final String RETURN_INVOICE_COLUMN_INVOICE_REFERENCE;
    private final String RETURN_INVOICE_COLUMN_INVOICE_VENDOR;
    private final String RETURN_INVOICE_COLUMN_INVOICE_VENDOR_CODE;
    private final String RETURN_INVOICE_COLUMN_ORIGINAL_INVOICE_CODE;
    private final String RETURN_INVOICE_COLUMN_INVOICE_AMOUNT;
    private final String RETURN_INVOICE_COLUMN_INVOICE_CREATED_AT;
    private final String RETURN_INVOICE_COLUMN_INVOICE_POST_DATE;
    private final String RETURN_INVOICE_COLUMN_INVOICE_PDF_LINK;
    private final String RETURN_INVOICE_COLUMN_INVOICE_ITEMS;
    private final String RETURN_INVOICE_COLUMN_INVOICE_SYNCED;
    private final String RETURN_INVOICE_COLUMN_INVOICE_TYPE;

    // Stock's table
    private final String STOCK_TABLE;
    /**
     * tbl_stock_list columns. ITEM_CODE is the key that stock updates, popup-product updates and
     * the popup join match on.
     */
    private final String STOCK_TABLE_COLUMN_ITEM_ID;
    private final String STOCK_TABLE_COLUMN_ITEM_CODE;
    private final String STOCK_TABLE_COLUMN_ITEM_NAME;
    private final String STOCK_TABLE_COLUMN_ITEM_QUANTITY;
    private final String STOCK_TABLE_COLUMN_ITEM_SYNCED;

    // Points table
    private final String POINTS_TABLE;
    /**
     * tbl_points_list columns. The EXPIREY spelling is the real column name used throughout the
     * SQL.
     */
    private final String POINTS_TABLE_COLUMN_ITEM_ID;
    private final String POINTS_TABLE_COLUMN_ITEM_NAME;
    private final String POINTS_TABLE_COLUMN_ITEM_START_DATE;
    private final String POINTS_TABLE_COLUMN_ITEM_EXPIREY_DATE;
    private final String POINTS_TABLE_COLUMN_ITEM_DESCRIPTION;
    private final String POINTS_TABLE_COLUMN_ITEM_OFFER_ON;
    private final String POINTS_TABLE_COLUMN_ITEM_TARGET_GROUP;
    private final String POINTS_TABLE_COLUMN_ITEM_TARGET_BP;
    private final String POINTS_TABLE_COLUMN_ITEM_CENTER_ID;
    private final String POINTS_TABLE_COLUMN_ITEM_CENTER;
    private final String POINTS_TABLE_COLUMN_ITEM_ITEMS;
    private final String POINTS_TABLE_COLUMN_IMAGE;
    private final String POINTS_TABLE_COLUMN_ACTIVE;

    // Quantity offers table
    private final String QUANTITY_OFFERS_TABLE;
    /**
     * tbl_quantity_offers_list columns. PRIORITY_OFFERS, QUANTITY_OFFERS and PARTIAL_ITEMS hold
     * JSON arrays of QuantityOfferItem.
     */
    private final String QUANTITY_OFFERS_TABLE_COLUMN_ITEM_ID;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_ITEM_NAME;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_COUPON_CODE;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_TARGET_GROUP;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_CONDITION_QUANTITY;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_OFFER_QUANTITY;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_INVOICE_QUANTITY;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_EXPIRY;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_START_DATE;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_DESCRIPTION;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_PRIORITY_OFFERS;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_QUANTITY_OFFERS;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_IMAGE;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_ACTIVE;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_QUANTITY_OFFER_LIMIT;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_TOTAL_QUANTITY;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_NO_OF_ITEMS;
    private final String QUANTITY_OFFERS_TABLE_COLUMN_PARTIAL_ITEMS;

    // Purchases table
    private final String PURCHASES_TABLE;
    /**
     * tbl_purchases columns. INVOICE_ITEMS holds a JSON array of PurchaseInvoiceItem.
     */
    private final String PURCHASES_TABLE_COLUMN_ITEM_ID;
    private final String PURCHASES_TABLE_COLUMN_INVOICE_REFERENCE;
    private final String PURCHASES_TABLE_COLUMN_VENDOR;
    private final String PURCHASES_TABLE_COLUMN_VENDOR_CODE;
    private final String PURCHASES_TABLE_COLUMN_AMOUNT;
    private final String PURCHASES_TABLE_COLUMN_CREATED_AT;
    private final String PURCHASES_TABLE_COLUMN_PDF_LINK;
    private final String PURCHASES_TABLE_COLUMN_INVOICE_ITEMS;

    // Purchases sync table
    private final String PURCHASES_SYNC_TABLE;
    /**
     * tbl_purchases_sync has the same shape as tbl_purchases. Its rows are pending stock changes
     * that syncStockQuantities consumes and deletes.
     */
    private final String PURCHASES_SYNC_TABLE_COLUMN_ITEM_ID;
    private final String PURCHASES_SYNC_TABLE_COLUMN_INVOICE_REFERENCE;
    private final String PURCHASES_SYNC_TABLE_COLUMN_VENDOR;
    private final String PURCHASES_SYNC_TABLE_COLUMN_VENDOR_CODE;
    private final String PURCHASES_SYNC_TABLE_COLUMN_AMOUNT;
    private final String PURCHASES_SYNC_TABLE_COLUMN_CREATED_AT;
    private final String PURCHASES_SYNC_TABLE_COLUMN_PDF_LINK;
    private final String PURCHASES_SYNC_TABLE_COLUMN_INVOICE_ITEMS;

    // Return Purchases table
    private final String RETURN_PURCHASES_TABLE;
    /**
     * tbl_returned_purchases columns. ORIGINAL_INVOICE_REFF names the purchase invoice being
     * returned.
     */
    private final String RETURN_PURCHASES_TABLE_COLUMN_ITEM_ID;
    private final String RETURN_PURCHASES_TABLE_COLUMN_INVOICE_REFERENCE;
    private final String RETURN_PURCHASES_TABLE_COLUMN_VENDOR;
    private final String RETURN_PURCHASES_TABLE_COLUMN_VENDOR_CODE;
    private final String RETURN_PURCHASES_TABLE_COLUMN_ORIGINAL_INVOICE_REFF;
    private final String RETURN_PURCHASES_TABLE_COLUMN_AMOUNT;
    private final String RETURN_PURCHASES_TABLE_COLUMN_CREATED_AT;
    private final String RETURN_PURCHASES_TABLE_COLUMN_PDF_LINK;
    private final String RETURN_PURCHASES_TABLE_COLUMN_INVOICE_ITEMS;

    // Return Purchases sync table
    private final String RETURN_PURCHASES_SYNC_TABLE;
    /**
     * tbl_returned_purchases_sync mirrors tbl_returned_purchases. Its rows are subtracted from
     * stock by syncStockQuantities and then deleted.
     */
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_ITEM_ID;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_INVOICE_REFERENCE;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_VENDOR;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_VENDOR_CODE;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_ORIGINAL_INVOICE_REFF;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_AMOUNT;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_CREATED_AT;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_PDF_LINK;
    private final String RETURN_PURCHASES_SYNC_TABLE_COLUMN_INVOICE_ITEMS;

    // Points History table
    private final String POINTS_HISTORY_TABLE;
    /**
     * tbl_points_history columns. ITEM_ID is the server id used to upsert rows; REDEEMED holds
     * text values such as 'Yes' and 'No'.
     */
    private final String POINTS_HISTORY_TABLE_COLUMN_ITEM_ID;
    private final String POINTS_HISTORY_TABLE_COLUMN_POINTS;
    private final String POINTS_HISTORY_TABLE_COLUMN_RATE;
    private final String POINTS_HISTORY_TABLE_COLUMN_AMOUNT;
    private final String POINTS_HISTORY_TABLE_COLUMN_REDEEMED;
    private final String POINTS_HISTORY_TABLE_COLUMN_INVOICE_REFF;
    private final String POINTS_HISTORY_TABLE_COLUMN_BUYER_NAME;
    private final String POINTS_HISTORY_TABLE_COLUMN_BUYER_CODE;
    private final String POINTS_HISTORY_TABLE_COLUMN_CREATED_AT;

    // Notifications table
    private final String NOTIFICATIONS_TABLE;
    /**
     * tbl_notifications columns. The server notification id lives in a column named ITEM_ID,
     * separate from the local ID primary key.
     */
    private final String NOTIFICATIONS_TABLE_COLUMN_ID;
    private final String NOTIFICATIONS_TABLE_COLUMN_TITLE;
    private final String NOTIFICATIONS_TABLE_COLUMN_BODY;
    private final String NOTIFICATIONS_TABLE_COLUMN_DATE;
    private final String NOTIFICATIONS_TABLE_COLUMN_IS_OPEN;


    /**
     * Constructor is private to prevent direct instantiation.
     */
    private DatabaseManager(Context context) {
        // The database file is VAN_SALE_DB at version 10. Raising this number makes the framework
        // call onUpgrade on existing installs, and onUpgrade drops every table.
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
        // Unlike its neighbours, this column's name repeats the constant's own name. The CREATE
        // TABLE statement and every reader use this same string.
        INVOICE_COLUMN_ALLOWED_DISTANCE = "INVOICE_COLUMN_ALLOWED_DISTANCE";
        INVOICE_COLUMN_INVOICE_POINTS_DATA = "INVOICE_COLUMN_INVOICE_POINTS_DATA";

        // Return invoices table
        RETURN_INVOICES_TABLE = "tbl_return_invoices";

        RETURN_INVOICE_COLUMN_INVOICE_ID = "INVOICE_ID";
        RETURN_INVOICE_COLUMN_INVOICE_REFERENCE = "INVOICE_REFERENCE";
        RETURN_INVOICE_COLUMN_INVOICE_VENDOR = "INVOICE_VENDOR";
        RETURN_INVOICE_COLUMN_INVOICE_VENDOR_CODE = "INVOICE_VENDOR_CODE";
        RETURN_INVOICE_COLUMN_ORIGINAL_INVOICE_CODE = "ORIGINAL_INVOICE_CODE";
        RETURN_INVOICE_COLUMN_INVOICE_AMOUNT = "INVOICE_AMOUNT";
        RETURN_INVOICE_COLUMN_INVOICE_CREATED_AT = "INVOICE_CREATED_AT";
        RETURN_INVOICE_COLUMN_INVOICE_POST_DATE = "INVOICE_POST_DATE";
        RETURN_INVOICE_COLUMN_INVOICE_PDF_LINK = "INVOICE_PDF_LINK";
        RETURN_INVOICE_COLUMN_INVOICE_ITEMS = "INVOICE_ITEMS";
        RETURN_INVOICE_COLUMN_INVOICE_SYNCED = "INVOICE_SYNCED";
        // INVOICE_RETUREN_TYPE, spelled this way, is the actual column name in the schema and in
        // the unsynced-return queries.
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
        RETURN_PURCHASES_TABLE_COLUMN_ORIGINAL_INVOICE_REFF = "ORIGINAL_INVOICE_REFF";
        RETURN_PURCHASES_TABLE_COLUMN_AMOUNT = "AMOUNT";
        RETURN_PURCHASES_TABLE_COLUMN_CREATED_AT = "CREATED_AT";
        RETURN_PURCHASES_TABLE_COLUMN_PDF_LINK = "PDF_LINK";
        RETURN_PURCHASES_TABLE_COLUMN_INVOICE_ITEMS =  "INVOICE_ITEMS";

        // Return Purchases sync table
        RETURN_PURCHASES_SYNC_TABLE = "tbl_returned_purchases_sync";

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

        NOTIFICATIONS_TABLE_COLUMN_ID = "ITEM_ID";
        NOTIFICATIONS_TABLE_COLUMN_TITLE = "TITLE";
        NOTIFICATIONS_TABLE_COLUMN_BODY = "BODY";
        NOTIFICATIONS_TABLE_COLUMN_DATE = "DATE";
        NOTIFICATIONS_TABLE_COLUMN_IS_OPEN = "IS_OPEN";
    }

    /**
     * This is the one shared helper; getInstance creates it on first use.
     */
    private static DatabaseManager instance;
    /**
     * Builds the helper lazily on the first call. Later calls return the same object and ignore
     * the Context passed in, so the Context of the first caller is the one kept.
     */
    public static DatabaseManager getInstance(Context context){
        if(instance == null){
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Because ID is declared integer primary key, it is SQLite's rowid alias and is assigned
        // locally. CUSTOMER_ID stores the server's customer id, and CODE and USERNAME are the keys
        // that invoices are matched against.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_customers (ID integer primary key, CUSTOMER_ID integer, FIRST_NAME text, MIDDLE text, LAST_NAME text, USERNAME text,  EMAIL text, PHONE text, PHONE_1 text, PHOTO text,  CODE text, IS_ACTIVE integer, IS_VERIFIED integer, IS_VERIFIED_FREEZER integer,  G_ADDRESS text, REGION text, DATE text, TOTAL_POINTS integer, SHOP_NAME text, SHOW_IN_LIST int)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_products( ID integer primary key, PRODUCT_ID text, PRODUCT_CODE text,PRODUCT_NAME text, PRODUCT_PRICE real, PRODUCT_QUANTITY real, PRODUCT_IMAGE text, DESCRIPTION text, VANSALE_PRICE text, CUSTOMER_PRICE text, PRODUCT_TYPE text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_products_popup( ID integer primary key, PRODUCT_ID text, PRODUCT_CODE text,PRODUCT_NAME text, PRODUCT_PRICE real, PRODUCT_QUANTITY real, PRODUCT_IMAGE text, DESCRIPTION text, VANSALE_PRICE text, CUSTOMER_PRICE text, PRODUCT_TYPE text, MEASURE_UNIT text)");
        // Invoice amounts are stored as text, while the distances are stored as real.
        // INVOICE_ITEMS and the points-data column hold JSON arrays written by insertInvoices.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_invoices( ID integer primary key, INVOICE_ID text, INVOICE_REFERENCE text,INVOICE_VENDOR text, INVOICE_VENDOR_PHONE text, INVOICE_VENDOR_CODE text, INVOICE_AMOUNT text, INVOICE_CREATED_AT text, INVOICE_POST_DATE text, INVOICE_IS_REVERTED integer, INVOICE_IS_REJECTED integer, INVOICE_IS_CONFIRMED integer, INVOICE_IS_RETURNED integer, INVOICE_PDF_LINK text, INVOICE_ITEMS text, INVOICE_SYNCED integer, INVOICE_LOCATION text, CUSTOMER_INVOICE_DISTANCE real, INVOICE_COLUMN_ALLOWED_DISTANCE real, INVOICE_COLUMN_INVOICE_POINTS_DATA text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_return_invoices( ID integer primary key, INVOICE_ID text, INVOICE_REFERENCE text,INVOICE_VENDOR text, INVOICE_VENDOR_CODE text, ORIGINAL_INVOICE_CODE text, INVOICE_AMOUNT text, INVOICE_CREATED_AT text, INVOICE_POST_DATE text, INVOICE_PDF_LINK text, INVOICE_ITEMS text, INVOICE_SYNCED integer, INVOICE_RETUREN_TYPE text)");
        // Stock rows are keyed in practice by ITEM_CODE. ITEM_QUANTITY is real, so fractional
        // quantities survive the additions made in syncStockQuantities.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_stock_list( ID integer primary key, ITEM_ID text, ITEM_CODE text,ITEM_NAME text, ITEM_QUANTITY real, ITEM_SYNCED integer )");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_points_list( ID integer primary key, ITEM_ID text, ITEM_NAME text,START_DATE text, EXPIREY_DATE text, DESCRIPTION text, OFFER_ON text, TARGET_GROUP integer, TARGET_BP integer, CENTER_ID integer, CENTER text, ITEMS text, IMAGE text, ACTIVE integer)");
        // TARGET_GROUP is declared text here but integer in tbl_points_list. The readers call
        // getInt on both, and SQLite converts the value.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_quantity_offers_list( ID integer primary key, ITEM_ID text, ITEM_NAME text,COUPON_CODE text, TARGET_GROUP text, CONDITION_QUANTITY text, OFFER_QUANTITY text, INVOICE_QUANTITY integer, EXPIRY text, START_DATE text, DESCRIPTION text, PRIORITY_OFFERS text,QUANTITY_OFFERS text, IMAGE text, ACTIVE integer, QUANTITY_OFFER_LIMIT integer, PARTIAL_TOTAL_QUANTITY integer,PARTIAL_NO_OF_ITEMS integer, PARTIAL_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_purchases( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_purchases_sync( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_returned_purchases( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, ORIGINAL_INVOICE_REFF text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_returned_purchases_sync( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, ORIGINAL_INVOICE_REFF text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_points_history( ID integer primary key, ITEM_ID text, POINTS text,RATE text, AMOUNT text, REDEEMED text, INVOICE_REFF text, BUYER_NAME text, BUYER_CODE text, CREATED_AT text)");
        // ITEM_ID holds the server notification id that insertNotification deduplicates on. Rows
        // from insertNotifications leave it NULL.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_notifications( ID integer primary key, TITLE text, BODY text,DATE text, IS_OPEN integer, ITEM_ID text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_banners( ID integer primary key, PRIORITY integer, FILE_TYPE text,FILE text, THUMBNAIL text, NAME text, DESCRIPTION text,START_DATE text, END_DATE text, LINK_NAME text, LINK_KEY text, LINK_DETAILS text)");
        // Indexes USERNAME, the column that getCustomerId, increaseCustomerTotalPoints and the
        // van-sale customer list match on.
        sqLiteDatabase.execSQL("Create Index customer_index on tbl_customers (USERNAME)");
        // This composite index covers the reference-plus-vendor-code pair that most invoice
        // lookups and updates filter by.
        sqLiteDatabase.execSQL("Create Index invoice_index on tbl_invoices (INVOICE_REFERENCE, INVOICE_VENDOR_CODE)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops all fifteen tables, so every local row is lost, including
        // invoices still at INVOICE_SYNCED 0. Dropping the tables also drops their indexes, which
        // lets the plain CREATE INDEX statements in onCreate succeed when it rebuilds the schema.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_customers");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_products");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_products_popup");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_invoices");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_return_invoices");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_stock_list");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_points_list");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_quantity_offers_list");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_purchases");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_purchases_sync");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_returned_purchases");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_returned_purchases_sync");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_points_history");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_notifications");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_banners");
        onCreate(sqLiteDatabase);

    }


    /******************************** NOTIFICATIONS QUARIES AND METHODS ******************************/

    public  void insertNotification(RemoteMessage remoteMessage){
        // Stores one push message, deduplicated on the server notification_id kept in ITEM_ID. A
        // repeated message only refreshes DATE, so the stored title, body and IS_OPEN flag stay as
        // they were first written.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // The values come from the message's data map. A missing key yields null, which
        // ContentValues writes as SQL NULL.
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String date = remoteMessage.getData().get("last_sent_at");
        String notificationId = remoteMessage.getData().get("notification_id");
        // String.valueOf turns a null id into the text "null". Once one such message is stored,
        // later messages without notification_id all match that same row.
        String[] idArgs = new String[]{String.valueOf(notificationId)};

        String selectQuery = "select * from tbl_notifications where ITEM_ID = ?";
        Cursor result = db.rawQuery(selectQuery, idArgs);
        // A count above zero means an earlier copy of this notification already exists.
        if(result.getCount() > 0){
            // A fresh ContentValues is created so that the update writes DATE alone and leaves the
            // other columns untouched.
            contentValues = new ContentValues();
            contentValues.put("DATE", date);
            db.update("tbl_notifications",contentValues, "ITEM_ID = ?",idArgs);
        }
        else {
            contentValues.put("ITEM_ID", notificationId);
            contentValues.put("TITLE", title);
            contentValues.put("BODY", body);
            contentValues.put("DATE", date);
            // New notifications start unread, with IS_OPEN set to 0.
            contentValues.put("IS_OPEN", 0);
            db.insert("tbl_notifications",null,contentValues);
        }

    }

    /**
     * Returns one page of up to 30 notifications, newest DATE first. DATE is sorted as text, so
     * the stored string format decides what "newest" means.
     */
    public ArrayList<Notification> getNotifications(int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<Notification> notificationsList = new ArrayList<>();

        // The offset is pageNumber × 30. For example, page 0 reads rows 1 to 30, and page 2 skips
        // 60 rows and reads rows 61 to 90.
        String selectQuery = "select * from tbl_notifications order by DATE desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        Cursor result = db.rawQuery(selectQuery, null);
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            Notification notification = new Notification();

            // The object's id is the local ID primary key, not the server ITEM_ID.
            int notificationId = result.getInt(result.getColumnIndex("ID"));

            notification.setId(notificationId);
            notification.setTitle(result.getString(result.getColumnIndex("TITLE")));
            notification.setBody(result.getString(result.getColumnIndex("BODY")));
            notification.setDate(result.getString(result.getColumnIndex("DATE")));
            // IS_OPEN, which is 0 or 1, is passed to setIsRead unchanged.
            notification.setIsRead(result.getInt(result.getColumnIndex("IS_OPEN")));
            notificationsList.add(notification);

        }
        return notificationsList;
    }

    /******************************** BANNERS QUARIES AND METHODS ******************************/

    public  void insertBannersList(ArrayList<BannersResponse.Banner> bannersList){
        // Replaces the whole banner set. Every old row is deleted first, so the table ends up
        // holding only the list passed in, and an empty list leaves it empty.
        SQLiteDatabase db = this.getWritableDatabase();
        String delQuery = "delete from tbl_banners";
        db.execSQL(delQuery);
        for(int i=0; i<bannersList.size(); i++){
            BannersResponse.Banner banner = bannersList.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("PRIORITY", banner.getPriority());
            contentValues.put("FILE_TYPE", banner.getFileType());
            contentValues.put("FILE", banner.getFile());
            contentValues.put("THUMBNAIL", banner.getThumbnail());
            contentValues.put("NAME", banner.getName());
            contentValues.put("DESCRIPTION", banner.getDescription());
            contentValues.put("START_DATE", banner.getStart_date());
            contentValues.put("END_DATE", banner.getEndDate());
            contentValues.put("LINK_NAME", banner.getLinkName());
            contentValues.put("LINK_KEY", banner.getLinkKey());
            // The nested link details are stored as JSON text, and getBannersList turns them back
            // into a BannerLinkDetails object.
            contentValues.put("LINK_DETAILS", new Gson().toJson(banner.getBannerDetails()));
            // A failed insert is printed and skipped, so the remaining banners are still written.
            try {
                db.insert("tbl_banners",null,contentValues);
}
catch (Exception e){
    e.printStackTrace();
}

        }
    }


    public ArrayList<BannersResponse.Banner> getBannersList(){
        ArrayList<BannersResponse.Banner> bannersList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Today's date from App.getDate is compared as text against strftime('%Y-%m-%d', ...). It
        // must use the same year-month-day layout for the range test to behave as a date
        // comparison.
        String currentDate = App.getDate();

        // A banner is returned only while today lies between START_DATE and END_DATE, with both
        // ends inclusive. A row whose date strftime cannot parse yields NULL and drops out.
        String selectQuery = "select * from tbl_banners"+
                " WHERE strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";

        selectQuery+= " AND strftime('%Y-%m-%d', END_DATE) >= '"+currentDate+"'";

        // Banners with a higher PRIORITY come first.
        selectQuery+= " order by PRIORITY desc";

        Cursor result = db.rawQuery(selectQuery, null);

        for (result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){

            int priority = result.getInt(result.getColumnIndex("PRIORITY"));
            String fileType = result.getString(result.getColumnIndex("FILE_TYPE"));
            String file = result.getString(result.getColumnIndex("FILE"));
            String thumbnail = result.getString(result.getColumnIndex("THUMBNAIL"));
            String name = result.getString(result.getColumnIndex("NAME"));
            String description = result.getString(result.getColumnIndex("DESCRIPTION"));
            String startDate = result.getString(result.getColumnIndex("START_DATE"));
            String endDate = result.getString(result.getColumnIndex("END_DATE"));
            String linkName = result.getString(result.getColumnIndex("LINK_NAME"));
            String linkKey = result.getString(result.getColumnIndex("LINK_KEY"));
            String linkDetails = result.getString(result.getColumnIndex("LINK_DETAILS"));


            // The banner object is obtained from BannersResponse.getInstance() and then filled
            // field by field from the current row.
            BannersResponse.Banner banner = BannersResponse.getInstance().getBannerObject();
            banner.setPriority(priority);
            banner.setFile(file);
            banner.setFileType(fileType);
            banner.setThumbnail(thumbnail);
            banner.setName(name);
            banner.setDescription(description);
            banner.setStart_date(startDate);
            banner.setEndDate(endDate);
            banner.setLinkName(linkName);
            banner.setLinkKey(linkKey);
            // This is the inverse of the Gson.toJson call in insertBannersList.
            banner.setBannerDetails(new Gson().fromJson(linkDetails, BannersResponse.BannerLinkDetails.class));
            bannersList.add(banner);
        }

        return bannersList;
    }

    /******************************** POINT_HISTORY QUARIES AND METHODS ******************************/


    public  void insertPointsHistory(ArrayList<PointHistory> pointsHistoryList){
        // Upserts points history by server id. A new ITEM_ID is inserted with all its columns,
        // while an existing one only has REDEEMED refreshed through updatePointsHistoryRequests.
        // Changes to points, amount or buyer for a stored id are therefore not copied.
        SQLiteDatabase db = this.getWritableDatabase();
        for(int i=0; i<pointsHistoryList.size(); i++){
            PointHistory pointHistory = pointsHistoryList.get(i);
            // The id is concatenated into the SQL text rather than bound as an argument, and it
            // comes from the model's getId.
            String pointsHistoryIdQuery = "select * from tbl_points_history WHERE ITEM_ID = "+pointHistory.getId();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ITEM_ID", pointHistory.getId());
            contentValues.put("POINTS", pointHistory.getPoints());
            contentValues.put("RATE", pointHistory.getRate());
            contentValues.put("AMOUNT", pointHistory.getAmount());
            contentValues.put("REDEEMED", pointHistory.getRedeemed());
            contentValues.put("INVOICE_REFF", pointHistory.getInvoiceReference());
            contentValues.put("BUYER_NAME", pointHistory.getBuyerName());
            contentValues.put("BUYER_CODE", pointHistory.getBuyerCode());
            contentValues.put("CREATED_AT", pointHistory.getCreatedAt());
            Cursor pointHistoryResult = db.rawQuery(pointsHistoryIdQuery, null);
            try {
                // Checking for zero rows before inserting keeps a single row per ITEM_ID. An
                // exception from either branch is printed, and the loop moves on to the next
                // entry.
                if(pointHistoryResult.getCount() == 0){
                    db.insert("tbl_points_history",null,contentValues);
                }
                else{
                    updatePointsHistoryRequests(pointHistory);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // The cursor is closed inside the loop, once for each history entry.
            pointHistoryResult.close();
        }
    }

    /**
     * Pages through returned purchases, 30 per page with the newest CREATED_AT first. Results can
     * be narrowed by a text search on reference, vendor or vendor code, and by an inclusive
     * from/to day range. Pass empty strings to skip a filter.
     */
    public ArrayList<ReturnPurchaseInvoice> getReturnedPurchaseInvoices(String searchedText, String fromDate, String toDate, int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<ReturnPurchaseInvoice> invoiceList = new ArrayList<>();

        String selectQuery = "select * from tbl_returned_purchases";
        ArrayList<String> queryArgs = new ArrayList<>();

        // and records whether the next condition needs a leading AND. where records whether the
        // WHERE keyword still has to be written before the next condition.
        boolean and = false;
        boolean where = true;
        if(!searchedText.isEmpty()) {
            selectQuery = "select * from tbl_returned_purchases WHERE  (INVOICE_REFERENCE"+
                    " like ? OR VENDOR like ? OR "+
                    "VENDOR_CODE like ?) ";
            // The same %text% pattern is bound to all three LIKE placeholders. Arguments are added
            // in placeholder order, and later date arguments follow them.
            String searchPattern = "%"+searchedText+"%";
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
            and = true; // now "AND" can be appended to any operator
            where = false;
        }
        // With only fromDate, the query gains " WHERE strftime(...) >= ?". After a search, " AND
        // strftime(...) >= ?" is appended instead.
        if(!fromDate.isEmpty()){
            if(where){
                selectQuery+= " WHERE ";
                where = false;
            }
            if(and){

                selectQuery+= " AND ";
            }
            selectQuery+= " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            queryArgs.add(fromDate);
            and = true; // now "AND" can be appended to any operator
        }
        // With search and both dates, the three conditions end up joined by AND. With only toDate,
        // this branch writes the WHERE itself.
        if(!toDate.isEmpty()){
            if(where){
                selectQuery+= " WHERE ";
            }
            if(and){
                selectQuery+= " AND ";
            }
            selectQuery+= " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            queryArgs.add(toDate);

        }
        // Ordering and paging come last. Page 1, for example, gives "limit 30, 30", which skips 30
        // rows and reads the next 30.
        selectQuery+= " order by CREATED_AT desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        // queryArgs becomes the bind array, so its order has to match the question marks as they
        // were appended above.
        Cursor result = db.rawQuery(selectQuery, queryArgs.toArray(new String[0]));
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            ReturnPurchaseInvoice returnPurchaseInvoice = new ReturnPurchaseInvoice();

            // The id comes from the server ITEM_ID. AMOUNT is a text column read with getDouble,
            // which SQLite converts to a number.
            returnPurchaseInvoice.setId(result.getInt(result.getColumnIndex("ITEM_ID")));
            returnPurchaseInvoice.setInvoiceReference(result.getString(result.getColumnIndex("INVOICE_REFERENCE")));
            returnPurchaseInvoice.setVendor(result.getString(result.getColumnIndex("VENDOR")));
            returnPurchaseInvoice.setVendorCode(result.getString(result.getColumnIndex("VENDOR_CODE")));
            returnPurchaseInvoice.setOriginalInvoiceRefference(result.getString(result.getColumnIndex("ORIGINAL_INVOICE_REFF")));
            returnPurchaseInvoice.setAmount(result.getDouble(result.getColumnIndex("AMOUNT")));
            returnPurchaseInvoice.setCreatedAt(result.getString(result.getColumnIndex("CREATED_AT")));
            returnPurchaseInvoice.setPdfLink(result.getString(result.getColumnIndex("PDF_LINK")));


            String invoiceItems = result.getString(result.getColumnIndex("INVOICE_ITEMS"));

            Gson g = new Gson();
            // INVOICE_ITEMS holds the JSON written by insertReturnedPurchasesInvoices. If the
            // column is NULL or holds JSON null, parsing gives null and the invoice is kept
            // without items.
            ReturnInvoiceItem[] invoiceItemArray = g.fromJson(invoiceItems, ReturnInvoiceItem[].class);

            if(invoiceItemArray != null) {
                ArrayList<ReturnInvoiceItem> invoiceItemsList = new ArrayList<ReturnInvoiceItem>(Arrays.asList(invoiceItemArray));
                returnPurchaseInvoice.setInvoiceItems(invoiceItemsList);
            }


            invoiceList.add(returnPurchaseInvoice);

        }
        return invoiceList;
    }





    /**
     * Pages through points history rows with POINTS > 0, 30 per page, ordered by INVOICE_REFF
     * descending as text. Results can be filtered by search text, an inclusive day range and a
     * redeemed value.
     */
    public ArrayList<PointHistory> getPointsHistory(String searchedText, String fromDate, String toDate, String redeemed , int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<PointHistory> pointHistoryList = new ArrayList<>();


        // The base query always has a WHERE clause, so every condition added later only needs a
        // leading AND.
        String selectQuery = "select * from tbl_points_history WHERE POINTS > 0";
        ArrayList<String> queryArgs = new ArrayList<>();

        if(!searchedText.isEmpty()) {
            selectQuery = "select * from tbl_points_history WHERE POINTS > 0 AND (INVOICE_REFF"+
                    " like ? OR BUYER_NAME like ? OR "+
                    "BUYER_CODE like ?) ";
            String searchPattern = "%"+searchedText+"%";
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
        }
        if(!fromDate.isEmpty()){
            selectQuery+= " AND ";
            selectQuery+= " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            queryArgs.add(fromDate);
        }
        if(!toDate.isEmpty()){
            selectQuery+= " AND ";
            selectQuery+= " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            queryArgs.add(toDate);

        }

        // A redeemed value other than "all" is matched with LIKE %value%, so any REDEEMED text
        // containing it passes. For "all" or null, only rows whose REDEEMED is neither 'No' nor
        // 'Yes' are kept; rows where it is NULL are dropped as well.
        if(redeemed!=null && !redeemed.equals("all")){

            selectQuery+= " AND ";
            selectQuery+= "REDEEMED like ?";
            queryArgs.add("%"+redeemed+"%");
        }
        else {
            selectQuery+= " AND ";
            selectQuery+="REDEEMED != 'No' AND REDEEMED != 'Yes' ";
        }

        // Page n skips n × 30 rows. For example, page 3 gives "limit 90, 30".
        selectQuery+= " order by INVOICE_REFF desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        Cursor result = db.rawQuery(selectQuery, queryArgs.toArray(new String[0]));
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            PointHistory pointHistory = new PointHistory();


            pointHistory.setId(result.getInt(result.getColumnIndex("ITEM_ID")));
            // POINTS, RATE and AMOUNT are text columns. getInt and getDouble ask SQLite to convert
            // them.
            pointHistory.setPoints(result.getInt(result.getColumnIndex("POINTS")));
            pointHistory.setRate(result.getDouble(result.getColumnIndex("RATE")));
            pointHistory.setAmount(result.getDouble(result.getColumnIndex("AMOUNT")));
            pointHistory.setRedeemed(result.getString(result.getColumnIndex("REDEEMED")));
            pointHistory.setInvoiceReference(result.getString(result.getColumnIndex("INVOICE_REFF")));
            pointHistory.setBuyerName(result.getString(result.getColumnIndex("BUYER_NAME")));
            pointHistory.setBuyerCode(result.getString(result.getColumnIndex("BUYER_CODE")));
            pointHistory.setCreatedAt(result.getString(result.getColumnIndex("CREATED_AT")));
            pointHistoryList.add(pointHistory);


        }
        return pointHistoryList;
    }

    /**
     * Applies the same search, date and redeemed filters as getPointsHistory, but without the
     * POINTS > 0 condition and without paging. Every matching row is returned, newest CREATED_AT
     * first.
     */
    public ArrayList<PointHistory> getPointsHistoryTotals(String searchQuery, String fdate, String tdate, String redeemed, int limit) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selectQuery = "select * from tbl_points_history";
        ArrayList<PointHistory> pointHistories = new ArrayList<PointHistory>();
        ArrayList<String> args = new ArrayList<>();
        // "where" is still pending until the first condition is added; afterwards conditions are joined with "and"
        String and = "";
        String where = " WHERE ";
        // A non-empty search writes the WHERE itself. From then on where is empty and and is " AND
        // ", so later conditions are only joined.
        if (!searchQuery.isEmpty()) {
            selectQuery = selectQuery + " WHERE  (INVOICE_REFF like ? OR BUYER_NAME like ? OR BUYER_CODE like ?) ";
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            and = " AND ";
            where = "";
        }
        if (!fdate.isEmpty()) {
            // where is non-empty only while no condition has been written yet, so exactly one
            // WHERE is emitted, ahead of the first clause that appears.
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            args.add(fdate);
            and = " AND ";
            where = "";
        }
        if (!tdate.isEmpty()) {
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            args.add(tdate);
            and = " AND ";
            where = "";
        }
        // Example: with no search and no dates and redeemed "No", the query becomes " WHERE
        // REDEEMED like ?" with the pattern %No%.
        if (redeemed != null && !redeemed.equals("all")) {
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " REDEEMED like ?";
            args.add("%" + redeemed + "%");
        } else {
            // For "all" or null, the two not-equal tests are appended as the final condition,
            // opening the WHERE if nothing else did.
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " REDEEMED != 'No' AND REDEEMED != 'Yes' ";
        }

        selectQuery = selectQuery + " order by CREATED_AT desc ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, args.toArray(new String[0]));
        // Reading starts at the first row. On an empty result isAfterLast is already true, so an
        // empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PointHistory history = new PointHistory();
            history.setId(cursor.getInt(cursor.getColumnIndex("ITEM_ID")));
            history.setPoints(cursor.getInt(cursor.getColumnIndex("POINTS")));
            history.setRate(cursor.getDouble(cursor.getColumnIndex("RATE")));
            history.setAmount(cursor.getDouble(cursor.getColumnIndex("AMOUNT")));
            history.setRedeemed(cursor.getString(cursor.getColumnIndex("REDEEMED")));
            history.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFF")));
            history.setBuyerName(cursor.getString(cursor.getColumnIndex("BUYER_NAME")));
            history.setBuyerCode(cursor.getString(cursor.getColumnIndex("BUYER_CODE")));
            history.setCreatedAt(cursor.getString(cursor.getColumnIndex("CREATED_AT")));
            pointHistories.add(history);
            cursor.moveToNext();
        }

        return pointHistories;
    }

    public ArrayList<PointHistory> getUnRedeemedPointsHistory() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        ArrayList<PointHistory> pointHistories = new ArrayList<PointHistory>();
        // Only rows whose REDEEMED is exactly 'No' are returned, newest CREATED_AT first, with no
        // paging. Rows with any other value, including NULL, are left out.
        String selectQuery = "select * from tbl_points_history WHERE REDEEMED = 'No' ";
        selectQuery = selectQuery + " order by CREATED_AT desc";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PointHistory history = new PointHistory();
            history.setId(cursor.getInt(cursor.getColumnIndex("ITEM_ID")));
            history.setPoints(cursor.getInt(cursor.getColumnIndex("POINTS")));
            history.setRate(cursor.getDouble(cursor.getColumnIndex("RATE")));
            history.setAmount(cursor.getDouble(cursor.getColumnIndex("AMOUNT")));
            history.setRedeemed(cursor.getString(cursor.getColumnIndex("REDEEMED")));
            history.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFF")));
            history.setBuyerName(cursor.getString(cursor.getColumnIndex("BUYER_NAME")));
            history.setBuyerCode(cursor.getString(cursor.getColumnIndex("BUYER_CODE")));
            history.setCreatedAt(cursor.getString(cursor.getColumnIndex("CREATED_AT")));
            pointHistories.add(history);
            cursor.moveToNext();
        }
        return pointHistories;

    }

    public void insertReturnedPurchasesInvoices(ArrayList<ReturnPurchaseInvoice> returnedPurchasesInvoices, int page) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Adds returned-purchase invoices whose INVOICE_REFERENCE is not stored yet. A reference
        // already present keeps its stored values, so later changes from the server are not
        // applied to it.
        for (int i = 0; i < returnedPurchasesInvoices.size(); i++) {
            ReturnPurchaseInvoice returnPurchaseInvoice = returnedPurchasesInvoices.get(i);
            // The lookup is by reference alone. String.valueOf turns a null reference into the
            // text "null".
            Cursor cursor = sqLiteDatabase.rawQuery("select * from tbl_returned_purchases WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(returnPurchaseInvoice.getInvoiceReference())});
            ContentValues cv = new ContentValues();
            String date = "";
            if (returnPurchaseInvoice.getCreatedAt() != null) {
                // Everything before the first '+' is kept, which drops a trailing offset such as
                // +03:00 so that strftime can read the rest. A value with no '+' is kept whole,
                // and a null createdAt is stored as an empty string.
                date = returnPurchaseInvoice.getCreatedAt().split("\\+")[0];
            }
            cv.put("ITEM_ID", returnPurchaseInvoice.getId());
            cv.put("INVOICE_REFERENCE", returnPurchaseInvoice.getInvoiceReference());
            cv.put("VENDOR", returnPurchaseInvoice.getVendor());
            cv.put("VENDOR_CODE", returnPurchaseInvoice.getVendorCode());
            cv.put("ORIGINAL_INVOICE_REFF", returnPurchaseInvoice.getOriginalInvoiceRefference());
            // The amount goes into a text column and is read back later with getDouble.
            cv.put("AMOUNT", returnPurchaseInvoice.getAmount());
            cv.put("CREATED_AT", date);
            cv.put("PDF_LINK", returnPurchaseInvoice.getPdfLink());
            Gson g = new Gson();
            // Gson writes the items list as a JSON array. A null list becomes the text "null",
            // which parses back to null on read.
            String invoiceItemsJson = g.toJson(returnPurchaseInvoice.getInvoiceItems());
            cv.put("INVOICE_ITEMS", invoiceItemsJson);
            try {
                // The insert happens only when the lookup found no row with this reference.
                if (cursor.getCount() == 0) {
                    sqLiteDatabase.insert("tbl_returned_purchases", null, cv);
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*********************************************** Purchase invoices********************************************************************/
    public ArrayList<PurchaseInvoice> getPurchaseInvoices(String searchQuery, String fdate, String tdate, int limit) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Pages through tbl_purchases, newest CREATED_AT first. The limit argument is the page
        // number, not a row count.
        String selectQuery = "select * from tbl_purchases";
        ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<PurchaseInvoice>();
        ArrayList<String> args = new ArrayList<>();
        String and = "";
        // where stays " WHERE " until the first condition has been written. After that, each new
        // condition is prefixed by " AND ".
        String where = " WHERE ";
        if (!searchQuery.isEmpty()) {
            selectQuery = selectQuery + " WHERE  (INVOICE_REFERENCE like ? OR VENDOR like ? OR VENDOR_CODE like ?) ";
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            and = " AND ";
            where = "";
        }
        if (!fdate.isEmpty()) {
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            args.add(fdate);
            and = " AND ";
            where = "";
        }
        if (!tdate.isEmpty()) {
            if (!where.isEmpty()) {
                selectQuery = selectQuery + where;
            }
            selectQuery = selectQuery + and + " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            args.add(tdate);
        }

        selectQuery = selectQuery + " order by CREATED_AT desc ";
        // pages of 30 rows
        selectQuery = selectQuery + "limit " + (30 * limit) + ", 30 ";
        // For example, limit 2 gives "limit 60, 30", which skips 60 rows and reads rows 61 to 90.
        // Arguments follow the order of the placeholders: three search patterns, then fdate, then
        // tdate, each only when present.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, args.toArray(new String[0]));
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
            purchaseInvoice.setId(cursor.getInt(cursor.getColumnIndex("ITEM_ID")));
            purchaseInvoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            purchaseInvoice.setVendor(cursor.getString(cursor.getColumnIndex("VENDOR")));
            purchaseInvoice.setVendorCode(cursor.getString(cursor.getColumnIndex("VENDOR_CODE")));
            // AMOUNT is a text column converted by getDouble.
            purchaseInvoice.setAmount(cursor.getDouble(cursor.getColumnIndex("AMOUNT")));
            purchaseInvoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("CREATED_AT")));
            purchaseInvoice.setPdfLink(cursor.getString(cursor.getColumnIndex("PDF_LINK")));
            String invoiceItemsString = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            PurchaseInvoiceItem[] invoiceItems = gson.fromJson(invoiceItemsString, PurchaseInvoiceItem[].class);
            // If INVOICE_ITEMS parses to null, the purchase is still listed but without purchase
            // items.
            if (invoiceItems != null) {
                ArrayList<PurchaseInvoiceItem> productsList = new ArrayList<>(Arrays.asList(invoiceItems));
                purchaseInvoice.setPurchaseItems(productsList);
            }
            purchaseInvoices.add(purchaseInvoice);
            cursor.moveToNext();
        }
        return purchaseInvoices;

    }

    /**
     * Folds every pending purchase and returned-purchase row into stock. Quantities are summed per
     * item code across both sync tables, and each sync row is deleted as soon as it is read. The
     * net change is then added to tbl_stock_list and tbl_products_popup, or a new stock and popup
     * row is created for codes that are not in stock yet.
     */
    public void syncStockQuantities() {
        // quantities maps each item code to its net change. items keeps the last purchase line
        // seen for each code and is used only to build rows for codes that are new to stock.
        HashMap<String, Double> quantities = new HashMap<>();
        HashMap<String, PurchaseInvoiceItem> items = new HashMap<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_purchases_sync", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
            // Each sync row carries its lines as the JSON array written when the purchase was
            // queued.
            String invoiceItemsString = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            PurchaseInvoiceItem[] invoiceItems = gson.fromJson(invoiceItemsString, PurchaseInvoiceItem[].class);
            // Precondition: INVOICE_ITEMS must hold a JSON array here. Unlike the paged readers, a
            // null parse result is not skipped.
            ArrayList<PurchaseInvoiceItem> productsList = new ArrayList<>(Arrays.asList(invoiceItems));
            purchaseInvoice.setPurchaseItems(productsList);
            for (int i = 0; i < purchaseInvoice.getPurchaseItems().size(); i++) {
                PurchaseInvoiceItem purchaseInvoiceItem = purchaseInvoice.getPurchaseItems().get(i);
                // A later line with the same code overwrites the stored item, so the id, name,
                // price and unit of a new stock row come from the last purchase line read for that
                // code.
                items.put(purchaseInvoiceItem.getItemeCode(), purchaseInvoiceItem);
                // Example: two purchase lines for code A, with quantities 10 and 5, leave A mapped
                // to 15.0.
                if (quantities.get(purchaseInvoiceItem.getItemeCode()) != null) {
                    Double q = quantities.get(purchaseInvoiceItem.getItemeCode()) + purchaseInvoiceItem.getQuantity();
                    quantities.put(purchaseInvoiceItem.getItemeCode(), q);
                } else {
                    quantities.put(purchaseInvoiceItem.getItemeCode(), purchaseInvoiceItem.getQuantity());
                }
            }
            // Column 0 is ID, the first column in the CREATE TABLE. Deleting each row right after
            // reading it drains the sync table as it is consumed, so a later call does not count
            // the same row again.
            String deleteSyncRowQuery = "DELETE FROM tbl_purchases_sync WHERE ID = " + cursor.getInt(0);
            db.execSQL(deleteSyncRowQuery);
            cursor.moveToNext();

        }
        cursor.close();


        // Returned purchases are read only after all purchases have been summed, so their
        // quantities are subtracted from the totals built above.
        Cursor cursor2 = db.rawQuery("select * from tbl_returned_purchases_sync", null);
        cursor2.moveToFirst();
        while (!cursor2.isAfterLast()) {
            ReturnPurchaseInvoice returnPurchaseInvoice = new ReturnPurchaseInvoice();
            String invoiceItemsString = cursor2.getString(cursor2.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            ReturnInvoiceItem[] invoiceItems = gson.fromJson(invoiceItemsString, ReturnInvoiceItem[].class);
            ArrayList<ReturnInvoiceItem> productsList = new ArrayList<>(Arrays.asList(invoiceItems));
            returnPurchaseInvoice.setInvoiceItems(productsList);
            for (int i = 0; i < returnPurchaseInvoice.getInvoiceItems().size(); i++) {
                ReturnInvoiceItem returnInvoiceItem = returnPurchaseInvoice.getInvoiceItems().get(i);
                // returned quantities are subtracted from the stock change
                if (quantities.get(returnInvoiceItem.getItemeCode()) != null) {
                    // Continuing the example, a return of 3 of A leaves A mapped to 12.0. A
                    // returned code that no purchase line in this call contained starts negative
                    // instead, for example B mapped to -2.0.
                    Double q = quantities.get(returnInvoiceItem.getItemeCode()) - returnInvoiceItem.getQuantity();
                    quantities.put(returnInvoiceItem.getItemeCode(), q);
                } else {
                    quantities.put(returnInvoiceItem.getItemeCode(), -1 * returnInvoiceItem.getQuantity());
                }
            }
            String deleteReturnSyncRowQuery = "DELETE FROM tbl_returned_purchases_sync WHERE ID = " + cursor2.getInt(0);
            db.execSQL(deleteReturnSyncRowQuery);
            cursor2.moveToNext();

        }
        cursor2.close();
        // Each code is applied once, with its net change, after both sync tables have been
        // drained.
        Set<String> keys = quantities.keySet();
        for (String key : keys) {
            double quantity = quantities.get(key);
            // The code is bound as an argument, so codes containing quotes are matched literally.
            String checkIfExists = "select * from tbl_stock_list WHERE ITEM_CODE = ?";
            Cursor stockCursor = db.rawQuery(checkIfExists, new String[]{String.valueOf(key)});
            if (stockCursor.getCount() > 0) {
                // The delta is concatenated as a Java double. A value of 12.0 gives "ITEM_QUANTITY
                // + 12.0", and -2.0 gives "ITEM_QUANTITY + -2.0", which SQLite evaluates as
                // subtraction.
                String updateStock = "update tbl_stock_list Set ITEM_QUANTITY = ITEM_QUANTITY + " + quantity + " WHERE ITEM_CODE = ?";
                // The popup product with the same PRODUCT_CODE moves by the same delta, which
                // keeps the two quantities in step.
                String updatePopup = "update tbl_products_popup Set PRODUCT_QUANTITY = PRODUCT_QUANTITY + " + quantity + " WHERE PRODUCT_CODE = ?";
                db.execSQL(updateStock, new Object[]{String.valueOf(key)});
                db.execSQL(updatePopup, new Object[]{String.valueOf(key)});
            } else {
                // item not in stock yet: add it to the stock and popup product lists
                ArrayList<StockItem> stockItems = new ArrayList<>();
                ArrayList<Product> popupProducts = new ArrayList<>();
                // items only holds codes from purchase lines, so this branch needs the code to
                // have appeared in tbl_purchases_sync during this call.
                PurchaseInvoiceItem purchaseInvoiceItem = items.get(key);
                StockItem stockItem = new StockItem();
                Product product = new Product();
                // getItemId is parsed as an integer. A non-numeric id throws NumberFormatException
                // out of this method, after the sync rows have already been deleted.
                stockItem.setId(Integer.parseInt(purchaseInvoiceItem.getItemId()));
                stockItem.setCode(purchaseInvoiceItem.getItemeCode());
                stockItem.setName(purchaseInvoiceItem.getItemName());
                // The new stock row starts at the net change computed above. For a purchase of 15
                // and a return of 3, it starts at 12.0.
                stockItem.setQuantity(quantity);
                product.setId(Integer.parseInt(purchaseInvoiceItem.getItemId()));
                product.setCode(purchaseInvoiceItem.getItemeCode());
                product.setName(purchaseInvoiceItem.getItemName());
                product.setQuantity(quantity);
                // The sell price becomes the popup price as text, built by string concatenation,
                // for example "2.5".
                product.setPrice(purchaseInvoiceItem.getSellPrice() + "");
                product.setUnitOfMeasurement(purchaseInvoiceItem.getUnitOfMeasurements());
                stockItems.add(stockItem);
                popupProducts.add(product);
                // insertStock also writes the quantity into any tbl_products row with the same
                // code, and insertPopupProducts adds the popup row. The new item therefore shows
                // up in both product lists.
                insertStock(stockItems);
                insertPopupProducts(popupProducts);
            }
        }

    }

    public void insertPurchasesInvoices(ArrayList<PurchaseInvoice> purchaseInvoices, int page) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int i = 0; i < purchaseInvoices.size(); i++) {
            PurchaseInvoice purchaseInvoice = purchaseInvoices.get(i);
            // The lookup is by reference alone. An invoice already present is never overwritten;
            // only new references are inserted.
            Cursor cursor = sqLiteDatabase.rawQuery("select * from tbl_purchases WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(purchaseInvoice.getInvoiceReference())});
            ContentValues cv = new ContentValues();
            String date = "";
            if (purchaseInvoice.getCreatedAt() != null) {
                // Same timestamp trimming as for returned purchases: only the text before the
                // first '+' is kept, and a null date is stored as an empty string.
                date = purchaseInvoice.getCreatedAt().split("\\+")[0];
            }
            cv.put("ITEM_ID", purchaseInvoice.getId());
            cv.put("INVOICE_REFERENCE", purchaseInvoice.getInvoiceReference());
            cv.put("VENDOR", purchaseInvoice.getVendor());
            cv.put("VENDOR_CODE", purchaseInvoice.getVendorCode());
            cv.put("AMOUNT", purchaseInvoice.getAmount());
            cv.put("CREATED_AT", date);
            cv.put("PDF_LINK", purchaseInvoice.getPdfLink());
            Gson g = new Gson();
            // Gson stores the purchase lines as a JSON array, which getPurchaseInvoices parses
            // back into PurchaseInvoiceItem objects.
            String invoiceItems = g.toJson(purchaseInvoice.getPurchaseItems());
            cv.put("INVOICE_ITEMS", invoiceItems);
            try {
                // The insert happens only when no stored row has this reference. Any exception is
                // printed and the loop continues.
                if (cursor.getCount() == 0) {
                    sqLiteDatabase.insert("tbl_purchases", null, cv);
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This closes the shared handle. The next call to getWritableDatabase or
        // getReadableDatabase on this helper opens it again.
        sqLiteDatabase.close();
    }

    public void writeStringAsFile(final String fileContents, String filename) {
        try {
            // Appends text to a file inside an fgmm folder under external storage, creating the
            // folder and the file when they are missing. An IOException is printed and swallowed,
            // so the caller gets no sign of failure.
            File folder = new File(Environment.getExternalStorageDirectory() + "/fgmm");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, filename);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The FileWriter is in append mode, so repeated calls add to the end of the file
            // instead of replacing it.
            FileWriter out = new FileWriter(file, true);
            out.write(fileContents);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every offer without checking for an existing ITEM_ID. Loading the same offers twice
     * stores them twice unless clearQuantityOffers empties the table first.
     */
    public void insertQuantityOffers(ArrayList<QuantityOffer> quantityOffers) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int i = 0; i < quantityOffers.size(); i++) {
            QuantityOffer quantityOffer = quantityOffers.get(i);
            ContentValues cv = new ContentValues();
            cv.put("ITEM_ID", quantityOffer.getId());
            cv.put("ITEM_NAME", quantityOffer.getName());
            cv.put("COUPON_CODE", quantityOffer.getCouponCode());
            cv.put("TARGET_GROUP", quantityOffer.getTargetGroup());
            cv.put("CONDITION_QUANTITY", quantityOffer.getConditionQuantity());
            cv.put("OFFER_QUANTITY", quantityOffer.getOfferQuantity());
            cv.put("INVOICE_QUANTITY", quantityOffer.getInvoiceQuantity());
            cv.put("EXPIRY", quantityOffer.getExpiryDate());
            cv.put("START_DATE", quantityOffer.getStartDate());
            cv.put("DESCRIPTION", quantityOffer.getDescription());
            // One Gson instance serialises all three nested lists of this offer.
            // getQuantityOffersList and getAllQuantityOffers parse them back.
            Gson gson = new Gson();
            String priorityOffers = gson.toJson(quantityOffer.getPriorityOfferItems());
            cv.put("PRIORITY_OFFERS", priorityOffers);
            String quantityOffersJson = gson.toJson(quantityOffer.getQuantityOfferProducts());
            cv.put("QUANTITY_OFFERS", quantityOffersJson);
            cv.put("IMAGE", quantityOffer.getImage());
            cv.put("ACTIVE", quantityOffer.getActive());
            cv.put("QUANTITY_OFFER_LIMIT", quantityOffer.getQuantityOfferLimit());
            cv.put("PARTIAL_TOTAL_QUANTITY", quantityOffer.getPartialTotalQuantity());
            cv.put("PARTIAL_NO_OF_ITEMS", quantityOffer.getPartialNoOfItems());
            String partialOffers = gson.toJson(quantityOffer.getPartialQuantityOffersList());
            cv.put("PARTIAL_ITEMS", partialOffers);
            // A failed insert is printed and the loop moves on to the next offer.
            try {
                sqLiteDatabase.insert("tbl_quantity_offers_list", null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds each item to tbl_stock_list with ITEM_SYNCED set to 1. There is no duplicate check, so
     * calling clearStock first keeps one row per code.
     */
    public void insertStock(ArrayList<StockItem> stockItems) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int i = 0; i < stockItems.size(); i++) {
            StockItem stockItem = stockItems.get(i);
            ContentValues cv = new ContentValues();
            cv.put("ITEM_ID", stockItem.getId());
            cv.put("ITEM_CODE", stockItem.getCode());
            cv.put("ITEM_NAME", stockItem.getName());
            cv.put("ITEM_QUANTITY", stockItem.getQuantity());
            cv.put("ITEM_SYNCED", 1);
            try {
                sqLiteDatabase.insert("tbl_stock_list", null, cv);
                ContentValues productValues = new ContentValues();
                productValues.put("PRODUCT_QUANTITY", stockItem.getQuantity());
                // The update sets the value rather than adding to it: every tbl_products row with
                // this code gets exactly the stock quantity. A code that is absent from
                // tbl_products updates no rows.
                sqLiteDatabase.update("tbl_products", productValues, "PRODUCT_CODE = ?", new String[]{String.valueOf(stockItem.getCode())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists quantity offers, newest ITEM_ID first and without paging. The filters are a text
     * search, then either a status or an explicit date range, then a target group.
     */
    public ArrayList<QuantityOffer> getQuantityOffersList(String search,String startDate,String expiryDate,KeyValueObject status,String targetGroup){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_quantity_offers_list";

        ArrayList<QuantityOffer> quantityOffersList = new ArrayList<QuantityOffer>();
        ArrayList<String> args = new ArrayList<>();

        // whereClasue stays " WHERE " until some condition has been written, and andClause becomes
        // " AND " after the first one, so clauses join correctly in any combination.
        String whereClasue=" WHERE ";
        String andClause="";
        // The search covers DESCRIPTION, ITEM_NAME and COUPON_CODE, binding the same %text%
        // pattern three times.
        if(!search.isEmpty()){

            sql="select * from tbl_quantity_offers_list WHERE  (DESCRIPTION like ? OR ITEM_NAME like ? OR COUPON_CODE like ?) ";
            String pattern="%"+search+"%";
            args.add(pattern);
            args.add(pattern);
            args.add(pattern);
            whereClasue="";
            andClause=" AND ";
        }
        // When a concrete status is chosen, the startDate and expiryDate arguments are ignored.
        // The date range in the else branch applies only for "all" or a null key.
        if(status.getKey()!=null && !status.getKey().equals("all")){

            // The status tests embed today's date as a quoted literal rather than a bound
            // argument, and compare it as text with the strftime output.
            String currentDate=App.getDate();
            // Only the four keys below add a condition. Any other key value leaves the query
            // without a status filter.
            switch (status.getKey()) {
                case "Expired":
                    if(!whereClasue.isEmpty()){
                        sql+=whereClasue;
                        whereClasue="";
                    }
                    // Expired means EXPIRY is strictly before today while the offer is still
                    // ACTIVE = 1.
                    sql += andClause+" strftime('%Y-%m-%d',EXPIRY) < '"+currentDate+"' AND ACTIVE = 1";
                    andClause=" AND ";
                    break;

                case "Active":
                    if(!whereClasue.isEmpty()){
                        sql+=whereClasue;
                        whereClasue="";
                    }
                    // Active means started on or before today and expiring strictly after today.
                    // An offer whose EXPIRY is today is therefore neither Active nor Expired.
                    sql += andClause+" strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";
                    sql += " AND strftime('%Y-%m-%d', EXPIRY) > '"+currentDate+"' AND ACTIVE = 1";

                    andClause=" AND ";
                    break;

                // "yet" selects offers whose START_DATE is strictly after today.
                case "yet":
                    if(!whereClasue.isEmpty()){
                        sql+=whereClasue;
                        whereClasue="";
                    }
                    sql += andClause+" strftime('%Y-%m-%d',START_DATE) > '"+currentDate+"' AND ACTIVE = 1";
                    andClause=" AND ";
                    break;

                  case "inactive":
                      if(!whereClasue.isEmpty()){
                          sql+=whereClasue;
                          whereClasue="";
                      }
                    // Only ACTIVE = 0 is tested, regardless of dates. The other three statuses all
                    // require ACTIVE = 1.
                    sql += andClause+"  ACTIVE = 0";
                    andClause=" AND ";
                   break;

            }
        }else {
            if (!startDate.isEmpty()) {

                if(!whereClasue.isEmpty()){
                    sql+=whereClasue;
                    whereClasue="";
                }
                // Both date bounds are inclusive and compare only the day part of the stored
                // values.
                sql += andClause+" strftime('%Y-%m-%d',START_DATE) >= ?";
                args.add(startDate);
                andClause=" AND ";

            }
            if (!expiryDate.isEmpty()) {
                if(!whereClasue.isEmpty()){
                    sql+=whereClasue;
                    whereClasue="";
                }

                sql += andClause+" strftime('%Y-%m-%d',EXPIRY) <= ?";
                args.add(expiryDate);
                andClause=" AND ";


            }
        }
        // targetGroup is compared as text against the TARGET_GROUP column. "all" skips this
        // filter.
        if(!targetGroup.equals("all")){

            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
            }

            sql += andClause+" TARGET_GROUP = ?";
            args.add(targetGroup);
        }
        // No limit is applied, so every matching offer is returned.
        sql+=" order by ITEM_ID desc";

        Cursor res =  db.rawQuery( sql, args.toArray(new String[0]) );
        res.moveToFirst();

        while(!res.isAfterLast()){
            QuantityOffer quantityOffer = new QuantityOffer();
            quantityOffer.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            quantityOffer.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            quantityOffer.setCouponCode(res.getString(res.getColumnIndex("COUPON_CODE")));
            // TARGET_GROUP, CONDITION_QUANTITY and OFFER_QUANTITY are text columns. The typed
            // getters convert them.
            quantityOffer.setTargetGroup(res.getInt(res.getColumnIndex("TARGET_GROUP")));
            quantityOffer.setConditionQuantity(res.getInt(res.getColumnIndex("CONDITION_QUANTITY")));
            quantityOffer.setOfferQuantity(res.getDouble(res.getColumnIndex("OFFER_QUANTITY")));
            quantityOffer.setInvoiceQuantity(res.getInt(res.getColumnIndex("INVOICE_QUANTITY")));
            quantityOffer.setExpiryDate(res.getString(res.getColumnIndex("EXPIRY")));
            quantityOffer.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            quantityOffer.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            quantityOffer.setActive(res.getInt(res.getColumnIndex("ACTIVE")));
            quantityOffer.setQuantityOfferLimit(res.getInt(res.getColumnIndex("QUANTITY_OFFER_LIMIT")));
            quantityOffer.setPartialTotalQuantity(res.getInt(res.getColumnIndex("PARTIAL_TOTAL_QUANTITY")));
            quantityOffer.setPartialNoOfItems(res.getInt(res.getColumnIndex("PARTIAL_NO_OF_ITEMS")));
            String priorityOffers=res.getString(res.getColumnIndex("PRIORITY_OFFERS"));
            String quantityOffers=res.getString(res.getColumnIndex("QUANTITY_OFFERS"));
            String partialOffers=res.getString(res.getColumnIndex("PARTIAL_ITEMS"));

            // Each of the three JSON columns is parsed separately, then wrapped in a list and
            // attached to the offer.
            QuantityOfferItem[] priorityArray=new Gson().fromJson(priorityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] quantityArray=new Gson().fromJson(quantityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] partialArray=new Gson().fromJson(partialOffers, QuantityOfferItem[].class);


            ArrayList<QuantityOfferItem> priorityList = new ArrayList<>(Arrays.asList(priorityArray));
            ArrayList<QuantityOfferItem> quantityOfferItems = new ArrayList<>(Arrays.asList(quantityArray));
            ArrayList<QuantityOfferItem> partialOffersList = new ArrayList<>(Arrays.asList(partialArray));

            quantityOffer.setPriorityOfferItems(priorityList);

            quantityOffer.setQuantityOfferProducts(quantityOfferItems);

            quantityOffer.setPartialQuantityOffersList(partialOffersList);


            quantityOffersList.add(quantityOffer);
            res.moveToNext();
        }

        return quantityOffersList;
    }

    public ArrayList<QuantityOffer> getAllQuantityOffers() {

        SQLiteDatabase db = this.getReadableDatabase();
        String currentDate = App.getDate();

        ArrayList<QuantityOffer> quantityOffersList = new ArrayList<>();

        // Returns the offers currently running for TARGET_GROUP 1 or 4: started on or before
        // today, expiring strictly after today, and with ACTIVE = 1.
        String sql = "select * from tbl_quantity_offers_list WHERE (TARGET_GROUP = 1 OR TARGET_GROUP = 4) AND strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";

        sql += " AND strftime('%Y-%m-%d', EXPIRY) > '"+currentDate+"' AND ACTIVE = 1";
        sql += " order by ITEM_ID desc";
        Cursor res =  db.rawQuery( sql, null );
        res.moveToFirst();

        while(!res.isAfterLast()){
            QuantityOffer quantityOffer = new QuantityOffer();
            quantityOffer.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            quantityOffer.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            quantityOffer.setCouponCode(res.getString(res.getColumnIndex("COUPON_CODE")));
            // Because TARGET_GROUP is a text column, the filter above compares it with the numbers
            // 1 and 4 under SQLite's usual conversion rules.
            quantityOffer.setTargetGroup(res.getInt(res.getColumnIndex("TARGET_GROUP")));
            quantityOffer.setConditionQuantity(res.getInt(res.getColumnIndex("CONDITION_QUANTITY")));
            quantityOffer.setOfferQuantity(res.getDouble(res.getColumnIndex("OFFER_QUANTITY")));
            quantityOffer.setInvoiceQuantity(res.getInt(res.getColumnIndex("INVOICE_QUANTITY")));
            quantityOffer.setExpiryDate(res.getString(res.getColumnIndex("EXPIRY")));
            quantityOffer.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            quantityOffer.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            quantityOffer.setQuantityOfferLimit(res.getInt(res.getColumnIndex("QUANTITY_OFFER_LIMIT")));
            quantityOffer.setPartialTotalQuantity(res.getInt(res.getColumnIndex("PARTIAL_TOTAL_QUANTITY")));
            quantityOffer.setPartialNoOfItems(res.getInt(res.getColumnIndex("PARTIAL_NO_OF_ITEMS")));
            // Unlike getQuantityOffersList, ACTIVE is not copied onto the objects; every row
            // returned here has ACTIVE = 1 anyway. The partial list is parsed before the priority
            // and quantity lists.
            String partialOffers=res.getString(res.getColumnIndex("PARTIAL_ITEMS"));
            QuantityOfferItem[] partialArray=new Gson().fromJson(partialOffers, QuantityOfferItem[].class);
            ArrayList<QuantityOfferItem> partialOffersList = new ArrayList<>(Arrays.asList(partialArray));
            quantityOffer.setPartialQuantityOffersList(partialOffersList);


            String priorityOffers=res.getString(res.getColumnIndex("PRIORITY_OFFERS"));
            String quantityOffers=res.getString(res.getColumnIndex("QUANTITY_OFFERS"));
            QuantityOfferItem[] priorityArray=new Gson().fromJson(priorityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] quantityArray=new Gson().fromJson(quantityOffers, QuantityOfferItem[].class);
            ArrayList<QuantityOfferItem> priorityList = new ArrayList<>(Arrays.asList(priorityArray));
            ArrayList<QuantityOfferItem> quantityOfferItems = new ArrayList<>(Arrays.asList(quantityArray));
            quantityOffer.setPriorityOfferItems(priorityList);
            quantityOffer.setQuantityOfferProducts(quantityOfferItems);

            quantityOffersList.add(quantityOffer);
            res.moveToNext();
        }

        return quantityOffersList;
    }

    public ArrayList<Point> getAllPointsList(){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_points_list";

        ArrayList<Point> points = new ArrayList<>();

        String currentdate=App.getDate();

        // Selects the points offers running today: START_DATE on or before today, EXPIREY_DATE
        // strictly after today, and ACTIVE = 1, newest ITEM_ID first.
        sql += " WHERE strftime('%Y-%m-%d',START_DATE) <= '"+currentdate+"'" ;
        sql += " AND strftime('%Y-%m-%d', EXPIREY_DATE) > '"+currentdate+"'";
        sql += " AND ACTIVE = 1 ";
        sql += " order by ITEM_ID desc";

        Cursor res =  db.rawQuery( sql, null );
        res.moveToFirst();

        while(!res.isAfterLast()){
            Point point = new Point();
            point.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            point.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            point.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            point.setExpireDate(res.getString(res.getColumnIndex("EXPIREY_DATE")));
            point.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            point.setOfferOn(res.getString(res.getColumnIndex("OFFER_ON")));
            point.setTargetGroup(res.getString(res.getColumnIndex("TARGET_GROUP")));
            point.setTargetBp(res.getString(res.getColumnIndex("TARGET_BP")));
            point.setCenterId(res.getString(res.getColumnIndex("CENTER_ID")));
            point.setCenter(res.getString(res.getColumnIndex("CENTER")));
            point.setActive(res.getInt(res.getColumnIndex("ACTIVE")));
            String items=res.getString(res.getColumnIndex("ITEMS"));
            // ITEMS holds a single JSON object rather than an array, and it is parsed into one
            // PointItemData.
            PointItemData pointItem=new Gson().fromJson(items, PointItemData.class);
            point.setPointItemData(pointItem);

            points.add(point);
            res.moveToNext();
        }

        return points;
    }

    /**
     * Works like getQuantityOffersList, but for points offers. The search covers ITEM_NAME and
     * DESCRIPTION, the status tests compare epoch seconds, and offerOn narrows the result by the
     * OFFER_ON column.
     */
    public ArrayList<Point> getPointsList(String search,String startDate,String expiryDate,KeyValueObject status,String offerOn){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_points_list";

        ArrayList<Point> points = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();

        String whereClasue=" WHERE ";
        String andClause="";
        if(!search.isEmpty()){

            // The search pattern is bound twice, once for ITEM_NAME and once for DESCRIPTION.
            sql="select * from tbl_points_list WHERE  (ITEM_NAME like ? OR DESCRIPTION like ?) ";
            String pattern="%"+search+"%";
            args.add(pattern);
            args.add(pattern);
            whereClasue="";
            andClause=" AND ";
        }

        if(status.getKey()!=null && !status.getKey().equals("all")){
            App.getDate();
            // current time in seconds, compared against strftime('%s', ...)
            long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;

            // These status tests convert each stored date to epoch seconds with strftime('%s',
            // ...) and compare it with the current time in seconds. They therefore act on instants
            // rather than whole days, and a date-only value counts from its midnight in SQLite's
            // UTC reckoning.
            switch (status.getKey()) {
                case "Expired":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }

                    // Expired means the expiry instant is already in the past. Unlike the
                    // quantity-offer version, ACTIVE is not tested here; the general ACTIVE = 1
                    // clause further down supplies that test.
                    sql += andClause + " strftime('%s',EXPIREY_DATE) < '" + currentTime + "'";

                    andClause = " AND ";
                    break;

                case "Active":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }
                    // Active means start ≤ now ≤ expiry, with both ends inclusive.
                    sql += andClause + " strftime('%s',START_DATE) <= '" + currentTime + "'";

                    sql += " AND strftime('%s', EXPIREY_DATE) >= '" + currentTime + "'";

                    andClause = " AND ";
                    break;

                // "yet" means the start instant is still in the future.
                case "yet":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }
                    sql += andClause + " strftime('%s',START_DATE) > '" + currentTime + "'";

                    andClause = " AND ";
                    break;

                // inactive adds ACTIVE = 0, and the final ACTIVE = 1 clause is then skipped for
                // this key.
                case "inactive":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }
                    sql += andClause + " ACTIVE = 0";
                    andClause = " AND ";
                    break;

            }
        }else {
            // With "all" or a null status, the caller's inclusive day range applies instead of a
            // status test.
            if (!startDate.isEmpty()) {

                if(!whereClasue.isEmpty()){
                    sql+=whereClasue;
                    whereClasue="";
                }
                sql += andClause+" strftime('%Y-%m-%d',START_DATE) >= ?";
                args.add(startDate);
                andClause=" AND ";

            }
            if (!expiryDate.isEmpty()) {
                if(!whereClasue.isEmpty()){
                    sql+=whereClasue;
                    whereClasue="";
                }

                sql += andClause+" strftime('%Y-%m-%d',EXPIREY_DATE) <= ?";
                args.add(expiryDate);
                andClause=" AND ";
            }
        }

        // offerOn is bound as text and compared with OFFER_ON. "all" skips this filter.
        if(!offerOn.equals("all")){

            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
                whereClasue="";
            }

            sql += andClause+" OFFER_ON = ?";
            args.add(offerOn);
            andClause=" AND ";
        }

        // ACTIVE = 1 is appended for every non-null status other than "inactive", including "all".
        // With a null key, no ACTIVE filter applies at all.
        if(status.getKey()!=null && !status.getKey().equals("inactive")){
            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
            }
            // The leading space keeps the clause apart from a WHERE that was just appended without
            // trailing text.
            sql += " "+andClause+" ACTIVE = 1";
        }

        // No limit is applied, so every matching points offer is returned.
        sql += " order by ITEM_ID desc";

        Cursor res =  db.rawQuery( sql, args.toArray(new String[0]) );
        res.moveToFirst();

        while(!res.isAfterLast()){
            Point point = new Point();
            point.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            point.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            point.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            point.setExpireDate(res.getString(res.getColumnIndex("EXPIREY_DATE")));
            point.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            point.setOfferOn(res.getString(res.getColumnIndex("OFFER_ON")));
            point.setTargetGroup(res.getString(res.getColumnIndex("TARGET_GROUP")));
            point.setTargetBp(res.getString(res.getColumnIndex("TARGET_BP")));
            point.setCenterId(res.getString(res.getColumnIndex("CENTER_ID")));
            point.setCenter(res.getString(res.getColumnIndex("CENTER")));
            point.setActive(res.getInt(res.getColumnIndex("ACTIVE")));
            String items=res.getString(res.getColumnIndex("ITEMS"));

            PointItemData pointItem=new Gson().fromJson(items, PointItemData.class);
            point.setPointItemData(pointItem);

            points.add(point);
            res.moveToNext();
        }

        return points;
    }

    /**
     * Appends each points offer without a duplicate check. clearPoints empties the table before a
     * fresh load.
     */
    public void insertPoints(ArrayList<Point> pointsList){

        SQLiteDatabase database = getWritableDatabase();
        for (int i=0;i<pointsList.size();i++){

            Point point=pointsList.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("ITEM_ID", point.getId());
            contentValues.put("ITEM_NAME", point.getName());
            contentValues.put("START_DATE", point.getStartDate());
            contentValues.put("EXPIREY_DATE", point.getExpireDate());
            contentValues.put("DESCRIPTION", point.getDescription());
            contentValues.put("OFFER_ON", point.getOfferOn());
            contentValues.put("TARGET_GROUP", point.getTargetGroup());
            contentValues.put("TARGET_BP", point.getTargetBp());
            contentValues.put("CENTER_ID", point.getCenterId());
            contentValues.put("CENTER", point.getCenter());
            // PointItemData is stored as one JSON object, which getPointsList and getAllPointsList
            // parse back.
            contentValues.put("ITEMS", new Gson().toJson(point.getPointItemData()));
            contentValues.put("IMAGE", point.getImage());
            contentValues.put("ACTIVE", point.getActive());

            // A failed insert is printed and skipped, so the rest of the list is still written.
            try {
                database.insert("tbl_points_list", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Returns stock rows whose code or name contains the keyword, or all rows when the keyword is
     * empty. There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    public ArrayList<StockItem> getStockItems(String keyword){

        ArrayList<StockItem> array_list = new ArrayList<StockItem>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        // The same %keyword% pattern is bound to both the code and the name test.
        if(!keyword.isEmpty()){
            String pattern="%"+keyword+"%";
            res =  db.rawQuery("select * from tbl_stock_list WHERE (ITEM_CODE like ? OR ITEM_NAME like ?)", new String[]{pattern, pattern} );
        }else{
            res =  db.rawQuery("select * from tbl_stock_list", null );
        }
        res.moveToFirst();
        while(!res.isAfterLast()){
            StockItem stockItem=new StockItem();
            stockItem.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            stockItem.setCode(res.getString(res.getColumnIndex("ITEM_CODE")));
            stockItem.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            stockItem.setQuantity(res.getDouble(res.getColumnIndex("ITEM_QUANTITY")));
            array_list.add(stockItem);
            res.moveToNext();
        }

        return array_list;

    }

    /**
     * Appends promotion products to tbl_products without a duplicate check. clearProductsList
     * empties the table first.
     */
    public void insertProducts(ArrayList<PromoProduct> productsList){

        SQLiteDatabase database = getWritableDatabase();
        for (int i=0;i<productsList.size();i++){

            PromoProduct product=productsList.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("PRODUCT_ID", product.getId());
            contentValues.put("PRODUCT_CODE", product.getCode());
            contentValues.put("PRODUCT_NAME", product.getName());
            contentValues.put("PRODUCT_PRICE", product.getPrice());
            contentValues.put("PRODUCT_QUANTITY", product.getQuantity());
            // Only the second image is kept. A product with three images stores the image at index
            // 1, while one with a single image stores an empty string.
            contentValues.put("PRODUCT_IMAGE", product.getImage().size()>1 ? product.getImage().get(1) : "");
            contentValues.put("DESCRIPTION", product.getDescription());
            contentValues.put("VANSALE_PRICE", product.getVansalePrice());
            contentValues.put("CUSTOMER_PRICE", product.getCustomerPrice());
            contentValues.put("PRODUCT_TYPE", product.getType());

            // A failed insert is printed and the loop continues.
            try {
                database.insert("tbl_products", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Appends popup products. Unlike insertProducts, the image is stored as given and MEASURE_UNIT
     * is included.
     */
    public void insertPopupProducts(ArrayList<Product> productsList){

        SQLiteDatabase database = getWritableDatabase();
        for (int i=0;i<productsList.size();i++){

            Product product=productsList.get(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("PRODUCT_ID", product.getId());
            contentValues.put("PRODUCT_CODE", product.getCode());
            contentValues.put("PRODUCT_NAME", product.getName());
            contentValues.put("PRODUCT_PRICE", product.getPrice());
            contentValues.put("PRODUCT_QUANTITY", product.getQuantity());
            contentValues.put("PRODUCT_IMAGE", product.getImage());
            contentValues.put("DESCRIPTION", product.getDescription());
            contentValues.put("VANSALE_PRICE", product.getVansalePrice());
            contentValues.put("CUSTOMER_PRICE", product.getCustomerPrice());
            contentValues.put("PRODUCT_TYPE", product.getType());
            // getProductMeasurementUnit later reads this unit back by product code.
            contentValues.put("MEASURE_UNIT", product.getUnitOfMeasurement());

            try {
                database.insert("tbl_products_popup", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists popup products with a positive quantity, joined to stock by product code.
     */
    public ArrayList<Product> getPopupProductsList(){
        ArrayList<Product> productsList = new ArrayList<>();

        // The left join keeps popup products that have no stock row; for them the aliased stock
        // column is NULL. The stock quantity is exposed under the alias product_quantity.
        String selectQuery = "select tbl_products_popup.*, tbl_stock_list.ITEM_QUANTITY as product_quantity from tbl_products_popup" +
                " left join tbl_stock_list on tbl_stock_list.ITEM_CODE = tbl_products_popup.PRODUCT_CODE" +
                " WHERE PRODUCT_QUANTITY > 0";


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Product product = new Product();
            product.setId(cursor.getInt(cursor.getColumnIndex("PRODUCT_ID")));
            product.setCode(cursor.getString(cursor.getColumnIndex("PRODUCT_CODE")));
            product.setName(cursor.getString(cursor.getColumnIndex("PRODUCT_NAME")));
            // The quantity is read through the product_quantity alias from the joined stock table,
            // while the price, image and unit come from the popup row.
            product.setQuantity(cursor.getDouble(cursor.getColumnIndex("product_quantity")));
            product.setPrice(cursor.getString(cursor.getColumnIndex("PRODUCT_PRICE")));
            product.setImage(cursor.getString(cursor.getColumnIndex("PRODUCT_IMAGE")));
            product.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
            product.setVansalePrice(cursor.getString(cursor.getColumnIndex("VANSALE_PRICE")));
            product.setCustomerPrice(cursor.getString(cursor.getColumnIndex("CUSTOMER_PRICE")));
            product.setType(cursor.getString(cursor.getColumnIndex("PRODUCT_TYPE")));
            product.setUnitOfMeasurement(cursor.getString(cursor.getColumnIndex("MEASURE_UNIT")));
            productsList.add(product);
            cursor.moveToNext();
        }
        return productsList;
    }

    /**
     * Returns every tbl_products row in unspecified order. That table has no MEASURE_UNIT column,
     * so no unit is set on these products.
     */
    public ArrayList<Product> geProductsList() {
        ArrayList<Product> productsList = new ArrayList<>();

        String selectQuery = "select * from tbl_products";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Product product = new Product();
            product.setId(cursor.getInt(cursor.getColumnIndex("PRODUCT_ID")));
            product.setCode(cursor.getString(cursor.getColumnIndex("PRODUCT_CODE")));
            product.setName(cursor.getString(cursor.getColumnIndex("PRODUCT_NAME")));
            product.setQuantity(cursor.getDouble(cursor.getColumnIndex("PRODUCT_QUANTITY")));
            product.setPrice(cursor.getString(cursor.getColumnIndex("PRODUCT_PRICE")));
            product.setImage(cursor.getString(cursor.getColumnIndex("PRODUCT_IMAGE")));
            product.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
            product.setVansalePrice(cursor.getString(cursor.getColumnIndex("VANSALE_PRICE")));
            product.setCustomerPrice(cursor.getString(cursor.getColumnIndex("CUSTOMER_PRICE")));
            product.setType(cursor.getString(cursor.getColumnIndex("PRODUCT_TYPE")));
            productsList.add(product);
            cursor.moveToNext();
        }

        return productsList;
    }

    /**
     * Filters the catalogue by code or name containing the text. An empty string returns all rows.
     */
    public ArrayList<Product> getProductsList(String filters) {
        ArrayList<Product> productsList = new ArrayList<>();
        String selectQuery = "select * from tbl_products";
        String[] args = null;

        if (!filters.isEmpty()){
            selectQuery += " WHERE (PRODUCT_CODE like ? OR PRODUCT_NAME like ?)";
            // Both placeholders get the same %text% pattern. args stays null when there is no
            // filter, which rawQuery accepts for a query without placeholders.
            args = new String[]{"%" + filters + "%", "%" + filters + "%"};
        }

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Product product = new Product();
            product.setId(cursor.getInt(cursor.getColumnIndex("PRODUCT_ID")));
            product.setCode(cursor.getString(cursor.getColumnIndex("PRODUCT_CODE")));
            product.setName(cursor.getString(cursor.getColumnIndex("PRODUCT_NAME")));
            product.setQuantity(cursor.getDouble(cursor.getColumnIndex("PRODUCT_QUANTITY")));
            product.setPrice(cursor.getString(cursor.getColumnIndex("PRODUCT_PRICE")));
            product.setImage(cursor.getString(cursor.getColumnIndex("PRODUCT_IMAGE")));
            product.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
            product.setVansalePrice(cursor.getString(cursor.getColumnIndex("VANSALE_PRICE")));
            product.setCustomerPrice(cursor.getString(cursor.getColumnIndex("CUSTOMER_PRICE")));
            product.setType(cursor.getString(cursor.getColumnIndex("PRODUCT_TYPE")));
            productsList.add(product);
            cursor.moveToNext();
        }
        return productsList;
    }


    /**
     * Appends customers without a duplicate check. updateCustomers is the variant that replaces
     * existing rows by CUSTOMER_ID.
     */
    public void insertCustomers(ArrayList<Customer> customers) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            // SHOW_IN_LIST is set from isDummy() on the passed object itself, so the caller's
            // Customer instances change too.
            customer.setShowInList(customer.isDummy());
            ContentValues values = new ContentValues();
            values.put("CUSTOMER_ID", customer.getId());
            values.put("FIRST_NAME", customer.getFirstName());
            values.put("MIDDLE", customer.getMiddleName());
            values.put("LAST_NAME", customer.getLastName());
            values.put("USERNAME", customer.getUsername());
            values.put("EMAIL", customer.getEmail());
            values.put("PHONE", customer.getPhone());
            values.put("PHONE_1", customer.getPhone1());
            values.put("PHOTO", customer.getPhoto());
            values.put("CODE", customer.getCode());
            values.put("IS_ACTIVE", customer.getIsActive());
            values.put("IS_VERIFIED", customer.getIsVerified());
            values.put("IS_VERIFIED_FREEZER", customer.getIsVerifiedFreezer());
            values.put("G_ADDRESS", customer.getGeoAddress());
            values.put("REGION", customer.getRegion());
            values.put("DATE", customer.getDate());
            values.put("TOTAL_POINTS", customer.getTotalPoints());
            values.put("SHOP_NAME", customer.getShopName());
            // The van-sale customer list later uses SHOW_IN_LIST to decide whether the verified
            // and active checks apply.
            values.put("SHOW_IN_LIST", customer.getShowInList());

            // A failed insert is printed and the loop continues with the next customer.
            try {
                database.insert("tbl_customers",null,values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces each customer by CUSTOMER_ID. The old rows with that id are deleted, then the fresh
     * values are inserted, which gives the row a new local ID.
     */
    public void updateCustomers(ArrayList<Customer> customers) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            customer.setShowInList(customer.isDummy());
            // Deleting first means an id that was not stored before simply gets inserted, so this
            // method also adds new customers.
            deleteCustomer(customer.getId());

            ContentValues values = new ContentValues();
            values.put("CUSTOMER_ID", customer.getId());
            values.put("FIRST_NAME", customer.getFirstName());
            values.put("MIDDLE", customer.getMiddleName());
            values.put("LAST_NAME", customer.getLastName());
            values.put("USERNAME", customer.getUsername());
            values.put("EMAIL", customer.getEmail());
            values.put("PHONE", customer.getPhone());
            values.put("PHONE_1", customer.getPhone1());
            values.put("PHOTO", customer.getPhoto());
            values.put("CODE", customer.getCode());
            values.put("IS_ACTIVE", customer.getIsActive());
            values.put("IS_VERIFIED", customer.getIsVerified());
            values.put("IS_VERIFIED_FREEZER", customer.getIsVerifiedFreezer());
            values.put("G_ADDRESS", customer.getGeoAddress());
            values.put("REGION", customer.getRegion());
            values.put("DATE", customer.getDate());
            values.put("TOTAL_POINTS", customer.getTotalPoints());
            values.put("SHOP_NAME", customer.getShopName());
            values.put("SHOW_IN_LIST", customer.getShowInList());

            try {
                database.insert("tbl_customers",null,values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every row with this CUSTOMER_ID. The int is quoted in the SQL, and SQLite's integer
     * affinity on CUSTOMER_ID still lets a quoted 5 match the stored 5.
     */
    private void deleteCustomer(int customerId) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_customers where CUSTOMER_ID ='"+ customerId +"'");
    }


    /**
     * Marks an invoice synced after upload by setting INVOICE_SYNCED to 1. When the response
     * carries a pdf path, it also stores the PDF link and the server INVOICE_ID; otherwise those
     * columns keep their values.
     */
    public void updateInvoice(AddInvoiceResponse response, Invoice invoice) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (response.getPdfPath() != null) {
            values.put("INVOICE_PDF_LINK", response.getPdfPath().getPath());
            values.put("INVOICE_ID", response.getPdfPath().getInvoiceId());
        }
        values.put("INVOICE_SYNCED", 1);
        // The invoice is identified by reference plus vendor code, the same pair that
        // invoice_index covers.
        database.update("tbl_invoices", values, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Sets INVOICE_SYNCED to 1 alone, leaving the PDF link and INVOICE_ID unchanged.
     */
    public void updateInvoiceSynced(Invoice invoice) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("INVOICE_SYNCED", 1);
        database.update("tbl_invoices", values, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Sets the fake-synced state 2 on the invoice and on every return invoice whose
     * ORIGINAL_INVOICE_CODE equals its reference. Returns are matched on the reference alone,
     * whatever their vendor code.
     */
    public void updateInvoiceFakeSynced(Invoice invoice) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("INVOICE_SYNCED", 2);
        database.update("tbl_invoices", values, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});

        ContentValues returnValues = new ContentValues();
        returnValues.put("INVOICE_SYNCED", 2);
        database.update("tbl_return_invoices", returnValues, "ORIGINAL_INVOICE_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference())});

        // Closing the shared handle means the next access reopens it through the helper.
        database.close();
    }



    /**
     * Adds return invoices that are not stored yet and stores the caller's synced value with each
     * one. A row already stored for the same reference and vendor code is left unchanged.
     */
    public void insertReturnInvoices(ArrayList<ReturnInvoice> invoices, int synced) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < invoices.size(); i++) {
            ReturnInvoice invoice = invoices.get(i);
            // Duplicate detection uses reference plus vendor code, the same pair the return update
            // methods match on.
            Cursor cursor = database.rawQuery("select * from tbl_return_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                    new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorCode())});
            ContentValues values = new ContentValues();
            String created = "";
            String postDate = "";
            // Timestamps keep only the text before the first '+', so strftime can read them. Null
            // dates become empty strings.
            if (invoice.getCreatedAt() != null) {
                created = invoice.getCreatedAt().split("\\+")[0];
            }
            if (invoice.getPostDate() != null) {
                postDate = invoice.getPostDate().split("\\+")[0];
            }
            values.put("INVOICE_ID", invoice.getId());
            values.put("INVOICE_REFERENCE", invoice.getInvoiceReference());
            values.put("INVOICE_VENDOR", invoice.getVendor());
            values.put("INVOICE_VENDOR_CODE", invoice.getVendorCode());
            // The sale invoice reference becomes ORIGINAL_INVOICE_CODE, which links the return to
            // its sale in the report and lookup queries.
            values.put("ORIGINAL_INVOICE_CODE", invoice.getSaleInvoiceReference());
            values.put("INVOICE_AMOUNT", invoice.getAmount());
            values.put("INVOICE_CREATED_AT", created);
            values.put("INVOICE_POST_DATE", postDate);
            values.put("INVOICE_PDF_LINK", invoice.getPdfLink());
            values.put("INVOICE_ITEMS", new Gson().toJson(invoice.getInvoiceItems()));
            values.put("INVOICE_RETUREN_TYPE", invoice.getInvoiceReturnType());
            // The sync state is stored as given; getUnSyncedReturnInvoices and
            // getUnSyncedRevertInvoices look for 0.
            values.put("INVOICE_SYNCED", synced);

            // Only insert return invoices that are not stored yet
            if(cursor.getCount()<=0){
                // Inserted only when the lookup found no existing row.
                database.insert("tbl_return_invoices", null, values);
            }
            cursor.close();
        }

    }


    /**
     * Pages through return invoices, 30 per lazyLoadingKey step, newest INVOICE_CREATED_AT first.
     * The shop name is taken from the customer whose CODE matches the vendor code.
     */
    public ArrayList<ReturnInvoice> getReturnInvoicesList(String search, String dateFrom, String dateTo, int lazyLoadingKey, UserPackage userPackage) {
        SQLiteDatabase database = this.getWritableDatabase();

        // Only SHOP_NAME is taken from tbl_customers; all other fields come from the return row.
        String selectQuery = "select tbl_return_invoices.*, tbl_customers.SHOP_NAME from tbl_return_invoices";

        selectQuery +=  " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_return_invoices.INVOICE_VENDOR_CODE";

        ArrayList<String> args = new ArrayList<>();
        String whereClause = " WHERE ";
        String andClause = "";
        // This rewrites the search into the reference format. Example: for user "ab", the search
        // "RI5" is lowercased to "ri5" and then becomes "RINVab5"; only the first "ri" is
        // replaced.
        String searchConverted = search.toLowerCase().replaceFirst("ri", "RINV" + userPackage.getUsername());
        if (!search.isEmpty()){
            // The four placeholders are bound in order: the raw pattern, the rewritten pattern,
            // then the raw pattern twice more for vendor name and vendor code.
            selectQuery += whereClause +" (INVOICE_REFERENCE like ? OR INVOICE_REFERENCE like ? OR "
                    + "INVOICE_VENDOR like ? OR INVOICE_VENDOR_CODE like ?) ";
            args.add("%" + search + "%");
            args.add("%" + searchConverted + "%");
            args.add("%" + search + "%");
            args.add("%" + search + "%");

            whereClause = "";
            andClause = " AND ";
        }

        // Each date condition opens the WHERE if the search did not, and joins with AND otherwise.
        if (!dateFrom.isEmpty()){
            if (!whereClause.isEmpty()){
                selectQuery += whereClause;
            }
            selectQuery += andClause +" strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= ?";
            args.add(dateFrom);
            whereClause = "";
            andClause = " AND ";
        }
        if (!dateTo.isEmpty()){
            if (!whereClause.isEmpty()){
                selectQuery += whereClause;
            }
            selectQuery += andClause +" strftime('%Y-%m-%d',INVOICE_CREATED_AT) <= ?";
            args.add(dateTo);
        }

        // Pages of 30 rows
        String query = selectQuery + " order by INVOICE_CREATED_AT desc limit " + (lazyLoadingKey * 30) + ", 30 ";
        // lazyLoadingKey 2, for example, gives "limit 60, 30".
        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

        ArrayList<ReturnInvoice> invoices = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            // The vendor comes from the joined customer's SHOP_NAME. When no customer's CODE
            // matches INVOICE_VENDOR_CODE it is null, even if INVOICE_VENDOR holds a name.
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("SHOP_NAME")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            // INVOICE_AMOUNT is text. Double.parseDouble needs a numeric string and throws on NULL
            // or non-numeric content.
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            // The sync state, 0, 1 or 2, is passed through for the screen to read.
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            invoice.setInvoiceReturnType(cursor.getString(cursor.getColumnIndex("INVOICE_RETUREN_TYPE")));
            String itemsJson = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            InvoiceItem[] itemsArray = gson.fromJson(itemsJson, InvoiceItem[].class);
            // Rows whose items JSON parses to null are left out entirely, so a page can hold fewer
            // than 30 returns even when more exist.
            if (itemsArray != null){
                List<InvoiceItem> itemsList = new ArrayList<>(Arrays.asList(itemsArray));
                invoice.setInvoiceItems(new ArrayList<>(itemsList));
                invoices.add(invoice);

            }
            cursor.moveToNext();
        }
        return invoices;

    }

    /**
     * Returns every return invoice whose ORIGINAL_INVOICE_CODE matches, newest first, with no date
     * condition and no page limit. The shop name is joined from tbl_customers by vendor code.
     */
    public ArrayList<ReturnInvoice> getDailyReturnInvoicesListInPeriod(String originalReference) {
        SQLiteDatabase database = this.getWritableDatabase();

        String selectQuery = "select tbl_return_invoices.*, tbl_customers.SHOP_NAME from tbl_return_invoices";
        selectQuery +=  " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_return_invoices.INVOICE_VENDOR_CODE";
        // The original reference is bound as an argument. A null value becomes the text "null".
        selectQuery += " WHERE ORIGINAL_INVOICE_CODE = ?";

        Cursor cursor = database.rawQuery(selectQuery + " order by INVOICE_CREATED_AT desc",
                new String[]{String.valueOf(originalReference)});

        ArrayList<ReturnInvoice> invoices = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("SHOP_NAME")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            invoice.setInvoiceReturnType(cursor.getString(cursor.getColumnIndex("INVOICE_RETUREN_TYPE")));

            String itemsJson = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            InvoiceItem[] itemsArray = gson.fromJson(itemsJson, InvoiceItem[].class);
            // Here the items array must be non-null, because there is no skip like the one in
            // getReturnInvoicesList.
            List<InvoiceItem> itemsList = new ArrayList<>(Arrays.asList(itemsArray));
            invoice.setInvoiceItems(new ArrayList<>(itemsList));

            invoices.add(invoice);

            cursor.moveToNext();
        }

        return invoices;
    }


    /**
     * Runs the same joined query by ORIGINAL_INVOICE_CODE and the same row mapping as
     * getDailyReturnInvoicesListInPeriod.
     */
    public ArrayList<ReturnInvoice> getDailyReturnInvoicesList(String invoiceReference) {
        SQLiteDatabase database = this.getWritableDatabase();
        App.getDate();

        String selectQuery = "select tbl_return_invoices.*, tbl_customers.SHOP_NAME from tbl_return_invoices";
        selectQuery +=  " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_return_invoices.INVOICE_VENDOR_CODE";
        selectQuery += " WHERE ORIGINAL_INVOICE_CODE = ?";

        Cursor cursor = database.rawQuery(selectQuery + " order by INVOICE_CREATED_AT desc",
                new String[]{String.valueOf(invoiceReference)});

        ArrayList<ReturnInvoice> invoices = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("SHOP_NAME")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            invoice.setInvoiceReturnType(cursor.getString(cursor.getColumnIndex("INVOICE_RETUREN_TYPE")));

            String itemsJson = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            InvoiceItem[] itemsArray = gson.fromJson(itemsJson, InvoiceItem[].class);
            List<InvoiceItem> itemsList = new ArrayList<>(Arrays.asList(itemsArray));
            invoice.setInvoiceItems(new ArrayList<>(itemsList));

            invoices.add(invoice);

            cursor.moveToNext();
        }

        return invoices;
    }

    /**
     * Adds sale invoices that are not stored yet, identified by reference plus vendor code, and
     * stores the caller's synced value with each one. Existing rows are left as they are.
     */
    public void insertInvoices(
            ArrayList<Invoice> invoices,
            int synced
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < invoices.size(); i++) {
            Invoice invoice = invoices.get(i);
            // This lookup decides whether the invoice is new: a count of zero leads to the insert
            // after the values are built.
            Cursor cursor = db.rawQuery(
                    "select * from tbl_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                    new String[]{
                            String.valueOf(invoice.getInvoiceReference()),
                            String.valueOf(invoice.getVendorcode())
                    }
            );
            ContentValues cv = new ContentValues();
            cv.put("INVOICE_ID", invoice.getId());
            cv.put("INVOICE_REFERENCE", invoice.getInvoiceReference());
            cv.put("INVOICE_VENDOR", invoice.getVendor());
            cv.put("INVOICE_VENDOR_PHONE", invoice.getVendorPhone());
            cv.put("INVOICE_VENDOR_CODE", invoice.getVendorcode());
            cv.put("INVOICE_AMOUNT", invoice.getAmount());
            String postDate = "";
            String date = "";
            // Only the text before the first '+' is kept for both timestamps. A null date is
            // stored as an empty string, which strftime filters later treat as no match.
            if (invoice.getCreatedAt() != null) {
                date = invoice.getCreatedAt().split("\\+")[0];
            }
            if (invoice.getPostDate() != null) {
                postDate = invoice.getPostDate().split("\\+")[0];
            }
            cv.put("INVOICE_CREATED_AT", date);
            cv.put("INVOICE_POST_DATE", postDate);
            // The four status flags are stored as integers and read back with getInt.
            cv.put("INVOICE_IS_REVERTED", invoice.getIsReverted());
            cv.put("INVOICE_IS_REJECTED", invoice.getIsRejected());
            cv.put("INVOICE_IS_CONFIRMED", invoice.getIsConfirmed());
            cv.put("INVOICE_IS_RETURNED", invoice.getIsReturned());
            cv.put("INVOICE_PDF_LINK", invoice.getPdfLink());
            Gson gson = new Gson();
            String itemsJson = gson.toJson(invoice.getInvoiceItemsList());
            cv.put("INVOICE_ITEMS", itemsJson);
            // The sync state is stored unchanged; its meaning is documented above
            // isOriginalInvoiceIsFakedSync.
            cv.put("INVOICE_SYNCED", synced);
            // The location text and the two distances are stored as given, with the distances in
            // real columns.
            cv.put("INVOICE_LOCATION", invoice.getInvoiceLocation());
            cv.put(
                    "CUSTOMER_INVOICE_DISTANCE",
                    invoice.getInvoiceDistanceFromCustomer()
            );

            cv.put(
                    "INVOICE_COLUMN_ALLOWED_DISTANCE",
                    invoice.getAllowedDistance()
            );

            // A null points list is stored as the JSON "[]". Readers that wrap the parsed array
            // with Arrays.asList then get an empty list instead of failing on null.
            if (invoice.getInvoicePointData() != null) {
                Gson gson2 = new Gson();
                String invoicePointDataJson = gson2.toJson(invoice.getInvoicePointData());
                cv.put("INVOICE_COLUMN_INVOICE_POINTS_DATA", invoicePointDataJson);
            } else {
                ArrayList<InvoicePointData> invoicePointDataList = new ArrayList<>();
                Gson gson2 = new Gson();
                String invoicePointDataJson = gson2.toJson(invoicePointDataList);
                cv.put("INVOICE_COLUMN_INVOICE_POINTS_DATA", invoicePointDataJson);
            }

            // only insert invoices that are not stored yet
            if (cursor.getCount() <= 0) {
                db.insert("tbl_invoices", null, cv);
            }
            cursor.close();
        }
    }

    /**
     * Counts the invoices whose INVOICE_VENDOR_CODE equals the given code.
     */
    public int getCustomerSalesCount(String customerCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sqlQueryCursor =
                "select count(*) from tbl_invoices as totalCustomers "
                        + "where " +
                        "INVOICE_VENDOR_CODE =?";
        Cursor cur = db.rawQuery(sqlQueryCursor, new String[]{String.valueOf(customerCode)});
        cur.moveToFirst();
        // count(*) always returns one row, so reading column 0 after moveToFirst is valid even
        // when the count is zero.
        return cur.getInt(0);
    }

    /**
     * Total number of customer rows; the aggregate always yields exactly one row.
     */
    public int getCustomersCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_customers as totalCustomers", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    /**
     * Returns the highest CUSTOMER_ID stored, or 0 when the table is empty.
     */
    public int getLastCustomerId() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(
                "select CUSTOMER_ID from tbl_customers ORDER BY CUSTOMER_ID DESC LIMIT 1",
                null
        );
        // 0 is the fallback when no customer row exists.
        int lastCustomerId = 0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            lastCustomerId = cur.getInt(cur.getColumnIndex("CUSTOMER_ID"));
        }
        cur.close();
        // The shared handle is closed here and reopened on the next access.
        db.close();
        return lastCustomerId;
    }

    /**
     * Total number of invoice rows, including reverted and unsynced ones.
     */
    public int getInvoicesCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_invoices as totalInvoices", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    /**
     * Total number of tbl_products rows.
     */
    public int getProductsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_products as totalProducts", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    /**
     * Pages through customers who have at least one stored invoice, 30 per page, ordered by the
     * customer DATE descending. A text search and a day range on the customer's DATE can narrow
     * the result, and a further filter is applied in Java.
     */
    public ArrayList<Customer> getCustomersListForVanSale(
            String query,
            String dateFrom,
            String dateTo,
            int page
    ) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur;
        ArrayList<String> args = new ArrayList<>();
        String spacing = "  ";
        // A customer is listed only when their USERNAME appears as an INVOICE_VENDOR_CODE in
        // tbl_invoices, so customers without a stored invoice under their username are left out.
        String sqlQueryCursor =
                "select tbl_customers.* from tbl_customers where " +
                        "USERNAME IN (select distinct tbl_invoices.INVOICE_VENDOR_CODE from tbl_invoices where tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.USERNAME) ";

        // With a search, the base condition is repeated and the nine LIKE tests are joined to it
        // by AND.
        if (!query.isEmpty()) {
            sqlQueryCursor =
                    "select tbl_customers.* from tbl_customers where " +
                            "USERNAME IN (select distinct tbl_invoices.INVOICE_VENDOR_CODE from tbl_invoices where tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.USERNAME)   " +
                            " AND (" +
                            "tbl_customers.USERNAME like ? OR " +
                            "tbl_customers.CODE like ? OR " +
                            "tbl_customers.FIRST_NAME like ? OR " +
                            "tbl_customers.MIDDLE like ? OR " +
                            "tbl_customers.LAST_NAME like ? OR " +
                            "tbl_customers.SHOP_NAME like ? OR " +
                            "tbl_customers.REGION like ? OR " +
                            "tbl_customers.PHONE like ? OR " +
                            "tbl_customers.PHONE_1 like ?" +
                            ") ";
            // Nine placeholders, one per searched column, all bound to the same %query% pattern.
            for (int i = 0; i < 9; i++) {
                args.add("%" + query + "%");
            }
            spacing = "";
        }

        // The base query already has a WHERE, so the date conditions only ever append AND. They
        // compare the customer's DATE column, not invoice dates.
        if (!dateFrom.isEmpty()) {
            sqlQueryCursor += spacing + " AND  strftime('%Y-%m-%d',tbl_customers.DATE) >= ?";
            args.add(dateFrom);
            spacing = "";
        }
        if (!dateTo.isEmpty()) {
            sqlQueryCursor += spacing + " AND  strftime('%Y-%m-%d',tbl_customers.DATE) <= ?";
            args.add(dateTo);
        }

        // Page n skips n × 30 rows. For example, page 1 gives "limit 30, 30".
        sqlQueryCursor += " order by" + " " + "DATE" + " desc" +
                " limit " + (page * 30) + ", 30 ";

        cur = db.rawQuery(sqlQueryCursor, args.toArray(new String[0]));
        ArrayList<Customer> customersList = new ArrayList<>();
        cur.moveToFirst();

        while (!cur.isAfterLast()) {
            Customer customer = new Customer();
            customer.setId(cur.getInt(cur.getColumnIndex("CUSTOMER_ID")));
            customer.setFirstName(cur.getString(cur.getColumnIndex("FIRST_NAME")));
            customer.setMiddleName(cur.getString(cur.getColumnIndex("MIDDLE")));
            customer.setLastName(cur.getString(cur.getColumnIndex("LAST_NAME")));
            customer.setUsername(cur.getString(cur.getColumnIndex("USERNAME")));
            customer.setEmail(cur.getString(cur.getColumnIndex("EMAIL")));
            customer.setPhone(cur.getString(cur.getColumnIndex("PHONE")));
            customer.setPhone1(cur.getString(cur.getColumnIndex("PHONE_1")));
            customer.setPhoto(cur.getString(cur.getColumnIndex("PHOTO")));
            customer.setCode(cur.getString(cur.getColumnIndex("CODE")));
            customer.setIsActive(cur.getInt(cur.getColumnIndex("IS_ACTIVE")));
            customer.setIsVerified(cur.getInt(cur.getColumnIndex("IS_VERIFIED")));
            customer.setIsVerifiedFreezer(
                    cur.getInt(
                            cur.getColumnIndex("IS_VERIFIED_FREEZER")
                    )
            );
            customer.setGeoAddress(cur.getString(cur.getColumnIndex("G_ADDRESS")));
            customer.setRegion(cur.getString(cur.getColumnIndex("REGION")));
            customer.setDate(cur.getString(cur.getColumnIndex("DATE")));
            customer.setTotalPoints(
                    cur.getInt(cur.getColumnIndex("TOTAL_POINTS"))
            );
            customer.setShopName(cur.getString(cur.getColumnIndex("SHOP_NAME")));
            customer.setShowInList(
                    cur.getInt(cur.getColumnIndex("SHOW_IN_LIST"))
            );

            // apply filter on client side
            if (customer.getShowInList() == 0) {
                // Rows with SHOW_IN_LIST 0 are always kept; any other value requires both
                // IS_VERIFIED and IS_ACTIVE to be non-zero. Because this filter runs after LIMIT,
                // a page can hold fewer than 30 customers while later pages still have rows.
                customersList.add(customer);
            } else if (customer.getIsVerified() != 0
                    && customer.getIsActive() != 0) {
                customersList.add(customer);
            }

            cur.moveToNext();
        }
        cur.close();
        // The shared handle is closed here and reopened on the next access.
        db.close();
        return customersList;
    }

    /**
     * Returns every customer row with no filter and no ORDER BY, so the order is whatever SQLite
     * returns.
     */
    public ArrayList<Customer> getCustomersList() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from tbl_customers", null);
        ArrayList<Customer> customersList = new ArrayList<>();
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            Customer customer = new Customer();
            customer.setId(cur.getInt(cur.getColumnIndex("CUSTOMER_ID")));
            customer.setFirstName(cur.getString(cur.getColumnIndex("FIRST_NAME")));
            customer.setMiddleName(cur.getString(cur.getColumnIndex("MIDDLE")));
            customer.setLastName(cur.getString(cur.getColumnIndex("LAST_NAME")));
            customer.setUsername(cur.getString(cur.getColumnIndex("USERNAME")));
            customer.setEmail(cur.getString(cur.getColumnIndex("EMAIL")));
            customer.setPhone(cur.getString(cur.getColumnIndex("PHONE")));
            customer.setPhone1(cur.getString(cur.getColumnIndex("PHONE_1")));
            customer.setPhoto(cur.getString(cur.getColumnIndex("PHOTO")));
            customer.setCode(cur.getString(cur.getColumnIndex("CODE")));
            customer.setIsActive(cur.getInt(cur.getColumnIndex("IS_ACTIVE")));
            customer.setIsVerified(cur.getInt(cur.getColumnIndex("IS_VERIFIED")));
            customer.setIsVerifiedFreezer(
                    cur.getInt(
                            cur.getColumnIndex("IS_VERIFIED_FREEZER")
                    )
            );
            customer.setGeoAddress(cur.getString(cur.getColumnIndex("G_ADDRESS")));
            customer.setRegion(cur.getString(cur.getColumnIndex("REGION")));
            customer.setDate(cur.getString(cur.getColumnIndex("DATE")));
            customer.setTotalPoints(
                    cur.getInt(cur.getColumnIndex("TOTAL_POINTS"))
            );
            customer.setShopName(cur.getString(cur.getColumnIndex("SHOP_NAME")));
            customer.setShowInList(
                    cur.getInt(cur.getColumnIndex("SHOW_IN_LIST"))
            );

            customersList.add(customer);

            cur.moveToNext();
        }

        return customersList;
    }

    /**
     * Pages through sale invoices, 30 per page, ordered by reference descending. Results can be
     * filtered by a text search and an inclusive day range on INVOICE_CREATED_AT. The displayed
     * vendor is the joined customer's SHOP_NAME.
     */
    public ArrayList<Invoice> getInvoicesList(
            String query,
            String dateFrom,
            String dateTo,
            int page,
            UserPackage userPackage
    ) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur;
        ArrayList<String> args = new ArrayList<>();
        String queryAdditional =
                "select tbl_invoices.*, tbl_customers.SHOP_NAME from tbl_invoices";
        // The join matches tbl_customers.CODE with the invoice vendor code. Invoices whose code
        // matches no customer are still listed, with a null shop name.
        queryAdditional += " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_invoices.INVOICE_VENDOR_CODE";
        // This rewrites the search into the reference format. Example: for user "ab", the search
        // "I42" is lowercased to "i42" and then becomes "INVab42"; only the first "i" is replaced.
        String newQueryFormForInvoiceNumber = query.toLowerCase().replaceFirst("i", "INV" + userPackage.getUsername());
        String whereKeyword = " WHERE ";
        String conjunction = "";
        // The bound arguments are the raw pattern, the rewritten pattern, then the raw pattern for
        // vendor name and for vendor code, in placeholder order.
        if (!query.isEmpty()) {
            queryAdditional +=
                    " WHERE " +
                            " (" +
                            "INVOICE_REFERENCE" +
                            " like ? OR " +
                            "INVOICE_REFERENCE" +
                            " like ? OR " +
                            "INVOICE_VENDOR" +
                            " like ? OR " +
                            "INVOICE_VENDOR_CODE" +
                            " like ?) ";
            args.add("%" + query + "%");
            args.add("%" + newQueryFormForInvoiceNumber + "%");
            args.add("%" + query + "%");
            args.add("%" + query + "%");
            conjunction = " AND ";
            whereKeyword = "";
        }

        // whereKeyword + conjunction yields " WHERE " before any condition and " AND " after one,
        // so exactly one of them is non-empty at each step.
        if (!dateFrom.isEmpty()) {
            queryAdditional += whereKeyword + conjunction + " strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) >= ?";
            args.add(dateFrom);
            whereKeyword = "";
            conjunction = " AND ";
        }
        // The upper bound is inclusive because it compares the day part with <=.
        if (!dateTo.isEmpty()) {
            queryAdditional += whereKeyword + conjunction + " strftime('%Y-%m-%d', " +
                    "INVOICE_CREATED_AT) <= ?";
            args.add(dateTo);
        }

        // Reference order is text order, so in this descending list "INV9" comes before "INV10".
        // Page n then skips n × 30 rows.
        queryAdditional += " order by" + " " + "INVOICE_REFERENCE" + " desc" +
                " limit " + (page * 30) + ", 30 ";

        cur = db.rawQuery(queryAdditional, args.toArray(new String[0]));
        ArrayList<Invoice> invoicesList = new ArrayList<>();
        cur.moveToFirst();

        // Any exception while mapping, such as a NULL items or points column, ends the loop. The
        // invoices already mapped are still returned.
        try {
            while (!cur.isAfterLast()) {
                Invoice invoice = new Invoice();
                invoice.setId(cur.getInt(cur.getColumnIndex("INVOICE_ID")));
                invoice.setInvoiceReference(cur.getString(cur.getColumnIndex("INVOICE_REFERENCE")));
                // The vendor shown is the customer's shop name rather than the INVOICE_VENDOR
                // column.
                invoice.setVendor(cur.getString(cur.getColumnIndex("SHOP_NAME")));
                invoice.setVendorPhone(cur.getString(cur.getColumnIndex("INVOICE_VENDOR_PHONE")));
                invoice.setVendorcode(cur.getString(cur.getColumnIndex("INVOICE_VENDOR_CODE")));
                // INVOICE_AMOUNT is text, and getDouble asks SQLite to convert it.
                invoice.setAmount(cur.getDouble(cur.getColumnIndex("INVOICE_AMOUNT")));
                invoice.setCreatedAt(cur.getString(cur.getColumnIndex("INVOICE_CREATED_AT")));
                invoice.setPostDate(cur.getString(cur.getColumnIndex("INVOICE_POST_DATE")));
                invoice.setIsReverted(cur.getInt(cur.getColumnIndex("INVOICE_IS_REVERTED")));
                invoice.setIsRejected(cur.getInt(cur.getColumnIndex("INVOICE_IS_REJECTED")));
                invoice.setIsConfirmed(cur.getInt(cur.getColumnIndex("INVOICE_IS_CONFIRMED")));
                invoice.setIsReturned(cur.getInt(cur.getColumnIndex("INVOICE_IS_RETURNED")));
                invoice.setPdfLink(cur.getString(cur.getColumnIndex("INVOICE_PDF_LINK")));
                // The sync state 0, 1 or 2 is copied so the screen can tell pending invoices from
                // uploaded ones.
                invoice.setSynced(cur.getInt(cur.getColumnIndex("INVOICE_SYNCED")));
                invoice.setInvoiceLocation(cur.getString(cur.getColumnIndex("INVOICE_LOCATION")));
                invoice.setInvoiceDistanceFromCustomer(cur.getDouble(cur.getColumnIndex("CUSTOMER_INVOICE_DISTANCE")));
                invoice.setAllowedDistance(cur.getDouble(cur.getColumnIndex("INVOICE_COLUMN_ALLOWED_DISTANCE")));
                String invoiceItemsJson = cur.getString(cur.getColumnIndex("INVOICE_ITEMS"));
                String invoicePointDataJson = cur.getString(cur.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
                InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsJson, InvoiceItem[].class);
                // The points data parses to an empty array for invoices saved with no points,
                // because insertInvoices writes "[]" for them.
                InvoicePointData[] invoicePointData = new Gson().fromJson(invoicePointDataJson, InvoicePointData[].class);
                ArrayList<InvoiceItem> invoiceItemArrayList = new ArrayList<>(Arrays.asList(invoiceItems));
                ArrayList<InvoicePointData> invoicePointDataArrayList = new ArrayList<>(Arrays.asList(invoicePointData));
                invoice.setInvoiceItemsList(invoiceItemArrayList);
                invoice.setInvoicePointData(invoicePointDataArrayList);
                invoicesList.add(invoice);
                cur.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoicesList;
    }


    /**
     * Lists invoices created within an inclusive day range, ordered by reference descending, with
     * no paging. Empty bounds are skipped.
     */
    public ArrayList<Invoice> getDailyInvoicesListInPeriod(
            String dateFrom,
            String dateTo
    ) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur;
        ArrayList<String> args = new ArrayList<>();
        String queryAdditional =
                "select tbl_invoices.*, tbl_customers.SHOP_NAME from tbl_invoices";
        queryAdditional += " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_invoices.INVOICE_VENDOR_CODE";
        String conjunction = "";
        String whereKeyword = " WHERE ";
        // A non-empty dateFrom writes the WHERE itself and switches conjunction to " AND ".
        if (!dateFrom.isEmpty()) {
            queryAdditional += " WHERE  strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) >= ?";
            args.add(dateFrom);
            whereKeyword = "";
            conjunction = " AND ";
        }
        // With only dateTo, this appends "  WHERE  strftime(...) <= ?". With both dates, it
        // appends " AND  strftime(...) <= ?".
        if (!dateTo.isEmpty()) {
            queryAdditional += conjunction + " " + whereKeyword + " strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) <= ?";
            args.add(dateTo);
        }

        // No limit is applied, so every invoice in the range is returned.
        queryAdditional += " order by" + " " + "INVOICE_REFERENCE" + " desc ";

        cur = db.rawQuery(queryAdditional, args.toArray(new String[0]));
        ArrayList<Invoice> invoicesList = new ArrayList<>();
        cur.moveToFirst();

        try {
            while (!cur.isAfterLast()) {
                Invoice invoice = new Invoice();
                invoice.setId(cur.getInt(cur.getColumnIndex("INVOICE_ID")));
                invoice.setInvoiceReference(cur.getString(cur.getColumnIndex("INVOICE_REFERENCE")));
                invoice.setVendor(cur.getString(cur.getColumnIndex("SHOP_NAME")));
                invoice.setVendorPhone(cur.getString(cur.getColumnIndex("INVOICE_VENDOR_PHONE")));
                invoice.setVendorcode(cur.getString(cur.getColumnIndex("INVOICE_VENDOR_CODE")));
                invoice.setAmount(cur.getDouble(cur.getColumnIndex("INVOICE_AMOUNT")));
                invoice.setCreatedAt(cur.getString(cur.getColumnIndex("INVOICE_CREATED_AT")));
                invoice.setPostDate(cur.getString(cur.getColumnIndex("INVOICE_POST_DATE")));
                invoice.setIsReverted(cur.getInt(cur.getColumnIndex("INVOICE_IS_REVERTED")));
                invoice.setIsRejected(cur.getInt(cur.getColumnIndex("INVOICE_IS_REJECTED")));
                invoice.setIsConfirmed(cur.getInt(cur.getColumnIndex("INVOICE_IS_CONFIRMED")));
                invoice.setIsReturned(cur.getInt(cur.getColumnIndex("INVOICE_IS_RETURNED")));
                invoice.setPdfLink(cur.getString(cur.getColumnIndex("INVOICE_PDF_LINK")));
                invoice.setSynced(cur.getInt(cur.getColumnIndex("INVOICE_SYNCED")));
                invoice.setInvoiceLocation(cur.getString(cur.getColumnIndex("INVOICE_LOCATION")));
                invoice.setInvoiceDistanceFromCustomer(cur.getDouble(cur.getColumnIndex("CUSTOMER_INVOICE_DISTANCE")));
                invoice.setAllowedDistance(cur.getDouble(cur.getColumnIndex("INVOICE_COLUMN_ALLOWED_DISTANCE")));
                String invoiceItemsJson = cur.getString(cur.getColumnIndex("INVOICE_ITEMS"));
                String invoicePointDataJson = cur.getString(cur.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
                InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsJson, InvoiceItem[].class);
                InvoicePointData[] invoicePointData = new Gson().fromJson(invoicePointDataJson, InvoicePointData[].class);
                ArrayList<InvoiceItem> invoiceItemArrayList = new ArrayList<>(Arrays.asList(invoiceItems));
                ArrayList<InvoicePointData> invoicePointDataArrayList = new ArrayList<>(Arrays.asList(invoicePointData));
                invoice.setInvoiceItemsList(invoiceItemArrayList);
                invoice.setInvoicePointData(invoicePointDataArrayList);
                invoicesList.add(invoice);
                cur.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoicesList;
    }

    /**
     * Builds a per-customer sales summary for at most ten customers. For each one it gives the
     * shop name, the quantities sold and returned, and the net money total, using only invoices
     * inside the optional day range.
     */
    public ArrayList<SalesReportItem> getCustomerInvoicesTopTen(String fromDate, String toDate) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "";
        // The correlated subqueries count each customer's invoices and returns over all time,
        // ignoring the date range.
        query += "select tbl_customers.*, ";
        // Invoices are linked to customers through tbl_customers.CODE.
        query += "(select count(tbl_invoices.INVOICE_REFERENCE) from tbl_invoices WHERE tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalSales, ";
        query += " (select count(tbl_return_invoices.INVOICE_REFERENCE) FROM tbl_return_invoices WHERE tbl_return_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalReturnInvoices ";
        query += " FROM tbl_customers";
        // SQLite lets the WHERE clause refer to the result aliases totalSales and
        // totalReturnInvoices, so customers with neither are excluded.
        query += " WHERE totalSales > 0 OR totalReturnInvoices > 0";
        // The ten are chosen by all-time invoice count, before the date range applies. Customers
        // with no invoice inside the range are dropped later, so fewer than ten items can come
        // back.
        query += " Order by totalSales desc limit 10";
        Cursor c = db.rawQuery(query, null);
        ArrayList<SalesReportItem> c_list = new ArrayList<>();
        c.moveToFirst();
        try {
            while (!c.isAfterLast()) {
                // CODE is the key used to fetch this customer's invoices in the inner query.
                String code = c.getString(c.getColumnIndex("CODE"));
                // SHOP_NAME becomes the label of the report row.
                String customerName = c.getString(c.getColumnIndex("SHOP_NAME"));
                double invoiceGrandTotal = 0;

                // get invoices related to this customer/vendor
                ArrayList<String> args = new ArrayList<>();
                args.add(String.valueOf(code));
                // The query string is reused for the per-customer invoice lookup, with the date
                // bounds added only when they are non-empty.
                query = "select tbl_invoices.* from tbl_invoices WHERE INVOICE_VENDOR_CODE = ?";
                if (!fromDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= ?";
                    args.add(fromDate);
                }
                if (!toDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) <= ?";
                    args.add(toDate);
                }
                Cursor innerC = db.rawQuery(query, args.toArray(new String[0]));

                // declare customer model and other sub data
                SalesReportItem item = new SalesReportItem();
                // The report item's product-name field carries the customer's shop name.
                item.setProductName(customerName);
                double totalSales = 0, totalReturns = 0;
                // The invoice count within the range decides later whether this customer appears
                // in the report at all.
                int invoicesCount = innerC.getCount();
                // The array is sized to the row count, so each invoice reference gets exactly one
                // slot for the return lookup below.
                String[] invoicesReference = new String[invoicesCount];
                innerC.moveToFirst();
                int invoicesReferenceIndex = 0;
                while (!innerC.isAfterLast()) {
                    invoicesReference[invoicesReferenceIndex] = innerC.getString(innerC.getColumnIndex("INVOICE_REFERENCE"));
                    // Sums the invoice amounts. For example, invoices of 100 and 50 give 150.0.
                    invoiceGrandTotal += innerC.getDouble(innerC.getColumnIndex("INVOICE_AMOUNT"));

                    String invoiceItemsStr = innerC.getString(innerC.getColumnIndex("INVOICE_ITEMS"));
                    InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                    ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                    for (int j = 0; j < invoiceItemsList.size(); j++) {
                        // The sold count is the sum of line quantities, not the number of
                        // invoices.
                        totalSales += invoiceItemsList.get(j).getQuantity();
                    }
                    invoicesReferenceIndex++;
                    innerC.moveToNext();
                }
                double invoiceReturnTotal = 0;
                for (int i = 0; i < invoicesReference.length; i++) {
                    // Returns are linked by ORIGINAL_INVOICE_CODE only, whatever their own date,
                    // so a return made after the range still reduces a sale made inside it.
                    Cursor c_return = db.rawQuery("select tbl_return_invoices.* from tbl_return_invoices WHERE ORIGINAL_INVOICE_CODE = ?",
                            new String[]{String.valueOf(invoicesReference[i])});
                    if (c_return.getCount() > 0) {
                        c_return.moveToFirst();
                        while (!c_return.isAfterLast()) {
                            invoiceReturnTotal += c_return.getDouble(c_return.getColumnIndex("INVOICE_AMOUNT"));
                            String invoiceItemsStr = c_return.getString(c_return.getColumnIndex("INVOICE_ITEMS"));
                            InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                            ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                            for (int j = 0; j < invoiceItemsList.size(); j++) {
                                totalReturns += invoiceItemsList.get(j).getQuantity();
                            }
                            c_return.moveToNext();
                        }
                    }
                    c_return.close();
                }
                item.setSoldCount(totalSales);
                item.setReturnedCount(totalReturns);
                // Continuing the example, a single return of 20 against either invoice gives a
                // grand price of "130.0", built by double-to-string concatenation.
                invoiceGrandTotal -= invoiceReturnTotal;
                item.setGrandPrice(invoiceGrandTotal + "");
                // Customers without invoices in the range are left out even though the count query
                // selected them.
                if (invoicesCount > 0) {
                    c_list.add(item);
                }
                c.moveToNext();
            }
        } catch (Exception e) {
            // An exception, for example an items column that is NULL, stops the whole report and
            // returns the customers summarised so far.
            e.printStackTrace();
        }
        return c_list;
    }

    /**
     * Builds the same summary as getCustomerInvoicesTopTen for every customer with any invoice or
     * return, with no top-ten limit and in whatever order SQLite returns the customers.
     */
    public ArrayList<SalesReportItem> getCustomerInvoices(String fromDate, String toDate) {

        SQLiteDatabase db = getWritableDatabase();
        String query = "";
        query += "select tbl_customers.*, ";
        query += "(select count(tbl_invoices.INVOICE_REFERENCE) from tbl_invoices WHERE tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalSales, ";
        query += " (select count(tbl_return_invoices.INVOICE_REFERENCE) FROM tbl_return_invoices WHERE tbl_return_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalReturnInvoices ";
        query += " FROM tbl_customers";
        // As in the top-ten report, the all-time counts only pre-select customers; the date range
        // applies in the inner query.
        query += " WHERE totalSales > 0 OR totalReturnInvoices > 0";
        Cursor c = db.rawQuery(query, null);
        ArrayList<SalesReportItem> c_list = new ArrayList<>();
        c.moveToFirst();
        try {
            while (!c.isAfterLast()) {
                String code = c.getString(c.getColumnIndex("CODE"));
                String customerName = c.getString(c.getColumnIndex("SHOP_NAME"));
                double invoiceGrandTotal = 0;

                // get invoices related to this customer/vendor
                ArrayList<String> args = new ArrayList<>();
                args.add(String.valueOf(code));
                query = "select tbl_invoices.* from tbl_invoices WHERE INVOICE_VENDOR_CODE = ?";
                if (!fromDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= ?";
                    args.add(fromDate);
                }
                if (!toDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) <= ?";
                    args.add(toDate);
                }
                Cursor innerC = db.rawQuery(query, args.toArray(new String[0]));

                // declare customer model and other sub data
                SalesReportItem item = new SalesReportItem();
                item.setProductName(customerName);
                double totalSales = 0, totalReturns = 0;
                int invoicesCount = innerC.getCount();
                String[] invoicesReference = new String[invoicesCount];
                innerC.moveToFirst();
                int invoicesReferenceIndex = 0;
                while (!innerC.isAfterLast()) {
                    invoicesReference[invoicesReferenceIndex] = innerC.getString(innerC.getColumnIndex("INVOICE_REFERENCE"));
                    invoiceGrandTotal += innerC.getDouble(innerC.getColumnIndex("INVOICE_AMOUNT"));

                    String invoiceItemsStr = innerC.getString(innerC.getColumnIndex("INVOICE_ITEMS"));
                    InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                    ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                    for (int j = 0; j < invoiceItemsList.size(); j++) {
                        totalSales += invoiceItemsList.get(j).getQuantity();
                    }
                    invoicesReferenceIndex++;
                    innerC.moveToNext();
                }
                double invoiceReturnTotal = 0;
                for (int i = 0; i < invoicesReference.length; i++) {
                    Cursor c_return = db.rawQuery("select tbl_return_invoices.* from tbl_return_invoices WHERE ORIGINAL_INVOICE_CODE = ?",
                            new String[]{String.valueOf(invoicesReference[i])});
                    if (c_return.getCount() > 0) {
                        c_return.moveToFirst();
                        while (!c_return.isAfterLast()) {
                            invoiceReturnTotal += c_return.getDouble(c_return.getColumnIndex("INVOICE_AMOUNT"));
                            String invoiceItemsStr = c_return.getString(c_return.getColumnIndex("INVOICE_ITEMS"));
                            InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                            ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                            for (int j = 0; j < invoiceItemsList.size(); j++) {
                                totalReturns += invoiceItemsList.get(j).getQuantity();
                            }
                            c_return.moveToNext();
                        }
                    }
                    c_return.close();
                }
                item.setSoldCount(totalSales);
                item.setReturnedCount(totalReturns);
                // Net money per customer is the sum of invoice amounts in range minus the amounts
                // of all returns against those invoices.
                invoiceGrandTotal -= invoiceReturnTotal;
                item.setGrandPrice(invoiceGrandTotal + "");
                if (invoicesCount > 0) {
                    c_list.add(item);
                }
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c_list;
    }

    /**
     * Same shape as getCustomerInvoices, but the sold and returned counts include only lines
     * priced at zero. The money total still uses full invoice and return amounts.
     */
    public ArrayList<SalesReportItem> getCustomerGifts(String fromDate, String toDate) {

        SQLiteDatabase db = getWritableDatabase();
        String query = "";
        query += "select tbl_customers.*, ";
        query += "(select count(tbl_invoices.INVOICE_REFERENCE) from tbl_invoices WHERE tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalSales, ";
        query += " (select count(tbl_return_invoices.INVOICE_REFERENCE) FROM tbl_return_invoices WHERE tbl_return_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalReturnInvoices ";
        query += " FROM tbl_customers";
        query += " WHERE totalSales > 0 OR totalReturnInvoices > 0";
        Cursor c = db.rawQuery(query, null);
        ArrayList<SalesReportItem> c_list = new ArrayList<>();
        c.moveToFirst();
        try {
            while (!c.isAfterLast()) {
                String code = c.getString(c.getColumnIndex("CODE"));
                String customerName = c.getString(c.getColumnIndex("SHOP_NAME"));
                double invoiceGrandTotal = 0;

                // get invoices related to this customer/vendor
                ArrayList<String> args = new ArrayList<>();
                args.add(String.valueOf(code));
                query = "select tbl_invoices.* from tbl_invoices WHERE INVOICE_VENDOR_CODE = ?";
                if (!fromDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= ?";
                    args.add(fromDate);
                }
                if (!toDate.isEmpty()) {
                    query += " AND  strftime('%Y-%m-%d',INVOICE_CREATED_AT) <= ?";
                    args.add(toDate);
                }
                Cursor innerC = db.rawQuery(query, args.toArray(new String[0]));

                // declare customer model and other sub data
                SalesReportItem item = new SalesReportItem();
                item.setProductName(customerName);
                double totalSales = 0, totalReturns = 0;
                int invoicesCount = innerC.getCount();
                String[] invoicesReference = new String[invoicesCount];
                innerC.moveToFirst();
                int invoicesReferenceIndex = 0;
                while (!innerC.isAfterLast()) {
                    invoicesReference[invoicesReferenceIndex] = innerC.getString(innerC.getColumnIndex("INVOICE_REFERENCE"));
                    invoiceGrandTotal += innerC.getDouble(innerC.getColumnIndex("INVOICE_AMOUNT"));

                    String invoiceItemsStr = innerC.getString(innerC.getColumnIndex("INVOICE_ITEMS"));
                    InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                    ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                    for (int j = 0; j < invoiceItemsList.size(); j++) {
                        // getProductPrice is a string, and a line counts only when it parses to
                        // exactly 0.0. Example: a line priced "0" with quantity 4 and a line
                        // priced "2.5" with quantity 10 add 4 to the sold count. Non-numeric text
                        // throws and ends the report through the outer catch.
                        if (Double.parseDouble(invoiceItemsList.get(j).getProductPrice()) == 0.0) {
                            totalSales += invoiceItemsList.get(j).getQuantity();
                        }
                    }
                    invoicesReferenceIndex++;
                    innerC.moveToNext();
                }
                double invoiceReturnTotal = 0;
                for (int i = 0; i < invoicesReference.length; i++) {
                    Cursor c_return = db.rawQuery("select tbl_return_invoices.* from tbl_return_invoices WHERE ORIGINAL_INVOICE_CODE = ?",
                            new String[]{String.valueOf(invoicesReference[i])});
                    if (c_return.getCount() > 0) {
                        c_return.moveToFirst();
                        while (!c_return.isAfterLast()) {
                            invoiceReturnTotal += c_return.getDouble(c_return.getColumnIndex("INVOICE_AMOUNT"));
                            String invoiceItemsStr = c_return.getString(c_return.getColumnIndex("INVOICE_ITEMS"));
                            InvoiceItem[] invoiceItems = new Gson().fromJson(invoiceItemsStr, InvoiceItem[].class);
                            ArrayList<InvoiceItem> invoiceItemsList = new ArrayList<>(Arrays.asList(invoiceItems));
                            for (int j = 0; j < invoiceItemsList.size(); j++) {
                                // Returned zero-price lines are counted the same way, into the
                                // returned count.
                                if (Double.parseDouble(invoiceItemsList.get(j).getProductPrice()) == 0.0) {
                                    totalReturns += invoiceItemsList.get(j).getQuantity();
                                }
                            }
                            c_return.moveToNext();
                        }
                    }
                    c_return.close();
                }
                item.setSoldCount(totalSales);
                item.setReturnedCount(totalReturns);
                // The grand price is not the value of the gifts; it is full invoice amounts minus
                // full return amounts, exactly as in the other two reports.
                invoiceGrandTotal -= invoiceReturnTotal;
                item.setGrandPrice(invoiceGrandTotal + "");
                if (invoicesCount > 0) {
                    c_list.add(item);
                }
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c_list;
    }

    /**
     * Returns today's invoices, where today is App.getDate matched against the day part of
     * INVOICE_CREATED_AT, ordered by reference descending.
     */
    public ArrayList<Invoice> getDailyInvoicesList() {
        SQLiteDatabase db = getWritableDatabase();
        String invoiceDate = App.getDate();
        String query = "";
        query += "select tbl_invoices.*, tbl_customers.SHOP_NAME from tbl_invoices";
        query += " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_invoices.INVOICE_VENDOR_CODE";
        // The date is embedded as a quoted literal, so App.getDate must yield the same
        // year-month-day text that strftime produces.
        query += " WHERE strftime('%Y-%m-%d',INVOICE_CREATED_AT) = '" + invoiceDate + "'";
        Cursor c = db.rawQuery(query + " order by INVOICE_REFERENCE desc ", null);
        ArrayList<Invoice> c_list = new ArrayList<>();
        c.moveToFirst();
        try {
            while (!c.isAfterLast()) {
                Invoice invoice = new Invoice();
                invoice.setId(c.getInt(c.getColumnIndex("INVOICE_ID")));
                invoice.setInvoiceReference(c.getString(c.getColumnIndex("INVOICE_REFERENCE")));
                invoice.setVendor(c.getString(c.getColumnIndex("SHOP_NAME")));
                invoice.setVendorPhone(c.getString(c.getColumnIndex("INVOICE_VENDOR_PHONE")));
                invoice.setVendorcode(c.getString(c.getColumnIndex("INVOICE_VENDOR_CODE")));
                invoice.setAmount(c.getDouble(c.getColumnIndex("INVOICE_AMOUNT")));
                invoice.setCreatedAt(c.getString(c.getColumnIndex("INVOICE_CREATED_AT")));
                invoice.setPostDate(c.getString(c.getColumnIndex("INVOICE_POST_DATE")));
                invoice.setIsReverted(c.getInt(c.getColumnIndex("INVOICE_IS_REVERTED")));
                invoice.setIsRejected(c.getInt(c.getColumnIndex("INVOICE_IS_REJECTED")));
                invoice.setIsConfirmed(c.getInt(c.getColumnIndex("INVOICE_IS_CONFIRMED")));
                invoice.setIsReturned(c.getInt(c.getColumnIndex("INVOICE_IS_RETURNED")));
                invoice.setPdfLink(c.getString(c.getColumnIndex("INVOICE_PDF_LINK")));
                invoice.setSynced(c.getInt(c.getColumnIndex("INVOICE_SYNCED")));
                invoice.setInvoiceLocation(c.getString(c.getColumnIndex("INVOICE_LOCATION")));
                invoice.setInvoiceDistanceFromCustomer(c.getDouble(c.getColumnIndex("CUSTOMER_INVOICE_DISTANCE")));
                invoice.setAllowedDistance(c.getDouble(c.getColumnIndex("INVOICE_COLUMN_ALLOWED_DISTANCE")));
                String invoiceItemsJson = c.getString(c.getColumnIndex("INVOICE_ITEMS"));
                String invoicePointsData = c.getString(c.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
                InvoiceItem[] itemsArr = new Gson().fromJson(invoiceItemsJson, InvoiceItem[].class);
                InvoicePointData[] pointsDataArr = new Gson().fromJson(invoicePointsData, InvoicePointData[].class);
                ArrayList<InvoiceItem> invoiceItemList = new ArrayList<>(Arrays.asList(itemsArr));
                ArrayList<InvoicePointData> pointsDateList = new ArrayList<>(Arrays.asList(pointsDataArr));
                invoice.setInvoiceItemsList(invoiceItemList);
                invoice.setInvoicePointData(pointsDateList);
                c_list.add(invoice);
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c_list;
    }


    /**
     * Looks up a customer by CODE without regard to case and returns the first matching row.
     */
    public Customer getCustomerByCode(String customerCode) {
        SQLiteDatabase db = getWritableDatabase();
        // customerCode must be non-null, since toLowerCase is called on it. Lowercasing both sides
        // makes "AB1" match a stored "ab1".
        Cursor c = db.rawQuery("select * from tbl_customers where LOWER(CODE) = ?", new String[]{customerCode.toLowerCase()});
        // When no row matches, a blank Customer with id -1 is returned; callers test for -1.
        if (c.getCount() == 0) {
            Customer customer = new Customer();
            customer.setId(-1);
            c.close();
            return customer;
        }
        c.moveToFirst();
        Customer customer = new Customer();
        customer.setId(c.getInt(c.getColumnIndex("CUSTOMER_ID")));
        customer.setFirstName(c.getString(c.getColumnIndex("FIRST_NAME")));
        customer.setMiddleName(c.getString(c.getColumnIndex("MIDDLE")));
        customer.setLastName(c.getString(c.getColumnIndex("LAST_NAME")));
        customer.setUsername(c.getString(c.getColumnIndex("USERNAME")));
        customer.setEmail(c.getString(c.getColumnIndex("EMAIL")));
        customer.setPhone(c.getString(c.getColumnIndex("PHONE")));
        customer.setPhone1(c.getString(c.getColumnIndex("PHONE_1")));
        customer.setPhoto(c.getString(c.getColumnIndex("PHOTO")));
        customer.setCode(c.getString(c.getColumnIndex("CODE")));
        customer.setIsActive(c.getInt(c.getColumnIndex("IS_ACTIVE")));
        customer.setIsVerified(c.getInt(c.getColumnIndex("IS_VERIFIED")));
        customer.setIsVerifiedFreezer(c.getInt(c.getColumnIndex("IS_VERIFIED_FREEZER")));
        customer.setGeoAddress(c.getString(c.getColumnIndex("G_ADDRESS")));
        customer.setRegion(c.getString(c.getColumnIndex("REGION")));
        customer.setDate(c.getString(c.getColumnIndex("DATE")));
        customer.setTotalPoints(c.getInt(c.getColumnIndex("TOTAL_POINTS")));
        customer.setShopName(c.getString(c.getColumnIndex("SHOP_NAME")));
        customer.setShowInList(c.getInt(c.getColumnIndex("SHOW_IN_LIST")));
        c.close();
        return customer;
    }

    /**
     * Total number of return invoice rows, of every type and sync state.
     */
    public int getReturnInvoicesListCount() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("select count(*) from tbl_return_invoices as totalProducts", null);
        c.moveToFirst();
        return c.getInt(0);
    }

    /**
     * Lists one customer's invoices that may still be returned, newest local ID first; the vendor
     * code is matched without regard to case. DATE('now','-2 day') is a UTC calendar day compared
     * as text, so a created-at value starting with that day or any later day passes. Rejected,
     * confirmed or already returned invoices are not excluded.
     */
    public ArrayList<Invoice> getInvoicesListForReturn(String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only invoices of the last two days that are not reverted can be returned
        Cursor cursor = db.rawQuery("select * from tbl_invoices where LOWER(INVOICE_VENDOR_CODE) = ? AND INVOICE_CREATED_AT >= DATE('now','-2 day') AND INVOICE_IS_REVERTED = 0 order by ID desc", new String[]{vendorCode.toLowerCase()});
        ArrayList<Invoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Invoice invoice = new Invoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            // The vendor is read from INVOICE_VENDOR here, because this query has no customer
            // join.
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR")));
            invoice.setVendorPhone(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_PHONE")));
            invoice.setVendorcode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setAmount(cursor.getDouble(cursor.getColumnIndex("INVOICE_AMOUNT")));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setIsReverted(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REVERTED")));
            invoice.setIsRejected(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REJECTED")));
            invoice.setIsConfirmed(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_CONFIRMED")));
            invoice.setIsReturned(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_RETURNED")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            String jsonInvoicePoints = cursor.getString(cursor.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            InvoicePointData[] invoicePointDataList = new Gson().fromJson(jsonInvoicePoints, InvoicePointData[].class);
            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));
            ArrayList<InvoicePointData> invoicePointDataArrayList = new ArrayList<>(Arrays.asList(invoicePointDataList));
            invoice.setInvoiceItemsList(invoiceItems);
            invoice.setInvoicePointData(invoicePointDataArrayList);
            invoiceArrayList.add(invoice);
            cursor.moveToNext();
        }
        return invoiceArrayList;
    }

    /**
     * Despite working from an Invoice, this updates the tbl_return_invoices row matched by
     * invoiceRef and the invoice's vendor code, setting its PDF link and INVOICE_SYNCED = 1.
     */
    public void updateRevertedInvoiceData(String invoiceRef, String pdf, Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_PDF_LINK", pdf);
        cv.put("INVOICE_SYNCED", 1);

        // A reference with no matching return row updates nothing and raises no error.
        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Sets SHOW_IN_LIST to 1 for every customer with this CODE. That value makes the van-sale list
     * require the customer to be verified and active.
     */
    private void updateCustomerShowInListFlag (String ref) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("SHOW_IN_LIST", 1);

        db.update("tbl_customers", cv, "CODE = ?", new String[]{String.valueOf(ref)});
    }

    /**
     * Marks a return invoice synced and stores the server PDF path when the response has one;
     * otherwise the existing link stays.
     */
    public void updateReturnInvoiceInvoice(AddReturnInvoiceResponse addReturnInvoiceResponse, String invoiceRef, ReturnInvoice returnInvoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // getPdf() is checked for null before getPdfPath is called on it.
        if (addReturnInvoiceResponse.getPdf() != null){
            cv.put("INVOICE_PDF_LINK", addReturnInvoiceResponse.getPdf().getPdfPath());
        }
        cv.put("INVOICE_SYNCED", 1);

        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(returnInvoice.getVendorCode())});
    }

    /**
     * Same as updateReturnInvoiceInvoice, but the PDF path comes from the revert response's
     * package.
     */
    public void updateRevertInvoiceInvoice(RevertInvoiceResponse revertInvoiceResponse, String invoiceRef, ReturnInvoice returnInvoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (revertInvoiceResponse.getRevertPackage() != null){
            cv.put("INVOICE_PDF_LINK", revertInvoiceResponse.getRevertPackage().getPdfPath());
        }
        cv.put("INVOICE_SYNCED", 1);

        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(returnInvoice.getVendorCode())});
    }

    /**
     * Number of stock rows.
     */
    public int getStockListCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from tbl_stock_list as totalProducts", null);
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Empties the stock table. insertStock then reloads it without duplicates.
     */
    public void clearStock (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_stock_list");
    }

    /**
     * Adds or subtracts a quantity in both the stock table and the popup table for one product.
     * The product is found by PRODUCT_ID in tbl_products_popup, and the update matches by its
     * code.
     */
    public void syncProductQuantities(boolean add, int productID, Double quantity){
        // The sign is spliced into the SQL text: "+" when adding, "-" when subtracting.
        String productSign = add ? "+" : "-";
        String productCode = null;
        // The id is formatted with %d under Locale.US, so the digits are plain ASCII.
        String SELECT_PRODUCT_CODE_BY_PRODUCT_ID = String.format(Locale.US, "SELECT %s FROM %s where %s = %d",
                "PRODUCT_CODE", "tbl_products_popup", "PRODUCT_ID", productID);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_PRODUCT_CODE_BY_PRODUCT_ID, null);
        // moveToLast takes the last matching popup row if several share the id. With no match,
        // nothing is updated.
        if(cursor.moveToLast()){
            productCode = cursor.getString(0);
            SQLiteDatabase sqLiteDatabaseUpdate = this.getWritableDatabase();
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals.
            // Example: add false with 2.5 gives "ITEM_QUANTITY = ITEM_QUANTITY - 2.500000".
            String UPDATE_PRODUCT_IN_STOCK = String.format(Locale.ENGLISH,
                    "UPDATE %s " +
                    "SET " +
                        "%s = %s %s %f " +
                    "WHERE " +
                        "%s = ?", "tbl_stock_list", "ITEM_QUANTITY", "ITEM_QUANTITY", productSign,
                    quantity, "ITEM_CODE");
            // The popup quantity moves by the same signed amount, so the two tables stay in step.
            String UPDATE_PRODUCT_IN_POPUPTABLE = String.format(Locale.ENGLISH,
                    "UPDATE %s " +
                    "SET " +
                        "%s = %s %s %f " +
                    "WHERE " +
                        "%s = ?", "tbl_products_popup", "PRODUCT_QUANTITY", "PRODUCT_QUANTITY",
                    productSign, quantity, "PRODUCT_CODE");
            // The product code is bound as an argument. An SQLException in either statement is
            // printed and swallowed, so the stock update can stand without the popup one.
            try {
                sqLiteDatabaseUpdate.execSQL(UPDATE_PRODUCT_IN_STOCK, new Object[]{productCode});
                sqLiteDatabaseUpdate.execSQL(UPDATE_PRODUCT_IN_POPUPTABLE, new Object[]{productCode});
            }catch (SQLException exception){
                exception.printStackTrace();
            }

        }
    }

    /**
     * Loads one invoice by reference and vendor code. The pair must exist, because the first row
     * is read directly. Location, distances and points data are not copied onto the returned
     * object.
     */
    public Invoice getInvoice(String invoiceRef, String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(vendorCode)});
        ArrayList<Invoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        // Fields are taken from the first matching row.
        Invoice invoice = new Invoice();
        invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
        invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
        invoice.setVendor(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR")));
        invoice.setVendorPhone(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_PHONE")));
        invoice.setVendorcode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
        invoice.setAmount(cursor.getDouble(cursor.getColumnIndex("INVOICE_AMOUNT")));
        invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
        invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
        invoice.setIsReverted(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REVERTED")));
        invoice.setIsRejected(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REJECTED")));
        invoice.setIsConfirmed(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_CONFIRMED")));
        invoice.setIsReturned(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_RETURNED")));
        invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
        invoice.setSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
        String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));

        InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
        ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));
        invoice.setInvoiceItemsList(invoiceItems);
        return invoice;
    }

    /**
     * Returns invoices still to be uploaded: both unsynced (0) and fake-synced (2), ordered by
     * reference ascending so older references come first in text order.
     */
    public ArrayList<Invoice> getUnSyncedInvoices() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Allowed distance is not among the fields read below, while location and customer
        // distance are.
        Cursor cursor = database.rawQuery("select * from tbl_invoices WHERE INVOICE_SYNCED = 0 OR INVOICE_SYNCED = 2 ORDER BY INVOICE_REFERENCE ASC", null);
        ArrayList<Invoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Invoice invoice = new Invoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR")));
            invoice.setVendorPhone(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_PHONE")));
            invoice.setVendorcode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setAmount(cursor.getDouble(cursor.getColumnIndex("INVOICE_AMOUNT")));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setIsReverted(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REVERTED")));
            invoice.setIsRejected(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_REJECTED")));
            invoice.setIsConfirmed(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_CONFIRMED")));
            invoice.setIsReturned(cursor.getInt(cursor.getColumnIndex("INVOICE_IS_RETURNED")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            invoice.setInvoiceLocation(cursor.getString(cursor.getColumnIndex("INVOICE_LOCATION")));
            invoice.setInvoiceDistanceFromCustomer(cursor.getDouble(cursor.getColumnIndex("CUSTOMER_INVOICE_DISTANCE")));
            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            String jsonInvoicePoints = cursor.getString(cursor.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            InvoicePointData[] invoicePointDataList = new Gson().fromJson(jsonInvoicePoints, InvoicePointData[].class);

            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));
            ArrayList<InvoicePointData> invoicePointDataArrayList = new ArrayList<>(Arrays.asList(invoicePointDataList));

            invoice.setInvoiceItemsList(invoiceItems);
            invoice.setInvoicePointData(invoicePointDataArrayList);
            invoiceArrayList.add(invoice);
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        return invoiceArrayList;
    }

    /**
     * Returns the CUSTOMER_ID of the customer with this exact USERNAME, or -1 when none exists.
     * Lookups use the customer_index on USERNAME.
     */
    public int getCustomerId(String username) {
        int id = -1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select CUSTOMER_ID from tbl_customers WHERE USERNAME = ?", new String[]{String.valueOf(username)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        return id;
    }

    /**
     * Returns unsynced return invoices of the plain return type, as opposed to reverts.
     */
    public ArrayList<ReturnInvoice> getUnSyncedReturnInvoices() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The type text must equal 'RETURN_INVOICE_TYPE_RETURN' exactly. Fake-synced rows (2) are
        // not included.
        Cursor cursor = db.rawQuery("select * from tbl_return_invoices where INVOICE_SYNCED = 0 AND INVOICE_RETUREN_TYPE = 'RETURN_INVOICE_TYPE_RETURN'", null);
        ArrayList<ReturnInvoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            // The amount is parsed from text and throws on NULL or non-numeric content.
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));

            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));

            invoice.setInvoiceItems(invoiceItems);
            invoiceArrayList.add(invoice);
            cursor.moveToNext();
        }
        return invoiceArrayList;
    }

    /**
     * Returns unsynced return invoices whose type is exactly 'RETURN_INVOICE_TYPE_REVERT'. The
     * mapping matches getUnSyncedReturnInvoices.
     */
    public ArrayList<ReturnInvoice> getUnSyncedRevertInvoices() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_return_invoices where INVOICE_SYNCED = 0 AND INVOICE_RETUREN_TYPE = 'RETURN_INVOICE_TYPE_REVERT'", null);
        ArrayList<ReturnInvoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));

            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));

            invoice.setInvoiceItems(invoiceItems);
            invoiceArrayList.add(invoice);
            cursor.moveToNext();
        }
        return invoiceArrayList;
    }

    /**
     * Returns the server INVOICE_ID for a reference and vendor code pair, or -1 when no row
     * exists.
     */
    public int getInvoiceIdByReff(String invoiceReff, String vendorCode) {
        int id = -1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select INVOICE_ID from tbl_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceReff), String.valueOf(vendorCode)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        return id;
    }

    /**
     * Sums, for one original invoice and vendor, how much of each item code has already been
     * returned across all its return invoices.
     */
    public HashMap<String, Double> getTotalReturnedItemsCount(String originalInvoiceCode, String vendorCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<ReturnInvoice> returnInvoices = new ArrayList<>();
        HashMap<String, Double> returnedMap = new HashMap<>();

        // Both the original reference and the vendor code must match. Returns by another vendor
        // under the same reference are not counted.
        Cursor cursor = database.rawQuery("select INVOICE_ITEMS  from tbl_return_invoices WHERE ORIGINAL_INVOICE_CODE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(originalInvoiceCode), String.valueOf(vendorCode)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));
            // Sum the returned quantity of each item code over all return invoices
            for (int i = 0; i < invoiceItems.size(); i++) {
                InvoiceItem invoiceItem = invoiceItems.get(i);
                // Example: two return invoices listing item X with quantities 2 and 3 give X
                // mapped to 5.0.
                if (returnedMap.get(invoiceItem.getItemCode()) == null) {
                    returnedMap.put(invoiceItem.getItemCode(), invoiceItem.getQuantity());
                } else {
                    returnedMap.put(invoiceItem.getItemCode(), invoiceItem.getQuantity() + returnedMap.get(invoiceItem.getItemCode()));
                }
            }
            cursor.moveToNext();
        }

        return returnedMap;
    }

    /**
     * Sets INVOICE_IS_REVERTED to 1 for the pair. That excludes the invoice from
     * getInvoicesListForReturn.
     */
    public void setInvoiceReverted(String referenceNo, String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_IS_REVERTED", 1);
        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(referenceNo), String.valueOf(vendorCode)});
    }

    /**
     * Empties tbl_points_list before a fresh load through insertPoints.
     */
    public void clearPoints (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_points_list");
    }

    /**
     * Empties tbl_quantity_offers_list before a fresh load through insertQuantityOffers.
     */
    public void clearQuantityOffers (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_quantity_offers_list");
    }

    /**
     * Sets INVOICE_IS_RETURNED to 1 on the invoice matched by its reference and vendor code.
     */
    public void setInvoiceReturned(Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("INVOICE_IS_RETURNED", 1);

        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Overload of setInvoiceReverted that takes the reference and vendor code from an Invoice
     * object.
     */
    public void setInvoiceReverted(Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_IS_REVERTED", 1);
        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Empties thirteen tables but keeps tbl_customers and tbl_banners. clearCustomers empties
     * customers separately, and insertBannersList replaces banners on each load.
     */
    public void clearDB() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_products");
        db.execSQL("delete from tbl_products_popup");
        db.execSQL("delete from tbl_invoices");
        db.execSQL("delete from tbl_return_invoices");
        db.execSQL("delete from tbl_stock_list");
        db.execSQL("delete from tbl_points_list");
        db.execSQL("delete from tbl_quantity_offers_list");
        db.execSQL("delete from tbl_purchases");
        db.execSQL("delete from tbl_returned_purchases");
        db.execSQL("delete from tbl_points_history");
        db.execSQL("delete from tbl_notifications");
        db.execSQL("delete from tbl_returned_purchases_sync");
        db.execSQL("delete from tbl_purchases_sync");
    }

    /**
     * Empties tbl_purchases only; the purchase sync table is not touched.
     */
    public void clearPurchases() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_purchases");
    }

    public void clearReturnedPurchases() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_returned_purchases");
    }


    /**
     * Deletes all customers, leaving invoices in place. Joined queries then show a null shop name.
     */
    public void clearCustomers() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_customers");
    }

    public void clearPointsHistory() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_points_history");
    }

    /**
     * Sums POINTS over history rows not marked 'Yes'. A row whose REDEEMED is NULL fails the !=
     * test and is left out.
     */
    public int getTotalVanSalePoints() {
        int totalVanSalePoints = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        // POINTS is a text column; sum() converts the numeric text as it adds.
        Cursor cursor = database.rawQuery("select sum(POINTS) as totalPoints  from tbl_points_history WHERE REDEEMED != 'Yes'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalVanSalePoints = cursor.getInt(0);
        }
        return totalVanSalePoints;
    }


    /**
     * Returns the stock quantity for a code, or 0 when the code is not in stock.
     */
    public int getProductQuantity(String productCode) {
        int quantity = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select ITEM_QUANTITY from tbl_stock_list WHERE ITEM_CODE = ?", new String[]{String.valueOf(productCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // ITEM_QUANTITY is real and getInt truncates it, so 2.75 becomes 2.
            quantity = cursor.getInt(0);
        }
        return quantity;
    }

    /**
     * Sets REDEEMED to 'Yes' on each history row whose ITEM_ID is in the array, with one update
     * per id.
     */
    public void setPointHistoryRedeemed(int[] userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "Yes");

        for (int j=0;j<userIds.length;j++) {
            // The id is quoted in the WHERE text; ITEM_ID is a text column, so '12' matches the
            // stored "12".
            database.update("tbl_points_history", values, "ITEM_ID = '" + userIds[j] + "'", null);
        }

    }


    /**
     * Sets REDEEMED back to 'No' for each listed ITEM_ID, which brings those rows back into
     * getUnRedeemedPointsHistory.
     */
    public void setPointHistoryNotRedeemed(int[] userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "No");

        for (int j=0;j<userIds.length;j++) {
            database.update("tbl_points_history", values, "ITEM_ID = '" + userIds[j] + "'", null);
        }

    }


    /**
     * Single-id form of setPointHistoryNotRedeemed.
     */
    public void setPointHistoryNotRedeemed(int userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "No");
        database.update("tbl_points_history", values, "ITEM_ID = '" + userIds + "'", null);
    }


    /**
     * Deletes every history row for this invoice reference and buyer code.
     */
    public void deletePointHistory(String invoiceRefNo, String buyerCode) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_points_history where INVOICE_REFF = ? AND BUYER_CODE = ?",
                new Object[]{String.valueOf(invoiceRefNo), String.valueOf(buyerCode)});
    }


    /**
     * Lowers the points stored for an invoice and buyer. Example: 10 points reduced by 4 leave 6
     * in both POINTS and AMOUNT, while reducing by 10 deletes the row.
     */
    public void reducePointsHistory(String INVOICE_REFF, String buyerCode, int amount) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select POINTS as pointHistory from tbl_points_history WHERE INVOICE_REFF = ? AND BUYER_CODE = ?",
                new String[]{String.valueOf(INVOICE_REFF), String.valueOf(buyerCode)});
        if (cursor.moveToFirst()) {
            int point = cursor.getInt(0);
            // Only the first matching row's POINTS is read, but the update below writes the result
            // to every row that matches.
            int updatedPoint = point - amount;
            if (updatedPoint == 0) {
                deletePointHistory(INVOICE_REFF, buyerCode);
            } else {
                ContentValues values = new ContentValues();
                values.put("POINTS", updatedPoint);
                // AMOUNT is set to the same number as POINTS, not recalculated from RATE.
                values.put("AMOUNT", updatedPoint);
                database.update("tbl_points_history", values, "INVOICE_REFF = ? AND BUYER_CODE = ?",
                        new String[]{String.valueOf(INVOICE_REFF), String.valueOf(buyerCode)});
            }
        }
    }


    /**
     * Adds points to the customer's TOTAL_POINTS, read and rewritten in Java. Example: 40 plus 15
     * stores 55. An unknown username changes nothing.
     */
    public void increaseCustomerTotalPoints(String userName, int points) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select TOTAL_POINTS as totalPoints from tbl_customers WHERE USERNAME = ?", new String[]{String.valueOf(userName)});
        if (cursor.moveToFirst()) {
            int point = cursor.getInt(0);
            int updatedPoint = point + points;
            ContentValues values = new ContentValues();
            values.put("TOTAL_POINTS", updatedPoint);
            database.update("tbl_customers", values, "USERNAME = ?", new String[]{String.valueOf(userName)});
        }
    }

    /**
     * Returns the highest INVOICE_REFERENCE across all invoices in text order, or an empty string
     * when there are none.
     */
    public String getCustomerLastInvoice(String customerCode) {
        String invoiceRef = "";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select INVOICE_REFERENCE  from tbl_invoices order by INVOICE_REFERENCE desc limit 1", null);
        if (cursor.moveToFirst()) {
            invoiceRef = cursor.getString(0);
        }
        return invoiceRef;
    }

    /**
     * Same for return invoices: the highest reference in text order, or an empty string.
     */
    public String getCustomerLastReturnInvoice(String customerCode) {
        String invoiceRef = "";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select INVOICE_REFERENCE  from tbl_return_invoices order by INVOICE_REFERENCE desc limit 1", null);
        if (cursor.moveToFirst()) {
            invoiceRef = cursor.getString(0);
        }
        return invoiceRef;
    }


    /**
     * True when some customer has exactly this EMAIL value; the match is case-sensitive.
     */
    public boolean customerEmailExists(String email) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select EMAIL from tbl_customers WHERE EMAIL = ?", new String[]{String.valueOf(email)});
        return (cursor.getCount() > 0);
    }







    /**
     * Collects today's running offers for the slider: points offers first, then quantity offers,
     * each newest ITEM_ID first.
     */
    public ArrayList<SliderOffer> getSliderOffers() {
        ArrayList<SliderOffer> sliderList = new ArrayList<SliderOffer>();
        SQLiteDatabase database = this.getReadableDatabase();
        String date = App.getDate();
        String pointsQuery = "select * from tbl_points_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
        // Expiry is inclusive here (>=), whereas getAllPointsList uses a strict > bound, so an
        // offer that ends today still shows in the slider.
        pointsQuery += " AND strftime('%Y-%m-%d', EXPIREY_DATE) >= '" + date + "' AND ACTIVE = 1";

        Cursor pointsCursor = database.rawQuery(pointsQuery + " order by ITEM_ID desc", null);
        pointsCursor.moveToFirst();
        while (!pointsCursor.isAfterLast()) {
            SliderOffer offer = new SliderOffer();
            offer.setDescription(pointsCursor.getString(pointsCursor.getColumnIndex("DESCRIPTION")));
            offer.setImage(pointsCursor.getString(pointsCursor.getColumnIndex("IMAGE")));
            // The type labels are fixed English text; getSliderOffersList uses string resources
            // instead.
            offer.setType("POINTS OFFER");
            offer.setTitle(pointsCursor.getString(pointsCursor.getColumnIndex("ITEM_NAME")));
            sliderList.add(offer);
            pointsCursor.moveToNext();
        }
        // quantity offers
        String quantityQuery = "select * from tbl_quantity_offers_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
        // Quantity offers use the same inclusive window and ACTIVE = 1.
        quantityQuery += " AND strftime('%Y-%m-%d', EXPIRY) >= '" + date + "' AND ACTIVE = 1";

        Cursor quantityCursor = database.rawQuery(quantityQuery + " order by ITEM_ID desc", null);
        quantityCursor.moveToFirst();
        while (!quantityCursor.isAfterLast()) {
            SliderOffer offer = new SliderOffer();
            offer.setDescription(quantityCursor.getString(quantityCursor.getColumnIndex("DESCRIPTION")));
            offer.setImage(quantityCursor.getString(quantityCursor.getColumnIndex("IMAGE")));
            offer.setType("QUANTITY OFFER");
            offer.setTitle(quantityCursor.getString(quantityCursor.getColumnIndex("ITEM_NAME")));
            sliderList.add(offer);
            quantityCursor.moveToNext();
        }
        quantityCursor.close();
        return sliderList;
    }






    /**
     * Builds slider image models from the same two offer windows as getSliderOffers, labelling
     * each with a localised type string.
     */
    public ArrayList<SlideModel> getSliderOffersList(Context context) {
        ArrayList<SlideModel> sliderList = new ArrayList<SlideModel>();
        SQLiteDatabase database = this.getReadableDatabase();
        String date = App.getDate();
        String pointsQuery = "select * from tbl_points_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
        pointsQuery += " AND strftime('%Y-%m-%d', EXPIREY_DATE) >= '" + date + "' AND ACTIVE = 1";

        Cursor pointsCursor = database.rawQuery(pointsQuery + " order by ITEM_ID desc", null);
        pointsCursor.moveToFirst();
        while (!pointsCursor.isAfterLast()) {
            // The label is read from resources for every row, through the Context passed in.
            String type = context.getString(R.string.point_offer);
            String image = pointsCursor.getString(pointsCursor.getColumnIndex("IMAGE"));
            if (image != null && !image.isEmpty()) {
                sliderList.add(new SlideModel(image, type, ScaleTypes.FIT));
            }else{
                // An offer with no image shows the bundled slider drawable, so every running offer
                // produces one slide.
                sliderList.add(new SlideModel(R.drawable.slider, type, ScaleTypes.FIT));
            }
            pointsCursor.moveToNext();
        }
        // quantity offers
        String quantityQuery = "select * from tbl_quantity_offers_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
        quantityQuery += " AND strftime('%Y-%m-%d', EXPIRY) >= '" + date + "' AND ACTIVE = 1";

        Cursor quantityCursor = database.rawQuery(quantityQuery + " order by ITEM_ID desc", null);
        quantityCursor.moveToFirst();
        while (!quantityCursor.isAfterLast()) {
            String type = context.getString(R.string.quantity_offer);
            String image = quantityCursor.getString(quantityCursor.getColumnIndex("IMAGE"));
            if (image != null && !image.isEmpty()) {
                sliderList.add(new SlideModel(image, type, ScaleTypes.FIT));
            }else{
                sliderList.add(new SlideModel(R.drawable.slider, type, ScaleTypes.FIT));
            }
            quantityCursor.moveToNext();
        }
        quantityCursor.close();
        return sliderList;
    }


    /**
     * Returns the MEASURE_UNIT of the first popup product with this code, or an empty string when
     * none exists.
     */
    public String getProductMeasurementUnit(String productCode) {
        String measureUnit = "";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_products_popup where PRODUCT_CODE = ? limit 1", new String[]{String.valueOf(productCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // A stored NULL unit comes back as null rather than as an empty string.
            measureUnit = cursor.getString(cursor.getColumnIndex("MEASURE_UNIT"));
        }
        return measureUnit;
    }

    public void clearProductsList() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_products");
    }

    public void clearPopupProductsList() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_products_popup");
    }


    /**
     * Returns true only when no invoice and no return invoice has INVOICE_SYNCED 0. Fake-synced
     * rows (2) count as synced here.
     */
    public boolean checkUnSyncedData() {
        boolean synced = true;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_invoices where INVOICE_SYNCED = 0", null);
        if (cursor.getCount() > 0) {
            synced = false;
        }
        cursor.close();
        // Return invoices of both types are checked.
        Cursor returnCursor = database.rawQuery("select * from tbl_return_invoices where INVOICE_SYNCED = 0", null);
        if (returnCursor.getCount() > 0) {
            synced = false;
        }
        returnCursor.close();
        return synced;
    }




    /**
     * True when at least one return invoice references this sale invoice through
     * ORIGINAL_INVOICE_CODE. The shared handle is closed before returning.
     */
    public boolean hasReturnInvoice(String invoiceCode) {
        boolean hasInvoice = false;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_return_invoices where ORIGINAL_INVOICE_CODE = ?", new String[]{String.valueOf(invoiceCode)});
        if (cursor.getCount() > 0) {
            hasInvoice = true;
        }
        cursor.close();
        database.close();
        return hasInvoice;
    }


    public void clearInvoiceslist() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_invoices");
    }

    public void clearReturnInvoiceslist() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_return_invoices");
    }


    /**
     * Returns the ITEM_ID of the purchase that sorts last, or "-1" when none exist. ITEM_ID is a
     * text column, so the sort is textual and "99" ranks above "100".
     */
    public String getLastAddedPurchaseId() {
        String itemID = "-1";
        SQLiteDatabase database = this.getReadableDatabase();
        // Only one row is read, thanks to LIMIT 1.
        Cursor cursor = database.rawQuery("select * from tbl_purchases ORDER BY ITEM_ID DESC LIMIT 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            itemID = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
        }
        cursor.close();
        database.close();
        return itemID;
    }

    /**
     * Same as getLastAddedPurchaseId, for tbl_returned_purchases, with the same text ordering and
     * "-1" fallback.
     */
    public String getLastAddedReturnPurchaseId() {
        String itemID = "-1";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_returned_purchases ORDER BY ITEM_ID DESC LIMIT 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            itemID = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
        }
        cursor.close();
        database.close();
        return itemID;
    }



    /**
     * Counts invoices, return invoices, purchases and returned purchases whose creation time falls
     * within the given days, comparing epoch seconds.
     */
    public ArrayList<Integer> getInvoicesCounts(String startDate, String endDate) {
        // epoch seconds, to match strftime('%s', ...)
        long startDateInSeconds = 0;
        long endDateInSeconds = 0;
        try {
            // A fixed time is appended before parsing: the start day from 00:00 and the end day up
            // to 23:59. A parse failure is swallowed and leaves the seconds at 0.
            Date startDDate = App.getParsedSamganDate(startDate.concat("T00:00:00.000000Z"));
            Date endDDate = App.getParsedSamganDate(endDate.concat("T23:59:00.000000Z"));
            startDateInSeconds = startDDate.getTime() / 1000;
            endDateInSeconds = endDDate.getTime() / 1000;
        } catch (Exception e) {

        }
        ArrayList<Integer> countsList = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        String invoicesQuery = "select * from tbl_invoices";
        String returnInvoicesQuery = "select * from tbl_return_invoices";
        String purchasesQuery = "select * from tbl_purchases";
        String returnedPurchasesQuery = "select * from tbl_returned_purchases";



        String AND = "";
        String WHERE = " WHERE ";
        // A start date rewrites all four queries with a WHERE. An end date then appends " AND "
        // or, with no start date, " WHERE ".
        if (!startDate.isEmpty()) {
            invoicesQuery = "select * from tbl_invoices WHERE  strftime('%s',INVOICE_CREATED_AT) >= '"+startDateInSeconds+"'";
            returnInvoicesQuery = "select * from tbl_return_invoices WHERE  strftime('%s',INVOICE_CREATED_AT) >= '"+startDateInSeconds+"'";
            purchasesQuery = "select * from tbl_purchases WHERE  strftime('%s',CREATED_AT) >= '"+startDateInSeconds+"'";
            returnedPurchasesQuery = "select * from tbl_returned_purchases WHERE  strftime('%s',CREATED_AT) >= '"+startDateInSeconds+"'";
            WHERE = "";
            AND = " AND ";
        }
        if (!endDate.isEmpty()) {
            // AND + WHERE: with a start date this gives " AND ", without one it gives " WHERE ",
            // since exactly one of them is non-empty.
            invoicesQuery = invoicesQuery + AND + WHERE + " strftime('%s',INVOICE_CREATED_AT) <= '"+endDateInSeconds+"'";
            returnInvoicesQuery = returnInvoicesQuery + AND + WHERE + " strftime('%s',INVOICE_CREATED_AT) <= '"+endDateInSeconds+"'";
            purchasesQuery = purchasesQuery + AND + WHERE + " strftime('%s',CREATED_AT) <= '"+endDateInSeconds+"'";
            returnedPurchasesQuery = returnedPurchasesQuery + AND + WHERE + " strftime('%s',CREATED_AT) <= '"+endDateInSeconds+"'";
        }

        Cursor invoicesCursor = database.rawQuery(invoicesQuery, null);
        Cursor returnInvoicesCursor = database.rawQuery(returnInvoicesQuery, null);
        Cursor purchasesCursor = database.rawQuery(purchasesQuery, null);
        Cursor returnPurchasesCursor = database.rawQuery(returnedPurchasesQuery, null);

        int invoicesCount = invoicesCursor.getCount();
        int returnInvoicesCount = returnInvoicesCursor.getCount();
        int purchasesCount = purchasesCursor.getCount();
        int returnPurchasesCount = returnPurchasesCursor.getCount();

        // The result is in fixed order: index 0 is invoices, 1 return invoices, 2 purchases and 3
        // returned purchases.
        countsList.add(invoicesCount);
        countsList.add(returnInvoicesCount);
        countsList.add(purchasesCount);
        countsList.add(returnPurchasesCount);
        invoicesCursor.close();
        returnInvoicesCursor.close();
        purchasesCursor.close();
        returnPurchasesCursor.close();
        database.close();
        return countsList;
    }



    /**
     * True when either purchase sync table still holds rows, which is when syncStockQuantities has
     * pending work.
     */
    public boolean getNeedStockUpdate() {
        boolean getNeedStockUpdate = false;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor purchasesCursor = database.rawQuery("select * from tbl_purchases_sync", null);
        Cursor returnedPurchasesCursor = database.rawQuery("select * from tbl_returned_purchases_sync", null);
        if (purchasesCursor.getCount() > 0 || returnedPurchasesCursor.getCount() > 0) {
            getNeedStockUpdate = true;
        }
        return getNeedStockUpdate;
    }





    /**
     * Overwrites only REDEEMED on the history row with this ITEM_ID. insertPointsHistory calls it
     * for ids that are already stored.
     */
    public void updatePointsHistoryRequests(PointHistory pointHistory) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", pointHistory.getRedeemed());
        database.update("tbl_points_history", values, "ITEM_ID = ?", new String[]{String.valueOf(pointHistory.getId())});
    }





    /**
     * INVOICE_SYNCED  = 0 for UnSynced Invoice
     * INVOICE_SYNCED  = 1 for Synced Invoice
     * INVOICE_SYNCED  = 2 for fake Synced Invoice
     * */


    public int isOriginalInvoiceIsFakedSync(String invoiceCode) {
        //1 for synced, 0 for unsynced, 2 for fake
        int isSynced = 1;
        // With no row for the reference, the default 1 stands, so an unknown invoice reads as
        // synced. Only the reference is matched, and the first row wins if several vendors share
        // it.
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select INVOICE_SYNCED from tbl_invoices WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(invoiceCode)});
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            isSynced = cursor.getInt(0);
        }
        return isSynced;
    }

    /**
     * True when at least one invoice is in the fake-synced state 2.
     */
    public boolean hasFakeInvoices() {
        boolean hasFakeInvoice = false;
        SQLiteDatabase database = this.getReadableDatabase();
        // count() always returns one row, so reading column 0 is valid even when there are no such
        // invoices.
        Cursor cursor = database.rawQuery("select count(INVOICE_SYNCED) as totalFakePosted from tbl_invoices WHERE INVOICE_SYNCED = 2", null);
        cursor.moveToFirst();
        if (cursor.getInt(0)>0) {
            hasFakeInvoice = true;
        }
        return hasFakeInvoice;
    }



    /**
     * Stores notifications fetched as a list. No ITEM_ID is written, so these rows never match the
     * deduplication in insertNotification, and each call adds new unread rows.
     */
    public void insertNotifications(ArrayList<NotificationsResponse.NotificationsData> notificationsList) {
        SQLiteDatabase database = this.getWritableDatabase();
        for(NotificationsResponse.NotificationsData notification : notificationsList) {
            ContentValues values = new ContentValues();
            // The description becomes BODY.
            values.put("TITLE", notification.getTitle());
            values.put("BODY", notification.getDescription());
            values.put("DATE", notification.getDate());
            values.put("IS_OPEN", 0);
            try {
                database.insert("tbl_notifications", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        database.close();
    }


    /**
     * Returns the distinct references of invoices created in the last 30 days. The window is
     * measured from the current UTC date and compared on the day part as text.
     */
    public ArrayList<String> getLastMonthInvoices(){
        ArrayList<String> invoices = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // DISTINCT collapses references shared by several vendor codes into one entry.
        Cursor cursor = database.rawQuery("SELECT Distinct INVOICE_REFERENCE FROM tbl_invoices WHERE strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= date('now','-30 days')", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            invoices.add(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            cursor.moveToNext();
        }

        cursor.close();
        database.close();
        return invoices;
    }

    /**
     * Same 30-day window and distinct references, for return invoices.
     */
    public ArrayList<String> getLastMonthReturnInvoices(){
        ArrayList<String> invoices = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT Distinct INVOICE_REFERENCE FROM tbl_return_invoices WHERE strftime('%Y-%m-%d',INVOICE_CREATED_AT) >= date('now','-30 days')", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            invoices.add(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            cursor.moveToNext();
        }

        cursor.close();
        database.close();
        return invoices;
    }


    /**
     * Puts each listed invoice back to INVOICE_SYNCED 0, so getUnSyncedInvoices and
     * checkUnSyncedData see it again. The match is by reference alone, across vendor codes.
     */
    public void setInvoicesUnsynced(final ArrayList<InvoiceObject> invoices){
        SQLiteDatabase database = this.getWritableDatabase();
        for (InvoiceObject invoice: invoices) {
            ContentValues values = new ContentValues();
            values.put("INVOICE_SYNCED", 0);
            // A reference that is not stored updates nothing.
            database.update("tbl_invoices", values, "INVOICE_REFERENCE = ?", new String[]{String.valueOf(invoice.getInvoiceReference())});
        }
        database.close();
    }


    /**
     * Same reset for return invoices, matched by reference alone.
     */
    public void setReturnInvoicesUnsynced(final ArrayList<InvoiceObject> invoices){
        SQLiteDatabase database = this.getWritableDatabase();
        for (InvoiceObject invoice: invoices) {
            ContentValues values = new ContentValues();
            values.put("INVOICE_SYNCED", 0);
            database.update("tbl_return_invoices", values, "INVOICE_REFERENCE = ?", new String[]{String.valueOf(invoice.getInvoiceReference())});
        }
        database.close();
    }
}
