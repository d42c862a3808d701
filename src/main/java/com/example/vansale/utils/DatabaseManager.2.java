package com.example.vansale.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.App;
import com.example.vansale.models.BannersResponse;
import com.example.vansale.models.Notification;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.ReturnInvoiceItem;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseManager extends SQLiteOpenHelper {

    private static DatabaseManager instance;
    /**
     * One shared instance is created on the first call; the context passed to later calls is not
     * used.
     */
    public static DatabaseManager getInstance(Context context){
        if(instance == null){
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // onCreate runs only when the database file does not exist yet. ID is an integer primary
        // key, so SQLite assigns it when an insert leaves it out. Lists such as LINK_DETAILS and
        // the INVOICE_ITEMS of tbl_returned_purchases are stored as JSON text.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_customers (ID integer primary key, CUSTOMER_ID integer, FIRST_NAME text, MIDDLE text, LAST_NAME text, USERNAME text,  EMAIL text, PHONE text, PHONE_1 text, PHOTO text,  CODE text, IS_ACTIVE integer, IS_VERIFIED integer, IS_VERIFIED_FREEZER integer,  G_ADDRESS text, REGION text, DATE text, TOTAL_POINTS integer, SHOP_NAME text, SHOW_IN_LIST int)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_products( ID integer primary key, PRODUCT_ID text, PRODUCT_CODE text,PRODUCT_NAME text, PRODUCT_PRICE real, PRODUCT_QUANTITY real, PRODUCT_IMAGE text, DESCRIPTION text, VANSALE_PRICE text, CUSTOMER_PRICE text, PRODUCT_TYPE text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_products_popup( ID integer primary key, PRODUCT_ID text, PRODUCT_CODE text,PRODUCT_NAME text, PRODUCT_PRICE real, PRODUCT_QUANTITY real, PRODUCT_IMAGE text, DESCRIPTION text, VANSALE_PRICE text, CUSTOMER_PRICE text, PRODUCT_TYPE text, MEASURE_UNIT text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_invoices( ID integer primary key, INVOICE_ID text, INVOICE_REFERENCE text,INVOICE_VENDOR text, INVOICE_VENDOR_PHONE text, INVOICE_VENDOR_CODE text, INVOICE_AMOUNT text, INVOICE_CREATED_AT text, INVOICE_POST_DATE text, INVOICE_IS_REVERTED integer, INVOICE_IS_REJECTED integer, INVOICE_IS_CONFIRMED integer, INVOICE_IS_RETURNED integer, INVOICE_PDF_LINK text, INVOICE_ITEMS text, INVOICE_SYNCED integer, INVOICE_LOCATION text, CUSTOMER_INVOICE_DISTANCE real, INVOICE_COLUMN_ALLOWED_DISTANCE real, INVOICE_COLUMN_INVOICE_POINTS_DATA text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_return_invoices( ID integer primary key, INVOICE_ID text, INVOICE_REFERENCE text,INVOICE_VENDOR text, INVOICE_VENDOR_CODE text, ORIGINAL_INVOICE_CODE text, INVOICE_AMOUNT text, INVOICE_CREATED_AT text, INVOICE_POST_DATE text, INVOICE_PDF_LINK text, INVOICE_ITEMS text, INVOICE_SYNCED integer, INVOICE_RETUREN_TYPE text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_stock_list( ID integer primary key, ITEM_ID text, ITEM_CODE text,ITEM_NAME text, ITEM_QUANTITY real, ITEM_SYNCED integer )");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_points_list( ID integer primary key, ITEM_ID text, ITEM_NAME text,START_DATE text, EXPIREY_DATE text, DESCRIPTION text, OFFER_ON text, TARGET_GROUP integer, TARGET_BP integer, CENTER_ID integer, CENTER text, ITEMS text, IMAGE text, ACTIVE integer)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_quantity_offers_list( ID integer primary key, ITEM_ID text, ITEM_NAME text,COUPON_CODE text, TARGET_GROUP text, CONDITION_QUANTITY text, OFFER_QUANTITY text, INVOICE_QUANTITY integer, EXPIRY text, START_DATE text, DESCRIPTION text, PRIORITY_OFFERS text,QUANTITY_OFFERS text, IMAGE text, ACTIVE integer, QUANTITY_OFFER_LIMIT integer, PARTIAL_TOTAL_QUANTITY integer,PARTIAL_NO_OF_ITEMS integer, PARTIAL_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_purchases( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_purchases_sync( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_returned_purchases( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, ORIGINAL_INVOICE_REFF text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_returned_purchases_sync( ID integer primary key, ITEM_ID text, INVOICE_REFERENCE text,VENDOR text, VENDOR_CODE text, ORIGINAL_INVOICE_REFF text, AMOUNT text, CREATED_AT text, PDF_LINK text, INVOICE_ITEMS text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_points_history( ID integer primary key, ITEM_ID text, POINTS text,RATE text, AMOUNT text, REDEEMED text, INVOICE_REFF text, BUYER_NAME text, BUYER_CODE text, CREATED_AT text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_notifications( ID integer primary key, TITLE text, BODY text,DATE text, IS_OPEN integer, ITEM_ID text)");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS tbl_banners( ID integer primary key, PRIORITY integer, FILE_TYPE text,FILE text, THUMBNAIL text, NAME text, DESCRIPTION text,START_DATE text, END_DATE text, LINK_NAME text, LINK_KEY text, LINK_DETAILS text)");
        // These two statements have no IF NOT EXISTS, so onCreate only succeeds on a fresh file or
        // after onUpgrade has dropped the tables, which drops their indexes too.
        sqLiteDatabase.execSQL("Create Index customer_index on tbl_customers (USERNAME)");
        sqLiteDatabase.execSQL("Create Index invoice_index on tbl_invoices (INVOICE_REFERENCE, INVOICE_VENDOR_CODE)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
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
        // Notifications are keyed on notification_id from the data payload, kept in ITEM_ID.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String date = remoteMessage.getData().get("last_sent_at");
        String notificationId = remoteMessage.getData().get("notification_id");
        // String.valueOf turns a missing notification_id into the text "null", so the bind array
        // never holds a null, which rawQuery would reject.
        String[] idArgs = new String[]{String.valueOf(notificationId)};

        String selectQuery = "select * from tbl_notifications where ITEM_ID = ?";
        Cursor result = db.rawQuery(selectQuery, idArgs);
        // A notification already stored under this id only gets its DATE refreshed; title, body
        // and IS_OPEN keep their old values, so a read item stays read while moving up the
        // date-ordered list.
        if(result.getCount() > 0){
            contentValues = new ContentValues();
            contentValues.put("DATE", date);
            db.update("tbl_notifications",contentValues, "ITEM_ID = ?",idArgs);
        }
        else {
            contentValues.put("ITEM_ID", notificationId);
            contentValues.put("TITLE", title);
            contentValues.put("BODY", body);
            contentValues.put("DATE", date);
            // New notifications start unread; IS_OPEN is read back as the read flag.
            contentValues.put("IS_OPEN", 0);
            db.insert("tbl_notifications",null,contentValues);
        }

    }

    public ArrayList<Notification> getNotifications(int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<Notification> notificationsList = new ArrayList<>();

        // pageNumber is zero-based: page 2 gives "limit 60, 30", rows 61 to 90. DATE is ordered as
        // text, so newest-first holds only while all dates share one sortable format.
        String selectQuery = "select * from tbl_notifications order by DATE desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        Cursor result = db.rawQuery(selectQuery, null);
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            Notification notification = new Notification();

            // ID is the local row id, not the notification_id kept in ITEM_ID.
            int notificationId = result.getInt(result.getColumnIndex("ID"));

            notification.setId(notificationId);
            notification.setTitle(result.getString(result.getColumnIndex("TITLE")));
            notification.setBody(result.getString(result.getColumnIndex("BODY")));
            notification.setDate(result.getString(result.getColumnIndex("DATE")));
            notification.setIsRead(result.getInt(result.getColumnIndex("IS_OPEN")));
            notificationsList.add(notification);

        }
        return notificationsList;
    }

    /******************************** BANNERS QUARIES AND METHODS ******************************/

    public  void insertBannersList(ArrayList<BannersResponse.Banner> bannersList){
        SQLiteDatabase db = this.getWritableDatabase();
        // The table is replaced wholesale, so the list passed in must be the full set; an empty
        // list clears all banners.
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
            contentValues.put("LINK_DETAILS", new Gson().toJson(banner.getBannerDetails()));
            // A row that fails to insert is logged and skipped; the remaining banners are still
            // written.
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

        String currentDate = App.getDate();

        // Both bounds are inclusive and compared as text, so App.getDate() must return the same
        // YYYY-MM-DD form; a START_DATE or END_DATE that strftime cannot parse gives NULL, and
        // that banner is never returned.
        String selectQuery = "select * from tbl_banners"+
                " WHERE strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";

        selectQuery+= " AND strftime('%Y-%m-%d', END_DATE) >= '"+currentDate+"'";

        // Highest PRIORITY comes first.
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
            // LINK_DETAILS holds the JSON written by insertBannersList; a NULL column gives null
            // details from Gson.
            banner.setBannerDetails(new Gson().fromJson(linkDetails, BannersResponse.BannerLinkDetails.class));
            bannersList.add(banner);
        }

        return bannersList;
    }

    /******************************** POINT_HISTORY QUARIES AND METHODS ******************************/


    public  void insertPointsHistory(ArrayList<PointHistory> pointsHistoryList){
        // Inserts each record whose ITEM_ID is not stored yet and hands the rest to
        // updatePointsHistoryRequests.
        SQLiteDatabase db = this.getWritableDatabase();
        for(int i=0; i<pointsHistoryList.size(); i++){
            PointHistory pointHistory = pointsHistoryList.get(i);
            // ITEM_ID has text affinity, so the number here is compared as text, matching the
            // value the insert below stores in that column.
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
            // A failure for one record is logged and the loop goes on with the next.
            try {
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
            // Each pass opens its own cursor, so it is closed before the next query.
            pointHistoryResult.close();
        }
    }

    /**
     * Every argument must be non-null; an empty string turns that filter off. Date bounds are
     * inclusive YYYY-MM-DD strings compared against the date part of CREATED_AT; pageNumber is
     * zero-based with 30 rows per page.
     */
    public ArrayList<ReturnPurchaseInvoice> getReturnedPurchaseInvoices(String searchedText, String fromDate, String toDate, int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<ReturnPurchaseInvoice> invoiceList = new ArrayList<>();

        String selectQuery = "select * from tbl_returned_purchases";
        ArrayList<String> queryArgs = new ArrayList<>();

        // where means the WHERE keyword is still owed; and means a condition is already in place,
        // so the next one needs AND. The to-date block comes last, so it does not reset where.
        boolean and = false;
        boolean where = true;
        if(!searchedText.isEmpty()) {
            selectQuery = "select * from tbl_returned_purchases WHERE  (INVOICE_REFERENCE"+
                    " like ? OR VENDOR like ? OR "+
                    "VENDOR_CODE like ?) ";
            // LIKE here is case-insensitive for ASCII letters, and any % or _ in the search text
            // acts as a wildcard.
            String searchPattern = "%"+searchedText+"%";
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
            queryArgs.add(searchPattern);
            and = true; // now "AND" can be appended to any operator
            where = false;
        }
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
        selectQuery+= " order by CREATED_AT desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        // The arguments were added in the same order as their placeholders appear in the query.
        Cursor result = db.rawQuery(selectQuery, queryArgs.toArray(new String[0]));
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            ReturnPurchaseInvoice returnPurchaseInvoice = new ReturnPurchaseInvoice();

            // The id comes from ITEM_ID, not from the local row ID.
            returnPurchaseInvoice.setId(result.getInt(result.getColumnIndex("ITEM_ID")));
            returnPurchaseInvoice.setInvoiceReference(result.getString(result.getColumnIndex("INVOICE_REFERENCE")));
            returnPurchaseInvoice.setVendor(result.getString(result.getColumnIndex("VENDOR")));
            returnPurchaseInvoice.setVendorCode(result.getString(result.getColumnIndex("VENDOR_CODE")));
            returnPurchaseInvoice.setOriginalInvoiceRefference(result.getString(result.getColumnIndex("ORIGINAL_INVOICE_REFF")));
            // AMOUNT is stored as text; getDouble converts it and gives 0 for text that is not a
            // number.
            returnPurchaseInvoice.setAmount(result.getDouble(result.getColumnIndex("AMOUNT")));
            returnPurchaseInvoice.setCreatedAt(result.getString(result.getColumnIndex("CREATED_AT")));
            returnPurchaseInvoice.setPdfLink(result.getString(result.getColumnIndex("PDF_LINK")));


            String invoiceItems = result.getString(result.getColumnIndex("INVOICE_ITEMS"));

            Gson g = new Gson();
            // Gson returns null for a NULL column, in which case the invoice items are left unset.
            ReturnInvoiceItem[] invoiceItemArray = g.fromJson(invoiceItems, ReturnInvoiceItem[].class);

            if(invoiceItemArray != null) {
                // Arrays.asList is fixed-size, so the items are copied into a list that can grow.
                ArrayList<ReturnInvoiceItem> invoiceItemsList = new ArrayList<ReturnInvoiceItem>(Arrays.asList(invoiceItemArray));
                returnPurchaseInvoice.setInvoiceItems(invoiceItemsList);
            }


            invoiceList.add(returnPurchaseInvoice);

        }
        return invoiceList;
    }





    /**
     * Same filter rules as getReturnedPurchaseInvoices, but only rows with POINTS above 0 are
     * returned, ordered by invoice reference.
     */
    public ArrayList<PointHistory> getPointsHistory(String searchedText, String fromDate, String toDate, String redeemed , int pageNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        int recordsPerPage = 30;
        ArrayList<PointHistory> pointHistoryList = new ArrayList<>();


        // The base query already has a WHERE, so every later filter can simply start with AND.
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

        // With null or "all", rows whose REDEEMED is exactly 'No' or 'Yes' are left out, and so
        // are rows with a NULL REDEEMED; any other value is matched as a substring, so "es" also
        // matches "Yes".
        if(redeemed!=null && !redeemed.equals("all")){

            selectQuery+= " AND ";
            selectQuery+= "REDEEMED like ?";
            queryArgs.add("%"+redeemed+"%");
        }
        else {
            selectQuery+= " AND ";
            selectQuery+="REDEEMED != 'No' AND REDEEMED != 'Yes' ";
        }

        selectQuery+= " order by INVOICE_REFF desc"+
                " limit "+(pageNumber*recordsPerPage)+", "+recordsPerPage+" ";
        Cursor result = db.rawQuery(selectQuery, queryArgs.toArray(new String[0]));
        for(result.moveToFirst(); !result.isAfterLast(); result.moveToNext()){
            PointHistory pointHistory = new PointHistory();


            pointHistory.setId(result.getInt(result.getColumnIndex("ITEM_ID")));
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


}
