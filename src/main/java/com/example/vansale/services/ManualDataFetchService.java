/*
 * Runs a one-shot sync that pulls sales data from the server in stages and writes it to the local
 * database. It reports progress by storing a SYNC_STEP number in Hawk and broadcasting a SYNC_STEP
 * intent. Popup products, paged promo products and paged stock load in parallel; when all three
 * are in, purchase invoices and returned purchases load in parallel; after a five-second pause,
 * new customers and then updated customers load; then quantity offers, points offers and redeemed
 * points history load in parallel, and a final updateServer call ends the run and stops the
 * service. Each fetch sets its own completion flag from its callback, and a check method starts
 * the next stage only when every flag of its group is true. Paged fetches add rows to a shared
 * list field and call themselves with the next page until the reported current page equals the
 * total, and only then write the whole list; every onFailure goes to sendErrorBroadCast.
 */
package com.example.vansale.services;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.example.vansale.fragments.HomeFragment;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.Customer;
import com.example.vansale.models.CustomersLastUpdateRequest;
import com.example.vansale.models.CustomersResponse;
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
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.models.StockItem;
import com.example.vansale.models.StockResponse;
import com.example.vansale.models.UpdateServerRequest;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all run state in instance fields, so the stage flags and accumulating lists belong to one
 * running instance. The Hawk keys written here carry progress and the final result beyond the
 * service's lifetime.
 */
public class ManualDataFetchService extends Service {

    /**
     * Completion flags, one per fetch. Most turn true when their fetch ends by any route,
     * including a non-success response or a failure, so a group check does not wait on a fetch
     * that gave up. productsLoaded turns true only after a successful save.
     */
    private boolean productsLoaded = false;
    private boolean promoProductsLoaded = false;
    private boolean quantityOffersLoaded = false;
    private boolean pointsOffersLoaded = false;
    private boolean purchasesInvoicesLoaded = false;
    private boolean returnedPurchasesLoaded = false;
    private boolean pointsHistoryLoaded = false;
    private boolean redeemedPointsHistoryLoaded = false;
    /**
     * Set on the first error report and never cleared, so later errors from the same instance are
     * silent.
     */
    private boolean broadCastErrorSent = false;
    private boolean stockListLoaded = false;

    /**
     * Page accumulators: each paged fetch appends every page here, writes the whole list to the
     * database at the last page, then clears it. pointHistories is shared by both points history
     * fetches, and customers by both customer fetches.
     */
    private ArrayList<Point> points = new ArrayList<>();
    private ArrayList<QuantityOffer> quantityOffers = new ArrayList<>();
    private ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<>();
    private ArrayList<ReturnPurchaseInvoice> returnedPurchases = new ArrayList<>();
    private ArrayList<Customer> customers = new ArrayList<>();
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();
    private ArrayList<PromoProduct> promoProducts = new ArrayList<>();
    private ArrayList<StockItem> stockItems = new ArrayList<>();

