package com.example.vansale.utils;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.App;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoicePointData;
import com.example.vansale.models.SalesReportItem;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Report and lookup queries over tbl_customers, tbl_invoices and tbl_return_invoices. Invoice
 * items are kept as JSON text in INVOICE_ITEMS and parsed with Gson.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Builds one summary per customer for the date range: item quantities sold and returned, and
     * invoice amounts net of returns.
     */
    public ArrayList<SalesReportItem> getCustomerInvoicesTopTen(String fromDate, String toDate) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "";
        query += "select tbl_customers.*, ";
        // These counts ignore the date range. They only pick candidate customers, and the range is
        // applied per customer below.
        query += "(select count(tbl_invoices.INVOICE_REFERENCE) from tbl_invoices WHERE tbl_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalSales, ";
        query += " (select count(tbl_return_invoices.INVOICE_REFERENCE) FROM tbl_return_invoices WHERE tbl_return_invoices.INVOICE_VENDOR_CODE = tbl_customers.CODE) as totalReturnInvoices ";
        query += " FROM tbl_customers";
        query += " WHERE totalSales > 0 OR totalReturnInvoices > 0";
        // Ranking and the limit use all-time invoice counts, taken before the date filter.
        // Customers dropped later for having no invoices in range are not replaced, so fewer than
        // ten rows can come back.
        query += " Order by totalSales desc limit 10";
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
                    // Both sides are day-only text, so a bound must be zero-padded year-month-day
                    // to compare in order. Because the comparison is day-only, toDate includes
                    // that whole day. An empty string means no bound on that side.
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
                // Sized from the cursor count, so the index below stays in bounds as it advances
                // once per row.
                String[] invoicesReference = new String[invoicesCount];
                innerC.moveToFirst();
                int invoicesReferenceIndex = 0;
                while (!innerC.isAfterLast()) {
                    invoicesReference[invoicesReferenceIndex] = innerC.getString(innerC.getColumnIndex("INVOICE_REFERENCE"));
                    invoiceGrandTotal += innerC.getDouble(innerC.getColumnIndex("INVOICE_AMOUNT"));

                    String invoiceItemsStr = innerC.getString(innerC.getColumnIndex("INVOICE_ITEMS"));
                    // Gson returns null for a null column value, and wrapping a null array throws,
                    // so a row without items ends the report here.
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
                    // Returns are found through the sales invoices in range. A return therefore
                    // counts toward its original invoice's date, and a return against an invoice
                    // outside the range is left out whatever its own date.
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
                // Net value, for example invoices of 100 and 50 with one return of 30 give 120. It
                // is stored as the text "120.0" because a double is concatenated to a string.
                invoiceGrandTotal -= invoiceReturnTotal;
                item.setGrandPrice(invoiceGrandTotal + "");
                // Only customers with at least one invoice in the date range get a row. A customer
                // with only return invoices, or with sales only outside the range, passes the
                // outer filter but is dropped here.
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
     * Same report as getCustomerInvoicesTopTen without ranking or limit. There is no ORDER BY, so
     * row order is whatever SQLite returns.
     */
    public ArrayList<SalesReportItem> getCustomerInvoices(String fromDate, String toDate) {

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
     * Same per-customer report, but quantities count only items whose price is zero.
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
                        // Only items priced at zero count here. A price that is null or not
                        // numeric throws, and the catch below then ends the whole report early.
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
                // The money total still covers every item on the invoices and returns, not only
                // the zero-priced ones.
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
     * Lists invoices created on the current app date, with each invoice's items and point data
     * parsed from JSON columns.
     */
    public ArrayList<Invoice> getDailyInvoicesList() {
        SQLiteDatabase db = getWritableDatabase();
        String invoiceDate = App.getDate();
        String query = "";
        query += "select tbl_invoices.*, tbl_customers.SHOP_NAME from tbl_invoices";
        // The LEFT JOIN keeps invoices with no matching customer, whose vendor name is then null.
        query += " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_invoices.INVOICE_VENDOR_CODE";
        // Matches invoices whose day part equals App.getDate(), so that value must be in the same
        // year-month-day text form.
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
                String invoiceItem = c.getString(c.getColumnIndex("INVOICE_ITEMS"));
                String invoicePointsData = c.getString(c.getColumnIndex("INVOICE_COLUMN_INVOICE_POINTS_DATA"));
                InvoiceItem[] itemsArr = new Gson().fromJson(invoiceItem, InvoiceItem[].class);
                // A null points-data column gives a null array, and the wrap below throws. The
                // catch then returns only the invoices read before that row.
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


    public Customer getCustomerByCode(String customerCode) {
        SQLiteDatabase db = getWritableDatabase();
        // Lowercasing both sides makes the match case-insensitive. SQLite's built-in LOWER folds
        // only ASCII letters. A null code throws here, outside any catch.
        Cursor c = db.rawQuery("select * from tbl_customers where LOWER(CODE) = ?", new String[]{customerCode.toLowerCase()});
        // No match returns a Customer with id -1 instead of null, so callers test the id.
        if (c.getCount() == 0) {
            Customer customer = new Customer();
            customer.setId(-1);
            c.close();
            return customer;
        }
        // With several matching codes, only the first row is used.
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

    public int getReturnInvoicesListCount() {
        SQLiteDatabase db = getWritableDatabase();
        // count(*) always yields exactly one row, holding 0 for an empty table, so reading column
        // 0 after moveToFirst is valid.
        Cursor c = db.rawQuery("select count(*) from tbl_return_invoices as totalProducts", null);
        c.moveToFirst();
        return c.getInt(0);
    }
}
