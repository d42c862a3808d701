/*
 * Uploads van-sale invoices, return invoices and invoice reverts to a server through
 * RetrofitManager, and keeps the local DatabaseManager records and product stock in step with the
 * answers. Each start first probes the server with a settings call, stores the outcome under
 * CONNECTION_STATUS in Hawk, broadcasts INTERNET_STATUS and then dispatches on the SERVICE_ACTION
 * extra. The bulk action runs three stages in a fixed order: sales invoices, then return invoices,
 * then reverts. Each stage fires one asynchronous request per unsynced record and counts the
 * answers down in a field, so the next stage starts only when that count reaches zero. The
 * single-record actions take their data from intent extras and adjust local stock through
 * syncProductQuantities, and the sales-invoice action appends a request/response trail to a text
 * file when the server rejects the invoice or the call fails.
 */
package com.example.vansale.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.AddInvoiceRequest;
import com.example.vansale.models.AddInvoiceResponse;
import com.example.vansale.models.AddReturnInvoiceResponse;
import com.example.vansale.models.IDDoubleItem;
import com.example.vansale.models.IDItem;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoiceReferenceValue;
import com.example.vansale.models.PageNumber;
import com.example.vansale.models.QuantityItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.models.RevertInvoiceResponse;
import com.example.vansale.models.SettingsResponse;
import com.example.vansale.models.StockItem;
import com.example.vansale.utils.DatabaseManager;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncService extends Service {
    private ArrayList<StockItem> stockItems = new ArrayList<>();
    /**
     * Pending-answer count shared by the sales-invoice stage and the return-invoice stage. Each
     * stage resets it to its own record count when it starts. The sharing works because the return
     * stage begins only after the sales count has reached zero. A transport failure never
     * decrements it, so a failed request keeps the stage from completing in that run.
     */
    private int syncRequestsNumber = 0;
    /**
     * Pending-answer count for the revert stage; when the last revert answer brings it to zero,
     * UPLOAD_LOCAL_DATA_FINISHED is broadcast.
     */
    private int syncRequestsRevertNumber = 0;
    /**
     * Returning null means clients cannot bind, so the service is driven only by start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts a started service; with no action to
        // read, the service stops itself.
        if (intent == null) {
            stopService();
            return super.onStartCommand(intent, flags, startId);
        }
        // The actual work is deferred to the connectivity probe's callback, so startSync runs only
        // after the settings call finishes, whether it succeeds or not.
        checkInternetConnection(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads SERVICE_ACTION from the extras and routes it to one of four handlers. Missing extras
     * or an unrecognised action stop the service; apart from a null intent, these are the only
     * paths that call stopService.
     */
    private void startSync(Intent intent){
        Bundle extras = intent.getExtras();
        if (extras == null) {
            stopService();
        } else {
            String action = extras.getString("SERVICE_ACTION");
            switch (action) {
                case "SYNC_ADDED_INVOICES":
                    syncAddedInvoices();
                    break;
                case "INSERT_INVOICE":
                    insertInvoice(intent);
                    break;
                case "REVERT_INVOICE":
                    revertInvoice(intent);
                    break;
                case "INSERT_RETURN_INVOICE":
                    insertReturnInvoice(intent);
                    break;
                default:
                    stopService();
            }
        }
    }


    /**
     * Entry point of the three-stage upload. It sets syncRequestsNumber to the number of unsynced
     * invoices before firing any request, so each insertOneInvoice callback can count down toward
     * zero. For example, three invoices set it to 3, and the third answer triggers
     * syncReturnInvoices. With no unsynced invoices nothing would ever count down, so the next
     * stage is called directly.
     */
    private void syncAddedInvoices() {

    DatabaseManager databaseManager = DatabaseManager.getInstance(this);
    ArrayList<Invoice> unSyncedInvoices = databaseManager.getUnSyncedInvoices();
    syncRequestsNumber = unSyncedInvoices.size();
    if(unSyncedInvoices.size() > 0){

        for(int i = 0; i < unSyncedInvoices.size(); i++){
            insertOneInvoice(unSyncedInvoices.get(i));
        }
    }
    else {
        syncReturnInvoices();
    }
}


    /**
     * Probes reachability with the settings endpoint. Any HTTP answer starts the sync, but only
     * code 200 records CONNECTION_STATUS as true; a non-200 answer or a transport failure records
     * false. In every case INTERNET_STATUS is broadcast and startSync runs, so the sync is
     * attempted even when offline.
     */
    private void checkInternetConnection(Intent intent){
        RetrofitManager.getInstance().getVansaleSettings(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                // On this path the sync is started before the status is stored and broadcast, the
                // reverse of the order in onFailure.
                startSync(intent);
                if(response.code() == 200) {
                    Hawk.put("CONNECTION_STATUS",true);
                    sendBroadcast(new Intent("INTERNET_STATUS"));
                }
                else {

                    Hawk.put("CONNECTION_STATUS",false);
                    sendBroadcast(new Intent("INTERNET_STATUS"));
                }            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                Hawk.put("CONNECTION_STATUS",false);
                sendBroadcast(new Intent("INTERNET_STATUS"));
                startSync(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Second stage. It reuses syncRequestsNumber, which is free again because this method is
     * reached only when the sales count has dropped to zero or the sales list was empty. Each
     * insertOneReturnInvoice answer counts down through descreaseRequestsCountAndCheck, and an
     * empty list moves straight on to the revert stage.
     */
    private void syncReturnInvoices(){
        DatabaseManager databaseManager = DatabaseManager.getInstance(this);
        ArrayList<ReturnInvoice> unSyncedReturnInvoices = databaseManager.getUnSyncedReturnInvoices();
        syncRequestsNumber = unSyncedReturnInvoices.size();
        if(unSyncedReturnInvoices.size() > 0){
            for(int i = 0; i < unSyncedReturnInvoices.size(); i++){
                insertOneReturnInvoice(unSyncedReturnInvoices.get(i));
            }
        }
        else{
            syncRevertInvoices();
        }
    }

    /**
     * Third stage, counted in its own field. An empty list finishes the whole upload at once by
     * broadcasting UPLOAD_LOCAL_DATA_FINISHED; otherwise decreaseRevertRequestsQountAndCheck sends
     * that broadcast after the last answer.
     */
    private void syncRevertInvoices(){
        DatabaseManager databaseManager = DatabaseManager.getInstance(this);
        ArrayList<ReturnInvoice> unSyncedRevertInvoices = databaseManager.getUnSyncedRevertInvoices();
        syncRequestsRevertNumber = unSyncedRevertInvoices.size();
        if(unSyncedRevertInvoices.size() > 0){
            for(int i = 0; i < unSyncedRevertInvoices.size(); i++){
                insertOneRevertInvoice(unSyncedRevertInvoices.get(i));
            }
        }
        else {
            sendBroadcast(new Intent("UPLOAD_LOCAL_DATA_FINISHED"));
        }
    }




    /**
     * Converts one stored invoice into an AddInvoiceRequest and posts it, looking up the customer
     * id locally from the invoice's vendor code. Items become four parallel lists (product ids,
     * quantities, prices and offer flags) that must stay index-aligned, so each branch below
     * appends to all four lists or to none.
     */
    private void insertOneInvoice(Invoice invoiceToBeAdded) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(this);
        AddInvoiceRequest addInvoiceRequest = new AddInvoiceRequest();
        addInvoiceRequest.setGrandTotal(invoiceToBeAdded.getAmount());
        addInvoiceRequest.setInvoiceNumber(invoiceToBeAdded.getInvoiceReference());
        addInvoiceRequest.setCustomerId(databaseManager.getCustomerId(invoiceToBeAdded.getVendorcode()));
        addInvoiceRequest.setPostDate(invoiceToBeAdded.getPostDate());
        addInvoiceRequest.setInvoicePointData(invoiceToBeAdded.getInvoicePointData());
        addInvoiceRequest.setInvoiceAddress(invoiceToBeAdded.getInvoiceLocation());
        addInvoiceRequest.setActualDistance(invoiceToBeAdded.getInvoiceDistanceFromCustomer());

        ArrayList<IDItem> productIdss = new ArrayList<>();
        ArrayList<QuantityItem> quantityItems = new ArrayList<>();
        ArrayList<IDDoubleItem> priceItems = new ArrayList<>();
        ArrayList<IDItem>   quantityOfferItems = new ArrayList<>();
        int i;

        for ( i = 0; i < invoiceToBeAdded.getInvoiceItemsList().size();i++){
            InvoiceItem invoiceItem = invoiceToBeAdded.getInvoiceItemsList().get(i);
            // Items without an offer go through unchanged with offer flag 0.
            if(invoiceItem.getQuantityOfferApplied() == 0 ){
                productIdss.add(new IDItem(invoiceItem.getItemId()));
                QuantityItem quantityItem = new QuantityItem();
                quantityItem.setQuantity(invoiceItem.getQuantity());
                quantityItems.add(quantityItem);
                IDDoubleItem priceItem = new IDDoubleItem();
                // The stored price text is parsed to a double, so a price that is not numeric text
                // throws NumberFormatException before the request is sent.
                priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                priceItems.add(priceItem);
                IDItem quantityOfferItem = new IDItem();
                quantityOfferItem.setIdInt(0);
                quantityOfferItems.add(quantityOfferItem);
            }
            else {
                // Offer items with a zero quantity are left out of all four lists.
                if(invoiceItem.getQuantity() == 0 ){
                    continue;
                }
                else{
                    IDItem quantityOfferItem = new IDItem();

                    // Flag 1 may split an item into a free line and a paid line; any other
                    // non-zero flag keeps a single line carrying that flag.
                    if(invoiceItem.getQuantityOfferApplied() == 1){

                        // free offer items are sent as a separate zero-priced line
                        if (invoiceItem.getOfferItmesCount() > 0 && invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount() != 0){

                            // For example, a quantity of 12 with 2 offer items adds a line of 2 at
                            // price 0 with flag 1 here, and the code below adds 10 at the product
                            // price with flag 0. When the offer count equals the quantity, the
                            // difference is 0 and no free line is added.
                            IDItem quantityOfferItem1 = new IDItem();
                            quantityOfferItem1.setIdInt(invoiceItem.getQuantityOfferApplied());
                            quantityOfferItems.add(quantityOfferItem1);
                            productIdss.add(new IDItem(invoiceItem.getItemId()));
                            QuantityItem quantityItem1 = new QuantityItem();
                            quantityItem1.setQuantity(invoiceItem.getOfferItmesCount());
                            quantityItems.add(quantityItem1);
                            IDDoubleItem priceItem1 = new IDDoubleItem();
                            priceItem1.setId(0);
                            priceItems.add(priceItem1);
                        }
                        // The paid line of a flag-1 item is flagged 0 whether or not a free line
                        // was added.
                        quantityOfferItem.setIdInt(0);
                    } else{
                        quantityOfferItem.setIdInt(invoiceItem.getQuantityOfferApplied());
                    }

                    quantityOfferItems.add(quantityOfferItem);
                    productIdss.add(new IDItem(invoiceItem.getItemId()));
                    // If the quantity equals the offer count, the full quantity is sent; otherwise
                    // the absolute difference is sent, so a quantity of 3 with an offer count of 5
                    // sends 2.
                    Double quantity = invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount() == 0 ?
                            invoiceItem.getQuantity() :  Math.abs(invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount()) ;
                    QuantityItem quantityItem = new QuantityItem();
                    quantityItem.setQuantity(quantity);
                    quantityItems.add(quantityItem);
                    IDDoubleItem priceItem = new IDDoubleItem();
                    priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    priceItems.add(priceItem);
                }

            }
        }

        addInvoiceRequest.setProductIDs(productIdss);
        addInvoiceRequest.setProductQuantities(quantityItems);
        addInvoiceRequest.setProductPrices(priceItems);
        addInvoiceRequest.setQuantityOffers(quantityOfferItems);


        // Only onResponse counts down; onFailure just broadcasts NETWORK_ERROR and leaves
        // syncRequestsNumber above zero, so the return and revert stages do not start in that run.
        RetrofitManager.getInstance().addInvoice(addInvoiceRequest, new Callback<AddInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddInvoiceResponse> call, Response<AddInvoiceResponse> response) {
                AddInvoiceResponse addInvoiceResponse = response.body();
                if(addInvoiceResponse != null && addInvoiceResponse.isStatus()){

                    DatabaseManager.getInstance(SyncService.this).updateInvoice(addInvoiceResponse,invoiceToBeAdded);
                } else {
                    // Rejections are sorted by their message text. A message containing "this
                    // invoice already exist" in any letter case calls updateInvoiceSynced, the
                    // exact stock message calls updateInvoiceFakeSynced, and any other rejection
                    // leaves the local record untouched.
                    if(addInvoiceResponse != null && addInvoiceResponse.getMessage().toLowerCase().contains("this invoice already exist")){
                        DatabaseManager.getInstance(SyncService.this).updateInvoiceSynced(invoiceToBeAdded);
                    }else if (addInvoiceResponse != null && addInvoiceResponse.getMessage().equals("Sales Invoice is not created, please update the stock")){
                        DatabaseManager.getInstance(SyncService.this).updateInvoiceFakeSynced(invoiceToBeAdded);
                    }
                }
                // The count drops for every HTTP answer, accepted or not, so a rejected invoice
                // does not hold back the next stage.
                syncRequestsNumber--;
                if(syncRequestsNumber == 0){
                    syncReturnInvoices();
                }
            }
            @Override
            public void onFailure(Call<AddInvoiceResponse> call, Throwable t) {
                sendBroadcast(new Intent("NETWORK_ERROR"));
            }
        });

    }

    /**
     * Sends a revert for a stored return invoice, made of the sale invoice reference, the vendor
     * code as user id, the return's own reference and its creation date. An accepted answer is
     * written back with updateRevertInvoiceInvoice. Any HTTP answer counts the revert stage down,
     * while a transport failure only broadcasts NETWORK_ERROR.
     */
    private void insertOneRevertInvoice(ReturnInvoice returnInvoice){
        String invoiceReference = returnInvoice.getSaleInvoiceReference();
        InvoiceReferenceValue invoiceReferenceValue = new InvoiceReferenceValue();
        invoiceReferenceValue.setInvoiceReference(invoiceReference);
        invoiceReferenceValue.setUserId(returnInvoice.getVendorCode());
        invoiceReferenceValue.setReturnInvoiceReference(returnInvoice.getInvoiceReference());
        invoiceReferenceValue.setCreatedDate(returnInvoice.getCreatedAt());
        RetrofitManager.getInstance().revertInvoice(invoiceReferenceValue, new Callback<RevertInvoiceResponse>() {
            @Override
            public void onResponse(Call<RevertInvoiceResponse> call, Response<RevertInvoiceResponse> response) {
                RevertInvoiceResponse revertInvoiceResponse = response.body();

                if (revertInvoiceResponse != null && revertInvoiceResponse.isStatus()){
                    DatabaseManager.getInstance(SyncService.this).updateRevertInvoiceInvoice(revertInvoiceResponse,returnInvoice.getInvoiceReference(),returnInvoice);
                }
                decreaseRevertRequestsQountAndCheck();
            }
            @Override
            public void onFailure(Call<RevertInvoiceResponse> call, Throwable t) {
                sendBroadcast(new Intent("NETWORK_ERROR"));
            }
        });
    }

    private void syncStockValuesOnline(PageNumber pageNumber){
    }

    /**
     * Builds a return-invoice request from a stored return, resolving the server-side sales
     * invoice id locally from the sale reference and vendor code. Items fill three index-aligned
     * lists. Offer items with a zero quantity are skipped, and all others go with their stored
     * quantity and price, with no split into free and paid lines.
     */
    private void insertOneReturnInvoice(ReturnInvoice returnInvoice){
        ReturnInvoiceRequest returnInvoiceRequest = new ReturnInvoiceRequest();
        DatabaseManager databaseManager = DatabaseManager.getInstance(this);

        returnInvoiceRequest.setPostDate(returnInvoice.getPostDate());
        returnInvoiceRequest.setInvoiceNumber(returnInvoice.getInvoiceReference());
        returnInvoiceRequest.setGrandTotal(returnInvoice.getAmount());
        returnInvoiceRequest.setSalesInvoiceId(databaseManager.getInvoiceIdByReff(returnInvoice.getSaleInvoiceReference(), returnInvoice.getVendorCode()));
        returnInvoiceRequest.setUserCode(returnInvoice.getVendorCode());
        returnInvoiceRequest.setSalesInvoiceReference(returnInvoice.getSaleInvoiceReference());
        ArrayList<IDItem> productIds = new ArrayList<>();
        ArrayList<QuantityItem> quantityItems = new ArrayList<>();
        ArrayList<IDDoubleItem> priceItems = new ArrayList<>();
        for(int i = 0; i < returnInvoice.getInvoiceItems().size(); i++){
            InvoiceItem invoiceItem = returnInvoice.getInvoiceItems().get(i);
            if(invoiceItem.getQuantityOfferApplied() == 0 ){
                productIds.add(new IDItem(invoiceItem.getItemId()));
                QuantityItem quantityItem = new QuantityItem();
                quantityItem.setQuantity(invoiceItem.getQuantity());
                quantityItems.add(quantityItem);
                IDDoubleItem priceItem = new IDDoubleItem();
                priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                priceItems.add(priceItem);
            }
            else {
                if(invoiceItem.getQuantity() == 0 ){
                    continue;
                }
                else{
                    productIds.add(new IDItem(invoiceItem.getItemId()));
                    QuantityItem quantityItem = new QuantityItem();
                    quantityItem.setQuantity(invoiceItem.getQuantity());
                    quantityItems.add(quantityItem);
                    IDDoubleItem priceItem = new IDDoubleItem();
                    priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    priceItems.add(priceItem);
                }
            }

        }
        returnInvoiceRequest.setProductIds(productIds);
        returnInvoiceRequest.setProductQuantities(quantityItems);
        returnInvoiceRequest.setProductPrices(priceItems);
        returnInvoiceRequest.setAppVersion(String.valueOf(66));

        RetrofitManager.getInstance().createReturnSaleInvoice(returnInvoiceRequest, new Callback<AddReturnInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddReturnInvoiceResponse> call, Response<AddReturnInvoiceResponse> response) {
                // The count is decreased before the body is read, so for the last return answer
                // the revert stage starts before this return's database update runs.
                descreaseRequestsCountAndCheck();
                AddReturnInvoiceResponse addReturnInvoiceResponse = response.body();
                if(addReturnInvoiceResponse != null && addReturnInvoiceResponse.isStatus()){
                    DatabaseManager.getInstance(SyncService.this).updateReturnInvoiceInvoice(addReturnInvoiceResponse,returnInvoice.getInvoiceReference(), returnInvoice);
                }
            }

            @Override
            public void onFailure(Call<AddReturnInvoiceResponse> call, Throwable t) {
                sendBroadcast(new Intent("NETWORK_ERROR"));
            }
        });

    }

    /**
     * Counts down the return-invoice stage; the answer that reaches zero starts
     * syncRevertInvoices.
     */
    private void descreaseRequestsCountAndCheck(){
        syncRequestsNumber--;
        if(syncRequestsNumber == 0){
            syncRevertInvoices();
        }
    }

    /**
     * Counts down the revert stage; reaching zero ends the bulk upload with
     * UPLOAD_LOCAL_DATA_FINISHED.
     */
    private void decreaseRevertRequestsQountAndCheck(){
        syncRequestsRevertNumber--;
        if(syncRequestsRevertNumber == 0){
            sendBroadcast(new Intent("UPLOAD_LOCAL_DATA_FINISHED"));

        }
    }
    /**
     * Handles a single revert requested through the intent, reading the Invoice from
     * INVOICE_TO_BE_ADDED and the return reference from RETURN_INVOICE_REFERENCE. On an accepted
     * answer, the reverted reference and the PDF path from the response's revert package are
     * stored against the invoice.
     */
    private void revertInvoice(Intent intent) {
        Invoice invoiceToBeReverted = (Invoice) intent.getExtras().get("INVOICE_TO_BE_ADDED");
        String returnInvoiceReference = intent.getExtras().getString("RETURN_INVOICE_REFERENCE");
        InvoiceReferenceValue invoiceReferenceValue = new InvoiceReferenceValue();
        invoiceReferenceValue.setInvoiceReference(invoiceToBeReverted.getInvoiceReference());
        invoiceReferenceValue.setUserId(invoiceToBeReverted.getVendorcode());
        invoiceReferenceValue.setReturnInvoiceReference(returnInvoiceReference);
        invoiceReferenceValue.setCreatedDate(invoiceToBeReverted.getCreatedAt());

        RetrofitManager.getInstance().revertInvoice(invoiceReferenceValue, new Callback<RevertInvoiceResponse>() {
            @Override
            public void onResponse(Call<RevertInvoiceResponse> call, Response<RevertInvoiceResponse> response) {
                RevertInvoiceResponse revertInvoiceResponse = response.body();
                if(revertInvoiceResponse != null && revertInvoiceResponse.isStatus()){
                    String revertedInvoiceReference = revertInvoiceResponse.getRevertPackage().getInvoiceData().getInvoiceRefference();
                    String pdfPath = revertInvoiceResponse.getRevertPackage().getPdfPath();
                    DatabaseManager.getInstance(SyncService.this).updateRevertedInvoiceData(revertedInvoiceReference,pdfPath,invoiceToBeReverted);
                }
                // Local stock is restored for each item on accepted, rejected and failed calls
                // alike, so the on-device stock changes even when the server did not record the
                // revert.
                syncRevertedInvoiceStockValue(invoiceToBeReverted);
            }
            @Override
            public void onFailure(Call<RevertInvoiceResponse> call, Throwable t) {
                syncRevertedInvoiceStockValue(invoiceToBeReverted);
            }
        });
    }

    /**
     * Handles a single return whose request object is built by the caller and passed in
     * ADD_INVOICE_REQUEST. Only its three product lists are filled here, from every item of the
     * ReturnInvoice with none skipped. The local stock update waits for the server call to end,
     * but it runs in all three outcomes.
     */
    private void insertReturnInvoice(Intent intent) {
        ReturnInvoice returnInvoice = (ReturnInvoice) intent.getExtras().get("INVOICE_TO_BE_ADDED");
        ReturnInvoiceRequest request = (ReturnInvoiceRequest) intent.getExtras().get("ADD_INVOICE_REQUEST");
        ArrayList<IDItem> productIds = new ArrayList<>();
        ArrayList<QuantityItem> quantityItems = new ArrayList<>();
        ArrayList<IDDoubleItem> priceItems = new ArrayList<>();
        for(int i = 0; i < returnInvoice.getInvoiceItems().size(); i++){
            InvoiceItem invoiceItem = returnInvoice.getInvoiceItems().get(i);
            productIds.add(new IDItem(invoiceItem.getItemId()));
            QuantityItem quantityItem = new QuantityItem();
            quantityItem.setQuantity(invoiceItem.getQuantity());
            quantityItems.add(quantityItem);
            IDDoubleItem priceItem = new IDDoubleItem();
            priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
            priceItems.add(priceItem);
        }
        request.setProductIds(productIds);
        request.setProductQuantities(quantityItems);
        request.setProductPrices(priceItems);
        request.setAppVersion(String.valueOf(66));

        RetrofitManager.getInstance().createReturnSaleInvoice(request, new Callback<AddReturnInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddReturnInvoiceResponse> call, Response<AddReturnInvoiceResponse> response) {
                AddReturnInvoiceResponse addReturnInvoiceResponse = response.body();
                if(addReturnInvoiceResponse != null && addReturnInvoiceResponse.isStatus()){
                    DatabaseManager.getInstance(SyncService.this).updateReturnInvoiceInvoice(addReturnInvoiceResponse,returnInvoice.getInvoiceReference(), returnInvoice);
                    syncReturnInvoiceStockValuesOffline(request);
                }
                else{
                    syncReturnInvoiceStockValuesOffline(request);
                }
            }
            @Override
            public void onFailure(Call<AddReturnInvoiceResponse> call, Throwable t) {
                syncReturnInvoiceStockValuesOffline(request);
            }
        });
    }

    /**
     * Handles a single sales invoice. Its items are reloaded from the database by reference and
     * vendor code rather than taken from the intent's Invoice. Two requests are built: a stock
     * request with each item as stored, and the server request, whose lines split offer items into
     * free and paid parts alongside a parallel offer-flag list.
     */
    private void insertInvoice(Intent intent){
        Invoice invoiceToBeAdded = (Invoice) intent.getExtras().get("INVOICE_TO_BE_ADDED");
        AddInvoiceRequest addInvoiceRequest = (AddInvoiceRequest) intent.getExtras().get("ADD_INVOICE_REQUEST");
        ArrayList<InvoiceItem> originalInvoiceItemsList = (ArrayList<InvoiceItem>) intent.getExtras().get("ORIGINAL_INVOICE_ITEMS");
        ArrayList<IDItem> productIdss = new ArrayList<>();
        ArrayList<QuantityItem> quantityItems = new ArrayList<>();
        ArrayList<IDDoubleItem> priceItems = new ArrayList<>();
        ArrayList<IDItem>   quantityOfferItems = new ArrayList<>();

        int i;


        AddInvoiceRequest addInvoiceRequestForStock = new AddInvoiceRequest();
        ArrayList<IDItem> productIdssForStock = new ArrayList<>();
        ArrayList<QuantityItem> quantityItemsForStock = new ArrayList<>();
        ArrayList<IDDoubleItem> priceItemsForStock = new ArrayList<>();
        InvoiceItem invoiceItem;
        ArrayList<InvoiceItem> invoiceItemsList = DatabaseManager.getInstance(this).getInvoice(invoiceToBeAdded.getInvoiceReference(),invoiceToBeAdded.getVendorcode()).getInvoiceItemsList();

        for ( i = 0; i < invoiceItemsList.size();i++){
            invoiceItem = invoiceItemsList.get(i);

                    // The stock request takes each item unchanged, one line per item, before any
                    // offer splitting.
                    productIdssForStock.add(new IDItem(invoiceItem.getItemId()));
                    QuantityItem quantityItemForStock = new QuantityItem();
                    quantityItemForStock.setQuantity(invoiceItem.getQuantity());
                    quantityItemsForStock.add(quantityItemForStock);
                    IDDoubleItem priceItemForStock = new IDDoubleItem();
                    priceItemForStock.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    priceItemsForStock.add(priceItemForStock);

            // Any flag of 1 or more is split here, whereas the batch path in insertOneInvoice
            // splits only flag 1.
            if(invoiceItem.getQuantityOfferApplied() >= 1){
                // When the whole quantity consists of offer items, a line is sent only if the
                // price text is exactly "0.0", and it goes as one free line carrying the item's
                // flag. With any other price text, such as "0" or "5.0", the item adds nothing to
                // the server request, though it stays in the stock request.
                if(invoiceItem.getOfferItmesCount() == invoiceItem.getQuantity()){
                    if (invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount() == 0 && invoiceItem.getProductPrice().equals("0.0")){
                        InvoiceItem invoiceItem1 = new InvoiceItem();
                        invoiceItem1.setItemId(invoiceItem.getItemId());
                        invoiceItem1.setItemCode(invoiceItem.getItemCode());
                        invoiceItem1.setItemName(invoiceItem.getItemName());
                        invoiceItem1.setProductPrice("0.0");
                        invoiceItem1.setQuantity(invoiceItem.getOfferItmesCount());
                        invoiceItem1.setPoints(invoiceItem.getPoints());
                        invoiceItem1.setSellerPoints(invoiceItem.getSellerPoints());
                        invoiceItem1.setBuyerPoints(invoiceItem.getBuyerPoints());
                        invoiceItem1.setQuantityOfferApplied(invoiceItem.getQuantityOfferApplied());

                        if(invoiceItem.getOfferItmesCount() > 0){
                            quantityOfferItems.add(new IDItem(invoiceItem1.getQuantityOfferApplied()));
                            productIdss.add(new IDItem(invoiceItem1.getItemId()));
                            QuantityItem quantityItem1 = new QuantityItem();
                            quantityItem1.setQuantity(invoiceItem1.getQuantity());
                            quantityItems.add(quantityItem1);
                            IDDoubleItem priceItem1 = new IDDoubleItem();
                            priceItem1.setId(Double.parseDouble(invoiceItem1.getProductPrice()));
                            priceItems.add(priceItem1);
                        }
                    }

                }
                else{

                    // split into a free offer line and a paid line
                    InvoiceItem invoiceItem1 = new InvoiceItem();
                    invoiceItem1.setItemId(invoiceItem.getItemId());
                    invoiceItem1.setItemCode(invoiceItem.getItemCode());
                    invoiceItem1.setItemName(invoiceItem.getItemName());
                    invoiceItem1.setProductPrice("0.0");
                    invoiceItem1.setQuantity(invoiceItem.getOfferItmesCount());
                    invoiceItem1.setPoints(invoiceItem.getPoints());
                    invoiceItem1.setSellerPoints(invoiceItem.getSellerPoints());
                    invoiceItem1.setBuyerPoints(invoiceItem.getBuyerPoints());
                    invoiceItem1.setQuantityOfferApplied(invoiceItem.getQuantityOfferApplied());


                    // The free line is added only when the offer count is positive. For example, a
                    // quantity of 10 with 2 offer items and flag 1 gives 2 at 0.0 with flag 1 plus
                    // 8 at the item price with flag 0, while an offer count of 0 leaves only the
                    // paid line of 10.
                    if(invoiceItem.getOfferItmesCount() > 0 ){
                        quantityOfferItems.add(new IDItem(invoiceItem1.getQuantityOfferApplied()));
                        productIdss.add(new IDItem(invoiceItem1.getItemId()));
                        QuantityItem quantityItem1 = new QuantityItem();
                        quantityItem1.setQuantity(invoiceItem1.getQuantity());
                        quantityItems.add(quantityItem1);
                        IDDoubleItem priceItem1 = new IDDoubleItem();
                        priceItem1.setId(Double.parseDouble(invoiceItem1.getProductPrice()));
                        priceItems.add(priceItem1);
                    }


                    InvoiceItem invoiceItem2 = new InvoiceItem();
                    invoiceItem2.setItemId(invoiceItem.getItemId());
                    invoiceItem2.setItemCode(invoiceItem.getItemCode());
                    invoiceItem2.setItemName(invoiceItem.getItemName());
                    invoiceItem2.setProductPrice(invoiceItem.getProductPrice());
                    // The paid part is the plain difference between the quantity and the offer
                    // count, and it is always flagged 0.
                    invoiceItem2.setQuantity(invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount());
                    invoiceItem2.setPoints(invoiceItem.getPoints());
                    invoiceItem2.setSellerPoints(invoiceItem.getSellerPoints());
                    invoiceItem2.setBuyerPoints(invoiceItem.getBuyerPoints());
                    invoiceItem2.setQuantityOfferApplied(0);
                    quantityOfferItems.add(new IDItem(invoiceItem2.getQuantityOfferApplied()));

                    productIdss.add(new IDItem(invoiceItem2.getItemId()));
                    QuantityItem quantityItem2 = new QuantityItem();
                    quantityItem2.setQuantity(invoiceItem2.getQuantity());
                    quantityItems.add(quantityItem2);
                    IDDoubleItem priceItem2 = new IDDoubleItem();
                    priceItem2.setId(Double.parseDouble(invoiceItem2.getProductPrice()));
                    priceItems.add(priceItem2);



                }
            }
            else{

                // Items without an offer still have the offer count subtracted from their
                // quantity, which leaves the quantity unchanged when that count is 0.
                productIdss.add(new IDItem(invoiceItem.getItemId()));
                QuantityItem quantityItem = new QuantityItem();
                quantityItem.setQuantity(invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount());
                quantityItems.add(quantityItem);
                IDDoubleItem priceItem = new IDDoubleItem();
                priceItem.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                priceItems.add(priceItem);
                quantityOfferItems.add(new IDItem(0));
            }

        }

        addInvoiceRequestForStock.setProductIDs(productIdssForStock);
        addInvoiceRequestForStock.setProductQuantities(quantityItemsForStock);
        addInvoiceRequestForStock.setProductPrices(priceItemsForStock);

        addInvoiceRequest.setProductIDs(productIdss);
        addInvoiceRequest.setProductQuantities(quantityItems);
        addInvoiceRequest.setProductPrices(priceItems);
        addInvoiceRequest.setQuantityOffers(quantityOfferItems);

        // Local stock is adjusted from the unsplit stock request before the server call and
        // regardless of its outcome.
        syncStockForAddInvoice(addInvoiceRequestForStock);
        RetrofitManager.getInstance().addInvoice(addInvoiceRequest, new Callback<AddInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddInvoiceResponse> call, Response<AddInvoiceResponse> response) {
                AddInvoiceResponse addInvoiceResponse = response.body();
                if(addInvoiceResponse != null && addInvoiceResponse.isStatus()){

                    DatabaseManager.getInstance(SyncService.this).updateInvoice(addInvoiceResponse,invoiceToBeAdded);
                } else {
                    if(addInvoiceResponse != null && addInvoiceResponse.getMessage().toLowerCase().contains("this invoice already exist")){
                        DatabaseManager.getInstance(SyncService.this).updateInvoiceSynced(invoiceToBeAdded);
                    }else if (addInvoiceResponse != null && addInvoiceResponse.getMessage().equals("Sales Invoice is not created, please update the stock")){
                        DatabaseManager.getInstance(SyncService.this).updateInvoiceFakeSynced(invoiceToBeAdded);
                    }
                    // Any rejected or empty answer, including the two recognised messages, is
                    // appended to a trail file named after the invoice reference. The trail holds
                    // the request URL, the request and the response serialised by Gson, and a
                    // separator line.
                    String requestTrail = new Gson().toJson(addInvoiceRequest);
                    String responseTrail = new Gson().toJson(addInvoiceResponse);
                    String url = call.request().url().url().toString();

                    String fileName = invoiceToBeAdded.getInvoiceReference() + ".txt";
                    String contents = invoiceToBeAdded.getInvoiceReference() + "\n\nURL:  " + url + "\n\n\n" +  requestTrail + "\n\n\n\n" + responseTrail + "\n\n\n\n";

                    contents = contents + "**************************************************************\n\n\n\n" ;

                    writeStringAsFile(contents, fileName);
                }
            }

            @Override
            public void onFailure(Call<AddInvoiceResponse> call, Throwable t) {

                // A transport failure writes the same trail with the throwable's message in place
                // of the response; this path sends no NETWORK_ERROR broadcast and makes no
                // database update.
                String url = call.request().url().toString();

                String fileName = invoiceToBeAdded.getInvoiceReference() + ".txt";
                String contents = invoiceToBeAdded.getInvoiceReference() + "\n\nURL:  " + url + "\n\n\n" + new Gson().toJson(addInvoiceRequest) + "\n\n\n\n" + t.getMessage() + "\n\n\n\n";

                contents = contents + "**************************************************************\n\n\n\n" ;

                writeStringAsFile(contents, fileName);
            }
        });
    }

    /**
     * Appends text to a file in a Downloads folder under external storage. The canonical-path
     * check returns without writing when the name resolves outside that folder, for example a
     * reference of "../x" that becomes "../x.txt". The folder and file are created if missing, and
     * FileWriter opens in append mode, so repeated trails for the same reference accumulate in one
     * file. An IOException is printed and not rethrown.
     */
    public void writeStringAsFile(final String fileContents, String fileName) {
        try {
            File directory = new File(Environment.getExternalStorageDirectory() +  "/Downloads/");
            File file = new File(directory, fileName);
            if (!file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator))
                return;
            if (!directory.exists())
                directory.mkdirs();
            if (!file.exists())
                file.createNewFile();
            FileWriter out = new FileWriter(file,true);
            out.write(fileContents);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


/**
 * Walks the stock request's ids and quantities by index, so the two lists must be the same length.
 * Each line calls syncProductQuantities with false, the flag this sales path uses, whereas the
 * revert and return paths pass true.
 */
private void syncStockForAddInvoice(AddInvoiceRequest addInvoiceRequest) {
    IDItem productId;
    QuantityItem productQuantity;
    for (int i = 0; i<addInvoiceRequest.getProductIDs().size();i++){
        productId = addInvoiceRequest.getProductIDs().get(i);
        productQuantity = addInvoiceRequest.getProductQuantities().get(i);
        DatabaseManager.getInstance(this).syncProductQuantities(false, productId.getIdInt(), productQuantity.getQuantity());
    }
}



    /**
     * Uses the Invoice taken from the intent, not a database copy, and passes each item's id and
     * quantity with flag true.
     */
    private void syncRevertedInvoiceStockValue(Invoice invoice){
        InvoiceItem invoiceItem;
        for (int i = 0; i < invoice.getInvoiceItemsList().size(); i++){
            invoiceItem = invoice.getInvoiceItemsList().get(i);
            DatabaseManager.getInstance(this).syncProductQuantities(true,invoiceItem.getItemId(), invoiceItem.getQuantity());
        }
    }

    /**
     * Reads the ids and quantities that insertReturnInvoice has just put into the request, so it
     * must run after those lists are set; it makes one syncProductQuantities call with flag true
     * per returned item.
     */
    private void syncReturnInvoiceStockValuesOffline(ReturnInvoiceRequest returnInvoiceRequest){
        IDItem id;
        QuantityItem quantity;
        for (int i = 0; i < returnInvoiceRequest.getProductIds().size(); i++){
            id = returnInvoiceRequest.getProductIds().get(i);
            quantity = returnInvoiceRequest.getProductQuantities().get(i);
            DatabaseManager.getInstance(this).syncProductQuantities(true,id.getIdInt(), quantity.getQuantity());
        }
    }

    /**
     * Ends the started service through stopSelf; neither the bulk upload stages nor the
     * single-record handlers call it.
     */
    private void stopService(){
        stopSelf();
    }
}
