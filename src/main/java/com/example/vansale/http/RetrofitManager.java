/*
 * Builds one shared Retrofit proxy of the Services interface and lets every server request in the
 * app go through it, with one OkHttpClient behind it. The constructor builds the objects in order:
 * first the client (logging, HeaderInterceptor and five-minute timeouts), then a lenient Gson
 * converter, then the proxy. All request methods read the services field the constructor fills.
 * Each public method turns its arguments into the values the matching Services method takes,
 * creates a new Call and enqueues it. The caller's Callback then receives the response or failure
 * asynchronously, and no method returns a result or blocks.
 */
package com.example.vansale.http;

import com.example.vansale.models.AddInvoiceRequest;
import com.example.vansale.models.AddInvoiceResponse;
import com.example.vansale.models.AddReturnInvoiceResponse;
import com.example.vansale.models.BannersRequest;
import com.example.vansale.models.BannersResponse;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.CreateCustomerRequest;
import com.example.vansale.models.CreateCustomerResponse;
import com.example.vansale.models.CustomerLastIdRequest;
import com.example.vansale.models.CustomersLastUpdateRequest;
import com.example.vansale.models.CustomersResponse;
import com.example.vansale.models.DownloadInvoiceResponse;
import com.example.vansale.models.IDItem;
import com.example.vansale.models.InvoiceReferenceValue;
import com.example.vansale.models.InvoicesResponse;
import com.example.vansale.models.LastIndeciesResponse;
import com.example.vansale.models.LoginIntervalRequest;
import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;
import com.example.vansale.models.NotificationsResponse;
import com.example.vansale.models.PageNumber;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.PointsResponse;
import com.example.vansale.models.ProductsResponse;
import com.example.vansale.models.PromoProductsResponse;
import com.example.vansale.models.PurchaseInvoicesResponse;
import com.example.vansale.models.PurchaseReturnInvoicesResponse;
import com.example.vansale.models.PurchasesItemsResponse;
import com.example.vansale.models.QuantityOfferResponse;
import com.example.vansale.models.ReportDetailsReponse;
import com.example.vansale.models.ReportDetailsRequest;
import com.example.vansale.models.ReportsResponse;
import com.example.vansale.models.RequiredDaysNumber;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.models.ReturnPurchasesItemsResponse;
import com.example.vansale.models.RevertInvoiceResponse;
import com.example.vansale.models.SaleInvoiceItemsResponse;
import com.example.vansale.models.SalesCountersResponse;
import com.example.vansale.models.SalesInvoiceCheckRequest;
import com.example.vansale.models.SalesInvoiceCheckResponse;
import com.example.vansale.models.SalesReturnItemsResponse;
import com.example.vansale.models.SalesReturnResponse;
import com.example.vansale.models.ServerInvoicesCountersRequest;
import com.example.vansale.models.SettingsResponse;
import com.example.vansale.models.StockResponse;
import com.example.vansale.models.UpdateFirebaseTokenRequest;
import com.example.vansale.models.UpdatePasswordRequest;
import com.example.vansale.models.UpdateProfileResponse;
import com.example.vansale.models.UpdateServerRequest;
import com.example.vansale.models.VansaleInfo;
import com.example.vansale.models.VansaleTargetResponse;
import com.example.vansale.models.VerifyVansaleRequest;
import com.example.vansale.models.VerifyVansaleResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The constructor is private, so getInstance is the only way to get an object. Every request
 * method is an instance method reading the client and services built once by that constructor.
 */
public class RetrofitManager {
    /**
     * Created eagerly when the class is initialized, so the constructor runs on first use of
     * RetrofitManager. An exception thrown there surfaces as ExceptionInInitializerError, not as a
     * failure of a later request.
     */
    private static RetrofitManager instance = new RetrofitManager();

    /**
     * Kept as a field so getClient can hand the same configured client to code that sends requests
     * outside Retrofit.
     */
    private OkHttpClient client;
    /**
     * Generated proxy. Each of its methods only builds a Call, and nothing goes over the network
     * until the request methods below enqueue that Call.
     */
    private Services services;
    /**
     * Default base URL, used only when the vansale.server_url system property is unset. Retrofit
     * rejects a base URL whose path does not end in a slash, and this value ends in one.
     */
    private final String SERVER_URL = "https://vansale.example/api/v1/";

