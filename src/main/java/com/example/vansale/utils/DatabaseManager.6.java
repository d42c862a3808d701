package com.example.vansale.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoicePointData;
import com.example.vansale.models.UserPackage;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stores and reads vans' invoices, customers and products through SQLite. Invoice item lists and
 * point data are kept as JSON text columns and rebuilt with Gson when read.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Inserts only invoices whose reference and vendor code pair is not already in tbl_invoices;
     * existing rows are left unchanged. The check runs once per invoice, after any earlier insert
     * in the loop, so a repeated pair within the same list is stored once. Every inserted row gets
     * the same synced value.
     */
    public void insertInvoices(
            ArrayList<Invoice> invoices,
            int synced
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < invoices.size(); i++) {
            Invoice invoice = invoices.get(i);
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
            if (invoice.getCreatedAt() != null) {
                // Keeps only the text before the first plus, dropping an offset: "T10:00:00+03:00"
                // becomes "T10:00:00". Text with no plus is kept whole, and a null value leaves an
                // empty string.
                date = invoice.getCreatedAt().split("\\+")[0];
            }
            if (invoice.getPostDate() != null) {
                postDate = invoice.getPostDate().split("\\+")[0];
            }
            cv.put("INVOICE_CREATED_AT", postDate);
            cv.put("INVOICE_POST_DATE", date);
            cv.put("INVOICE_IS_REVERTED", invoice.getIsReverted());
            cv.put("INVOICE_IS_REJECTED", invoice.getIsRejected());
            cv.put("INVOICE_IS_CONFIRMED", invoice.getIsConfirmed());
            cv.put("INVOICE_IS_RETURNED", invoice.getIsReturned());
            cv.put("INVOICE_PDF_LINK", invoice.getPdfLink());
            Gson gson = new Gson();
            // Readers parse this column as a JSON array of InvoiceItem, so it must serialize as an
            // array.
            String itemsJson = gson.toJson(invoice.getInvoiceItemsList());
            cv.put("INVOICE_ITEMS", itemsJson);
            cv.put("INVOICE_SYNCED", synced);
            cv.put("INVOICE_LOCATION", invoice.getInvoiceLocation());
            cv.put(
                    "CUSTOMER_INVOICE_DISTANCE",
                    invoice.getInvoiceDistanceFromCustomer()
            );

            cv.put(
                    "INVOICE_COLUMN_ALLOWED_DISTANCE",
                    invoice.getAllowedDistance()
            );

            if (invoice.getInvoicePointData() != null) {
                Gson gson2 = new Gson();
                String invoicePointDataJson = gson2.toJson(invoice.getInvoicePointData());
                cv.put("INVOICE_COLUMN_INVOICE_POINTS_DATA", invoicePointDataJson);
            } else {
                // A missing point list is stored as "[]" so readers always find an array to parse.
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
     * Counts invoices stored for one vendor code. A code with no invoices gives 0.
     */
    public int getCustomerSalesCount(String customerCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sqlQueryCursor =
                "select count(*) from tbl_invoices as totalCustomers "
                        + "where " +
                        "INVOICE_VENDOR_CODE =?";
        Cursor cur = db.rawQuery(sqlQueryCursor, new String[]{String.valueOf(customerCode)});
        cur.moveToFirst();
        return cur.getInt(0);
    }

    public int getCustomersCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_customers as totalCustomers", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    /**
     * Returns the highest CUSTOMER_ID, or 0 when tbl_customers is empty.
     */
    public int getLastCustomerId() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(
                "select CUSTOMER_ID from tbl_customers ORDER BY CUSTOMER_ID DESC LIMIT 1",
                null
        );
        int itemId = 0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            itemId = cur.getInt(cur.getColumnIndex("CUSTOMER_ID"));
        }
        cur.close();
        db.close();
        return itemId;
    }

    public int getInvoicesCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_invoices as totalInvoices", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    public int getProductsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select count(*) from tbl_products as totalProducts", null);
        cur.moveToFirst();
        return cur.getInt(0);
    }

    /**
     * Returns customers who have at least one invoice whose vendor code equals their USERNAME.
     * Results are narrowed by optional search text and a DATE range and paged 30 rows at a time.
     * An empty string for query, dateFrom or dateTo skips that filter.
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
        // The base query already ends with a WHERE condition, so every added filter starts with
        // AND. This value only changes the whitespace before it.
        String spacing = "  ";
        String sqlQueryCursor =
                "select tbl_customers.* from tbl_customers where " +
                        "USERNAME IN (select distinct tbl_invoices.INVOICE_VENDOR_CODE from tbl_invoices where tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.USERNAME) ";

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
            // One pattern for each of the nine LIKE placeholders above; the count must follow the
            // column list.
            for (int i = 0; i < 9; i++) {
                args.add("%" + query + "%");
            }
            spacing = "";
        }

        if (!dateFrom.isEmpty()) {
            // strftime reduces DATE to YYYY-MM-DD so it compares as text with dateFrom. The bound
            // is inclusive and expects that same format.
            sqlQueryCursor += spacing + " AND  strftime('%Y-%m-%d',tbl_customers.DATE) >= ?";
            args.add(dateFrom);
            spacing = "";
        }
        if (!dateTo.isEmpty()) {
            sqlQueryCursor += spacing + " AND  strftime('%Y-%m-%d',tbl_customers.DATE) <= ?";
            args.add(dateTo);
        }

        // Pages are zero-based: page 1 gives offset 30, rows 31 to 60.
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
                // Rows with SHOW_IN_LIST 0 are always kept; any other value keeps the row only
                // when it is both verified and active. Filtering happens after the LIMIT, so a
                // page may hold fewer than 30 customers while later pages still have rows.
                customersList.add(customer);
            } else if (customer.getIsVerified() != 0
                    && customer.getIsActive() != 0) {
                customersList.add(customer);
            }

            cur.moveToNext();
        }
        cur.close();
        db.close();
        return customersList;
    }

    /**
     * Loads every customer row with no filtering or paging. SHOW_IN_LIST is copied as stored and
     * not applied.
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
        // LEFT JOIN keeps invoices with no matching customer code; SHOP_NAME is then null for that
        // row.
        queryAdditional += " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_invoices.INVOICE_VENDOR_CODE";
        // Lets a short invoice number match a full reference. The query is lowercased and its
        // first "i" becomes "INV" plus the username: "I105" with username "ab" becomes "INVab105".
        // A query without an "i" is only lowercased.
        String newQueryFormForInvoiceNumber = query.toLowerCase().replaceFirst("i", "INV" + userPackage.getUsername());
        // The first clause added opens with WHERE and every later one with AND; both values change
        // once a clause is appended.
        String whereKeyword = " WHERE ";
        String conjunction = "";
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
            // Arguments must stay in the same order as the four placeholders. The second reference
            // pattern uses the expanded invoice number.
            args.add("%" + query + "%");
            args.add("%" + newQueryFormForInvoiceNumber + "%");
            args.add("%" + query + "%");
            args.add("%" + query + "%");
            conjunction = " AND ";
            whereKeyword = "";
        }

        // Compares only the day part of INVOICE_CREATED_AT, inclusive, so dateFrom must be in
        // YYYY-MM-DD form.
        if (!dateFrom.isEmpty()) {
            queryAdditional += whereKeyword + conjunction + " strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) >= ?";
            args.add(dateFrom);
            whereKeyword = "";
            conjunction = " AND ";
        }
        if (!dateTo.isEmpty()) {
            queryAdditional += whereKeyword + conjunction + " strftime('%Y-%m-%d', " +
                    "INVOICE_CREATED_AT) <= ?";
            args.add(dateTo);
        }

        // Pages are zero-based with 30 rows each: page 2 skips 60 rows and returns rows 61 to 90.
        queryAdditional += " order by" + " " + "INVOICE_REFERENCE" + " desc" +
                " limit " + (page * 30) + ", 30 ";

        cur = db.rawQuery(queryAdditional, args.toArray(new String[0]));
        ArrayList<Invoice> invoicesList = new ArrayList<>();
        cur.moveToFirst();

        // Any exception while reading or parsing a row ends the loop. The rows read up to that
        // point are still returned.
        try {
            while (!cur.isAfterLast()) {
                Invoice invoice = new Invoice();
                invoice.setId(cur.getInt(cur.getColumnIndex("INVOICE_ID")));
                invoice.setInvoiceReference(cur.getString(cur.getColumnIndex("INVOICE_REFERENCE")));
                // The vendor name comes from the joined customer's shop name, not the
                // INVOICE_VENDOR column, so it is null when no customer matches.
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
                // Gson yields null for a stored "null", so this step needs the column to hold a
                // JSON array.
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
     * Returns every invoice whose creation day falls within the inclusive range, newest reference
     * first, with no search and no paging. With both bounds empty, no WHERE is added and all
     * invoices are returned.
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
        if (!dateFrom.isEmpty()) {
            queryAdditional += " WHERE  strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) >= ?";
            args.add(dateFrom);
            whereKeyword = "";
            conjunction = " AND ";
        }
        if (!dateTo.isEmpty()) {
            // Adds " AND " when dateFrom already opened the WHERE, and " WHERE " when it did not.
            queryAdditional += conjunction + " " + whereKeyword + " strftime('%Y-%m-%d'," +
                    "INVOICE_CREATED_AT) <= ?";
            args.add(dateTo);
        }

        // Unlike getInvoicesList, there is no LIMIT, so the whole range is loaded at once.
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

}
