package com.example.vansale.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.App;
import com.example.vansale.models.AddInvoiceResponse;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.Product;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.UserPackage;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Local SQLite store for products, customers, sale invoices and return invoices. Every method
 * opens the database via getWritableDatabase(), reads included.
 */
public class DatabaseManager  extends SQLiteOpenHelper {

    /**
     * Products for the popup list, with quantity taken from the stock list's ITEM_QUANTITY, which
     * is matched on product code, rather than from the popup table.
     */
    public ArrayList<Product> getPopupProductsList(){
        ArrayList<Product> productsList = new ArrayList<>();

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
            product.setQuantity(cursor.getDouble(cursor.getColumnIndex("product_quantity")));
            product.setPrice(cursor.getString(cursor.getColumnIndex("PRODUCT_PRICE")));
            product.setImage(cursor.getString(cursor.getColumnIndex("PRODUCT_IMAGE")));
            product.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
            product.setVansalePrice(cursor.getString(cursor.getColumnIndex("VANSALE_PRICE")));
            product.setCustomerPrice(cursor.getString(cursor.getColumnIndex("CUSTOMER_PRICE")));
            product.setType(cursor.getString(cursor.getColumnIndex("PRODUCT_TYPE")));
            // Only this list fills in the unit of measurement; the product lists below leave it
            // unset.
            product.setUnitOfMeasurement(cursor.getString(cursor.getColumnIndex("MEASURE_UNIT")));
            productsList.add(product);
            cursor.moveToNext();
        }
        return productsList;
    }

    /**
     * Returns every row of tbl_products with no filter.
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
     * filters must not be null; an empty string returns every product.
     */
    public ArrayList<Product> getProductsList(String filters) {
        ArrayList<Product> productsList = new ArrayList<>();
        String selectQuery = "select * from tbl_products";
        String[] args = null;

        if (!filters.isEmpty()){
            // A substring match on code or name; "%" and "_" typed in filters act as LIKE
            // wildcards, and SQLite's LIKE ignores case only for ASCII letters.
            selectQuery += " WHERE (PRODUCT_CODE like ? OR PRODUCT_NAME like ?)";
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


    public void insertCustomers(ArrayList<Customer> customers) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            // The stored SHOW_IN_LIST flag is taken from isDummy(), and the caller's Customer
            // objects are changed as well.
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
            values.put("SHOW_IN_LIST", customer.getShowInList());

            // Each row is inserted on its own, so a failing row is skipped and the loop carries
            // on; insert() reports constraint errors by returning -1 rather than throwing.
            try {
                database.insert("tbl_customers",null,values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each customer row is replaced by a delete followed by a fresh insert, so a column not set
     * below ends up with its default rather than its previous value.
     */
    public void updateCustomers(ArrayList<Customer> customers) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            customer.setShowInList(customer.isDummy());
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

    private void deleteCustomer(int customerId) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from tbl_customers where CUSTOMER_ID ='"+ customerId +"'");
    }


    /**
     * PDF link and invoice id are written only when the response carries a PDF path; the synced
     * flag is always set to 1. Rows are matched on both reference and vendor code.
     */
    public void updateInvoice(AddInvoiceResponse response, Invoice invoice) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (response.getPdfPath() != null) {
            values.put("INVOICE_PDF_LINK", response.getPdfPath().getPath());
            values.put("INVOICE_ID", response.getPdfPath().getInvoiceId());
        }
        values.put("INVOICE_SYNCED", 1);
        database.update("tbl_invoices", values, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    public void updateInvoiceSynced(Invoice invoice) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("INVOICE_SYNCED", 1);
        database.update("tbl_invoices", values, "INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorcode())});
    }

    /**
     * Marks the invoice with synced value 2 and gives the same value to every return invoice whose
     * ORIGINAL_INVOICE_CODE equals this invoice's reference; the return match ignores the vendor
     * code.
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

        // Closes the helper's shared connection; the next getWritableDatabase() call opens it
        // again.
        database.close();
    }



    public void insertReturnInvoices(ArrayList<ReturnInvoice> invoices, int synced) {
        SQLiteDatabase database = this.getWritableDatabase();
        for (int i = 0; i < invoices.size(); i++) {
            ReturnInvoice invoice = invoices.get(i);
            // The existence check runs on the same connection that receives the inserts, so a
            // reference and vendor code pair repeated within one batch is stored once, from its
            // first occurrence; rows already stored keep their old values, including the synced
            // flag.
            Cursor cursor = database.rawQuery("select * from tbl_return_invoices WHERE INVOICE_REFERENCE = ? AND INVOICE_VENDOR_CODE = ?",
                    new String[]{String.valueOf(invoice.getInvoiceReference()), String.valueOf(invoice.getVendorCode())});
            ContentValues values = new ContentValues();
            // A missing date is stored as an empty string rather than NULL.
            String created = "";
            String postDate = "";
            if (invoice.getCreatedAt() != null) {
                // split takes a regex, so "+" needs escaping; everything from the first "+" on is
                // dropped, turning "10:15:00+03:00" into "10:15:00".
                created = invoice.getCreatedAt().split("\\+")[0];
            }
            if (invoice.getPostDate() != null) {
                postDate = invoice.getPostDate().split("\\+")[0];
            }
            values.put("INVOICE_ID", invoice.getId());
            values.put("INVOICE_REFERENCE", invoice.getInvoiceReference());
            values.put("INVOICE_VENDOR", invoice.getVendor());
            values.put("INVOICE_VENDOR_CODE", invoice.getVendorCode());
            values.put("ORIGINAL_INVOICE_CODE", invoice.getSaleInvoiceReference());
            values.put("INVOICE_AMOUNT", invoice.getAmount());
            values.put("INVOICE_CREATED_AT", created);
            values.put("INVOICE_POST_DATE", postDate);
            values.put("INVOICE_PDF_LINK", invoice.getPdfLink());
            // Items are stored as JSON text and read back with Gson as an InvoiceItem array by the
            // list methods below.
            values.put("INVOICE_ITEMS", new Gson().toJson(invoice.getInvoiceItems()));
            values.put("INVOICE_RETUREN_TYPE", invoice.getInvoiceReturnType());
            // Every stored row receives the same synced value given by the caller.
            values.put("INVOICE_SYNCED", synced);

            // Only insert return invoices that are not stored yet
            if(cursor.getCount()<=0){
                database.insert("tbl_return_invoices", null, values);
            }
            cursor.close();
        }

    }


    public ArrayList<ReturnInvoice> getReturnInvoicesList(String search, String dateFrom, String dateTo, int lazyLoadingKey, UserPackage userPackage) {
        SQLiteDatabase database = this.getWritableDatabase();

        String selectQuery = "select tbl_return_invoices.*, tbl_customers.SHOP_NAME from tbl_return_invoices";

        selectQuery +=  " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_return_invoices.INVOICE_VENDOR_CODE";

        ArrayList<String> args = new ArrayList<>();
        // Whichever filter is active first appends WHERE and then clears it, and every later
        // filter is prefixed with AND; with all three inputs empty, no WHERE clause is added.
        String whereClause = " WHERE ";
        String andClause = "";
        // Lets a short reference match the full stored form: the search is lowercased first, then
        // only its first "ri" is replaced, so with username "7" the input "Ri5" becomes "RINV75".
        // Both the raw and the converted text are tried against INVOICE_REFERENCE.
        String searchConverted = search.toLowerCase().replaceFirst("ri", "RINV" + userPackage.getUsername());
        if (!search.isEmpty()){
            selectQuery += whereClause +" (INVOICE_REFERENCE like ? OR INVOICE_REFERENCE like ? OR "
                    + "INVOICE_VENDOR like ? OR INVOICE_VENDOR_CODE like ?) ";
            args.add("%" + search + "%");
            args.add("%" + searchConverted + "%");
            args.add("%" + search + "%");
            args.add("%" + search + "%");

            whereClause = "";
            andClause = " AND ";
        }

        if (!dateFrom.isEmpty()){
            if (!whereClause.isEmpty()){
                selectQuery += whereClause;
            }
            // strftime reduces the stored timestamp to its day, and the comparison is textual, so
            // dateFrom and dateTo must be YYYY-MM-DD; both bounds are inclusive.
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
        // lazyLoadingKey is a zero-based page number: key 0 skips no rows, while key 2 skips 60
        // rows and returns the 61st to the 90th of the sorted result.
        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

        ArrayList<ReturnInvoice> invoices = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReturnInvoice invoice = new ReturnInvoice();
            invoice.setId(cursor.getInt(cursor.getColumnIndex("INVOICE_ID")));
            invoice.setInvoiceReference(cursor.getString(cursor.getColumnIndex("INVOICE_REFERENCE")));
            // Vendor is taken from the joined customer's SHOP_NAME, not from INVOICE_VENDOR, so it
            // is null when no customer has a CODE equal to the vendor code.
            invoice.setVendor(cursor.getString(cursor.getColumnIndex("SHOP_NAME")));
            invoice.setVendorCode(cursor.getString(cursor.getColumnIndex("INVOICE_VENDOR_CODE")));
            invoice.setSaleInvoiceReference(cursor.getString(cursor.getColumnIndex("ORIGINAL_INVOICE_CODE")));
            // INVOICE_AMOUNT must hold numeric text; null or non-numeric text throws here and
            // aborts the whole list.
            invoice.setAmount(Double.parseDouble(cursor.getString(cursor.getColumnIndex("INVOICE_AMOUNT"))));
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
            invoice.setPdfLink(cursor.getString(cursor.getColumnIndex("INVOICE_PDF_LINK")));
            invoice.setIsSynced(cursor.getInt(cursor.getColumnIndex("INVOICE_SYNCED")));
            invoice.setInvoiceReturnType(cursor.getString(cursor.getColumnIndex("INVOICE_RETUREN_TYPE")));
            String itemsJson = cursor.getString(cursor.getColumnIndex("INVOICE_ITEMS"));
            Gson gson = new Gson();
            InvoiceItem[] itemsArray = gson.fromJson(itemsJson, InvoiceItem[].class);
            // A row whose items JSON parses to null is left out of the page entirely, so a page
            // can hold fewer than 30 invoices even when more rows exist.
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
     * Returns all return invoices linked to one sale invoice reference, newest first, with no date
     * restriction.
     */
    public ArrayList<ReturnInvoice> getDailyReturnInvoicesListInPeriod(String originalReference) {
        SQLiteDatabase database = this.getWritableDatabase();

        String selectQuery = "select tbl_return_invoices.*, tbl_customers.SHOP_NAME from tbl_return_invoices";
        selectQuery +=  " LEFT JOIN tbl_customers ON tbl_customers.CODE = tbl_return_invoices.INVOICE_VENDOR_CODE";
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
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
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
     * Returns the return invoices linked to the given sale invoice reference, newest first, using
     * the same query as the method above.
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
            invoice.setCreatedAt(cursor.getString(cursor.getColumnIndex("INVOICE_POST_DATE")));
            invoice.setPostDate(cursor.getString(cursor.getColumnIndex("INVOICE_CREATED_AT")));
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


}
