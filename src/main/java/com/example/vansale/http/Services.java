/*
 * Declares the app's HTTP calls as a Retrofit interface: Retrofit generates the implementation and
 * resolves each relative path against the base URL it was built with. Each method returns a Call
 * that sends nothing until execute or enqueue runs it, and a Call can run only once, so a retry
 * needs clone. Request models travel as bodies through @Body, form fields through @FormUrlEncoded
 * and file uploads through @Multipart, and the configured converter turns each response into the
 * model named in the Call. Listing calls take a page number in the query string; several also take
 * a day count, and the purchase calls also take min_id.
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
import com.example.vansale.models.InvoiceReferenceValue;
import com.example.vansale.models.InvoicesResponse;
import com.example.vansale.models.LastIndeciesResponse;
import com.example.vansale.models.LoginIntervalRequest;
import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;
import com.example.vansale.models.NotificationsResponse;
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
import com.example.vansale.models.VansaleInfo;
import com.example.vansale.models.VansaleTargetResponse;
import com.example.vansale.models.VerifyVansaleRequest;
import com.example.vansale.models.VerifyVansaleResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Services {


    /**
     * The credentials go as a JSON body.
     */
    @POST("vansale/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);


    /**
     * The argument is a full URL that replaces the base URL for this request. The raw ResponseBody
     * comes back unconverted, so the caller must close it.
     */
    @GET
    Call<ResponseBody> checkInternet(@Url String url);


    @GET
    Call<DownloadInvoiceResponse> getInvoicePDFLink(@Url String url);


    /**
     * Form-encoded, with each array element sent as its own point_ids[] field: {3, 7} becomes
     * point_ids[]=3&point_ids[]=7. An empty array sends no point_ids[] field at all.
     */
    @FormUrlEncoded
    @POST("redeem/request/points ")
    Call<BaseServiceResponse> createRedeemPointsRequest(@Field("point_ids[]") int[] selectedPointsId);
 /**
  * The id goes into the query string, so 12 yields vansale/edit?id=12.
  */
 @GET("vansale/edit")
    Call<VansaleInfo> getVansaleInfo(@Query("id") int vansaleId);
    /**
     * Each invoice id becomes a separate invoice_id[] field beside a single action field. A null
     * action leaves that field out, because Retrofit omits null field values.
     */
    @FormUrlEncoded
    @POST("redeem/process/points")
    Call<BaseServiceResponse> redeemPointsRequestAction(@Field("invoice_id[]") int[] invoice_id,
                                                        @Field("action") String action );

    /**
     * The invoice reference model is the whole request body.
     */
    @POST("sales-invoice-revert")
    Call<RevertInvoiceResponse> revertInvoice(@Body InvoiceReferenceValue invoiceReferenceValue);


    @POST("device/token/save")
    Call<BaseServiceResponse> updateToken(@Body UpdateFirebaseTokenRequest updateFirebaseToken);


    /**
     * No body parameter is declared, so Retrofit posts an empty body.
     */
    @POST("app/sync")
    Call<BaseServiceResponse> updateServer();


    /**
     * user_id is sent as a string; a null user_id is dropped from the query string.
     */
    @GET("point/history")
    Call<PointsHistoryResponse> getPointsHistory(@Query("page") int page,
                                                 @Query("user_id") String user_id,
                                                 @Query("status") int status);

    @GET("customer/point/offers/active")
    Call<PointsResponse> getPointsOffers(@Query("page") int page);

    @GET("quantity/offers")
    Call<QuantityOfferResponse> getQuantityOffer(@Query("page") int page);

    @POST("sales-invoice/customers/create")
    Call<AddInvoiceResponse> addInvoice(@Body AddInvoiceRequest body);

    @POST("sales-invoice-check")
    Call<SalesInvoiceCheckResponse> salesInvoiceCheck(@Body SalesInvoiceCheckRequest salesInvoiceCheckRequest);

    /**
     * The response is left as a raw ResponseBody, which the caller has to close.
     */
    @POST("login/intervals")
    Call<ResponseBody> setDeviceActiveStatus(@Body LoginIntervalRequest loginIntervalRequest);
    @GET("vansale/group-target")
    Call<VansaleTargetResponse> getVansaleTarget();
    @POST("banners")
    Call<BannersResponse> banners(@Body BannersRequest bannersRequest);


    @GET("sales-invoice/customer/products")
    Call<ProductsResponse> getPopupProductsList();


    @POST("customers-last-updated")
    Call<CustomersResponse> customerLastUpdated(@Body CustomersLastUpdateRequest customersLastUpdateRequest);

    /**
     * Query order follows parameter order, so page 2 and 30 days give
     * ?page=2&required_number_of_days=30.
     */
    @GET("vansale/sales/invoices-raw")
    Call<InvoicesResponse> getAllInvoicesList(@Query("page") int page, @Query("required_number_of_days") int days);

    /**
     * Same parameters and response type as getAllInvoicesList, under another path.
     */
    @GET("vansale/sales/invoices")
    Call<InvoicesResponse> old_getAllInvoicesList(@Query("page") int page, @Query("required_number_of_days") int days);
    @GET("vansale/sale/only-invoices")
    Call<InvoicesResponse> getOnlyInvoices(@Query("page") int page, @Query("required_number_of_days") int days);

    @GET("vansale/sale-invoice/all-items")
    Call<SaleInvoiceItemsResponse> getSaleInvoiceItems(@Query("page") int page,
                                                       @Query("required_number_of_days") int days);

    @GET("vansale/sale-return-invoice/all-items")
    Call<SalesReturnItemsResponse> getReturnInvoiceItems(@Query("page") int page,
                                                         @Query("required_number_of_days") int days);

    @GET("customers")
    Call<CustomersResponse> getAllCustomers(@Query("page") int page);

    /**
     * The page goes in the query string while the last-id model goes in the body.
     */
    @POST("customers-by-last-id")
    Call<CustomersResponse> getCustomersByLastId(@Query("page") int page, @Body CustomerLastIdRequest customerLastIdRequest);

    @GET("vansale/customers")
    Call<CustomersResponse> getAllCustomersList(@Query("page") int page);

    @GET("vansale/type/products")
    Call<PromoProductsResponse> getProductsTypeBasedList(@Query("page") int page);

    @GET("get-top-customers")
    Call<CustomersResponse> getAllCustomersNew();


    @GET("settings")
    Call<SettingsResponse> getVansaleSettings();
    @GET("invoices/last-index")
    Call<LastIndeciesResponse> getLastIndex();

    @GET("vansale/sale-return-invoice-only")
    Call<SalesReturnResponse> getOnlyReturnInvoices(@Query("page") int page, @Query("required_number_of_days") int days);

    @GET("vansale/return/invoices-raw")
    Call<SalesReturnResponse> getAllReturnInvoices(@Query("page") int page, @Query("required_number_of_days") int days);

    @GET("vansale/stock")
    Call<StockResponse> getStockList(@Query("page") int page);

    /**
     * Each named RequestBody becomes a part under its annotation name. The unnamed file part takes
     * its name and headers from the MultipartBody.Part the caller builds.
     */
    @POST("customer/update-profile")
    @Multipart
    Call<UpdateProfileResponse> updateProfile(
            @Part("first_name") RequestBody firstName,
            @Part("middle_name") RequestBody middleName,
            @Part("last_name") RequestBody lastName,
            @Part("phone") RequestBody mobile,
            @Part MultipartBody.Part file
    );

    /**
     * Sent with PUT, with the password model as the body.
     */
    @PUT("customer/update-password")
    Call<BaseServiceResponse> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);
    @POST("verify/user-status")
    Call<VerifyVansaleResponse> verifyVansale(@Body VerifyVansaleRequest verifyVansaleRequest);


    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("notification/history")
    Call<NotificationsResponse> getNotificationsHistory();


    @GET("user/reports")
    Call<ReportsResponse> getReports(@Query("page") int page);
    @POST("report/detail")
    Call<ReportDetailsReponse> getReportDetails(@Body ReportDetailsRequest reportDetailsRequest);
    @POST("van-sale/customer/create")
    Call<CreateCustomerResponse> createCustomer(@Body CreateCustomerRequest createCustomerRequest);
    /**
     * Three query values in order: page 1, min_id 500 and 7 days produce
     * ?page=1&min_id=500&required_number_of_days=7.
     */
    @GET("vansale/purchase/only-invoices")
    Call<PurchaseInvoicesResponse> getOnlyPurchaseInvoices(@Query("page") int page,
@Query("min_id") int min_id,@Query("required_number_of_days") int days);

    @GET("vansale/purchase-invoices-raw")
    Call<PurchaseInvoicesResponse> getPurchaseInvoices(@Query("page") int page,@Query("min_id") int min_id,@Query("required_number_of_days") int days);
    @GET("vansale/purchase-return-invoices-only")
    Call<PurchaseReturnInvoicesResponse> getOnlyPurchaseReturnInvoices(@Query("page") int page,@Query("min_id") int min_id,@Query("required_number_of_days") int days);
    @GET("vansale/purchase-return-invoices-raw")
    Call<PurchaseReturnInvoicesResponse> getPurchaseReturnInvoices(@Query("page") int page, @Query("min_id") int min_id, @Query("required_number_of_days") int days);
    /**
     * Same three query parameters as the purchase invoice listings, but returns item rows.
     */
    @GET("vansale/purchase-invoice/all-items")
    Call<PurchasesItemsResponse> getPurchaseInvoicesItems(@Query("page") int page,
                                                          @Query("min_id") int min_id,
                                                          @Query("required_number_of_days") int days);
    @GET("vansale/purchase-return-invoice/all-items")
    Call<ReturnPurchasesItemsResponse> getReturnPurchasesInvoicesItems(@Query("page") int page,
                                                                       @Query("min_id") int min_id,
                                                                       @Query("required_number_of_days") int days);
    /**
     * The counters request model is posted as the body.
     */
    @POST("van-sale/counters")
    Call<SalesCountersResponse> getServerStatusResponse(@Body ServerInvoicesCountersRequest serverStatusRequest);
    @POST("sales-invoice-return/customer/create")
    Call<AddReturnInvoiceResponse> createReturnSaleInvoice(@Body ReturnInvoiceRequest returnInvoiceRequest);

}
