/*
 * Holds shared string constants: keys for values kept in Hawk, tags and identifiers passed between
 * screens, literal values such as language codes and an invoice prefix, and server base addresses.
 * Stored data and extras are found by a constant's value, not its name. Changing the text of a key
 * that has already been written therefore makes earlier data unreachable under the new key.
 */
package com.example.vansale.utils;

public class Constants {


    public static final String PRODUCTS_FRAGMENT = "PRODUCTS_FRAGMENT";
    public static final String FRAGMENT_STOCK = "FRAGMENT_STOCK";
    public static final String SYNC_ADDED_INVOICES = "SYNC_ADDED_INVOICES";
    public static final String UPDATE_SERVER_DURATION = "UPDATE_SERVER_DURATION";
    public static final String REVERT_INVOICE = "REVERT_INVOICE";
    /**
     * A Boolean written by the network receiver: true only after the settings request returned
     * HTTP 200, false for any other code, a failed call or no network.
     */
    public static final String CONNECTION_STATUS = "CONNECTION_STATUS";
    public static final String INSERT_INVOICE = "INSERT_INVOICE";
    public static final String INSERT_RETURN_INVOICE = "INSERT_RETURN_INVOICE";
    public static final String DOWNLOAD_DATA = "DOWNLOAD_DATA";
    public static final String EDIT_PROFILE_FRAGMENT = "EDIT_PROFILE_FRAGMENT";

    public static final String LAST_RETURN_INVOICE_NUMBER = "LAST_RETURN_INVOICE_NUMBER";

    /**
     * Equal to LANGUAGE_AR. The notification service reads LANGUAGE with this default and picks
     * the Arabic app name when the result matches LANGUAGE_AR, so changing one of these two values
     * without the other changes which name a device with no saved language sees.
     */
    public static final String DEFAULT_LANGUAGE = "ar";

    /**
     * Set to true by the network receiver whenever the device comes online, before the settings
     * request is sent.
     */
    public static final String IS_BACKGROUND_SERVICE = "IS_BACKGROUND_SERVICE";
    public static final String SERVICE_ACTION = "SERVICE_ACTION";


    /**
     * Read with a default of false; the messaging service sends a new token to the server only
     * while this is true.
     */
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String USER = "USER";
    /**
     * Hawk key for the chosen language code, which the notification service compares against
     * LANGUAGE_AR.
     */
    public static final String LANGUAGE = "LANGUAGE";
    public static final String CUSTOMER = "CUSTOMER";
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_AR = "ar";
    public static final String CUSTOMERS_FRAGMENT = "CUSTOMERS_FRAGMENT";
    public static final String REPORTS_FRAGMENT = "REPORTS_FRAGMENT";
    public static final String PURCHASES_FRAGMENT = "PURCHASES_FRAGMENT";
    public static final String POINTS_FRAGMENT = "POINTS_FRAGMENT";
    public static final String PROFILE_FRAGMENT = "PROFILE_FRAGMENT";
    public static final String REPORT_DETAILS = "REPORT_DETAILS";
    public static final String CUSTOMER_TO_SELL = "CUSTOMER_TO_SELL";
    public static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG";
    public static final String SALES_INVOICES_FRAGMENT_TAG = "SALES_INVOICES_FRAGMENT_TAG";
    public static final String CREATE_CUSTOMER_FRAGMENT = "CREATE_CUSTOMER_FRAGMENT";
    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String RETURN_INVOICE_TYPE_REVERT = "RETURN_INVOICE_TYPE_REVERT";
    public static final String RETURN_INVOICE_TYPE_RETURN = "RETURN_INVOICE_TYPE_RETURN";
    public static final String INVOICE = "INVOICE";
    public static final String CHART_FRAGMENT_TAG = "CHART_FRAGMENT_TAG";


    public static final String CUSTOMERS_LOADING_PAGE = "CUSTOMERS_LOADING_PAGE";
    public static final String DID_LOAD_FROM_SERVER = "DID_LOAD_FROM_SERVER";
    public static final String CUSTOMERS_TOTAL_PAGES = "CUSTOMERS_TOTAL_PAGES";
    public static final String ERROR_FETCHING_CUSTOMERS = "ERROR_FETCHING_CUSTOMERS";
    public static final String SYNC_STEP = "SYNC_STEP";
    public static final String BACKGROUND_DATA_FETCH_STEP = "BACKGROUND_DATA_FETCH_STEP";
    public static final String LAST_CUSTOMER_UPDATE = "LAST_CUSTOMER_UPDATE";
    public static final String VANSALE_TARGET = "VANSALE_TARGET";



