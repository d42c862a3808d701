/*
 * Downloads the app's reference and transaction data from the server in a fixed chain of steps and
 * stores each data set through DatabaseManager. onStartCommand starts a thread that calls
 * startFetchingProcess, which reads the current step number from Hawk and launches one fetch
 * method. That method requests its data with Retrofit callbacks, collects paged results in one of
 * the list fields, writes them to the database after the last page, stores the next step number
 * and calls startFetchingProcess again. Steps run in order 0 to 12: products, customers, sales
 * invoices, sales returns, stock, purchases, purchase returns, promo products, points, quantity
 * offers, notifications and two points-history requests. A failed request broadcasts DOWNLOAD_DATA
 * and stops the service without advancing the step, so a later start resumes at the step that
 * failed.
 */
package com.example.vansale.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.vansale.fragments.HomeFragment;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Customer;
import com.example.vansale.models.CustomersResponse;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoicesResponse;
import com.example.vansale.models.NotificationsResponse;
import com.example.vansale.models.PageNumber;
import com.example.vansale.models.Point;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.PointsResponse;
import com.example.vansale.models.Product;
import com.example.vansale.models.ProductsResponse;
import com.example.vansale.models.PromoProduct;
import com.example.vansale.models.PromoProductsResponse;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.models.PurchaseInvoiceItem;
import com.example.vansale.models.PurchaseInvoicesResponse;
import com.example.vansale.models.PurchaseReturnInvoicesResponse;
import com.example.vansale.models.PurchasesItemsResponse;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.QuantityOfferResponse;
import com.example.vansale.models.RequiredDaysNumber;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceItem;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.models.ReturnPurchasesItemsResponse;
import com.example.vansale.models.SaleInvoiceItemsResponse;
import com.example.vansale.models.SalesReturnItemsResponse;
import com.example.vansale.models.SalesReturnResponse;
import com.example.vansale.models.StockItem;
import com.example.vansale.models.StockResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A started, not bound, service: the step number persisted in Hawk, not anything in the Intent,
 * decides what it fetches.
 */
public class DataFetchService extends Service {

    /**
     * Set by the points step and the quantity-offers step, and checkOffersLoaded acts only once
     * both are true. They are plain fields, so they start false in each new service instance; if a
     * run resumes at step 9 after a restart, pointsOffersLoaded is still false and the check does
     * nothing.
     */
    private boolean quantityOffersLoaded = false, pointsOffersLoaded = false  ;

    /**
     * Page buffers: each paged step appends every page to its own list and writes the whole list
     * to the database only after the last page, then clears it. They are also cleared on the skip
     * and failure paths, so the buffer is empty whenever a step hands over.
     */
    private ArrayList<Point> points = new ArrayList<>();
    private ArrayList<QuantityOffer> quantityOffers = new ArrayList<>();
    private ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<>();
    private ArrayList<ReturnPurchaseInvoice> returnedPurchases = new ArrayList<>();
    private ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Shared by steps 11 and 12; each clears it before storing the next step number, so the second
     * step never inserts rows gathered by the first.
     */
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();
    private ArrayList<Invoice> invoicesList = new ArrayList<>();
    private ArrayList<ReturnInvoice> returnInnvoicesList = new ArrayList<>();
    private ArrayList<StockItem> stockItems = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();
    private ArrayList<PromoProduct> promoProducts = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hawk must be initialised before startFetchingProcess reads the step number, so this
        // comes first; it runs on every start command.
        Hawk.init(this).build();

