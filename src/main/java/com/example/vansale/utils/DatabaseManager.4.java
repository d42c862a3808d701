package com.example.vansale.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.example.vansale.App;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.models.Point;
import com.example.vansale.models.PointItemData;
import com.example.vansale.models.Product;
import com.example.vansale.models.PromoProduct;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.QuantityOfferItem;
import com.example.vansale.models.StockItem;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

// Queries that read quantity offers, points and stock, and the methods that write
// points and products into their tables.
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Builds an offer query from optional parts: a search term, then either a status or a
     * start/expiry range, then a target group. An empty string or "all" means no filter for that
     * part. Rows come highest ITEM_ID first.
     */
    public ArrayList<QuantityOffer> getQuantityOffersList(String search,String startDate,String expiryDate,KeyValueObject status,String targetGroup){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_quantity_offers_list";

        ArrayList<QuantityOffer> orderList = new ArrayList<QuantityOffer>();
        ArrayList<String> args = new ArrayList<>();

        // whereClasue holds " WHERE " until the first condition is appended, then is emptied so
        // the keyword appears once. andClause is empty before the first condition and " AND "
        // after it. The search branch sets both as though a condition were already present.
        String whereClasue=" WHERE ";
        String andClause="";
        if(!search.isEmpty()){

            sql="select * from tbl_quantity_offers_list WHERE  (DESCRIPTION like ? OR ITEM_NAME like ? OR COUPON_CODE like ?) ";
            // Wrapping the term in % matches it anywhere in the column. Any % or _ inside the
            // search term also acts as a LIKE wildcard.
            String pattern="%"+search+"%";
            args.add(pattern);
            args.add(pattern);
            args.add(pattern);
            whereClasue="";
            andClause=" AND ";
        }
        // The status filter and the date range exclude each other. startDate and expiryDate are
        // used only when the status key is null or "all", and are ignored for any other status.
        if(status.getKey()!=null && !status.getKey().equals("all")){

            String currentDate=App.getDate();
            switch (status.getKey()) {
                case "Expired":
                    if(!whereClasue.isEmpty()){
                        sql+=whereClasue;
                        whereClasue="";
                    }
                    sql += andClause+" strftime('%Y-%m-%d',EXPIRY) < '"+currentDate+"' AND ACTIVE = 1";
                    andClause=" AND ";
                    break;

                case "Active":
                    if(!whereClasue.isEmpty()){
                        sql+=whereClasue;
                        whereClasue="";
                    }
                    // An offer is Active when it started on or before today and expires after
                    // today. An offer whose expiry equals today matches neither Active nor
                    // Expired, because Expired needs expiry before today. The comparison is on
                    // text, so currentDate must use the same zero-padded year-month-day form that
                    // strftime produces.
                    sql += andClause+" strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";
                    sql += " AND strftime('%Y-%m-%d', EXPIRY) > '"+currentDate+"' AND ACTIVE = 1";

                    andClause=" AND ";
                    break;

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
                    // Inactive means ACTIVE = 0 regardless of dates. Every other status also
                    // requires ACTIVE = 1.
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
        // This is the last condition in the builder, so whereClasue is not cleared after use.
        if(!targetGroup.equals("all")){

            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
            }

            sql += andClause+" TARGET_GROUP = ?";
            args.add(targetGroup);
        }
        sql+=" order by ITEM_ID desc";

        // Argument order must match placeholder order in the text: the three search patterns, then
        // the start date, the expiry date and the target group, each only if it was added.
        Cursor res =  db.rawQuery( sql, args.toArray(new String[0]) );
        res.moveToFirst();

        while(!res.isAfterLast()){
            QuantityOffer point = new QuantityOffer();
            point.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            point.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            point.setCouponCode(res.getString(res.getColumnIndex("COUPON_CODE")));
            point.setTargetGroup(res.getInt(res.getColumnIndex("TARGET_GROUP")));
            point.setConditionQuantity(res.getInt(res.getColumnIndex("CONDITION_QUANTITY")));
            point.setOfferQuantity(res.getDouble(res.getColumnIndex("OFFER_QUANTITY")));
            point.setInvoiceQuantity(res.getInt(res.getColumnIndex("INVOICE_QUANTITY")));
            point.setExpiryDate(res.getString(res.getColumnIndex("EXPIRY")));
            point.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            point.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            point.setActive(res.getInt(res.getColumnIndex("ACTIVE")));
            point.setQuantityOfferLimit(res.getInt(res.getColumnIndex("QUANTITY_OFFER_LIMIT")));
            point.setPartialTotalQuantity(res.getInt(res.getColumnIndex("PARTIAL_TOTAL_QUANTITY")));
            point.setPartialNoOfItems(res.getInt(res.getColumnIndex("PARTIAL_NO_OF_ITEMS")));
            String priorityOffers=res.getString(res.getColumnIndex("PRIORITY_OFFERS"));
            String quantityOffers=res.getString(res.getColumnIndex("QUANTITY_OFFERS"));
            String partialOffers=res.getString(res.getColumnIndex("PARTIAL_ITEMS"));

            QuantityOfferItem[] priorityArray=new Gson().fromJson(priorityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] quantityArray=new Gson().fromJson(quantityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] partialArray=new Gson().fromJson(partialOffers, QuantityOfferItem[].class);


            // Each JSON column holds an array of QuantityOfferItem. Arrays.asList is fixed-size,
            // so copying into an ArrayList lets callers add or remove items.
            ArrayList<QuantityOfferItem> priorityList = new ArrayList<>(Arrays.asList(priorityArray));
            ArrayList<QuantityOfferItem> quantityOfferItems = new ArrayList<>(Arrays.asList(quantityArray));
            ArrayList<QuantityOfferItem> partialOffersList = new ArrayList<>(Arrays.asList(partialArray));

            point.setPriorityOfferItems(priorityList);

            point.setQuantityOfferProducts(quantityOfferItems);

            point.setPartialQuantityOffersList(partialOffersList);


            orderList.add(point);
            res.moveToNext();
        }

        return orderList;
    }

    /**
     * Returns only offers running today for target groups 1 and 4. ACTIVE is not read into the
     * object here, since every returned row has ACTIVE = 1.
     */
    public ArrayList<QuantityOffer> getAllQuantityOffers() {

        SQLiteDatabase db = this.getReadableDatabase();
        String currentDate = App.getDate();

        ArrayList<QuantityOffer> orderList = new ArrayList<>();

        String sql = "select * from tbl_quantity_offers_list WHERE (TARGET_GROUP = 1 OR TARGET_GROUP = 4) AND strftime('%Y-%m-%d',START_DATE) <= '"+currentDate+"'";

        sql += " AND strftime('%Y-%m-%d', EXPIRY) > '"+currentDate+"' AND ACTIVE = 1";
        sql += " order by ITEM_ID desc";
        Cursor res =  db.rawQuery( sql, null );
        res.moveToFirst();

        while(!res.isAfterLast()){
            QuantityOffer point = new QuantityOffer();
            point.setId(res.getInt(res.getColumnIndex("ITEM_ID")));
            point.setName(res.getString(res.getColumnIndex("ITEM_NAME")));
            point.setCouponCode(res.getString(res.getColumnIndex("COUPON_CODE")));
            point.setTargetGroup(res.getInt(res.getColumnIndex("TARGET_GROUP")));
            point.setConditionQuantity(res.getInt(res.getColumnIndex("CONDITION_QUANTITY")));
            point.setOfferQuantity(res.getDouble(res.getColumnIndex("OFFER_QUANTITY")));
            point.setInvoiceQuantity(res.getInt(res.getColumnIndex("INVOICE_QUANTITY")));
            point.setExpiryDate(res.getString(res.getColumnIndex("EXPIRY")));
            point.setStartDate(res.getString(res.getColumnIndex("START_DATE")));
            point.setDescription(res.getString(res.getColumnIndex("DESCRIPTION")));
            point.setQuantityOfferLimit(res.getInt(res.getColumnIndex("QUANTITY_OFFER_LIMIT")));
            point.setPartialTotalQuantity(res.getInt(res.getColumnIndex("PARTIAL_TOTAL_QUANTITY")));
            point.setPartialNoOfItems(res.getInt(res.getColumnIndex("PARTIAL_NO_OF_ITEMS")));
            String partialOffers=res.getString(res.getColumnIndex("PARTIAL_ITEMS"));
            QuantityOfferItem[] partialArray=new Gson().fromJson(partialOffers, QuantityOfferItem[].class);
            ArrayList<QuantityOfferItem> partialOffersList = new ArrayList<>(Arrays.asList(partialArray));
            point.setPartialQuantityOffersList(partialOffersList);


            String priorityOffers=res.getString(res.getColumnIndex("PRIORITY_OFFERS"));
            String quantityOffers=res.getString(res.getColumnIndex("QUANTITY_OFFERS"));
            QuantityOfferItem[] priorityArray=new Gson().fromJson(priorityOffers, QuantityOfferItem[].class);
            QuantityOfferItem[] quantityArray=new Gson().fromJson(quantityOffers, QuantityOfferItem[].class);
            ArrayList<QuantityOfferItem> priorityList = new ArrayList<>(Arrays.asList(priorityArray));
            ArrayList<QuantityOfferItem> quantityOfferItems = new ArrayList<>(Arrays.asList(quantityArray));
            point.setPriorityOfferItems(priorityList);
            point.setQuantityOfferProducts(quantityOfferItems);

            orderList.add(point);
            res.moveToNext();
        }

        return orderList;
    }

    /**
     * Returns points valid today: started on or before today, expiring after today, and active.
     * Unlike getPointsList, it takes no filters.
     */
    public ArrayList<Point> getAllPointsList(){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_points_list";

        ArrayList<Point> orderList = new ArrayList<>();

        String currentdate=App.getDate();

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
            // ITEMS holds the JSON that insertPoints writes from PointItemData, so reader and
            // writer must keep using the same class.
            PointItemData pointItem=new Gson().fromJson(items, PointItemData.class);
            point.setPointItemData(pointItem);

            orderList.add(point);
            res.moveToNext();
        }

        return orderList;
    }

    /**
     * Same builder as getQuantityOffersList, with OFFER_ON in place of the target group. Status
     * times here are compared in seconds instead of calendar days.
     */
    public ArrayList<Point> getPointsList(String search,String startDate,String expiryDate,KeyValueObject status,String offerOn){

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from tbl_points_list";

        ArrayList<Point> orderList = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();

        String whereClasue=" WHERE ";
        String andClause="";
        if(!search.isEmpty()){

            // Searches name and description only. Quantity offers also search COUPON_CODE.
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

            // currentTime is in epoch seconds: 1700000000123 ms becomes 1700000000. strftime('%s')
            // yields seconds as well. For points, Active uses >= on the expiry, so a point
            // expiring at this exact second still counts as Active.
            switch (status.getKey()) {
                case "Expired":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }

                    sql += andClause + " strftime('%s',EXPIREY_DATE) < '" + currentTime + "'";

                    andClause = " AND ";
                    break;

                case "Active":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }
                    sql += andClause + " strftime('%s',START_DATE) <= '" + currentTime + "'";

                    sql += " AND strftime('%s', EXPIREY_DATE) >= '" + currentTime + "'";

                    andClause = " AND ";
                    break;

                case "yet":
                    if (!whereClasue.isEmpty()) {
                        sql += whereClasue;
                        whereClasue = "";
                    }
                    sql += andClause + " strftime('%s',START_DATE) > '" + currentTime + "'";

                    andClause = " AND ";
                    break;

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

        // The OFFER_ON filter applies on top of either the status or the date range, and is
        // skipped when "all".
        if(!offerOn.equals("all")){

            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
                whereClasue="";
            }

            sql += andClause+" OFFER_ON = ?";
            args.add(offerOn);
            andClause=" AND ";
        }

        // ACTIVE = 1 is added for every status except "inactive", including "all", "Expired" and
        // "yet". A null status key adds no ACTIVE filter at all. This is the last condition before
        // the ordering, so whereClasue is not cleared.
        if(status.getKey()!=null && !status.getKey().equals("inactive")){
            if(!whereClasue.isEmpty()){
                sql+=whereClasue;
            }
            sql += " "+andClause+" ACTIVE = 1";
        }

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

            orderList.add(point);
            res.moveToNext();
        }

        return orderList;
    }

    /**
     * Each point is one insert, made outside any transaction. A failing row is skipped and the
     * rest are still written. Rows are only added; nothing existing is replaced or removed here.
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
            // Stores PointItemData as JSON text, which the list queries read back with the same
            // class.
            contentValues.put("ITEMS", new Gson().toJson(point.getPointItemData()));
            contentValues.put("IMAGE", point.getImage());
            contentValues.put("ACTIVE", point.getActive());

            try {
                database.insert("tbl_points_list", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    public ArrayList<StockItem> getStockItems(String keyword){

        ArrayList<StockItem> array_list = new ArrayList<StockItem>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res;
        // An empty keyword returns every stock row. Otherwise it returns rows whose code or name
        // contains the keyword.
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
     * Writes one row per product into tbl_products, one insert at a time with no transaction. A
     * failing row is skipped.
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
            // Only the second image is stored. A list of three images keeps the one at index 1; a
            // list of one or none stores "".
            contentValues.put("PRODUCT_IMAGE", product.getImage().size()>1 ? product.getImage().get(1) : "");
            contentValues.put("DESCRIPTION", product.getDescription());
            contentValues.put("VANSALE_PRICE", product.getVansalePrice());
            contentValues.put("CUSTOMER_PRICE", product.getCustomerPrice());
            contentValues.put("PRODUCT_TYPE", product.getType());

            try {
                database.insert("tbl_products", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Writes the same columns as insertProducts plus MEASURE_UNIT, into tbl_products_popup. The
     * image is stored as given rather than picked from a list.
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
            contentValues.put("MEASURE_UNIT", product.getUnitOfMeasurement());

            try {
                database.insert("tbl_products_popup", null, contentValues);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