    /**
     * This value and those of ACCEPT_FRACTIONS and APP_NEED_UPDATE are lowercase text that differs
     * from the constant name, so anything keyed by them must use exactly this text.
     */
    public static final String MIN_CREDIT_STOCK_VANSALE = "min_credit_stock_vansale";
    public static final String SHOW_OFFERS_SECTION = "SHOW_OFFERS_SECTION";
    public static final String ACCEPT_FRACTIONS = "accept_fractions";
    public static final String APP_NEED_UPDATE = "vansale_app_requires_update";

    public static final String ADD_INVOICE_REQUEST = "ADD_INVOICE_REQUEST";
    public static final String ADD_SALE_INVOICE_TAG = "ADD_SALE_INVOICE_TAG";
    public static final String ADD_RETURN_INVOICE = "ADD_RETURN_INVOICE";
    public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    /**
     * Read by DownloadTask with a default of "-" and sent as the bearer token in its Authorization
     * header.
     */
    public static final String TOKEN = "TOKEN";
    public static final String PREFF_NAME = "PREFF_NAME";

    public static final String RETURN_INVOICE_REFERENCE = "RETURN_INVOICE_REFERENCE";
    public static final String INVOICE_PREFIX = "INV";
    public static final String LAST_INVOICE_NUMBER = "LAST_INVOICE_NUMBER";
    public static final String UNVERIFIED_ALLOWED_SALES = "no_of_invoices_for_unverified_customer";
    public static final String DUMMAY_CUSTOMER_LIMIT = "invoice_limit_for_dummy_customer";
    public static final String UPDATE_STATUS_PERIOD = "login_interval_minutes";
    public static final String OFFER_ON_SALE = "sale";
    public static final String OFFER_ON_PURCHASE = "purchase";
    public static final String LAT = "LAT";
    public static final String LONG = "LONG";
    public static final String MAP_ADDRESS = "MAP_ADDRESS";
    public static final String FIRST_LOGIN_TIME = "FIRST_LOGIN_TIME";
    public static final String SHOW_PRINTER_WARNING = "SHOW_PRINTER_WARNING";
    public static final String VANSALE_ALLOWED_DISTANCE = "vansale_allowed_distance";
    public static final String REQUIRED_NUMBER_OF_DAYS = "REQUIRED_NUMBER_OF_DAYS";
    public static final String INVOICE_TO_BE_ADDED = "INVOICE_TO_BE_ADDED";
    public static final String ORIGINAL_INVOICE_ITEMS = "ORIGINAL_INVOICE_ITEMS";

    public static final String UPLOAD_LOCAL_DATA_FINISHED = "UPLOAD_LOCAL_DATA_FINISHED";
    public static final String ABOUT_APP_SETTING = "about";




    public static final String CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG";

    public static final String CURRENT_LOCATION = "CURRENT_LOCATION";

    /**
     * Read with a default of false by the network receiver.
     */
    public static final String APP_JUST_START = "APP_JUST_START";

    /**
     * Three base addresses, each ending in a slash after the version segment.
     */
    public static final String PRODUCTION_DOMAIN = "https://api.example/api/v1/";
    public static final String OLD_PRODUCTION_DOMAIN = "https://www.old-api.example/api/v1/";
    public static final String DEVELOPMENT_DOMAIN = "https://dev-api.example/api/v1/";
    public static final String SLIDER_REOPEN_TIME = "slider_reopen_time";
    public static final String BANNER_APPLICATION_TYPE = "VANSALE";
    public static final String SLIDER_AUTOPLAY_TIME = "slider_autoplay_time";
    /**
     * Holds the latest messaging token. It is cleared to null once the server confirms it, so a
     * non-null value is a token the server has not yet accepted.
     */
    public static final String FIRE_BASE_TOKEN = "FIRE_BASE_TOKEN";
    public static final String ABOUT_APP_FRAGMENT = "ABOUT_APP_FRAGMENT";
    public static final String NETWORK_ERROR = "NETWORK_ERROR";
    public static final String NOTIFICATION_FRAGMENT = "NOTIFICATION_FRAGMENT";
    public static final String QUANTITY_OFFERS_FRAGMENT = "QUANTITY_OFFERS_FRAGMENT";
    public static final String QUANTITY_OFFER = "QUANTITY_OFFER";
    public static final String POINTS_SECTION_FRAGMENT = "POINTS_SECTION_FRAGMENT";
    public static final String POINTS_HISTORY_FRAGMENT = "POINTS_HISTORY_FRAGMENT";
    public static final String POINTS_OFFER = "POINTS_OFFER";
    /**
     * Passed as the pageToOpen extra when a notification's type is "points".
     */
    public static final String POINTS_OFFER_PAGE = "POINTS_OFFER_PAGE";
    public static final String POINTS_REDEEM_REQUESTS = "POINTS_REDEEM_REQUESTS";




}
