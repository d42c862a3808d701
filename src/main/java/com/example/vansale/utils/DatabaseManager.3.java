package com.example.vansale.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.Product;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.models.PurchaseInvoiceItem;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.ReturnInvoiceItem;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.models.StockItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * Local SQLite store for invoices, stock, offers and points history. Invoice item lists and offer
 * lists are kept as JSON text in single columns and parsed back with Gson when read.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * searchQuery, fdate and tdate must not be null; an empty string means no filter on that
     * field. searchQuery matches anywhere within the reference, buyer name or buyer code.
     */
    public ArrayList<PointHistory> getPointsHistoryTotals(String searchQuery, String fdate, String tdate, String redeemed, int limit) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String SELECT_PRODUCTS_QUERY = "select * from tbl_points_history";
        ArrayList<PointHistory> pointHistories = new ArrayList<PointHistory>();
        ArrayList<String> args = new ArrayList<>();
        // "where" is still pending until the first condition is added; afterwards conditions are joined with "and"
        String and = "";
        String where = " WHERE ";
        if (!searchQuery.isEmpty()) {
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + " WHERE  (INVOICE_REFF like ? OR BUYER_NAME like ? OR BUYER_CODE like ?) ";
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            and = " AND ";
            where = "";
        }
        if (!fdate.isEmpty()) {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            // CREATED_AT is cut to its YYYY-MM-DD part and compared as text, so fdate and tdate
            // must use that format. Both bounds are inclusive whole days.
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            args.add(fdate);
            and = " AND ";
            where = "";
        }
        if (!tdate.isEmpty()) {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            args.add(tdate);
            and = " AND ";
            where = "";
        }
        // One of these two branches always runs, so the query always ends up with a WHERE clause.
        // redeemed is matched with like '%…%', so any REDEEMED value containing it is returned.
        if (redeemed != null && !redeemed.equals("all")) {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " REDEEMED like ?";
            args.add("%" + redeemed + "%");
        } else {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " REDEEMED != 'No' AND REDEEMED != 'Yes' ";
        }

        SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + " order by CREATED_AT desc ";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_PRODUCTS_QUERY, args.toArray(new String[0]));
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

    /**
     * Returns only rows whose REDEEMED is exactly 'No', newest first.
     */
    public ArrayList<PointHistory> getUnRedeemedPointsHistory() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        ArrayList<PointHistory> pointHistories = new ArrayList<PointHistory>();
        String SELECT_PRODUCTS_QUERY = "select * from tbl_points_history WHERE REDEEMED = 'No' ";
        SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + " order by CREATED_AT desc";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_PRODUCTS_QUERY, null);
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

    /**
     * Skips any invoice whose INVOICE_REFERENCE is already stored. Existing rows are never
     * updated, so changed fields from a later download are not applied.
     */
    public void insertReturnedPurchasesInvoices(ArrayList<ReturnPurchaseInvoice> returnedPurchasesInvoices, int page) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int i = 0; i < returnedPurchasesInvoices.size(); i++) {
            ReturnPurchaseInvoice returnPurchaseInvoice = returnedPurchasesInvoices.get(i);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from tbl_returned_purchases WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(returnPurchaseInvoice.getInvoiceReference())});
            ContentValues cv = new ContentValues();
            String date = "";
            if (returnPurchaseInvoice.getCreatedAt() != null) {
                // Keeps only the text before the first '+', which drops a trailing offset such as
                // +03:00. A null creation time is stored as an empty string.
                date = returnPurchaseInvoice.getCreatedAt().split("\\+")[0];
            }
            cv.put("ITEM_ID", returnPurchaseInvoice.getId());
            cv.put("INVOICE_REFERENCE", returnPurchaseInvoice.getInvoiceReference());
            cv.put("VENDOR", returnPurchaseInvoice.getVendor());
            cv.put("VENDOR_CODE", returnPurchaseInvoice.getVendorCode());
            cv.put("ORIGINAL_INVOICE_REFF", returnPurchaseInvoice.getOriginalInvoiceRefference());
            cv.put("AMOUNT", returnPurchaseInvoice.getAmount());
            cv.put("CREATED_AT", date);
            cv.put("PDF_LINK", returnPurchaseInvoice.getPdfLink());
            Gson g = new Gson();
            String returnInvoices = g.toJson(returnPurchaseInvoice.getInvoiceItems());
            cv.put("INVOICE_ITEMS", returnInvoices);
            try {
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
        String SELECT_PRODUCTS_QUERY = "select * from tbl_purchases";
        ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<PurchaseInvoice>();
        ArrayList<String> args = new ArrayList<>();
        String and = "";
        String where = " WHERE ";
        if (!searchQuery.isEmpty()) {
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + " WHERE  (INVOICE_REFERENCE like ? OR VENDOR like ? OR VENDOR_CODE like ?) ";
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            args.add("%" + searchQuery + "%");
            and = " AND ";
            where = "";
        }
        if (!fdate.isEmpty()) {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " strftime('%Y-%m-%d',CREATED_AT) >= ?";
            args.add(fdate);
            and = " AND ";
            where = "";
        }
        // This is the last condition, so and and where are not reset after it.
        if (!tdate.isEmpty()) {
            if (!where.isEmpty()) {
                SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + where;
            }
            SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + and + " strftime('%Y-%m-%d',CREATED_AT) <= ?";
            args.add(tdate);
        }

        SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + " order by CREATED_AT desc ";
        // pages of 30 rows
        SELECT_PRODUCTS_QUERY = SELECT_PRODUCTS_QUERY + "limit " + (30 * limit) + ", 30 ";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_PRODUCTS_QUERY, args.toArray(new String[0]));
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
            purchaseInvoice.setId(cursor.getInt(cursor.getColumnIndex("ITEM_ID")));
            purchaseInvoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            purchaseInvoice.setVendor(cursor.getString(cursor.getColumnIndex("VENDOR")));
            purchaseInvoice.setVendorCode(cursor.getString(cursor.getColumnIndex("VENDOR_CODE")));
            purchaseInvoice.setAmount(cursor.getDouble(cursor.getColumnIndex("AMOUNT")));
            purchaseInvoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("CREATED_AT")));
            purchaseInvoice.setPdfLink(cursor.getString(cursor.getColumnIndex("PDF_LINK")));
            String invoiceItemsString = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            // A null INVOICE_ITEMS column parses to null. The invoice is then added without
            // purchase items being set.
            PurchaseInvoiceItem[] invoiceItems = gson.fromJson(invoiceItemsString, PurchaseInvoiceItem[].class);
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
     * Turns the pending rows of tbl_purchases_sync and tbl_returned_purchases_sync into one net
     * quantity change per item code, then applies it to the stock tables. For example, purchases
     * of 10 and 5 of one code and a return of 3 give a change of +12.
     */
    public void syncStockQuantities() {
        HashMap<String, Double> quantities = new HashMap<>();
        HashMap<String, PurchaseInvoiceItem> items = new HashMap<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_purchases_sync", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
            String invoiceItemsString = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            // INVOICE_ITEMS must hold a JSON array here. Unlike getPurchaseInvoices, there is no
            // null check before Arrays.asList.
            PurchaseInvoiceItem[] invoiceItems = gson.fromJson(invoiceItemsString, PurchaseInvoiceItem[].class);
            ArrayList<PurchaseInvoiceItem> productsList = new ArrayList<>(Arrays.asList(invoiceItems));
            purchaseInvoice.setPurchaseItems(productsList);
            for (int i = 0; i < purchaseInvoice.getPurchaseItems().size(); i++) {
                PurchaseInvoiceItem purchaseInvoiceItem = purchaseInvoice.getPurchaseItems().get(i);
                // When a code appears on several purchase lines, the last one seen supplies the
                // name, id, price and unit for a new stock row.
                items.put(purchaseInvoiceItem.getItemeCode(), purchaseInvoiceItem);
                if (quantities.get(purchaseInvoiceItem.getItemeCode()) != null) {
                    Double q = quantities.get(purchaseInvoiceItem.getItemeCode()) + purchaseInvoiceItem.getQuantity();
                    quantities.put(purchaseInvoiceItem.getItemeCode(), q);
                } else {
                    quantities.put(purchaseInvoiceItem.getItemeCode(), purchaseInvoiceItem.getQuantity());
                }
            }
            // The first column of tbl_purchases_sync is read as the row ID, so the table must keep
            // ID as its first column. Each sync row is deleted as soon as its items have been
            // counted.
            String updateSyncedQuery = "DELETE FROM tbl_purchases_sync WHERE ID = " + cursor.getInt(0);
            db.execSQL(updateSyncedQuery);
            cursor.moveToNext();

        }
        cursor.close();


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
                    Double q = quantities.get(returnInvoiceItem.getItemeCode()) - returnInvoiceItem.getQuantity();
                    quantities.put(returnInvoiceItem.getItemeCode(), q);
                } else {
                    quantities.put(returnInvoiceItem.getItemeCode(), -1 * returnInvoiceItem.getQuantity());
                }
            }
            // As with purchases, column 0 of tbl_returned_purchases_sync is taken as its ID.
            String updateSyncedReturnQuery = "DELETE FROM tbl_returned_purchases_sync WHERE ID = " + cursor2.getInt(0);
            db.execSQL(updateSyncedReturnQuery);
            cursor2.moveToNext();

        }
        cursor2.close();
        Set<String> keys = quantities.keySet();
        for (String key : keys) {
            double quantity = quantities.get(key);
            String checkIfExists = "select * from tbl_stock_list WHERE ITEM_CODE = ?";
            Cursor cursor5 = db.rawQuery(checkIfExists, new String[]{String.valueOf(key)});
            // Only tbl_stock_list decides whether the item exists. The popup table is then changed
            // by the same amount, so a negative net change lowers both quantities.
            if (cursor5.getCount() > 0) {
                String updateStock = "update tbl_stock_list Set ITEM_QUANTITY = ITEM_QUANTITY + " + quantity + " WHERE ITEM_CODE = ?";
                String updatePopup = "update tbl_products_popup Set PRODUCT_QUANTITY = PRODUCT_QUANTITY + " + quantity + " WHERE PRODUCT_CODE = ?";
                db.execSQL(updateStock, new Object[]{String.valueOf(key)});
                db.execSQL(updatePopup, new Object[]{String.valueOf(key)});
            } else {
                // item not in stock yet: add it to the stock and popup product lists
                ArrayList<StockItem> stockItems = new ArrayList<>();
                ArrayList<Product> popupProducts = new ArrayList<>();
                PurchaseInvoiceItem purchaseInvoiceItem = items.get(key);
                StockItem stockItem = new StockItem();
                Product product = new Product();
                // getItemId must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                stockItem.setId(Integer.parseInt(purchaseInvoiceItem.getItemId()));
                stockItem.setCode(purchaseInvoiceItem.getItemeCode());
                stockItem.setName(purchaseInvoiceItem.getItemName());
                stockItem.setQuantity(quantity);
                product.setId(Integer.parseInt(purchaseInvoiceItem.getItemId()));
                product.setCode(purchaseInvoiceItem.getItemeCode());
                product.setName(purchaseInvoiceItem.getItemName());
                product.setQuantity(quantity);
                product.setPrice(purchaseInvoiceItem.getSellPrice() + "");
                product.setUnitOfMeasurement(purchaseInvoiceItem.getUnitOfMeasurements());
                stockItems.add(stockItem);
                popupProducts.add(product);
                // insertStock also sets the PRODUCT_QUANTITY of any matching tbl_products row to
                // this net quantity.
                insertStock(stockItems);
                insertPopupProducts(popupProducts);
            }
        }

    }

    /**
     * Skips invoices whose INVOICE_REFERENCE already exists in tbl_purchases, so repeated
     * downloads of the same page do not add duplicates.
     */
    public void insertPurchasesInvoices(ArrayList<PurchaseInvoice> purchaseInvoices, int page) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int i = 0; i < purchaseInvoices.size(); i++) {
            PurchaseInvoice purchaseInvoice = purchaseInvoices.get(i);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from tbl_purchases WHERE INVOICE_REFERENCE = ?", new String[]{String.valueOf(purchaseInvoice.getInvoiceReference())});
            ContentValues cv = new ContentValues();
            String date = "";
            if (purchaseInvoice.getCreatedAt() != null) {
                // Keeps only the text before the first '+', the same as for returned purchases.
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
            String invoiceItems = g.toJson(purchaseInvoice.getPurchaseItems());
            cv.put("INVOICE_ITEMS", invoiceItems);
            try {
                if (cursor.getCount() == 0) {
                    sqLiteDatabase.insert("tbl_purchases", null, cv);
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the helper's database after the whole batch is handled. A later
        // getReadableDatabase or getWritableDatabase call opens it again.
        sqLiteDatabase.close();
    }

    /**
     * Appends to the file rather than overwriting it, so repeated calls accumulate content. The
     * folder and file are created on first use. IO errors are only printed.
     */
    public void writeStringAsFile(final String fileContents, String filename) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory() + "/fgmm");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, filename);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter out = new FileWriter(file, true);
            out.write(fileContents);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call inserts new rows with no duplicate check. Loading the same offers twice stores
     * them twice unless a table constraint rejects the row.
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
            Gson gson = new Gson();
            String priorityOffers = gson.toJson(quantityOffer.getPriorityOfferItems());
            cv.put("PRIORITY_OFFERS", priorityOffers);
            Gson gsonQuantityOffers = new Gson();
            String quantityOffers1 = gsonQuantityOffers.toJson(quantityOffer.getQuantityOfferProducts());
            cv.put("QUANTITY_OFFERS", quantityOffers1);
            cv.put("IMAGE", quantityOffer.getImage());
            cv.put("ACTIVE", quantityOffer.getActive());
            cv.put("QUANTITY_OFFER_LIMIT", quantityOffer.getQuantityOfferLimit());
            cv.put("PARTIAL_TOTAL_QUANTITY", quantityOffer.getPartialTotalQuantity());
            cv.put("PARTIAL_NO_OF_ITEMS", quantityOffer.getPartialNoOfItems());
            Gson gsonPartial = new Gson();
            String partialOffers = gsonPartial.toJson(quantityOffer.getPartialQuantityOffersList());
            cv.put("PARTIAL_ITEMS", partialOffers);
            try {
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so this catch does not see constraint failures.
                sqLiteDatabase.insert("tbl_quantity_offers_list", null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows are stored as already synced (ITEM_SYNCED = 1).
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
                ContentValues cvPopup = new ContentValues();
                cvPopup.put("PRODUCT_QUANTITY", stockItem.getQuantity());
                // This sets, rather than adds to, the product quantity for the same code. If no
                // tbl_products row has that code, nothing changes.
                sqLiteDatabase.update("tbl_products", cvPopup, "PRODUCT_CODE = ?", new String[]{String.valueOf(stockItem.getCode())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