    private RetrofitManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request and response lines only, so passwords and tokens stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees each request before HeaderInterceptor handles it, and logs the response
        // after HeaderInterceptor returns. Connecting, reading and writing each get their own
        // five-minute limit; passing any of them ends the call in onFailure.
        client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings. A body that still cannot be parsed into the expected model
        // reaches the caller through onFailure, not onResponse.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The system property is read once, here, so changing it later has no effect on the
        // already built instance. A property value whose path lacks the trailing slash makes
        // baseUrl throw IllegalArgumentException while the singleton is being created.
        services = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("vansale.server_url", SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(Services.class);
    }

    /**
     * Returns the shared instance. The field is already set by its initializer, so in practice
     * this returns that same object on every call and builds no second client.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Code that builds its own requests with this client gets the same interceptors and timeouts
     * as the Retrofit calls, because it is the very same object.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The pattern most methods here follow: create a fresh Call each time, because a Retrofit Call
     * can be enqueued only once, then enqueue it with an anonymous callback. That callback
     * forwards the call and response, or the throwable, unchanged, so the caller sees exactly what
     * passing its own callback straight to enqueue would give. The wrapper is created even for a
     * null callback, which then throws only when a result arrives.
     */
    public void login(LoginRequest loginRequest, final Callback<LoginResponse> callback) {
        Call<LoginResponse> loginCall = services.login(loginRequest);
        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The page value is passed straight through with no range check. Zero or a negative number
     * reaches the service as given.
     */
    public void getAllCustomers(int page, final Callback<CustomersResponse> callback) {
        Call<CustomersResponse> customersResponseCall = services.getAllCustomers(page);
        customersResponseCall.enqueue(new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Sends no page number or other argument from the caller, unlike getAllCustomers; only the
     * service method differs.
     */
    public void getAllCustomersNew(final Callback<CustomersResponse> callback) {
        Call<CustomersResponse> customersResponseCall = services.getAllCustomersNew();
        customersResponseCall.enqueue(new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The last id travels inside a new CustomerLastIdRequest object, while the page number goes as
     * a separate argument. The caller's callback is enqueued directly, which behaves the same as
     * the forwarding wrappers used elsewhere.
     */
    public void getCustomersByLastId(int lastID, int pageNumber, final Callback<CustomersResponse> callback) {
        CustomerLastIdRequest customerLastIdRequest = new CustomerLastIdRequest(lastID);
        Call<CustomersResponse> customersResponseCall = services.getCustomersByLastId(pageNumber, customerLastIdRequest);
        customersResponseCall.enqueue(callback);
    }


    /**
     * Same flow as getAllCustomers but through the getAllCustomersList service method. Both
     * deliver a CustomersResponse to the callback.
     */
    public void getAllCustomersList(int page, final Callback<CustomersResponse> callback) {
        Call<CustomersResponse> customersResponseCall = services.getAllCustomersList(page);
        customersResponseCall.enqueue(new Callback<CustomersResponse>() {
            @Override
            public void onResponse(Call<CustomersResponse> call, Response<CustomersResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CustomersResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The public name and the service name differ. This calls getProductsTypeBasedList and yields
     * PromoProductsResponse, whereas getPopupProductsList yields ProductsResponse.
     */
    public void getProductsList(int page, final Callback<PromoProductsResponse> callback) {
        Call<PromoProductsResponse> productsResponseCall = services.getProductsTypeBasedList(page);
        productsResponseCall.enqueue(callback);
    }

    public void getPopupProductsList(final Callback<ProductsResponse> callback) {
        Call<ProductsResponse> productsResponseCall = services.getPopupProductsList();
        productsResponseCall.enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The RequiredDaysNumber is unwrapped to its day count before the Call is built. A null
     * noOfDays therefore throws NullPointerException in the calling thread, and no request is
     * sent. The same holds for every later method that takes a RequiredDaysNumber.
     */
    public void getAllInvoicesList(int pageNumber, RequiredDaysNumber noOfDays, Callback<InvoicesResponse> invoicesResponseCallback) {
        Call<InvoicesResponse> invoicesResponseCall = services.getAllInvoicesList(pageNumber, noOfDays.getRequiredNumberOfDays());
        invoicesResponseCall.enqueue(invoicesResponseCallback);
    }

    /**
     * Return-invoice counterpart of getAllInvoicesList, taking the same page and day-count
     * arguments and unwrapping the day count the same way.
     */
    public void getAllReturnInvoices(int pageNumber, RequiredDaysNumber noOfDays, Callback<SalesReturnResponse> returnResponseCallback) {
        Call<SalesReturnResponse> returnResponseCall = services.getAllReturnInvoices(pageNumber, noOfDays.getRequiredNumberOfDays());
        returnResponseCall.enqueue(returnResponseCallback);
    }


    /**
     * The invoice request object is handed to the service as is. Nothing here checks its contents,
     * so any validation must happen before this method is called.
     */
    public void addInvoice(AddInvoiceRequest invoiceRequest, final Callback<AddInvoiceResponse> callback) {
        Call<AddInvoiceResponse> invoiceResponseCall = services.addInvoice(invoiceRequest);
        invoiceResponseCall.enqueue(new Callback<AddInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddInvoiceResponse> call, Response<AddInvoiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AddInvoiceResponse> call, Throwable t) {
                callback.onFailure(call, t);

            }
        });
    }


    /**
     * The callback receives an AddReturnInvoiceResponse, a different type from the one addInvoice
     * delivers, even though both send a single request object.
     */
    public void createReturnSaleInvoice(ReturnInvoiceRequest returnInvoiceRequest, final Callback<AddReturnInvoiceResponse> callback) {
        Call<AddReturnInvoiceResponse> returnInvoiceResponseCall = services.createReturnSaleInvoice(returnInvoiceRequest);
        returnInvoiceResponseCall.enqueue(new Callback<AddReturnInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddReturnInvoiceResponse> call, Response<AddReturnInvoiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AddReturnInvoiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

    }

    /**
     * Only the page value is read from the PageNumber object. A null PageNumber throws
     * NullPointerException before any Call exists.
     */
    public void getStockList(PageNumber pageNumber, final Callback<StockResponse> callback) {
        Call<StockResponse> stockResponseCall = services.getStockList(pageNumber.getPage());
        stockResponseCall.enqueue(new Callback<StockResponse>() {
            @Override
            public void onResponse(Call<StockResponse> call, Response<StockResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<StockResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The page number is forwarded unchanged, as in getQuantityOffer below. The two differ only in
     * service method and response type.
     */
    public void getPointsOffers(int pageNumber, final Callback<PointsResponse> callback) {
        Call<PointsResponse> pointsResponseCall = services.getPointsOffers(pageNumber);
        pointsResponseCall.enqueue(new Callback<PointsResponse>() {
            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public void getQuantityOffer(int pageNumber, final Callback<QuantityOfferResponse> callback) {
        Call<QuantityOfferResponse> quantityOfferResponseCall = services.getQuantityOffer(pageNumber);
        quantityOfferResponseCall.enqueue(new Callback<QuantityOfferResponse>() {
            @Override
            public void onResponse(Call<QuantityOfferResponse> call, Response<QuantityOfferResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<QuantityOfferResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * The InvoiceReferenceValue is passed to the service whole. Compare the methods that unwrap
     * PageNumber or IDItem with a getter first.
     */
    public void revertInvoice(InvoiceReferenceValue invoiceReferenceValue, final Callback<RevertInvoiceResponse> callback) {
        Call<RevertInvoiceResponse> invoiceResponseCall = services.revertInvoice(invoiceReferenceValue);
        invoiceResponseCall.enqueue(new Callback<RevertInvoiceResponse>() {
            @Override
            public void onResponse(Call<RevertInvoiceResponse> call, Response<RevertInvoiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RevertInvoiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    public void getPurchaseInvoices(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<PurchaseInvoicesResponse> callback) {
        // Integer.parseInt runs before any request is built, so a null, empty or non-numeric minId
        // throws NumberFormatException to the caller, and the callback is never invoked. For
        // example "2" sends 2, while "2a" never reaches the server.
        Call<PurchaseInvoicesResponse> purchasesCall = services.getPurchaseInvoices(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        purchasesCall.enqueue(callback);
    }

    /**
     * The result type is a raw ResponseBody, so no Gson conversion happens and the callback gets
     * the body as sent. Whoever consumes that body is responsible for closing it. The string
     * argument reaches the service unchanged.
     */
    public void checkInternet(String ckeckInternetString, Callback<ResponseBody> callback) {
        Call<ResponseBody> responseBodyCall = services.checkInternet(ckeckInternetString);
        responseBodyCall.enqueue(callback);
    }

    public void getPurchaseReturnInvoices(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<PurchaseReturnInvoicesResponse> callback) {
        // minId is parsed the same way as in getPurchaseInvoices. A value beyond int range, such
        // as "3000000000", also throws NumberFormatException, before the Call exists.
        Call<PurchaseReturnInvoicesResponse> purchaseReturnsCall = services.getPurchaseReturnInvoices(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        purchaseReturnsCall.enqueue(callback);
    }

    /**
     * Only the user id is read from the request object and sent with the page and status. Other
     * fields of PointsHistoryRequest never reach the server.
     */
    public void getPointsHistory(PointsHistoryRequest pointsHistoryRequest, int pageNumber, int status, final Callback<PointsHistoryResponse> callback) {
        Call<PointsHistoryResponse> pointsHistoryCall = services.getPointsHistory(pageNumber, pointsHistoryRequest.getUserId(), status);
        pointsHistoryCall.enqueue(new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                callback.onFailure(call, t);

            }
        });
    }

    /**
     * The ids array is passed as given. An empty array still produces a request, since nothing
     * here checks the length.
     */
    public void createRedeemPointsRequest(int[] ids, final Callback<BaseServiceResponse> callback) {
        Call<BaseServiceResponse> redeemRequestCall = services.createRedeemPointsRequest(ids);
        redeemRequestCall.enqueue(new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The ids are sent together with the action string. Which action values are accepted is not
     * checked here, so any string reaches the service.
     */
    public void redeemPointsRequestAction(int[] ids, String action, final Callback<BaseServiceResponse> callback) {
        Call<BaseServiceResponse> redeemActionCall = services.redeemPointsRequestAction(ids, action);
        redeemActionCall.enqueue(new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The callback receives only the generic BaseServiceResponse also used by updateToken and the
     * redeem methods. Any outcome details must come from its fields.
     */
    public void updatePassword(UpdatePasswordRequest updatePasswordRequest, final Callback<BaseServiceResponse> callback) {
        Call<BaseServiceResponse> passwordCall = services.updatePassword(updatePasswordRequest);
        passwordCall.enqueue(new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The caller builds the four text parts and the image part. This method only forwards them, in
     * the order the service method's parameters declare, and does not create or change any of
     * them.
     */
    public void updateProfile(RequestBody firstName, RequestBody middleName, RequestBody lastName, RequestBody phone, MultipartBody.Part image, final Callback<UpdateProfileResponse> callback) {
        Call<UpdateProfileResponse> profileCall = services.updateProfile(firstName, middleName, lastName, phone, image);
        profileCall.enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The customer data goes to the service as one request object, unchecked. The reply arrives as
     * CreateCustomerResponse through the forwarding wrapper.
     */
    public void createCustomer(CreateCustomerRequest customerRequest, final Callback<CreateCustomerResponse> callback) {
        Call<CreateCustomerResponse> createCustomerResponseCall = services.createCustomer(customerRequest);
        createCustomerResponseCall.enqueue(new Callback<CreateCustomerResponse>() {
            @Override
            public void onResponse(Call<CreateCustomerResponse> call, Response<CreateCustomerResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CreateCustomerResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

    }

    /**
     * Takes no arguments, so the settings request carries nothing from the caller.
     */
    public void getVansaleSettings(final Callback<SettingsResponse> callback) {
        Call<SettingsResponse> settingsResponseCall = services.getVansaleSettings();
        settingsResponseCall.enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The token request object is sent unchanged. As with updatePassword, the reply is a
     * BaseServiceResponse passed through the forwarding wrapper.
     */
    public void updateToken(UpdateFirebaseTokenRequest updateFirebaseTokenRequest, final Callback<BaseServiceResponse> callback) {
        Call<BaseServiceResponse> baseServiceResponseCall = services.updateToken(updateFirebaseTokenRequest);
        baseServiceResponseCall.enqueue(new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * The page number is forwarded unchanged. Details of a single report come from
     * getReportDetails, which takes a request object instead.
     */
    public void getReports(int pageNumber, final Callback<ReportsResponse> callback) {
        Call<ReportsResponse> reportsResponseCall = services.getReports(pageNumber);
        reportsResponseCall.enqueue(new Callback<ReportsResponse>() {
            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Which report to fetch travels inside the request object, whereas getReports takes only a
     * page number.
     */
    public void getReportDetails(ReportDetailsRequest reportDetailsRequest, final Callback<ReportDetailsReponse> callback) {
        Call<ReportDetailsReponse> reportDetailsReponseCall = services.getReportDetails(reportDetailsRequest);
        reportDetailsReponseCall.enqueue(new Callback<ReportDetailsReponse>() {
            @Override
            public void onResponse(Call<ReportDetailsReponse> call, Response<ReportDetailsReponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ReportDetailsReponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public void updateServer(UpdateServerRequest updateServerRequest, final Callback<BaseServiceResponse> callback) {
        Call<BaseServiceResponse> baseServiceResponseCall = services.updateServer();
        baseServiceResponseCall.enqueue(callback);
    }

    /**
     * The counters request object is sent whole, and the callback is enqueued directly without a
     * wrapper.
     */
    public void getServerStatusResponse(ServerInvoicesCountersRequest serverInvoicesCountersRequest, Callback<SalesCountersResponse> callback) {
        Call<SalesCountersResponse> salesCountersResponseCall = services.getServerStatusResponse(serverInvoicesCountersRequest);
        salesCountersResponseCall.enqueue(callback);
    }

    /**
     * Takes no arguments. The response is converted to LastIndeciesResponse by the Gson converter.
     */
    public void getLastIndex(Callback<LastIndeciesResponse> callback) {
        Call<LastIndeciesResponse> indeciesResponseCall = services.getLastIndex();
        indeciesResponseCall.enqueue(callback);
    }

    /**
     * The URL is passed to the service unchanged.
     */
    public void getInvoicePDFLink(String pdfUrl, Callback<DownloadInvoiceResponse> callback) {
        Call<DownloadInvoiceResponse> pdfLinkCall = services.getInvoicePDFLink(pdfUrl);
        pdfLinkCall.enqueue(callback);
    }

    /**
     * Only the int id is read from the IDItem. A null IDItem throws NullPointerException before
     * any request is built.
     */
    public void getVansaleInfo(IDItem iDItem, Callback<VansaleInfo> callback) {
        Call<VansaleInfo> vansaleInfoCall = services.getVansaleInfo(iDItem.getIdInt());
        vansaleInfoCall.enqueue(callback);
    }

    /**
     * The banners request object goes to the service's banners method as is, and the callback is
     * enqueued directly.
     */
    public void getBanners(BannersRequest bannersRequest, Callback<BannersResponse> callback) {
        Call<BannersResponse> banners = services.banners(bannersRequest);
        banners.enqueue(callback);
    }

    /**
     * The verification request object is sent unchanged. Success or failure reaches the caller's
     * callback with no handling here.
     */
    public void verifyVansale(VerifyVansaleRequest verifyVansaleRequest, Callback<VerifyVansaleResponse> callback) {
        Call<VerifyVansaleResponse> verifyVansaleResponseCall = services.verifyVansale(verifyVansaleRequest);
        verifyVansaleResponseCall.enqueue(callback);
    }

    /**
     * Takes no arguments. The notification history arrives as a NotificationsResponse.
     */
    public void getNotificationsHistory(Callback<NotificationsResponse> callback) {
        Call<NotificationsResponse> notificationsResponseCall = services.getNotificationsHistory();
        notificationsResponseCall.enqueue(callback);
    }

    /**
     * The check request object is passed through unchanged, and the callback is enqueued directly.
     */
    public void salesInvoiceCheck(SalesInvoiceCheckRequest salesInvoiceCheckRequest, Callback<SalesInvoiceCheckResponse> callback) {
        Call<SalesInvoiceCheckResponse> salesInvoiceCheckCall = services.salesInvoiceCheck(salesInvoiceCheckRequest);
        salesInvoiceCheckCall.enqueue(callback);
    }

    /**
     * Delivers the same CustomersResponse as the paged customer methods. The customers are chosen
     * by the last-update request object rather than by a page number.
     */
    public void customerLastUpdated(CustomersLastUpdateRequest customersLastUpdateRequest, Callback<CustomersResponse> customersResponseCallback) {
        Call<CustomersResponse> customersCall = services.customerLastUpdated(customersLastUpdateRequest);
        customersCall.enqueue(customersResponseCallback);
    }

    /**
     * As with checkInternet, the result is a raw ResponseBody with no Gson conversion, left to the
     * callback to read and close.
     */
    public void setDeviceActiveStatus(LoginIntervalRequest deviceActiveStatus, Callback<ResponseBody> responseBodyCallback) {
        Call<ResponseBody> deviceStatusCall = services.setDeviceActiveStatus(deviceActiveStatus);
        deviceStatusCall.enqueue(responseBodyCallback);
    }

    /**
     * Takes no arguments. The target data arrives converted to VansaleTargetResponse.
     */
    public void getVansaleTarget(Callback<VansaleTargetResponse> vansaleTargetResponseCallback) {
        Call<VansaleTargetResponse> vansaleTargetResponseCall = services.getVansaleTarget();
        vansaleTargetResponseCall.enqueue(vansaleTargetResponseCallback);
    }

    /**
     * Calls getOnlyInvoices, a different service method from getAllInvoicesList, although both
     * take a page and a day count and yield InvoicesResponse.
     */
    public void getOnlyInvoices(int pageNumber, RequiredDaysNumber noOfDays, Callback<InvoicesResponse> callback) {
        Call<InvoicesResponse> invoicesResponseCall = services.getOnlyInvoices(pageNumber, noOfDays.getRequiredNumberOfDays());
        invoicesResponseCall.enqueue(callback);
    }

    /**
     * Item-level companion to getOnlyInvoices, with the same page and day-count arguments but a
     * SaleInvoiceItemsResponse result.
     */
    public void getSaleInvoiceItems(int pageNumber, RequiredDaysNumber noOfDays, Callback<SaleInvoiceItemsResponse> responseCallback) {
        Call<SaleInvoiceItemsResponse> saleInvoiceItemsResponseCall = services.getSaleInvoiceItems(pageNumber, noOfDays.getRequiredNumberOfDays());
        saleInvoiceItemsResponseCall.enqueue(responseCallback);
    }


    /**
     * Return-invoice counterpart of getOnlyInvoices, yielding the same SalesReturnResponse type as
     * getAllReturnInvoices.
     */
    public void getOnlyReturnInvoices(int pageNumber, RequiredDaysNumber noOfDays, Callback<SalesReturnResponse> responseCallback) {
        Call<SalesReturnResponse> invoicesResponseCall = services.getOnlyReturnInvoices(pageNumber, noOfDays.getRequiredNumberOfDays());
        invoicesResponseCall.enqueue(responseCallback);
    }


    /**
     * Item-level companion to getOnlyReturnInvoices, taking the same page and day-count arguments.
     */
    public void getReturnInvoiceItems(int pageNumber, RequiredDaysNumber noOfDays, Callback<SalesReturnItemsResponse> responseCallback) {
        Call<SalesReturnItemsResponse> returnItemsResponseCall = services.getReturnInvoiceItems(pageNumber, noOfDays.getRequiredNumberOfDays());
        returnItemsResponseCall.enqueue(responseCallback);
    }


    /**
     * The min id arrives as a String and is parsed to int before the call is built. The
     * same parse-failure rule applies here and in the three purchase methods that follow.
     */
    public void getOnlyPurchaseInvoices(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<PurchaseInvoicesResponse> callback) {
        Call<PurchaseInvoicesResponse> invoicesPurchaseResponseCall = services.getOnlyPurchaseInvoices(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        invoicesPurchaseResponseCall.enqueue(callback);
    }


    /**
     * Item-level companion to getOnlyPurchaseInvoices. The page number and day count pass through
     * exactly as there.
     */
    public void getPurchaseInvoicesItems(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<PurchasesItemsResponse> callback) {
        Call<PurchasesItemsResponse> purchaseItemsCall = services.getPurchaseInvoicesItems(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        purchaseItemsCall.enqueue(callback);
    }


    /**
     * Return counterpart of getOnlyPurchaseInvoices, delivering the same
     * PurchaseReturnInvoicesResponse type as getPurchaseReturnInvoices.
     */
    public void getOnlyPurchaseReturnInvoices(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<PurchaseReturnInvoicesResponse> callback) {
        Call<PurchaseReturnInvoicesResponse> invoicesResponseCall = services.getOnlyPurchaseReturnInvoices(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        invoicesResponseCall.enqueue(callback);
    }


    /**
     * Item-level companion to getOnlyPurchaseReturnInvoices. It parses minId first and unwraps the
     * day count like the other purchase methods, so bad input throws before the Call exists.
     */
    public void getReturnPurchasesInvoicesItems(int pageNumber, String minId, RequiredDaysNumber noOfDays, Callback<ReturnPurchasesItemsResponse> callback) {
        Call<ReturnPurchasesItemsResponse> returnItemsResponseCall = services.getReturnPurchasesInvoicesItems(pageNumber, Integer.parseInt(minId), noOfDays.getRequiredNumberOfDays());
        returnItemsResponseCall.enqueue(callback);
    }


}