        // The chain starts on a new thread so the first step's setup stays off the main thread,
        // which delivers onStartCommand. Later steps are started from inside response callbacks,
        // on whatever thread delivers those callbacks.
        new Thread(this::startFetchingProcess).start();
        // START_STICKY asks the system to recreate the service if its process is killed while
        // started; because the step lives in Hawk, the recreated service resumes at the stored
        // step rather than at 0.
        return START_STICKY;
    }

    // Runs the step stored in Hawk; each step stores the next step and calls back here.
    private void startFetchingProcess() {
        boolean firstLogin = Hawk.get("FIRST_LOGIN_TIME", true);
        // Defaults to 0 when nothing is stored, so a first run starts with products. Each step
        // writes its successor before calling back here, e.g. stock (step 4) writes 5, so after a
        // failure the stored value still names the failed step and only that step onward is
        // repeated.
        int backgroundFetchingStep = Hawk.get("BACKGROUND_DATA_FETCH_STEP", 0);
        // Sent before every step, including a stored step that matches no case. The Intent carries
        // no extras, so the step number is not in it and must be read from Hawk.
        sendBroadcast(new Intent("BACKGROUND_DATA_FETCH_STEP"));
        // Every paged step is entered at page 1, since pages gathered before a failure were
        // discarded. Step 12 stores 13, which matches no case, so the chain ends there, and no
        // stopSelf is called on that path.
        switch (backgroundFetchingStep){
            case 0:{
                getAllProducts();
                break;
            }
            case 1:{
                getAllCustomersNew();
                break;
            }
            case 2:{
                getAllInvoices(1);
                break;
            }
            case 3:{
                getAllReturnInvoices(1);
                break;
            }
            case 4: {
                getStockList(1);
                break;
            }
            case 5: {
                getAllPurchasesInvoices(1);
                break;
            }
            case 6: {
                getAllReturnPurchases(1);
                break;
            }
            case 7: {
                getAllPromoProducts(1);
                break;
            }
            case 8: {
                getAllPoints(1);
                break;
            }
            case 9: {
                getAllQuantityOffers(1);
                break;
            }
            case 10: {
                getAllNotificationsHistory();
                break;
            }
            case 11: {
                getAllPointsHistory(1);
                break;
            }
            case 12: {
                getAllRedeemedPointsHistory(1);
                break;
            }

        }
    }

    /**
     * Single request with no paging. A body that is null or reports a false status is skipped and
     * the chain still moves to step 11; only a transport failure stops the service.
     */
    private void getAllNotificationsHistory() {
        RetrofitManager.getInstance().getNotificationsHistory(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                NotificationsResponse notificationsResposne = response.body();
                if(notificationsResposne != null && notificationsResposne.isStatus()) {
                    DatabaseManager.getInstance(DataFetchService.this).insertNotifications(notificationsResposne.getNotificationPackage().getNotificationsData());
                }
                Hawk.put("BACKGROUND_DATA_FETCH_STEP", 11);
                startFetchingProcess();
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Gathers every page of points history for the user stored under USER in Hawk, so a user must
     * have been stored before this step runs; the user id is sent as a String. This step passes 0
     * as the third request argument, where the next step passes 2.
     */
    private void getAllPointsHistory(int pageIndex) {
        UserPackage u = Hawk.get("USER");
        PointsHistoryRequest pointsHistoryRequest = new PointsHistoryRequest();
        pointsHistoryRequest.setUserId("" + u.getId());
        RetrofitManager.getInstance().getPointsHistory(pointsHistoryRequest, pageIndex, 0, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if(pointsHistoryResponse != null && pointsHistoryResponse.isStatus()){
                    pointHistories.addAll(pointsHistoryResponse.getPointsHistoryPackage().getPointHistory());
                    // Ends when the page the server reports equals its total page count, e.g. with
                    // 3 pages the calls go 1, 2, 3 and the insert happens on the response for page
                    // 3.
                    if(pointsHistoryResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == pointsHistoryResponse.getPointsHistoryPackage().getPagination().getTotalPages()){
                        // No clear call precedes this insert, unlike the points and quantity-offer
                        // steps, so how repeated runs combine rows is decided inside
                        // insertPointsHistory.
                        DatabaseManager.getInstance(DataFetchService.this).insertPointsHistory(pointHistories);
                        pointHistories.clear();
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 12);
                        startFetchingProcess();
                    }else{
                        getAllPointsHistory(pageIndex+1);
                    }
                }else{
                    // A null body or false status ends the step with nothing inserted, including
                    // pages already buffered, and still moves to step 12.
                    pointHistories.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 12);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                pointHistories.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Same flow as getAllPointsHistory, with 2 as the third request argument, the same shared
     * buffer, and 13 as the next step, which ends the chain.
     */
    private void getAllRedeemedPointsHistory(int pageIndex){
        UserPackage u = Hawk.get("USER");
        PointsHistoryRequest pointsHistoryRequest = new PointsHistoryRequest();
        pointsHistoryRequest.setUserId("" + u.getId());
        RetrofitManager.getInstance().getPointsHistory(pointsHistoryRequest, pageIndex, 2, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if(pointsHistoryResponse != null && pointsHistoryResponse.isStatus()){
                    pointHistories.addAll(pointsHistoryResponse.getPointsHistoryPackage().getPointHistory());
                    if(pointsHistoryResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == pointsHistoryResponse.getPointsHistoryPackage().getPagination().getTotalPages()){
                        DatabaseManager.getInstance(DataFetchService.this).insertPointsHistory(pointHistories);
                        pointHistories.clear();
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 13);
                        startFetchingProcess();
                    }else{
                        getAllRedeemedPointsHistory(pageIndex+1);
                    }
                }else{
                    pointHistories.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 13);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                pointHistories.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Purchase returns take two requests per page: one for invoice headers and one for their line
     * items, both with the same page number, start id and day count. This method writes to the
     * database only after the last page, so every page of one run reads the same start id here.
     */
    private void getAllReturnPurchases(int page_number) {
        // Day limit defaults to 0 when none is stored, and is wrapped in RequiredDaysNumber for
        // both requests.
        int requiredDaysNumber = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        String startIndex = DatabaseManager.getInstance(this).getLastAddedReturnPurchaseId();
        RetrofitManager.getInstance().getOnlyPurchaseReturnInvoices(page_number, startIndex, new RequiredDaysNumber(requiredDaysNumber), new Callback<PurchaseReturnInvoicesResponse>() {
            @Override
            public void onResponse(Call<PurchaseReturnInvoicesResponse> call, Response<PurchaseReturnInvoicesResponse> response) {
                PurchaseReturnInvoicesResponse purchaseReturnsResponse = response.body();
                if (purchaseReturnsResponse != null && purchaseReturnsResponse.isStatus()) {
                    // The items request is sent only after the header page succeeds, so items are
                    // always joined to headers of the same page number.
                    RetrofitManager.getInstance().getReturnPurchasesInvoicesItems(page_number, startIndex, new RequiredDaysNumber(requiredDaysNumber), new Callback<ReturnPurchasesItemsResponse>() {
                        @Override
                        public void onResponse(Call<ReturnPurchasesItemsResponse> call, Response<ReturnPurchasesItemsResponse> response) {
                            ReturnPurchasesItemsResponse purchaseReturnItemsResponse = response.body();
                            if (purchaseReturnItemsResponse != null && purchaseReturnItemsResponse.getItems() != null) {
                                // Groups line items by invoice id. For items with invoice ids 5,
                                // 5, 7 the map becomes 5 → [first, second] and 7 → [third].
                                HashMap<Integer, ArrayList<ReturnInvoiceItem>> hashMap = new HashMap<>();
                                for (ReturnInvoiceItem i : purchaseReturnItemsResponse.getItems()) {
                                    if (hashMap.get(i.getInvoiceId()) == null) {
                                        ArrayList<ReturnInvoiceItem> arr = new ArrayList<>();
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    } else {
                                        ArrayList<ReturnInvoiceItem> arr = hashMap.get(i.getInvoiceId());
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    }

                                }


                                ArrayList<ReturnPurchaseInvoice> returnPurchaseInvoices = new ArrayList<>();


                                // Attaches each header's items by id; a header whose id has no
                                // items gets null from the map, not an empty list.
                                for(ReturnPurchaseInvoice i : purchaseReturnsResponse.getReturnInvoicesPackage().getInvoicesList()){
                                    i.setInvoiceItems(hashMap.get(i.getId()));
                                    returnPurchaseInvoices.add(i);
                                }


                                returnedPurchases.addAll(returnPurchaseInvoices);

                                if (purchaseReturnsResponse.getReturnInvoicesPackage().getPagination().getCurrentPage() == purchaseReturnsResponse.getReturnInvoicesPackage().getPagination().getTotalPages()) {
                                    // Passes 0 as the second argument, where sales invoices and
                                    // returns pass 1; what that argument changes is decided inside
                                    // DatabaseManager.
                                    DatabaseManager.getInstance(DataFetchService.this).insertReturnedPurchasesInvoices(returnedPurchases, 0);
                                    returnedPurchases.clear();
                                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 7);
                                    startFetchingProcess();
                                } else {
                                    getAllReturnPurchases(page_number + 1);
                                }
                            }else{
                                // A null items body or item list ends the step without inserting,
                                // dropping earlier buffered pages, and moves on to step 7 rather
                                // than stopping.
                                returnedPurchases.clear();
                                Hawk.put("BACKGROUND_DATA_FETCH_STEP", 7);
                                startFetchingProcess();
                            }
                        }

                        @Override
                        public void onFailure(Call<ReturnPurchasesItemsResponse> call, Throwable t) {
                            returnedPurchases.clear();
                            sendErrorBroadCast();
                        }
                    });

                }else{
                    returnedPurchases.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 7);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PurchaseReturnInvoicesResponse> call, Throwable t) {
                returnedPurchases.clear();
                sendErrorBroadCast();
            }
        });
    }
    /**
     * Same header-then-items pattern as getAllReturnPurchases, keyed from the last stored purchase
     * id. The buffer is the field purchaseInvoices, which a local of the same name shadows inside
     * the callback, hence the DataFetchService.this qualifier below.
     */
    private void getAllPurchasesInvoices(int page_number) {
        int requiredDaysNumber = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        String startIndex = DatabaseManager.getInstance(this).getLastAddedPurchaseId();
        RetrofitManager.getInstance().getOnlyPurchaseInvoices(page_number, startIndex, new RequiredDaysNumber(requiredDaysNumber), new Callback<PurchaseInvoicesResponse>() {
            @Override
            public void onResponse(Call<PurchaseInvoicesResponse> call, Response<PurchaseInvoicesResponse> response) {
                PurchaseInvoicesResponse purchaseInvoicesResponse = response.body();
                if (purchaseInvoicesResponse != null && purchaseInvoicesResponse.isStatus()) {
                    RetrofitManager.getInstance().getPurchaseInvoicesItems(page_number, startIndex, new RequiredDaysNumber(requiredDaysNumber), new Callback<PurchasesItemsResponse>() {
                        @Override
                        public void onResponse(Call<PurchasesItemsResponse> call, Response<PurchasesItemsResponse> response) {
                            PurchasesItemsResponse purchaseInvoiceItemsResponse = response.body();
                            // Only a null items body is checked here; unlike the return-purchases
                            // step, that case stops the service with an error broadcast instead of
                            // moving to the next step.
                            if (purchaseInvoiceItemsResponse != null) {
                                HashMap<Integer, ArrayList<PurchaseInvoiceItem>> hashMap = new HashMap<>();
                                for (PurchaseInvoiceItem i : purchaseInvoiceItemsResponse.getItems()) {
                                    if (hashMap.get(i.getInvoiceId()) == null) {
                                        ArrayList<PurchaseInvoiceItem> arr = new ArrayList<>();
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    } else {
                                        ArrayList<PurchaseInvoiceItem> arr = hashMap.get(i.getInvoiceId());
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    }

                                }


                                ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<>();

                                for(PurchaseInvoice i : purchaseInvoicesResponse.getPurchasePackage().getPurchaseInvoices()){
                                    i.setPurchaseItems(hashMap.get(i.getId()));
                                    purchaseInvoices.add(i);
                                }


                                // Appends this page to the field; the local list above holds only
                                // the current page.
                                DataFetchService.this.purchaseInvoices.addAll(purchaseInvoices);

                                if (purchaseInvoicesResponse.getPurchasePackage().getPagination().getCurrentPage() == purchaseInvoicesResponse.getPurchasePackage().getPagination().getTotalPages()) {
                                    // Inserted with no table clear beforehand, unlike sales
                                    // invoices, returns and stock.
                                    DatabaseManager.getInstance(DataFetchService.this).insertPurchasesInvoices(DataFetchService.this.purchaseInvoices, 0);
                                    DataFetchService.this.purchaseInvoices.clear();
                                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 6);
                                    startFetchingProcess();
                                } else {
                                    getAllPurchasesInvoices(page_number + 1);
                                }
                            }else{
                                DataFetchService.this.purchaseInvoices.clear();
                                sendErrorBroadCast();
                            }
                        }

                        @Override
                        public void onFailure(Call<PurchasesItemsResponse> call, Throwable t) {
                            DataFetchService.this.purchaseInvoices.clear();
                            sendErrorBroadCast();
                        }
                    });

                }else{
                    DataFetchService.this.purchaseInvoices.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 6);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvoicesResponse> call, Throwable t) {
                DataFetchService.this.purchaseInvoices.clear();
                sendErrorBroadCast();
            }
        });
    }


    /**
     * Quantity offers use one request per page. After the last page the stored offers are cleared
     * and replaced together, so a run that fails midway leaves the previous offers in place.
     */
    private void getAllQuantityOffers(int page) {
        RetrofitManager.getInstance().getQuantityOffer(page, new Callback<QuantityOfferResponse>() {
            @Override
            public void onResponse(Call<QuantityOfferResponse> call, Response<QuantityOfferResponse> response) {
                QuantityOfferResponse quantityOfferResponse = response.body();
                if(quantityOfferResponse != null && quantityOfferResponse.isStatus()) {
                    quantityOffers.addAll(quantityOfferResponse.getQuantityPackage().getQuantityOffers());
                    if (quantityOfferResponse.getQuantityPackage().getPagination().getCurrentPage() == quantityOfferResponse.getQuantityPackage().getPagination().getTotalPages()) {
                        DatabaseManager.getInstance(DataFetchService.this).clearQuantityOffers();
                        DatabaseManager.getInstance(DataFetchService.this).insertQuantityOffers(quantityOffers);
                        quantityOffers.clear();
                        // Marked loaded on success, on a skipped body and on failure alike, so
                        // checkOffersLoaded can fire in all three cases provided the points flag
                        // is also set.
                        quantityOffersLoaded = true;
                        checkOffersLoaded();
                        // Both non-failure endings hand over to notifications, step 10.
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 10);
                        startFetchingProcess();
                    } else {
                        getAllQuantityOffers(page + 1);
                    }
                }else{
                    quantityOffersLoaded = true;
                    quantityOffers.clear();
                    checkOffersLoaded();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 10);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<QuantityOfferResponse> call, Throwable t) {
                quantityOffersLoaded = true;
                quantityOffers.clear();
                checkOffersLoaded();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Runs once both offer flags are true: records DID_LOAD_FROM_SERVER in Hawk, runs
     * HomeFragment's static runnable if one is set, then resets both flags so the pair must be set
     * again before it fires again. It is called only from the quantity-offer handlers, which
     * follow the points step, so the points flag has to be set earlier in the same service
     * instance. The runnable runs on the thread that delivers the quantity-offer callback.
     */
    private void checkOffersLoaded() {
        if(quantityOffersLoaded && pointsOffersLoaded){
            Hawk.put("DID_LOAD_FROM_SERVER", true);
            if(HomeFragment.runnable != null)
                HomeFragment.runnable.run();
            quantityOffersLoaded = false;
            pointsOffersLoaded = false;
        }
    }

    /**
     * Points offers, paged, with the table cleared and refilled only after the last page. This
     * method sets pointsOffersLoaded but never calls checkOffersLoaded; the check waits for step
     * 9.
     */
    private void getAllPoints(int page_number) {
        RetrofitManager.getInstance().getPointsOffers(page_number, new Callback<PointsResponse>() {
            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                PointsResponse pointsResponse = response.body();
                if(pointsResponse != null && pointsResponse.isStatus()) {
                    points.addAll(pointsResponse.getPointsData().getPoints());
                    if (pointsResponse.getPointsData().getPagination().getCurrentPage() == pointsResponse.getPointsData().getPagination().getTotalPages()) {
                        DatabaseManager.getInstance(DataFetchService.this).clearPoints();
                        DatabaseManager.getInstance(DataFetchService.this).insertPoints(points);
                        pointsOffersLoaded = true;
                        points.clear();
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 9);
                        startFetchingProcess();
                    } else {
                        getAllPoints(page_number + 1);
                    }
                }else{
                    points.clear();
                    pointsOffersLoaded = true;
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 9);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                pointsOffersLoaded = true;
                points.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Stock is requested with the page number wrapped in PageNumber, one request per page. The
     * test here is written the other way round from most steps: it recurses while the pages differ
     * and, on the last page, clearStock followed by insertStock replaces all stored stock at once.
     */
    private void getStockList(int page_number) {
        DatabaseManager db = DatabaseManager.getInstance(this);
        RetrofitManager.getInstance().getStockList(new PageNumber(page_number), new Callback<StockResponse>() {
            @Override
            public void onResponse(Call<StockResponse> call, Response<StockResponse> response) {
                StockResponse stockResponse = response.body();
                if (stockResponse != null && stockResponse.isStatus()) {
                    stockItems.addAll(stockResponse.getStockPackage().getStockItems());
                    if (stockResponse.getStockPackage().getPagination().getTotalPages() != stockResponse.getStockPackage().getPagination().getCurrentPage()) {
                        getStockList(page_number + 1);
                    } else {
                        db.clearStock();
                        db.insertStock(stockItems);
                        stockItems.clear();
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 5);
                        startFetchingProcess();
                    }
                } else {
                    // A null body or false status skips the step, leaving stored stock untouched,
                    // and moves to step 5.
                    stockItems.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 5);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<StockResponse> call, Throwable t) {
                stockItems.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Sales returns use the header-then-items pair of requests per page, with the day limit read
     * from Hawk but no start id; each recursive page call reads the day limit again.
     */
    private void getAllReturnInvoices(int page_number) {
        DatabaseManager db = DatabaseManager.getInstance(this);
        int requiredDaysNumber = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        RetrofitManager.getInstance().getOnlyReturnInvoices(page_number, new RequiredDaysNumber(requiredDaysNumber), new Callback<SalesReturnResponse>() {
            @Override
            public void onResponse(Call<SalesReturnResponse> call, Response<SalesReturnResponse> response) {
                SalesReturnResponse salesReturnResponse = response.body();
                if (salesReturnResponse != null && salesReturnResponse.isStatus()) {
                    RetrofitManager.getInstance().getReturnInvoiceItems(page_number, new RequiredDaysNumber(requiredDaysNumber), new Callback<SalesReturnItemsResponse>() {
                        @Override
                        public void onResponse(Call<SalesReturnItemsResponse> call, Response<SalesReturnItemsResponse> response) {
                            SalesReturnItemsResponse salesReturnItemsResponse = response.body();
                            // Grouping runs only when items arrived; the else branch below decides
                            // what happens to this page otherwise.
                            if (salesReturnItemsResponse != null && salesReturnItemsResponse.getItems() != null) {
                                HashMap<Integer, ArrayList<InvoiceItem>> hashMap = new HashMap<>();
                                for (InvoiceItem i : salesReturnItemsResponse.getItems()) {
                                    if (hashMap.get(i.getInvoiceId()) == null) {
                                        ArrayList<InvoiceItem> arr = new ArrayList<>();
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    } else {
                                        ArrayList<InvoiceItem> arr = hashMap.get(i.getInvoiceId());
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    }

                                }


                                ArrayList<ReturnInvoice> returnInvoices = new ArrayList<>();

                                // Each header gets its own items by id, or null when the items
                                // page held none for it.
                                for(ReturnInvoice i : salesReturnResponse.getSalesList().getReturnInvoices()){
                                    i.setInvoiceItems(hashMap.get(i.getId()));
                                    returnInvoices.add(i);
                                }
                                returnInnvoicesList.addAll(returnInvoices);
                                if (salesReturnResponse.getSalesList().getPagination().getTotalPages() != salesReturnResponse.getSalesList().getPagination().getCurrentPage()) {
                                    getAllReturnInvoices(page_number + 1);
                                } else {
                                    db.clearReturnInvoiceslist();
                                    // Previous returns are cleared first so the stored set is
                                    // exactly the pages gathered in this run.
                                    db.insertReturnInvoices(returnInnvoicesList, 1);
                                    returnInnvoicesList.clear();
                                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 4);
                                    startFetchingProcess();
                                }
                            } else {
                                // Without items this page's headers are dropped but paging
                                // continues, and on the final page the earlier pages are still
                                // stored after the table is cleared. E.g. with 2 pages where page
                                // 2 has no items, only page 1's returns are saved.
                                if (salesReturnResponse.getSalesList().getPagination().getTotalPages() != salesReturnResponse.getSalesList().getPagination().getCurrentPage()) {
                                    getAllReturnInvoices(page_number + 1);
                                } else {
                                    db.clearReturnInvoiceslist();
                                    db.insertReturnInvoices(returnInnvoicesList, 1);
                                    returnInnvoicesList.clear();
                                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 4);
                                    startFetchingProcess();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<SalesReturnItemsResponse> call, Throwable t) {
                            t.printStackTrace();
                            returnInnvoicesList.clear();
                            sendErrorBroadCast();
                        }
                    });

                } else {
                    // A null or false header page skips the step without touching stored returns.
                    returnInnvoicesList.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 4);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<SalesReturnResponse> call, Throwable t) {
                returnInnvoicesList.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Customers are downloaded only when the local table is empty; with at least one stored
     * customer the step goes straight to step 2, so later runs keep the stored list.
     */
    private void getAllCustomersNew() {
        DatabaseManager db = DatabaseManager.getInstance(DataFetchService.this);
        int customersCount = db.getCustomersCount();
        if(customersCount > 0){
            customers.clear();
            Hawk.put("BACKGROUND_DATA_FETCH_STEP", 2);
            startFetchingProcess();
        }else {


            RetrofitManager.getInstance().getAllCustomersNew(new Callback<CustomersResponse>() {
                @Override
                public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                    CustomersResponse customersResponse = response.body();
                    if (customersResponse != null && customersResponse.isStatus()) {
                        customers.addAll(customersResponse.getCustomers().getCustomersList());
                        db.clearCustomers();
                        db.insertCustomers(customers);
                        // Success records when the list was refreshed and clears the error flag;
                        // both this and the failure-status case continue to step 2.
                        Hawk.put("LAST_CUSTOMER_UPDATE", Utils.getCurrentDateTime());
                        Hawk.put("ERROR_FETCHING_CUSTOMERS", false);
                    } else {
                        // A null body or false status keeps stored customers and only raises
                        // ERROR_FETCHING_CUSTOMERS; a transport failure stops the service instead.
                        Hawk.put("ERROR_FETCHING_CUSTOMERS", true);
                    }
                    customers.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 2);
                    startFetchingProcess();
                }

                @Override
                public void onFailure(Call<CustomersResponse> call, Throwable t) {
                    customers.clear();
                    sendErrorBroadCast();
                }
            });
        }
    }

    /**
     * Products arrive in one response, not pages. On success the stored list is cleared and
     * replaced, while a null body or false status keeps the stored list; either way the chain
     * moves to step 1.
     */
    private void getAllProducts() {
        DatabaseManager db = DatabaseManager.getInstance(DataFetchService.this);
        RetrofitManager.getInstance().getPopupProductsList(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                ProductsResponse productsResponse = response.body();
                if (productsResponse != null && productsResponse.isStatus()) {
                    products.addAll(productsResponse.getProducts());
                    db.clearPopupProductsList();
                    db.insertPopupProducts(products);
                }
                products.clear();
                Hawk.put("BACKGROUND_DATA_FETCH_STEP", 1);
                startFetchingProcess();
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Promo products, paged. Here the last page is found by comparing the requested page_number
     * with the total, not the page number the server reports, e.g. a total of 4 means the insert
     * follows the request for page 4.
     */
    private void getAllPromoProducts(int page_number) {
        DatabaseManager db = DatabaseManager.getInstance(DataFetchService.this);
        RetrofitManager.getInstance().getProductsList(page_number, new Callback<PromoProductsResponse>() {
            @Override
            public void onResponse(Call<PromoProductsResponse> call, Response<PromoProductsResponse> response) {
                PromoProductsResponse productsResponse = response.body();
                if (productsResponse != null && productsResponse.isStatus()) {
                    promoProducts.addAll(productsResponse.getProductsPackage().getProducts());
                    if (page_number == productsResponse.getProductsPackage().getPagination().getTotalPages()) {
                        // Cleared and refilled only after all pages are in, so a mid-run failure
                        // keeps the previous promo products.
                        db.clearProductsList();
                        db.insertProducts(promoProducts);
                        promoProducts.clear();
                        Hawk.put("BACKGROUND_DATA_FETCH_STEP", 8);
                        startFetchingProcess();
                    } else {
                        getAllPromoProducts(page_number + 1);
                    }
                }else{
                    promoProducts.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 8);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<PromoProductsResponse> call, Throwable t) {
                promoProducts.clear();
                sendErrorBroadCast();
            }
        });
    }


    /**
     * Sales invoices: one header request and one items request per page, both sent with the same
     * page number and the day limit read from Hawk.
     */
    private void getAllInvoices(int page_number) {
        DatabaseManager db = DatabaseManager.getInstance(this);
        int requiredDaysNumber = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        RetrofitManager.getInstance().getOnlyInvoices(page_number, new RequiredDaysNumber(requiredDaysNumber), new Callback<InvoicesResponse>() {
            @Override
            public void onResponse(Call<InvoicesResponse> call, Response<InvoicesResponse> response) {
                InvoicesResponse invoicesResponse = response.body();
                if (invoicesResponse != null && invoicesResponse.isStatus()) {
                    RetrofitManager.getInstance().getSaleInvoiceItems(page_number, new RequiredDaysNumber(requiredDaysNumber), new Callback<SaleInvoiceItemsResponse>() {
                        @Override
                        public void onResponse(Call<SaleInvoiceItemsResponse> call, Response<SaleInvoiceItemsResponse> response) {

                            SaleInvoiceItemsResponse salesInvoiceItemsResponse = response.body();
                            // Items are checked with getStatus here, unlike the return and
                            // purchase item responses. A null body or false status ends the step
                            // with nothing stored, even if earlier pages were gathered, and moves
                            // to step 3.
                            if (salesInvoiceItemsResponse != null && salesInvoiceItemsResponse.getStatus()) {
                                HashMap<Integer, ArrayList<InvoiceItem>> hashMap = new HashMap<>();
                                for (InvoiceItem i : salesInvoiceItemsResponse.getItems()) {
                                    if (hashMap.get(i.getInvoiceId()) == null) {
                                        ArrayList<InvoiceItem> arr = new ArrayList<>();
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    } else {
                                        ArrayList<InvoiceItem> arr = hashMap.get(i.getInvoiceId());
                                        arr.add(i);
                                        hashMap.put(i.getInvoiceId(), arr);
                                    }

                                }


                                ArrayList<Invoice> pageInvoices = new ArrayList<>();

                                for (Invoice i : invoicesResponse.getInvicesDataList().getInvoices()) {
                                    // Invoices with no matching items get null as their item list.
                                    i.setInvoiceItemsList(hashMap.get(i.getId()));
                                    pageInvoices.add(i);
                                }
                                invoicesList.addAll(pageInvoices);
                                if (invoicesResponse.getInvicesDataList().getPagination().getTotalPages() != invoicesResponse.getInvicesDataList().getPagination().getCurrentPage()) {
                                    getAllInvoices(page_number + 1);
                                } else {
                                    // Existing invoices are cleared before the gathered pages are
                                    // inserted, so the table holds only this run's pages.
                                    db.clearInvoiceslist();
                                    db.insertInvoices(invoicesList, 1);
                                    invoicesList.clear();
                                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 3);
                                    startFetchingProcess();
                                }
                            } else {
                                invoicesList.clear();
                                Hawk.put("BACKGROUND_DATA_FETCH_STEP", 3);
                                startFetchingProcess();
                            }
                        }

                        // An items failure stops the service and discards the gathered pages, so
                        // the step is retried on the next start.
                        @Override
                        public void onFailure(Call<SaleInvoiceItemsResponse> call, Throwable t) {
                            invoicesList.clear();
                            sendErrorBroadCast();
                        }
                    });

                }else{
                    invoicesList.clear();
                    Hawk.put("BACKGROUND_DATA_FETCH_STEP", 3);
                    startFetchingProcess();
                }
            }

            @Override
            public void onFailure(Call<InvoicesResponse> call, Throwable t) {
                invoicesList.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Common failure path: broadcasts DOWNLOAD_DATA and stops the service without writing a new
     * step, so the stored step still names the failed one and paged steps restart at page 1 next
     * time. Callers clear their own buffers before calling it.
     */
    private void sendErrorBroadCast() {
        sendBroadcast(new Intent("DOWNLOAD_DATA"));
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }
}