    /**
     * Entry point for each start. It resets the customer progress counters, cancels every call
     * queued or running on the shared Retrofit client, and starts the three first-stage fetches.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hawk must be initialised before any get or put here and in the callbacks below.
        Hawk.init(ManualDataFetchService.this).build();
        // Customer page progress starts this run at 0 of 0.
        Hawk.put("CUSTOMERS_LOADING_PAGE", 0);
        Hawk.put("CUSTOMERS_TOTAL_PAGES", 0);
        // Cancelled calls are delivered to their callbacks' onFailure.
        RetrofitManager.getInstance().getClient().dispatcher().cancelAll();
        // Stage one: these three fetches run in parallel, and whichever finishes last passes the
        // check in checkProductsLoaded.
        getAllProducts();
        getAllPromoProducts(1);
        getStockList(1);
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    private void getAllPointsHistory(int currentPage) {
        UserPackage userPackage = Hawk.get("USER");
        PointsHistoryRequest request = new PointsHistoryRequest();
        request.setUserId(userPackage.getId() + "");
        RetrofitManager.getInstance().getPointsHistory(request, currentPage, 0, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if (pointsHistoryResponse != null && pointsHistoryResponse.isStatus()) {
                    pointHistories.addAll(pointsHistoryResponse.getPointsHistoryPackage().getPointHistory());
                    if (pointsHistoryResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == pointsHistoryResponse.getPointsHistoryPackage().getPagination().getTotalPages()) {
                        // last page
                        DatabaseManager.getInstance(ManualDataFetchService.this).insertPointsHistory(pointHistories);
                        pointsHistoryLoaded = true;
                        pointHistories.clear();
                        checkOffersLoaded();
                    } else {
                        getAllPointsHistory(currentPage + 1);
                    }
                } else {
                    pointsHistoryLoaded = true;
                    pointHistories.clear();
                    checkOffersLoaded();
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                pointsHistoryLoaded = true;
                pointHistories.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Pages through points history for the user stored under the USER key, calling itself with the
     * next page until the response's current page equals its total pages. It then inserts all
     * collected entries at once and marks redeemedPointsHistoryLoaded. A null body or false status
     * ends the fetch without saving the pages collected so far.
     */
    private void getAllRedeemedPointsHistory(int page) {
        UserPackage userPackage = Hawk.get("USER");
        PointsHistoryRequest request = new PointsHistoryRequest();
        // Appending to an empty string turns the numeric id into the String the request expects.
        request.setUserId(userPackage.getId() + "");
        RetrofitManager.getInstance().getPointsHistory(request, page, 2, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if (pointsHistoryResponse != null && pointsHistoryResponse.isStatus()) {
                    pointHistories.addAll(pointsHistoryResponse.getPointsHistoryPackage().getPointHistory());
                    if (pointsHistoryResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == pointsHistoryResponse.getPointsHistoryPackage().getPagination().getTotalPages()) {
                        // last page
                        DatabaseManager.getInstance(ManualDataFetchService.this).insertPointsHistory(pointHistories);
                        // The flag must be true before checkOffersLoaded is called, or the final
                        // stage would not see this fetch as done.
                        redeemedPointsHistoryLoaded = true;
                        pointHistories.clear();
                        checkOffersLoaded();
                    } else {
                        getAllRedeemedPointsHistory(page + 1);
                    }
                } else {
                    redeemedPointsHistoryLoaded = true;
                    pointHistories.clear();
                    checkOffersLoaded();
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                // A transport failure still marks the fetch done. The run then goes to
                // sendErrorBroadCast instead of the group check.
                redeemedPointsHistoryLoaded = true;
                pointHistories.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Pages through returned purchase invoices, sending the id of the newest locally stored
     * returned purchase and REQUIRED_NUMBER_OF_DAYS (0 when unset) with every page. Both values
     * are re-read on each page. Because nothing is inserted before the last page, the id stays the
     * same across all pages of one run.
     */
    private void getAllReturnPurchases(int currentPage) {
        int numberOfDays = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        String lastReturnPurchaseId = DatabaseManager.getInstance(ManualDataFetchService.this).getLastAddedReturnPurchaseId();
        RetrofitManager.getInstance().getPurchaseReturnInvoices(currentPage, lastReturnPurchaseId, new RequiredDaysNumber(numberOfDays), new Callback<PurchaseReturnInvoicesResponse>() {
            @Override
            public void onResponse(Call<PurchaseReturnInvoicesResponse> call, Response<PurchaseReturnInvoicesResponse> response) {
                PurchaseReturnInvoicesResponse returnInvoicesResponse = response.body();
                if (returnInvoicesResponse != null && returnInvoicesResponse.isStatus()) {
                    returnedPurchases.addAll(returnInvoicesResponse.getReturnInvoicesPackage().getInvoicesList());
                    if (returnInvoicesResponse.getReturnInvoicesPackage().getPagination().getCurrentPage() == returnInvoicesResponse.getReturnInvoicesPackage().getPagination().getTotalPages()) {
                        // last page
                        DatabaseManager.getInstance(ManualDataFetchService.this).insertReturnedPurchasesInvoices(returnedPurchases, 1);
                        returnedPurchasesLoaded = true;
                        returnedPurchases.clear();
                        // This fetch or the purchase invoice fetch, whichever finishes second,
                        // starts the customer stage.
                        checkPurchasesFinished();
                    } else {
                        getAllReturnPurchases(currentPage + 1);
                    }
                } else {
                    returnedPurchasesLoaded = true;
                    returnedPurchases.clear();
                    checkPurchasesFinished();
                }
            }

            @Override
            public void onFailure(Call<PurchaseReturnInvoicesResponse> call, Throwable t) {
                returnedPurchasesLoaded = true;
                returnedPurchases.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Pages through purchase invoices with two requests per page: first the invoice headers, then
     * the items for the same page, last id and day count. Items are grouped by invoice id and
     * attached to their invoices before the page is added to purchaseInvoices. The next page is
     * requested only after both requests for this page have returned.
     */
    private void getAllPurchasesInvoices(int currentPage) {
        int numberOfDays = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        String lastPurchaseId = DatabaseManager.getInstance(ManualDataFetchService.this).getLastAddedPurchaseId();
        RetrofitManager.getInstance().getOnlyPurchaseInvoices(currentPage, lastPurchaseId, new RequiredDaysNumber(numberOfDays), new Callback<PurchaseInvoicesResponse>() {
            @Override
            public void onResponse(Call<PurchaseInvoicesResponse> call, Response<PurchaseInvoicesResponse> response) {
                PurchaseInvoicesResponse purchaseInvoicesResponse = response.body();
                if (purchaseInvoicesResponse != null && purchaseInvoicesResponse.isStatus()) {
                    // Runs only after the header request succeeded. It reuses the page, last id
                    // and day count captured for that request.
                    RetrofitManager.getInstance().getPurchaseInvoicesItems(currentPage, lastPurchaseId, new RequiredDaysNumber(numberOfDays), new Callback<PurchasesItemsResponse>() {
                        @Override
                        public void onResponse(Call<PurchasesItemsResponse> call, Response<PurchasesItemsResponse> response) {
                            PurchasesItemsResponse purchasesItemsResponse = response.body();
                            if (purchasesItemsResponse != null) {
                                // Groups items by invoice id. For example, items for invoices 7, 7
                                // and 9 give {7: [first, second], 9: [third]}. The first item of
                                // an id creates its list, and later ones are appended to it.
                                HashMap<Integer, ArrayList<PurchaseInvoiceItem>> purchaseHashMap = new HashMap<>();
                                for (PurchaseInvoiceItem invoiceItem : purchasesItemsResponse.getItems()) {
                                    if (purchaseHashMap.get(invoiceItem.getInvoiceId()) == null) {
                                        ArrayList<PurchaseInvoiceItem> list = new ArrayList<>();
                                        list.add(invoiceItem);
                                        purchaseHashMap.put(invoiceItem.getInvoiceId(), list);
                                    } else {
                                        ArrayList<PurchaseInvoiceItem> list = purchaseHashMap.get(invoiceItem.getInvoiceId());
                                        list.add(invoiceItem);
                                        purchaseHashMap.put(invoiceItem.getInvoiceId(), list);
                                    }
                                }
                                ArrayList<PurchaseInvoice> addedInvoices = new ArrayList<>();
                                for (PurchaseInvoice invoice : purchaseInvoicesResponse.getPurchasePackage().getPurchaseInvoices()) {
                                    // An invoice with no matching items gets null from the map; in
                                    // the example above, invoice 8 would get null.
                                    invoice.setPurchaseItems(purchaseHashMap.get(invoice.getId()));
                                    addedInvoices.add(invoice);
                                }
                                purchaseInvoices.addAll(addedInvoices);
                                // The last page is judged from the header response's pagination,
                                // not the items response.
                                if (purchaseInvoicesResponse.getPurchasePackage().getPagination().getCurrentPage() == purchaseInvoicesResponse.getPurchasePackage().getPagination().getTotalPages()) {
                                    // last page
                                    DatabaseManager.getInstance(ManualDataFetchService.this).insertPurchasesInvoices(purchaseInvoices, 1);
                                    purchasesInvoicesLoaded = true;
                                    purchaseInvoices.clear();
                                    checkPurchasesFinished();
                                } else {
                                    getAllPurchasesInvoices(currentPage + 1);
                                }
                            } else {
                                // A null items body ends the fetch and drops the invoices
                                // collected so far without saving them.
                                purchasesInvoicesLoaded = true;
                                purchaseInvoices.clear();
                                checkPurchasesFinished();
                            }
                        }

                        @Override
                        public void onFailure(Call<PurchasesItemsResponse> call, Throwable t) {
                            purchasesInvoicesLoaded = true;
                            purchaseInvoices.clear();
                            sendErrorBroadCast();
                        }
                    });
                } else {
                    // A non-success header response ends this fetch without writing anything.
                    purchasesInvoicesLoaded = true;
                    checkPurchasesFinished();
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvoicesResponse> call, Throwable t) {
                purchasesInvoicesLoaded = true;
                purchaseInvoices.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Called by both purchase fetches; only a call that finds both flags true moves on. It stores
     * SYNC_STEP 3, waits 5000 ms, stores SYNC_STEP 4 and starts the customer fetch at page 1.
     */
    private void checkPurchasesFinished() {
        if (purchasesInvoicesLoaded && returnedPurchasesLoaded) {
            Hawk.put("SYNC_STEP", 3);
            sendBroadcast(new Intent("SYNC_STEP"));
            // new Handler() binds to the calling thread's Looper, so the thread calling this
            // method must have one.
            new Handler().postDelayed(() -> {
                Hawk.put("SYNC_STEP", 4);
                sendBroadcast(new Intent("SYNC_STEP"));
                // The last customer id is read when the delay ends, not when the purchases finish.
                getAllCustomers(1, DatabaseManager.getInstance(ManualDataFetchService.this).getLastCustomerId());
            }, 5000);
        }
    }

    /**
     * Pages through quantity offers. At the last page the stored offers are cleared and replaced
     * by the full collected list, so the table holds exactly this run's offers. A non-success
     * response marks the fetch done and leaves the stored offers unchanged.
     */
    private void getAllQuantityOffers(int currentPage) {
        RetrofitManager.getInstance().getQuantityOffer(currentPage, new Callback<QuantityOfferResponse>() {
            @Override
            public void onResponse(Call<QuantityOfferResponse> call, Response<QuantityOfferResponse> response) {
                QuantityOfferResponse quantityOfferResponse = response.body();
                if (quantityOfferResponse != null && quantityOfferResponse.isStatus()) {
                    quantityOffers.addAll(quantityOfferResponse.getQuantityPackage().getQuantityOffers());
                    if (quantityOfferResponse.getQuantityPackage().getPagination().getCurrentPage() == quantityOfferResponse.getQuantityPackage().getPagination().getTotalPages()) {
                        // last page
                        DatabaseManager.getInstance(ManualDataFetchService.this).clearQuantityOffers();
                        DatabaseManager.getInstance(ManualDataFetchService.this).insertQuantityOffers(quantityOffers);
                        quantityOffers.clear();
                        quantityOffersLoaded = true;
                        checkOffersLoaded();
                    } else {
                        getAllQuantityOffers(currentPage + 1);
                    }
                } else {
                    quantityOffersLoaded = true;
                    quantityOffers.clear();
                    checkOffersLoaded();
                }
            }

            @Override
            public void onFailure(Call<QuantityOfferResponse> call, Throwable t) {
                quantityOffersLoaded = true;
                quantityOffers.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Gate of the last stage, called by the offer and points history fetches. getUpdatedCustomers
     * sets pointsHistoryLoaded before starting this stage, so the gate waits on quantity offers,
     * points offers and redeemed history. Once all four flags are true it stores SYNC_STEP 6 and
     * calls updateServer. Success marks DID_LOAD_FROM_SERVER, runs the home screen runnable if one
     * is set, stores SYNC_STEP 7 and ends the run; anything else reports an error.
     */
    private void checkOffersLoaded() {
        if (quantityOffersLoaded && pointsOffersLoaded && pointsHistoryLoaded && redeemedPointsHistoryLoaded) {
            Hawk.put("SYNC_STEP", 6);
            sendBroadcast(new Intent("SYNC_STEP"));
            // Sent as freshly constructed, with no setters called.
            UpdateServerRequest request = new UpdateServerRequest();
            RetrofitManager.getInstance().updateServer(request, new Callback<BaseServiceResponse>() {
                @Override
                public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                    BaseServiceResponse baseServiceResponse = response.body();
                    if (baseServiceResponse != null && baseServiceResponse.isStatus()) {
                        Hawk.put("DID_LOAD_FROM_SERVER", true);
                        // The static runnable is null-checked because it may be unset. It runs on
                        // whichever thread delivers this callback.
                        if (HomeFragment.runnable != null)
                            HomeFragment.runnable.run();
                        Hawk.put("SYNC_STEP", 7);
                        sendBroadcast(new Intent("SYNC_STEP"));
                        finishLoadingData();
                    } else {
                        sendErrorBroadCast();
                    }
                }

                @Override
                public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                    sendErrorBroadCast();
                }
            });
        }
    }

    /**
     * Clears the completion flags for products, promo products, offers, purchases and points
     * history, so a later start on this instance waits for them again. It then asks the system to
     * stop the service.
     */
    private void finishLoadingData() {
        productsLoaded = false;
        promoProductsLoaded = false;
        quantityOffersLoaded = false;
        pointsOffersLoaded = false;
        purchasesInvoicesLoaded = false;
        returnedPurchasesLoaded = false;
        pointsHistoryLoaded = false;
        redeemedPointsHistoryLoaded = false;
        ManualDataFetchService.this.stopSelf();
    }

    /**
     * Pages through points offers the same way as getAllQuantityOffers. At the last page the
     * collected points replace the stored ones.
     */
    private void getAllPoints(int currentPage) {
        RetrofitManager.getInstance().getPointsOffers(currentPage, new Callback<PointsResponse>() {
            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                PointsResponse pointsResponse = response.body();
                if (pointsResponse != null && pointsResponse.isStatus()) {
                    points.addAll(pointsResponse.getPointsData().getPoints());
                    if (pointsResponse.getPointsData().getPagination().getCurrentPage() == pointsResponse.getPointsData().getPagination().getTotalPages()) {
                        // last page
                        DatabaseManager.getInstance(ManualDataFetchService.this).clearPoints();
                        DatabaseManager.getInstance(ManualDataFetchService.this).insertPoints(points);
                        pointsOffersLoaded = true;
                        checkOffersLoaded();
                        points.clear();
                    } else {
                        getAllPoints(currentPage + 1);
                    }
                } else {
                    // A non-success response leaves the stored points unchanged but still lets the
                    // final stage proceed.
                    points.clear();
                    pointsOffersLoaded = true;
                    checkOffersLoaded();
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
     * Pages through customers requested by lastCustomerId, which the caller fixes for the run and
     * which is passed on to each next page. After each page it stores the page number and total
     * pages in Hawk and broadcasts SYNC_STEP; for example, after page 2 of 5 it stores 2 and 5. At
     * the last page it inserts all collected customers, stores SYNC_STEP 5 and starts
     * getUpdatedCustomers.
     */
    private void getAllCustomers(int currentPage, int lastCustomerId) {
        // Fetched once and captured by the callback, which uses it only at the last page.
        DatabaseManager databaseManager = DatabaseManager.getInstance(ManualDataFetchService.this);
        RetrofitManager.getInstance().getCustomersByLastId(lastCustomerId, currentPage, new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                CustomersResponse customersResponse = response.body();
                if (customersResponse != null && customersResponse.isStatus()) {
                    customers.addAll(customersResponse.getCustomers().getCustomersList());
                    if (customersResponse.getCustomers().getPagination().getCurrentPage() == customersResponse.getCustomers().getPagination().getTotalPages()) {
                        // last page
                        databaseManager.insertCustomers(customers);
                        customers.clear();
                        Hawk.put("SYNC_STEP", 5);
                        Hawk.put("CUSTOMERS_LOADING_PAGE", currentPage);
                        Hawk.put("CUSTOMERS_TOTAL_PAGES", customersResponse.getCustomers().getPagination().getTotalPages());
                        sendBroadcast(new Intent("SYNC_STEP"));
                        getUpdatedCustomers(1);
                    } else {
                        Hawk.put("CUSTOMERS_LOADING_PAGE", currentPage);
                        Hawk.put("CUSTOMERS_TOTAL_PAGES", customersResponse.getCustomers().getPagination().getTotalPages());
                        sendBroadcast(new Intent("SYNC_STEP"));
                        getAllCustomers(currentPage + 1, lastCustomerId);
                    }
                } else {
                    // A non-success response skips the insert and still moves on to the
                    // updated-customer stage, so the run continues without new customers.
                    customers.clear();
                    Hawk.put("SYNC_STEP", 5);
                    sendBroadcast(new Intent("SYNC_STEP"));
                    getUpdatedCustomers(1);
                }
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                customers.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Fetches customers changed since the time stored under LAST_CUSTOMER_UPDATE and applies them
     * with updateCustomers rather than insertCustomers. Whether it ends on the last page or on a
     * non-success response, it stores SYNC_STEP 8, marks pointsHistoryLoaded and starts quantity
     * offers, points offers and redeemed points history in parallel.
     */
    private void getUpdatedCustomers(int currentPage) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(ManualDataFetchService.this);
        String lastCustomerUpdateTime = Hawk.get("LAST_CUSTOMER_UPDATE", "");
        CustomersLastUpdateRequest lastUpdateRequest = new CustomersLastUpdateRequest(lastCustomerUpdateTime);
        RetrofitManager.getInstance().customerLastUpdated(lastUpdateRequest, new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                CustomersResponse customersResponse = response.body();
                if (customersResponse != null && customersResponse.isStatus()) {
                    customers.addAll(customersResponse.getCustomers().getCustomersList());
                    if (customersResponse.getCustomers().getPagination().getCurrentPage() == customersResponse.getCustomers().getPagination().getTotalPages()) {
                        // last page
                        databaseManager.updateCustomers(customers);
                        customers.clear();
                        Hawk.put("SYNC_STEP", 8);
                        sendBroadcast(new Intent("SYNC_STEP"));
                        // Setting this flag here lets checkOffersLoaded pass once the three
                        // fetches started below are done.
                        pointsHistoryLoaded = true;
                        getAllQuantityOffers(1);
                        getAllPoints(1);
                        getAllRedeemedPointsHistory(1);
                    } else {
                        Hawk.put("CUSTOMERS_LOADING_PAGE", currentPage);
                        Hawk.put("CUSTOMERS_TOTAL_PAGES", customersResponse.getCustomers().getPagination().getTotalPages());
                        sendBroadcast(new Intent("SYNC_STEP"));
                        getUpdatedCustomers(currentPage + 1);
                    }
                } else {
                    customers.clear();
                    Hawk.put("SYNC_STEP", 8);
                    sendBroadcast(new Intent("SYNC_STEP"));
                    pointsHistoryLoaded = true;
                    getAllQuantityOffers(1);
                    getAllPoints(1);
                    getAllRedeemedPointsHistory(1);
                }
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                customers.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Loads the popup product list in a single request and replaces the stored popup products with
     * it. A non-success body or a failure reports an error and leaves productsLoaded false, so
     * stage two never starts.
     */
    private void getAllProducts() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(ManualDataFetchService.this);
        RetrofitManager.getInstance().getPopupProductsList(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                ProductsResponse productsResponse = response.body();
                if (productsResponse != null && productsResponse.isStatus()) {
                    products.addAll(productsResponse.getProducts());
                    databaseManager.clearPopupProductsList();
                    databaseManager.insertPopupProducts(products);
                    products.clear();
                    productsLoaded = true;
                    checkProductsLoaded();
                } else {
                    sendErrorBroadCast();
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Gate of stage two, called by the product, promo product and stock fetches. Once all three
     * flags are true it empties two pending-sync files under fgmm on external storage, starts the
     * purchase and returned purchase fetches in parallel, and stores SYNC_STEP 2.
     */
    private void checkProductsLoaded() {
        if (productsLoaded && promoProductsLoaded && stockListLoaded) {
            try {
                File purchasesFile = new File(Environment.getExternalStorageDirectory() + "/fgmm/toBeSyncedPurchases.txt");
                File returnedPurchasesFile = new File(Environment.getExternalStorageDirectory() + "/fgmm/toBeSyncedReturnedPurchases.txt");
                // Opening a PrintWriter on a File creates the file or truncates it to zero length.
                // Printing an empty string adds nothing, so after close the file is empty.
                PrintWriter purchasesWriter = new PrintWriter(purchasesFile);
                purchasesWriter.print("");
                purchasesWriter.close();
                PrintWriter returnedPurchasesWriter = new PrintWriter(returnedPurchasesFile);
                returnedPurchasesWriter.print("");
                returnedPurchasesWriter.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            getAllPurchasesInvoices(1);
            getAllReturnPurchases(1);
            Hawk.put("SYNC_STEP", 2);
            sendBroadcast(new Intent("SYNC_STEP"));
        }
    }

    /**
     * Pages through stock, sending the page number in a PageNumber body. It recurses while total
     * pages differ from the current page, and at the last page it replaces the stored stock with
     * all collected items.
     */
    private void getStockList(int pageNumber) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(ManualDataFetchService.this);
        RetrofitManager.getInstance().getStockList(new PageNumber(pageNumber), new Callback<StockResponse>() {
            @Override
            public void onResponse(Call<StockResponse> call, Response<StockResponse> response) {
                StockResponse stockResponse = response.body();
                if (stockResponse != null && stockResponse.isStatus()) {
                    stockItems.addAll(stockResponse.getStockPackage().getStockItems());
                    if (stockResponse.getStockPackage().getPagination().getTotalPages() != stockResponse.getStockPackage().getPagination().getCurrentPage()) {
                        getStockList(pageNumber + 1);
                    } else {
                        databaseManager.clearStock();
                        databaseManager.insertStock(stockItems);
                        stockItems.clear();
                        stockListLoaded = true;
                        checkProductsLoaded();
                    }
                } else {
                    // A non-success response keeps the stored stock unchanged and still lets stage
                    // two proceed.
                    stockItems.clear();
                    stockListLoaded = true;
                    checkProductsLoaded();
                }
            }

            @Override
            public void onFailure(Call<StockResponse> call, Throwable t) {
                stockListLoaded = true;
                stockItems.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Pages through the product list stored through clearProductsList and insertProducts. The last
     * page is found by comparing the requested page number with total pages rather than with the
     * page the response reports. For example, with 3 total pages, requests go 1, 2, 3, and the
     * third one saves.
     */
    private void getAllPromoProducts(int currentPage) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(ManualDataFetchService.this);
        RetrofitManager.getInstance().getProductsList(currentPage, new Callback<PromoProductsResponse>() {
            @Override
            public void onResponse(Call<PromoProductsResponse> call, Response<PromoProductsResponse> response) {
                PromoProductsResponse promoProductsResponse = response.body();
                if (promoProductsResponse != null && promoProductsResponse.isStatus()) {
                    promoProducts.addAll(promoProductsResponse.getProductsPackage().getProducts());
                    if (currentPage == promoProductsResponse.getProductsPackage().getPagination().getTotalPages()) {
                        // last page
                        databaseManager.clearProductsList();
                        databaseManager.insertProducts(promoProducts);
                        promoProductsLoaded = true;
                        promoProducts.clear();
                        checkProductsLoaded();
                    } else {
                        getAllPromoProducts(currentPage + 1);
                    }
                } else {
                    // Unlike the stock fetch, a non-success response here reports an error, which
                    // ends the run unless IS_BACKGROUND_SERVICE is set.
                    promoProductsLoaded = true;
                    promoProducts.clear();
                    sendErrorBroadCast();
                }
            }

            @Override
            public void onFailure(Call<PromoProductsResponse> call, Throwable t) {
                promoProductsLoaded = true;
                promoProducts.clear();
                sendErrorBroadCast();
            }
        });
    }

    /**
     * Reports at most one NETWORK_ERROR per instance, and only when IS_BACKGROUND_SERVICE is
     * false, which is the default when it is unset. Cancelling all calls makes Retrofit deliver
     * onFailure for each one, and those callbacks call back here; broadCastErrorSent turns those
     * calls into no-ops. When IS_BACKGROUND_SERVICE is true nothing happens, so the failing branch
     * simply ends and its later stages never start.
     */
    private void sendErrorBroadCast() {
        boolean isBackgroundService = Hawk.get("IS_BACKGROUND_SERVICE", false);
        if (!broadCastErrorSent && !isBackgroundService) {
            broadCastErrorSent = true;
            sendBroadcast(new Intent("NETWORK_ERROR"));
            RetrofitManager.getInstance().getClient().dispatcher().cancelAll();
            ManualDataFetchService.this.stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning null means clients cannot bind, so this service runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
