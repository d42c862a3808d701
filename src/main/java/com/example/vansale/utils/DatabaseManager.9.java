package com.example.vansale.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.models.InvoiceObject;
import com.example.vansale.models.NotificationsResponse;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.SliderOffer;
import java.util.ArrayList;
import java.util.Date;

public class DatabaseManager  extends SQLiteOpenHelper {

    public void clearPurchases() {
    }

    public void clearReturnedPurchases() {
    }


    public void clearCustomers() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_customers");
    }

    public void clearPointsHistory() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_points_history");
    }

    public int getTotalVanSalePoints() {
        int totalVanSalePoints = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        // REDEEMED != 'Yes' skips rows whose REDEEMED is NULL as well as 'Yes'. With no matching
        // rows, sum still returns one row, and its value is NULL.
        Cursor cursor = database.rawQuery("select sum(POINTS) as totalPoints  from tbl_points_history WHERE REDEEMED != 'Yes'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalVanSalePoints = cursor.getInt(0);
        }
        return totalVanSalePoints;
    }


    public int getProductQuantity(String productCode) {
        int quantity = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        // Returns 0 both for an unknown code and for zero stock. If several rows share the code,
        // no order is given, so which row is read is not defined.
        Cursor cursor = database.rawQuery("select ITEM_QUANTITY from tbl_stock_list WHERE ITEM_CODE = ?", new String[]{String.valueOf(productCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            quantity = cursor.getInt(0);
        }
        return quantity;
    }

    /**
     * Runs one update per id, and an empty array changes nothing. "Yes" and "No" are the exact
     * values getTotalVanSalePoints filters on.
     */
    public void setPointHistoryRedeemed(int[] userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "Yes");

        for (int j=0;j<userIds.length;j++) {
            database.update("tbl_points_history", values, "ITEM_ID = '" + userIds[j] + "'", null);
        }

    }


    public void setPointHistoryNotRedeemed(int[] userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "No");

        for (int j=0;j<userIds.length;j++) {
            database.update("tbl_points_history", values, "ITEM_ID = '" + userIds[j] + "'", null);
        }

    }


    /**
     * Single-id form of the array overload above.
     */
    public void setPointHistoryNotRedeemed(int userIds) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("REDEEMED", "No");
        database.update("tbl_points_history", values, "ITEM_ID = '" + userIds + "'", null);
    }


    /**
     * A row is removed only when both the invoice reference and the buyer code match.
     */
    public void deletePointHistory(String invoiceRefNo, String buyerCode) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_points_history where INVOICE_REFF = ? AND BUYER_CODE = ?",
                new Object[]{String.valueOf(invoiceRefNo), String.valueOf(buyerCode)});
    }


    /**
     * An exact zero deletes the row. Any other result is written back, negatives included: 10
     * points minus 4 stores 6, 10 minus 10 deletes, 10 minus 12 stores -2. POINTS is read from the
     * first matching row, but every row matching the invoice and buyer gets the new value.
     */
    public void reducePointsHistory(String INVOICE_REFF, String buyerCode, int amount) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select POINTS as pointHistory from tbl_points_history WHERE INVOICE_REFF = ? AND BUYER_CODE = ?",
                new String[]{String.valueOf(INVOICE_REFF), String.valueOf(buyerCode)});
        if (cursor.moveToFirst()) {
            int point = cursor.getInt(0);
            int updatedPoint = point - amount;
            if (updatedPoint == 0) {
                deletePointHistory(INVOICE_REFF, buyerCode);
            } else {
                ContentValues values = new ContentValues();
                values.put("POINTS", updatedPoint);
                // AMOUNT is set to the same number as POINTS.
                values.put("AMOUNT", updatedPoint);
                database.update("tbl_points_history", values, "INVOICE_REFF = ? AND BUYER_CODE = ?",
                        new String[]{String.valueOf(INVOICE_REFF), String.valueOf(buyerCode)});
            }
        }
    }


    /**
     * Reads, adds and writes back. If no customer has this username, nothing changes.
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
     * Returns the highest INVOICE_REFERENCE in the whole table by its sort order, or "" when the
     * table is empty.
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

    public String getCustomerLastReturnInvoice(String customerCode) {
        String invoiceRef = "";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select INVOICE_REFERENCE  from tbl_return_invoices order by INVOICE_REFERENCE desc limit 1", null);
        if (cursor.moveToFirst()) {
            invoiceRef = cursor.getString(0);
        }
        return invoiceRef;
    }


    public boolean customerEmailExists(String email) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select EMAIL from tbl_customers WHERE EMAIL = ?", new String[]{String.valueOf(email)});
        return (cursor.getCount() > 0);
    }







    public ArrayList<SliderOffer> getSliderOffers() {
        ArrayList<SliderOffer> sliderList = new ArrayList<SliderOffer>();
        SQLiteDatabase database = this.getReadableDatabase();
        String date = App.getDate();
        // Both sides are yyyy-MM-dd strings, so App.getDate() must return that format for the text
        // comparison to work. Both bounds are inclusive, so an offer that starts and expires today
        // is shown. Rows whose dates strftime cannot parse give NULL and are excluded.
        String pointsQuery = "select * from tbl_points_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
        pointsQuery += " AND strftime('%Y-%m-%d', EXPIREY_DATE) >= '" + date + "' AND ACTIVE = 1";

        // Points offers come before quantity offers in the result, and each group is newest
        // ITEM_ID first.
        Cursor pointsCursor = database.rawQuery(pointsQuery + " order by ITEM_ID desc", null);
        pointsCursor.moveToFirst();
        while (!pointsCursor.isAfterLast()) {
            SliderOffer offer = new SliderOffer();
            offer.setDescription(pointsCursor.getString(pointsCursor.getColumnIndex("DESCRIPTION")));
            offer.setImage(pointsCursor.getString(pointsCursor.getColumnIndex("IMAGE")));
            offer.setType("POINTS OFFER");
            offer.setTitle(pointsCursor.getString(pointsCursor.getColumnIndex("ITEM_NAME")));
            sliderList.add(offer);
            pointsCursor.moveToNext();
        }
        // quantity offers
        String quantityQuery = "select * from tbl_quantity_offers_list WHERE strftime('%Y-%m-%d',START_DATE) <= '" + date
                + "'";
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
            String type = context.getString(R.string.point_offer);
            String image = pointsCursor.getString(pointsCursor.getColumnIndex("IMAGE"));
            // A null or empty IMAGE falls back to the bundled slider drawable, so every active
            // offer still yields one slide.
            if (image != null && !image.isEmpty()) {
                sliderList.add(new SlideModel(image, type, ScaleTypes.FIT));
            }else{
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
     * Returns "" when the product has no popup row.
     */
    public String getProductMeasurementUnit(String productCode) {
        String measureUnit = "";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_products_popup where PRODUCT_CODE = ? limit 1", new String[]{String.valueOf(productCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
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
     * Returns true only when neither invoice table has INVOICE_SYNCED = 0. Fake-synced rows (2)
     * count as synced here.
     */
    public boolean checkUnSyncedData() {
        boolean synced = true;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_invoices where INVOICE_SYNCED = 0", null);
        if (cursor.getCount() > 0) {
            synced = false;
        }
        cursor.close();
        Cursor returnCursor = database.rawQuery("select * from tbl_return_invoices where INVOICE_SYNCED = 0", null);
        if (returnCursor.getCount() > 0) {
            synced = false;
        }
        returnCursor.close();
        return synced;
    }




    public boolean hasReturnInvoice(String invoiceCode) {
        boolean hasInvoice = false;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_return_invoices where ORIGINAL_INVOICE_CODE = ?", new String[]{String.valueOf(invoiceCode)});
        if (cursor.getCount() > 0) {
            hasInvoice = true;
        }
        cursor.close();
        // Closing here is recoverable, because the helper reopens the database on the next get
        // call.
        database.close();
        return hasInvoice;
    }


    public void clearInvoiceslist() {
    }

    public void clearReturnInvoiceslist() {
    }


    public String getLastAddedPurchaseId() {
        // "-1" is returned when the table is empty.
        String itemID = "-1";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from tbl_purchases ORDER BY ITEM_ID DESC LIMIT 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            itemID = cursor.getString(cursor.getColumnIndex("ITEM_ID"));
        }
        cursor.close();
        database.close();
        return itemID;
    }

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
     * Returns four counts in a fixed order: invoices, return invoices, purchases, returned
     * purchases. Both dates must be non-null; an empty string drops that bound.
     */
    public ArrayList<Integer> getInvoicesCounts(String startDate, String endDate) {
        // epoch seconds, to match strftime('%s', ...)
        long startDateInSeconds = 0;
        long endDateInSeconds = 0;
        try {
            Date startDDate = App.getParsedSamganDate(startDate.concat("T00:00:00.000000Z"));
            // The end bound is 23:59:00, so rows from the last 59 seconds of the end day fall
            // outside the range.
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
        if (!startDate.isEmpty()) {
            // strftime('%s') yields text and the bound is quoted, so this is a string comparison.
            // It matches numeric order only while both values have the same digit count, as
            // ten-digit epoch seconds do.
            invoicesQuery = "select * from tbl_invoices WHERE  strftime('%s',INVOICE_CREATED_AT) >= '"+startDateInSeconds+"'";
            returnInvoicesQuery = "select * from tbl_return_invoices WHERE  strftime('%s',INVOICE_CREATED_AT) >= '"+startDateInSeconds+"'";
            purchasesQuery = "select * from tbl_purchases WHERE  strftime('%s',CREATED_AT) >= '"+startDateInSeconds+"'";
            returnedPurchasesQuery = "select * from tbl_returned_purchases WHERE  strftime('%s',CREATED_AT) >= '"+startDateInSeconds+"'";
            WHERE = "";
            AND = " AND ";
        }
        if (!endDate.isEmpty()) {
            // At most one of AND and WHERE is non-empty. With a start date this appends " AND
            // ..."; without one it appends " WHERE ...".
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
     * True when either sync table holds any row at all.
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
     * Only REDEEMED is copied from the given history entry. The row is chosen by its id.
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
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select INVOICE_SYNCED from tbl_invoices WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(invoiceCode)});
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            isSynced = cursor.getInt(0);
        }
        return isSynced;
    }

    public boolean hasFakeInvoices() {
        boolean hasFakeInvoice = false;
        SQLiteDatabase database = this.getReadableDatabase();
        // count() always returns exactly one row, so reading column 0 is valid even when the table
        // is empty.
        Cursor cursor = database.rawQuery("select count(INVOICE_SYNCED) as totalFakePosted from tbl_invoices WHERE INVOICE_SYNCED = 2", null);
        cursor.moveToFirst();
        if (cursor.getInt(0)>0) {
            hasFakeInvoice = true;
        }
        return hasFakeInvoice;
    }



    /**
     * Each row is inserted on its own, with no transaction. A failing row does not stop the rest.
     * IS_OPEN always starts at 0.
     */
    public void insertNotifications(ArrayList<NotificationsResponse.NotificationsData> notificationsList) {
        SQLiteDatabase database = this.getWritableDatabase();
        for(NotificationsResponse.NotificationsData notification : notificationsList) {
            ContentValues values = new ContentValues();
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


    public ArrayList<String> getLastMonthInvoices(){
        ArrayList<String> invoices = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // date('now') is SQLite's UTC date, so the 30-day window follows UTC days, not local ones.
        // DISTINCT collapses repeated references.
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
     * Each invoice goes back to 0, so checkUnSyncedData reports false until they are synced again.
     * References with no row are skipped, and repeats are harmless.
     */
    public void setInvoicesUnsynced(final ArrayList<InvoiceObject> invoices){
        SQLiteDatabase database = this.getWritableDatabase();
        for (InvoiceObject invoice: invoices) {
            ContentValues values = new ContentValues();
            values.put("INVOICE_SYNCED", 0);
            database.update("tbl_invoices", values, "INVOICE_REFERENCE = ?", new String[]{String.valueOf(invoice.getInvoiceReference())});
        }
        database.close();
    }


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
