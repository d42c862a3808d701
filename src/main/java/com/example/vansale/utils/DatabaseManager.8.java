package com.example.vansale.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.models.AddReturnInvoiceResponse;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoicePointData;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.RevertInvoiceResponse;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Local SQLite store for invoices, return invoices, stock and related lists. Invoice rows are
 * addressed by reference plus vendor code.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    /**
     * Vendor codes are matched case-insensitively by lowering both sides. DATE('now','-2 day')
     * gives a UTC date at day precision and the comparison is textual, so INVOICE_CREATED_AT must
     * begin with a yyyy-MM-dd date. Any time on the boundary day still passes.
     */
    public ArrayList<Invoice> getInvoicesListForReturn(String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only invoices of the last two days that are not reverted can be returned
        Cursor cursor = db.rawQuery("select * from tbl_invoices where LOWER(INVOICE_VENDOR_CODE) = ? AND INVOICE_CREATED_AT >= DATE('now','-2 day') AND INVOICE_IS_REVERTED = 0 order by ID desc", new String[]{vendorCode.toLowerCase()});
        ArrayList<Invoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
        // On an empty result isAfterLast is already true, so the loop body never runs and an empty
        // list is returned.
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
            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            String jsonInvoicePoints = cursor.getString(cursor.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
            // Both JSON columns must hold an array, at least "[]", for the copy into an ArrayList
            // to succeed.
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
     * Writes to tbl_return_invoices, not tbl_invoices. The invoice only supplies the vendor code
     * for the match.
     */
    public void updateRevertedInvoiceData(String invoiceRef, String pdf, Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_PDF_LINK", pdf);
        cv.put("INVOICE_SYNCED", 1);

        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Marks the customer whose CODE equals ref to be shown in the list.
     */
    private void updateCustomerShowInListFlag (String ref) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("SHOW_IN_LIST", 1);

        db.update("tbl_customers", cv, "CODE = ?", new String[]{String.valueOf(ref)});
    }

    public void updateReturnInvoiceInvoice(AddReturnInvoiceResponse addReturnInvoiceResponse, String invoiceRef, ReturnInvoice returnInvoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The PDF link stays unchanged when the response carries no PDF, but the row is still
        // marked synced.
        if (addReturnInvoiceResponse.getPdf() != null){
            cv.put("INVOICE_PDF_LINK", addReturnInvoiceResponse.getPdf().getPdfPath());
        }
        cv.put("INVOICE_SYNCED", 1);

        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(returnInvoice.getVendorCode())});
    }

    public void updateRevertInvoiceInvoice(RevertInvoiceResponse revertInvoiceResponse, String invoiceRef, ReturnInvoice returnInvoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Same rule for the revert package: an absent package keeps the old link, and the row is
        // still marked synced.
        if (revertInvoiceResponse.getRevertPackage() != null){
            cv.put("INVOICE_PDF_LINK", revertInvoiceResponse.getRevertPackage().getPdfPath());
        }
        cv.put("INVOICE_SYNCED", 1);

        db.update("tbl_return_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(returnInvoice.getVendorCode())});
    }

    public int getStockListCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        // count(*) always yields one row, so moveToFirst succeeds even on an empty table.
        // totalProducts aliases the table, not the count.
        Cursor cursor = db.rawQuery("select count(*) from tbl_stock_list as totalProducts", null);
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    public void clearStock (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_stock_list");
    }

    /**
     * Moves a product's quantity by the given amount in both tbl_stock_list and
     * tbl_products_popup. The product is found by the code that tbl_products_popup holds for
     * productID. Nothing changes when no row has that ID, and a negative quantity reverses the
     * direction.
     */
    public void syncProductQuantities(boolean add, int productID, Double quantity){
        String productSign = add ? "+" : "-";
        String productCode = null;
        // Locale.US keeps the %d product ID in ASCII digits.
        String SELECT_PRODUCT_CODE_BY_PRODUCT_ID = String.format(Locale.US, "SELECT %s FROM %s where %s = %d",
                "PRODUCT_CODE", "tbl_products_popup", "PRODUCT_ID", productID);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_PRODUCT_CODE_BY_PRODUCT_ID, null);
        // With moveToLast, if several rows share the ID, the code of the last row returned is
        // used.
        if(cursor.moveToLast()){
            productCode = cursor.getString(0);
            SQLiteDatabase sqLiteDatabaseUpdate = this.getWritableDatabase();
            // Locale.ENGLISH keeps the decimal point as '.', which the SQL needs. With %f a
            // quantity of 2.5 is written as 2.500000, so when add is false the statement reads
            // "ITEM_QUANTITY = ITEM_QUANTITY - 2.500000".
            String UPDATE_PRODUCT_IN_STOCK = String.format(Locale.ENGLISH,
                    "UPDATE %s " +
                    "SET " +
                        "%s = %s %s %f " +
                    "WHERE " +
                        "%s = ?", "tbl_stock_list", "ITEM_QUANTITY", "ITEM_QUANTITY", productSign,
                    quantity, "ITEM_CODE");
            String UPDATE_PRODUCT_IN_POPUPTABLE = String.format(Locale.ENGLISH,
                    "UPDATE %s " +
                    "SET " +
                        "%s = %s %s %f " +
                    "WHERE " +
                        "%s = ?", "tbl_products_popup", "PRODUCT_QUANTITY", "PRODUCT_QUANTITY",
                    productSign, quantity, "PRODUCT_CODE");
            // An SQLException from either statement is only logged, and an update that already ran
            // stays applied.
            try {
                sqLiteDatabaseUpdate.execSQL(UPDATE_PRODUCT_IN_STOCK, new Object[]{productCode});
                sqLiteDatabaseUpdate.execSQL(UPDATE_PRODUCT_IN_POPUPTABLE, new Object[]{productCode});
            }catch (SQLException exception){
                exception.printStackTrace();
            }

        }
    }

    /**
     * Matches the vendor code exactly, unlike the case-insensitive list query, and leaves points
     * data, location and distance unset. A matching row must exist, because reading fields from an
     * empty cursor throws.
     */
    public Invoice getInvoice(String invoiceRef, String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceRef), String.valueOf(vendorCode)});
        ArrayList<Invoice> invoiceArrayList = new ArrayList<>();
        cursor.moveToFirst();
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

    public ArrayList<Invoice> getUnSyncedInvoices() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Both 0 and 2 count as not yet synced. References sort as text, so "10" comes before "9".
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
            // Only this query fills location and distance.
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
        // Closing the database here closes the helper's shared connection. The next
        // getWritableDatabase or getReadableDatabase call reopens it.
        cursor.close();
        database.close();
        return invoiceArrayList;
    }

    public int getCustomerId(String username) {
        // Stays -1 when no customer has that username.
        int id = -1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select CUSTOMER_ID from tbl_customers WHERE USERNAME = ?", new String[]{String.valueOf(username)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        return id;
    }

    public ArrayList<ReturnInvoice> getUnSyncedReturnInvoices() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads only return-type rows with INVOICE_SYNCED = 0. Revert rows in the same table are
        // read by getUnSyncedRevertInvoices.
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
            // The amount is read as text and parsed, so the column must hold non-null decimal text
            // that uses '.'.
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
     * Same mapping as getUnSyncedReturnInvoices, for rows of the revert type.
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

    public int getInvoiceIdByReff(String invoiceReff, String vendorCode) {
        // Stays -1 when no invoice matches both reference and vendor code.
        int id = -1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select INVOICE_ID from tbl_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoiceReff), String.valueOf(vendorCode)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        return id;
    }

    /**
     * Maps each item code to its total quantity across every return invoice row for the original
     * invoice. Rows of either type count, since none is filtered. Two rows returning 2 and 3 of
     * the same code give 5.0, and no rows give an empty map.
     */
    public HashMap<String, Double> getTotalReturnedItemsCount(String originalInvoiceCode, String vendorCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<ReturnInvoice> returnInvoices = new ArrayList<>();
        HashMap<String, Double> returnedMap = new HashMap<>();

        Cursor cursor = database.rawQuery("select INVOICE_ITEMS  from tbl_return_invoices WHERE ORIGINAL_INVOICE_CODE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(originalInvoiceCode), String.valueOf(vendorCode)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String jsonInvoiceItems = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            InvoiceItem[] invoiceItemList = new Gson().fromJson(jsonInvoiceItems, InvoiceItem[].class);
            ArrayList<InvoiceItem> invoiceItems = new ArrayList<>(Arrays.asList(invoiceItemList));
            // Sum the returned quantity of each item code over all return invoices
            for (int i = 0; i < invoiceItems.size(); i++) {
                InvoiceItem invoiceItem = invoiceItems.get(i);
                // The first occurrence of a code is stored as is, and later ones are added to it.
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
     * Flags every row matching reference and exact vendor code. No match leaves the table
     * unchanged.
     */
    public void setInvoiceReverted(String referenceNo, String vendorCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_IS_REVERTED", 1);
        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(referenceNo), String.valueOf(vendorCode)});
    }

    public void clearPoints (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_points_list");
    }

    public void clearQuantityOffers (){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_quantity_offers_list");
    }

    /**
     * Marks the invoice as returned, keyed by its reference and vendor code.
     */
    public void setInvoiceReturned(Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("INVOICE_IS_RETURNED", 1);

        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Same update as setInvoiceReverted(String, String), with the keys taken from the invoice.
     */
    public void setInvoiceReverted(Invoice invoice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("INVOICE_IS_REVERTED", 1);
        db.update("tbl_invoices", cv, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?", new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Empties every listed table but keeps the schema and tbl_customers. Each delete runs on its
     * own, so a failure partway leaves the earlier tables already empty.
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
}
