/*
 * Builds and submits one van-sale invoice on the device. A customer code, typed or scanned, is
 * checked against the local database; products chosen in a dialog then fill addedProducts, keyed
 * by product id, which drives the totals, the offer checks and the invoice items. checkOffers
 * scores point offers and quantity offers against that map, either for the preview dialog or, with
 * addToProducts true, adding free quantities to it. createInvoice applies the location, distance
 * and verification gates, then continueCreatingInvoice builds the Invoice, stores it with its
 * point histories, prints it and hands it to SyncService. The product and offer dialogs must be
 * built in onCreateView before any button can use them, and the product controls only appear once
 * a customer is selected.
 */
package com.example.vansale.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.AddedProductsListAdapter;
import com.example.vansale.adapters.CheckQuantityOffersListAdapter;
import com.example.vansale.adapters.PointsOffersListAdapter;
import com.example.vansale.adapters.ProductsListAdapter;
import com.example.vansale.databinding.FragmentAddSalesInvoiceBinding;
import com.example.vansale.databinding.OffersDialogLayoutBinding;
import com.example.vansale.models.AddInvoiceRequest;
import com.example.vansale.models.AddedProduct;
import com.example.vansale.models.CheckOfferData;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoicePointData;
import com.example.vansale.models.Point;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointItem;
import com.example.vansale.models.PointOfferItem;
import com.example.vansale.models.PointsOfferTotals;
import com.example.vansale.models.Product;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.QuantityOfferData;
import com.example.vansale.models.QuantityOfferItem;
import com.example.vansale.models.Region;
import com.example.vansale.models.Setting;
import com.example.vansale.models.UserPackage;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TreeMap;

public class    AddSalesInvoiceFragment extends Fragment {
    private Dialog productsDialog;
    private FragmentAddSalesInvoiceBinding binding;
    private AddedProductsListAdapter addedProductsListAdapter;
    private ProductsListAdapter adapter;
    /**
     * Both are parsed from the user package settings in getVanSaleSettings and stay 0 when a
     * setting is absent. The distance is compared with metres from
     * App.getDistanceBetweenTwoPointsInMeters.
     */
    private int allowedDistanceForOutRegion, allowedUnverifiedCustomerSales;
    /**
     * Static, so every instance shares the last value loaded by getVanSaleSettings; it is only
     * written in this class.
     */
    public static int minCreditStockValue;
    private Customer selectedCustomer;
    private Region saleRegion;
    /**
     * Static flag that is only read here: while it is true, continueCreatingInvoice shows a toast
     * and stops. It is reset to false in onCreateView and onDestroy.
     */
    public static boolean errorData;
    private Dialog offersDialog;
    private UserPackage userPackage;
    /**
     * Rebuilt on every checkOffers call with one entry per matched product of a sale or purchase
     * point offer. continueCreatingInvoice looks entries up by product code.
     */
    private ArrayList<CheckOfferData> validSalesOffers;
    private ArrayList<CheckOfferData> validPurchaseOffers;
    /**
     * Running point totals for the offers dialog, replaced at the start of each checkOffers call.
     */
    private PointsOfferTotals totalPointOffers;
    /**
     * The invoice lines, keyed by product id, so iteration runs in ascending id order. Offer free
     * quantities are written into the same AddedProduct objects.
     */
    public TreeMap<Integer, AddedProduct> addedProducts = new TreeMap<>();
    /**
     * One entry per point offer that matched at least one invoice product. It is cleared and
     * refilled by checkOffers and sent with the invoice and the sync request.
     */
    private ArrayList<InvoicePointData> invoicePointData = new ArrayList<>();
    /**
     * Maps an item code to the id of the quantity offer that added free units to it. checkOffers
     * never clears it; entries go only through the zero-quantity rollback in
     * continueCreatingInvoice.
     */
    private HashMap<String,Integer>  quantityOffersIds = new HashMap<>();
    /**
     * One history per sale point offer that earned nonzero points, refilled by each checkOffers
     * call.
     */
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root is returned below for the fragment to attach.
        binding = FragmentAddSalesInvoiceBinding.inflate(inflater);
        // Each new view starts with the shared error flag off.
        errorData = false;

        binding.go.setOnClickListener(v -> {
            checkInsertedCustomerCode();
        });

        binding.scanQR.setOnClickListener(v -> {
            IntentIntegrator.forSupportFragment(AddSalesInvoiceFragment.this).initiateScan();
        });

        // Order matters: the products dialog creates adapter, which the add-products and create
        // buttons read. The settings supply limits and userPackage, and the offers dialog must
        // exist before checkOffers looks up its views.
        initProductsDialog();
        getVanSaleSettings();
        initOffersDialog();

        binding.addProducts.setOnClickListener(v -> {
            // A new map for the dialog adapter, so removing entries in the dialog leaves
            // addedProducts untouched until Add is confirmed; the AddedProduct objects themselves
            // are shared.
            TreeMap<Integer, AddedProduct> map = new TreeMap<>();
            map.putAll(addedProducts);
            adapter.updateAddedProducts(map);
            productsDialog.show();
        });

        binding.createInvoice.setOnClickListener(v -> {
            createInvoice();
        });

        binding.cancel.setOnClickListener(v -> {
            App.goBackFromFragment((AppCompatActivity) getActivity());
        });

        binding.checkOffer.setOnClickListener(v -> {
            // Preview mode: no free quantities are added, though getTotalInvoiceOfferSum still
            // flags the qualifying products as offer items.
            checkOffers(false);
            showOffersDialog();
        });

        // The adapter field outlives the view. A non-null value means the fragment's state
        // survived, so the product section and totals are restored;
        // setAddedProductsListAdapterToNull forces a fresh start.
        if (addedProductsListAdapter == null) {
            showHideAddProductSection(false);
            addedProductsListAdapter = new AddedProductsListAdapter(getContext(), this);
        } else {
            showHideAddProductSection(true);
            updateTotalsSummary();
        }

        binding.productsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productsList.setAdapter(addedProductsListAdapter);

        // Runs last, once the go button's listener is set, because the preselection works by
        // clicking it.
        checkAutoCustomerSelection();

        return binding.getRoot();
    }

    private void checkAutoCustomerSelection(){
        // A customer code stored under CUSTOMER_TO_SELL is filled in, and go is clicked 2000 ms
        // later while a loading dialog covers the screen.
        String customerCode = Hawk.get("CUSTOMER_TO_SELL", null);
        if(customerCode != null){
            UIUtils.showLoadingDialog(getActivity());
            binding.customerCode.setText(customerCode);
            new Handler().postDelayed(()->{
                binding.go.performClick();
                UIUtils.hideLoadingDialog(getActivity());
            },2000);
        }

        // Cleared whether or not a code was found, so a preselection is used by one fragment
        // creation at most.
        Hawk.put("CUSTOMER_TO_SELL", null);
    }

    private void initOffersDialog(){
        offersDialog = new Dialog(getContext());
        offersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        OffersDialogLayoutBinding offersDialogLayoutBinding = OffersDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        offersDialog.setContentView(offersDialogLayoutBinding.getRoot());

        // The dialog takes 98% of the screen width and the full height; products and offer lists
        // are laid out with LinearLayoutManager.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);

        offersDialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Recomputes every point and quantity offer from addedProducts and fills the offers dialog.
     * With addToProducts true, each granted quantity offer also adds its free units to
     * addedProducts and records the offer id in quantityOffersIds; calling it twice adds them
     * twice. It dereferences selectedCustomer, so a customer must already be selected.
     */
    private void checkOffers(boolean addToProducts) {
        ArrayList<Point> pointOffersList = DatabaseManager.getInstance(getContext()).getAllPointsList();
        ArrayList<QuantityOffer> quantityOffersList = DatabaseManager.getInstance(getContext()).getAllQuantityOffers();
        ArrayList<QuantityOfferData> quantityOfferDataList = new ArrayList<>();

        // Customers with showInList equal to 1 get no offers at all: both lists become empty, and
        // the dialog shows zero totals.
        if(selectedCustomer.getShowInList() == 1){
            pointOffersList = new ArrayList<>();
            quantityOffersList  = new ArrayList<>();
        }

        // All per-call results are reset here, so the lists below describe only the current
        // addedProducts.
        totalPointOffers = new PointsOfferTotals();
        validSalesOffers = new ArrayList<>();
        validPurchaseOffers = new ArrayList<>();
        invoicePointData.clear();
        pointHistories.clear();

        int totalInvoiceQuantity = Integer.parseInt(binding.totalQuantity.getText().toString());
        userPackage =  Hawk.get("USER");

        //////////////////////check points offers
        for (int i = 0; i < pointOffersList.size(); i++) {
            Point selectedPointOffer = pointOffersList.get(i);
            InvoicePointData pointData = new InvoicePointData();
            // Points of a sale offer go to the logged-in user's id; any other offer type goes to
            // the customer's id.
            if(selectedPointOffer.getOfferOn().equals("sale")){
                pointData.setUserId(userPackage.getId());
            }else{
                pointData.setUserId(selectedCustomer.getId());
            }

            pointData.setPointOfferId(selectedPointOffer.getId());
            ArrayList<PointOfferItem> pointOfferItems = new ArrayList<>();
            PointHistory pointHistory = new PointHistory();
            int pointsOffer = 0;

            int offerPoints = 0;
            for (int z = 0; z < selectedPointOffer.getPointItemData().getPointItems().size(); z++) {
                PointItem pointItem = selectedPointOffer.getPointItemData().getPointItems().get(z);

                // Point items for products that are not on the invoice contribute nothing.
                if(addedProducts.get(pointItem.getProductId()) != null){
                    AddedProduct addedProduct = addedProducts.get(pointItem.getProductId());
                    PointOfferItem points = new PointOfferItem();
                    if(selectedPointOffer.getOfferOn().equals("sale")){
                        // Points are quantity times per-unit points: 3 units at 2.5 give 7.5,
                        // stored as 7 by longValue and intValue. pointsOffer += 7.5 also narrows,
                        // to (int)(0 + 7.5) = 7.
                        Double product_points = (addedProduct.getQuantity() * pointItem.getPoints());
                        pointsOffer += product_points;
                        points.setPoints(product_points.longValue());

                        totalPointOffers.setTotalPoints(totalPointOffers.getTotalPoints()+product_points.intValue());
                        totalPointOffers.setTotalSalesPoints(totalPointOffers.getTotalSalesPoints()+product_points.intValue());

                        offerPoints += product_points.intValue();

                        CheckOfferData offerData = new CheckOfferData();
                        offerData.setOfferName(selectedPointOffer.getName());
                        offerData.setOfferPoints(product_points.intValue());
                        offerData.setProductCode(addedProduct.getCode());
                        offerData.setProductId(addedProduct.getId());
                        offerData.setSaleOn("sale");
                        offerData.setProductName(pointItem.getProduct());
                        validSalesOffers.add(offerData);


                        // Rewritten for each matching sale item. Its points hold the running
                        // offerPoints, so once the loop ends the history carries the whole offer's
                        // sale points.
                        pointHistory.setRate(1.0);
                        pointHistory.setCreatedAt(App.getCurrentDateTime());
                        pointHistory.setRedeemed("No");
                        pointHistory.setPoints(offerPoints);
                        // The history id is the current time in milliseconds, cast to int.
                        pointHistory.setId((int) (Calendar.getInstance().getTime().getTime()));

                    }else if(selectedPointOffer.getOfferOn().equals("purchase")){
                        // Purchase points go into their own total and list, and never into
                        // pointHistory, so only sale offers create histories.
                        Double product_points = (addedProduct.getQuantity() * pointItem.getPoints());
                        pointsOffer += product_points;
                        points.setPoints(product_points.longValue());

                        totalPointOffers.setTotalPoints(totalPointOffers.getTotalPoints()+product_points.intValue());
                        totalPointOffers.setTotalPurchasePoints(totalPointOffers.getTotalPurchasePoints()+product_points.intValue());

                        CheckOfferData offerData = new CheckOfferData();
                        offerData.setOfferName(selectedPointOffer.getName());
                        offerData.setOfferPoints(product_points.intValue());
                        offerData.setProductCode(addedProduct.getCode());
                        offerData.setProductId(addedProduct.getId());
                        offerData.setSaleOn("purchase");
                        offerData.setProductName(pointItem.getProduct());
                        validPurchaseOffers.add(offerData);

                    }
                    points.setProductId(addedProduct.getId());
                    points.setQuantity(addedProduct.getQuantity());
                    pointOfferItems.add(points);
                    // The same list is set again for every match, and points holds the offer's
                    // running total across its matched items.
                    pointData.setItems(pointOfferItems);
                    pointData.setPoints(pointsOffer);
                }
            }

            // An offer enters invoicePointData only if at least one of its items is on the
            // invoice.
            if(pointData.getItems() != null && pointData.getItems().size() > 0){
                invoicePointData.add(pointData);
            }

            // Holds only when a sale item earned at least one whole point; purchase-only offers
            // always leave points at 0.
            if(pointHistory.getPoints() != 0){
                pointHistories.add(pointHistory);
            }
        }
        //////////////////////check points offers

        //////////////////////check quantity offers
        for (int i = 0; i < quantityOffersList.size(); i++) {
            QuantityOffer offer = quantityOffersList.get(i);

            // The first gate counts distinct invoice lines, not units: with invoiceQuantity 3, two
            // products at 100 units each fail.
            if (addedProducts.size() >= offer.getInvoiceQuantity()) {
                // Sums the invoice quantities of the offer's qualifying products and, as a side
                // effect, flags each of them as an offer item.
                Double invoiceProductsQuantity = getTotalInvoiceOfferSum(offer);
                if (invoiceProductsQuantity >= offer.getConditionQuantity()) {
                    // Priority items are tried in order and the first with enough stock wins; the
                    // break at the end stops the rest. Stock must cover the free units plus what
                    // the invoice already holds of that product. For example, a sum of 25,
                    // condition 10 and offer quantity 2 give 25/10 = 2 times 2, so 4 free units;
                    // with 3 already added, stock must be at least 7.
                    for (int k = 0; k < offer.getPriorityOfferItems().size(); k++) {
                        //check the increased offered products
                        if (DatabaseManager.getInstance(getContext()).getProductQuantity(offer.getPriorityOfferItems().get(k).getItemCode())
                                >= (invoiceProductsQuantity.intValue() / offer.getConditionQuantity()) * offer.getOfferQuantity().intValue()
                                + getInvoicePurchasedItemQuantity(offer.getPriorityOfferItems().get(k).getProductId())) {

                            int offerQuantity = 0;
                            // When the offer has a partial list, that list must also qualify. A
                            // zero result skips this priority item and tries the next one.
                            if(offer.getPartialQuantityOffersList() != null && offer.getPartialQuantityOffersList().size() > 0){
                                offerQuantity = checkPartialQuantityOffer(offer, addedProducts);

                                if(offerQuantity == 0){
                                    continue;
                                }

                            }

                            QuantityOfferData quantityOfferData = new QuantityOfferData();
                            quantityOfferData.setProductId(offer.getPriorityOfferItems().get(k).getProductId());
                            quantityOfferData.setName(offer.getName());
                            quantityOfferData.setProductCode(offer.getPriorityOfferItems().get(k).getItemCode());


                            // Integer division counts whole condition blocks: 25 units with
                            // condition 10 and offer quantity 3 give 2 * 3 = 6.
                            int calculatedOfferQuantity = (invoiceProductsQuantity.intValue() / offer.getConditionQuantity())
                                    * offer.getOfferQuantity().intValue();

                            // With a partial list, the free units are capped at the partial
                            // result: 6 calculated against a partial 4 becomes 4.
                            if(offer.getPartialQuantityOffersList() != null &&
                                    offer.getPartialQuantityOffersList().size() > 0
                                    && calculatedOfferQuantity > offerQuantity){
                                calculatedOfferQuantity = offerQuantity;
                            }

                            // The offer limit is the final cap: 6 with a limit of 5 becomes 5.
                            if(calculatedOfferQuantity > offer.getQuantityOfferLimit()){
                                calculatedOfferQuantity = offer.getQuantityOfferLimit();
                            }

                            quantityOfferData.setOfferQuantity(calculatedOfferQuantity);
                            // Stores the qualifying sum truncated to int, for example 25.5 becomes
                            // 25.
                            quantityOfferData.setQuantity(invoiceProductsQuantity.intValue());
                            quantityOfferData.setProductName(offer.getPriorityOfferItems().get(k).getItemName());

                            quantityOfferDataList.add(quantityOfferData);

                            // Only in add mode is addedProducts changed; preview mode only lists
                            // the offer.
                            if (addToProducts) {
                                AddedProduct addedProduct = new AddedProduct();
                                // Absent product: a new line at price "0.0" whose whole quantity
                                // is free.
                                if (addedProducts.get(offer.getPriorityOfferItems().get(k).getProductId()) == null) {

                                    addedProduct.setQuantity(0.0 + calculatedOfferQuantity);
                                    addedProduct.setPrice("0.0");
                                    addedProduct.setId(offer.getPriorityOfferItems().get(k).getProductId());
                                    addedProduct.setCode(offer.getPriorityOfferItems().get(k).getItemCode());
                                    addedProduct.setName(offer.getPriorityOfferItems().get(k).getItemName());
                                    addedProduct.setIsOfferItem(1);
                                    addedProduct.setOfferItemQuantity(calculatedOfferQuantity);

                                    addedProducts.put(addedProduct.getId(), addedProduct);
                                    quantityOffersIds.put(addedProduct.getCode(), offer.getId());


                                    break;

                                } else {
                                    AddedProduct product = addedProducts.get(offer.getPriorityOfferItems().get(k).getProductId());
                                    double oldQuantity = product.getQuantity();
                                    oldQuantity += calculatedOfferQuantity;
                                    product.setQuantity(oldQuantity);
                                    product.setIsOfferItem(1);
                                    product.setOfferItemQuantity(quantityOfferData.getOfferQuantity());

                                    addedProducts.put(offer.getPriorityOfferItems().get(k).getProductId(), product);
                                    quantityOffersIds.put(product.getCode(), offer.getId());

                                    break;
                                }
                            }
                            // An offer grants at most one priority item, whether or not add mode
                            // changed the map.
                            break;
                        }
                    }
                }
            }
        }
        //////////////////////check quantity offers

        TextView total_points = offersDialog.findViewById(R.id.total_points);
        TextView sales_points = offersDialog.findViewById(R.id.sales_points);
        TextView purchase_points = offersDialog.findViewById(R.id.purchase_points);

        // The totals are whole points, because each product's points were added with intValue.
        total_points.setText(String.valueOf(totalPointOffers.getTotalPoints()));
        sales_points.setText(String.valueOf(totalPointOffers.getTotalSalesPoints()));
        purchase_points.setText(String.valueOf(totalPointOffers.getTotalPurchasePoints()));


        // Looked up on the offers dialog, so initOffersDialog must have run first.
        RecyclerView offers = offersDialog.findViewById(R.id.offers);
        RecyclerView quantityOffers = offersDialog.findViewById(R.id.quantity_offers);

        // Set up the RecyclerView adapter
        PointsOffersListAdapter pointsOfferListAdapter = new PointsOffersListAdapter(getContext(), validSalesOffers, validPurchaseOffers);
        CheckQuantityOffersListAdapter checkQuantityOffersListAdapter = new CheckQuantityOffersListAdapter(getContext(), quantityOfferDataList);

        // Set up the quantity offers RecyclerView
        quantityOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        quantityOffers.setAdapter(checkQuantityOffersListAdapter);

        // Set up the offers RecyclerView
        offers.setLayoutManager(new LinearLayoutManager(getContext()));
        offers.setAdapter(pointsOfferListAdapter);


    }

    /**
     * Counts how many products of the partial list are on the invoice and sums their quantities.
     * The offer quantity is (sum / partialTotalQuantity) * offerQuantity, cast to int. It is
     * returned only when at least partialNoOfItems of those products are present; otherwise it is
     * 0, however large the sum: with 2 present and 3 required, the result is 0.
     */
    private int checkPartialQuantityOffer(QuantityOffer offer, TreeMap<Integer, AddedProduct> addedProducts) {
        int offerQuantity = 0;
        int totalQuantity = 0;
        int totalPartialItems = 0;


        //check if the user added all the partial offer items
        for (int i = 0; i < offer.getPartialQuantityOffersList().size(); i++) {
            QuantityOfferItem item = offer.getPartialQuantityOffersList().get(i);

            if(addedProducts.containsKey(item.getProductId())){
                totalPartialItems++;
                // Compound assignment onto an int narrows on each step: 2.5 then 2.5 give (int)2.5
                // = 2, then (int)(2 + 2.5) = 4.
                totalQuantity+=addedProducts.get(item.getProductId()).getQuantity();
            }
        }

        offerQuantity = (int) ((totalQuantity / offer.getPartialTotalQuantity()) * offer.getOfferQuantity());

        if(totalPartialItems >= offer.getPartialNoOfItems()){
            return offerQuantity;
        }else{
            return 0;
        }
    }

    /**
     * Quantity already on the invoice for that product id, or 0 when it isn't there; it feeds the
     * stock check in checkOffers.
     */
    private double getInvoicePurchasedItemQuantity(int productId) {

        if(addedProducts.get(productId) != null){
            return addedProducts.get(productId).getQuantity();
        }

        return 0;
    }


    /**
     * Only products present in addedProducts count. Each one counted is left with isOfferItem set
     * to 1, which later becomes quantityOfferApplied on paid invoice items.
     */
    private double getTotalInvoiceOfferSum(QuantityOffer offer) {
        double invoiceTotalQuantity = 0;

        for (int i = 0; i < offer.getQuantityOfferProducts().size(); i++) {
            if(addedProducts.get(offer.getQuantityOfferProducts().get(i).getProductId()) != null){
                invoiceTotalQuantity += addedProducts.get(offer.getQuantityOfferProducts().get(i).getProductId()).getQuantity();

                //mark the product as an offer item
                addedProducts.get(offer.getQuantityOfferProducts().get(i).getProductId()).setIsOfferItem(1);
            }
        }

        return invoiceTotalQuantity;
    }

    private void showOffersDialog(){
        offersDialog.show();
    }

    private void createInvoice() {
        // CURRENT_LOCATION only shows that a fix exists; the distance itself comes from the LAT
        // and LONG strings.
        Location currentLocation = Hawk.get("CURRENT_LOCATION", null);
        String lat = Hawk.get("LAT", null);
        String lon = Hawk.get("LONG", null);

        if(currentLocation == null){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.wait_to_get_location), null);
            return;
        }

        // geoAddress is read as "lat,lon"; coords is used only when the address is non-empty.
        String[] coords = selectedCustomer.getGeoAddress().split(",");
        double distance = 0;
        // Verified customers are checked by distance, and unverified ones by how many sales they
        // already have.
        if (selectedCustomer.getIsVerified() == 1) {

            if(!selectedCustomer.getGeoAddress().isEmpty()){
                distance = App.getDistanceBetweenTwoPointsInMeters(Double.parseDouble(lat), Double.parseDouble(lon), Double.parseDouble(coords[0]), Double.parseDouble(coords[1]));
            }

            // Within allowedDistanceForOutRegion the invoice proceeds directly; an empty address
            // leaves the distance at 0, which also proceeds.
            if (distance > allowedDistanceForOutRegion) {

                // In warning mode the method returns at once. The invoice continues only from the
                // dialog callback, and only if selling in all regions is allowed.
                if(userPackage.getUserPackageDetails().getOutRegionWarning() == 1){
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.selling_out_of_region), () -> {
                        if(userPackage.getUserPackageDetails().getSellAllRegions() == 1){
                            continueCreatingInvoice();
                        }
                    });
                    return;
                }

                // A second threshold in metres, stored in Hawk, with a default of 100.
                double allowedDistance = Hawk.get("allowed_invoice_distance", 100);

                // Too far and not allowed to sell in all regions: blocked with the too-far
                // message.
                if(selectedCustomer.getIsVerified() == 1 && (distance >= allowedDistance) && userPackage.getUserPackageDetails().getSellAllRegions() == 0){
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.customer_location_is_too_far), null);
                    return;
                }

                // Any other case without all-region selling is blocked; the message is shown only
                // when the warning flag is 0.
                if(userPackage.getUserPackageDetails().getSellAllRegions() == 0){
                    if(userPackage.getUserPackageDetails().getOutRegionWarning() == 0){
                        UIUtils.showMessageDialog(getActivity(), getString(R.string.not_allowed_to_sell_out_of_region), null);
                    }
                    return;
                }

                continueCreatingInvoice();
            } else {
                continueCreatingInvoice();
            }
        } else {
            // Unverified customers are capped by their stored sales count: with a limit of 3, a
            // count of 3 blocks the invoice.
            int customerSalesCount = DatabaseManager.getInstance(getContext()).getCustomerSalesCount(selectedCustomer.getCode());
            if (customerSalesCount >= allowedUnverifiedCustomerSales) {
                UIUtils.showMessageDialog(getActivity(), getString(R.string.reach_unverified_customer_limit), null);
            } else {
                continueCreatingInvoice();
            }
        }
    }

    /**
     * Validates quantities, applies the quantity offers, builds the invoice items and then stores,
     * prints and queues the invoice. Every early return after the button is disabled re-enables
     * it.
     */
    private void continueCreatingInvoice() {
        // Checks the dialog adapter's selection, not addedProducts, which takes its values from
        // that selection.
        if(App.doesAcceptFractions()){

            boolean invalidQuantity = false;

            for (int key : adapter.getAdapterAddedProducts().keySet()) {
                AddedProduct addedProduct = adapter.getAdapterAddedProducts().get(key);

                // The quantity's double string, for example "2.0" or "1.5", must pass as an
                // accepted fraction or as an integer.
                if(!App.isAcceptedFraction(String.valueOf(addedProduct.getQuantity())) && !App.isInteger(String.valueOf(addedProduct.getQuantity()))){
                    invalidQuantity = true;
                }
            }

            if(invalidQuantity){
                UIUtils.showMessageDialog(getActivity(), getString(R.string.quantity_frachtion_issue), null);
                return;
            }
        }

        if (errorData) {
            Toast.makeText(getContext(), getString(R.string.check_the_added_values), Toast.LENGTH_SHORT).show();
            return;
        } else if (addedProducts.size() == 0) {
            Toast.makeText(getContext(), getString(R.string.no_products_added), Toast.LENGTH_SHORT).show();
            return;
        } else {

            // The free units are now added to addedProducts. The button stays disabled while the
            // invoice is built.
            checkOffers(true);
            binding.createInvoice.setEnabled(false);

            Invoice invoice = new Invoice();
            invoice.setSynced(0);
            invoice.setIsReturned(0);
            invoice.setIsConfirmed(1);
            invoice.setIsRejected(0);
            invoice.setIsReverted(0);
            // The amount is read from the displayed grand total, which checkOffers does not
            // recompute.
            invoice.setAmount(Double.parseDouble(binding.priceGrandTotal.getText().toString()));
            invoice.setVendorcode(selectedCustomer.getCode());
            invoice.setVendorPhone(selectedCustomer.getPhone());

                invoice.setInvoiceReference(App.getCustomerInvoiceNumber(getContext(),selectedCustomer.getCode()));

            invoice.setCreatedAt(App.getCurrentDateTime());
            invoice.setPostDate(App.getCurrentDateTime());
            // First, middle and last name with single spaces; a null middle name is skipped, so
            // "Ann", null, "Lee" becomes "Ann Lee".
            invoice.setVendor(selectedCustomer.getFirstName().concat(" ").concat(selectedCustomer.getMiddleName() == null ? "" : selectedCustomer.getMiddleName().concat(" ")).concat(selectedCustomer.getLastName()));

            ArrayList<com.example.vansale.models.InvoiceItem> invoiceItems = new ArrayList<>();

            // Snapshot of the keys in ascending id order, so the loop can index by position.
            Integer[] productIds = addedProducts.keySet().toArray(new Integer[addedProducts.size()]);
            boolean itemWithZeroQuantity = false;

            for (int i = 0; i < addedProducts.size(); i++) {
                AddedProduct addedProduct = addedProducts.get(productIds[i]);
                // A zero quantity stops the build; the items built so far are discarded by the
                // return below.
                if(addedProduct.getQuantity() == 0){
                    itemWithZeroQuantity = true;
                    break;
                }

                //get point offer points
                int salesOfferPoints = 0;

                // Takes the first point entry whose product code matches, so a product in two sale
                // offers carries only the first offer's points.
                for (int j = 0; j < validSalesOffers.size(); j++) {
                    if(validSalesOffers.get(j).getProductCode().equals(addedProduct.getCode())){
                        salesOfferPoints = validSalesOffers.get(j).getOfferPoints();
                        break;
                    }
                }

                int purchaseOfferPoints = 0;

                for (int j = 0; j < validPurchaseOffers.size(); j++) {
                    if(validPurchaseOffers.get(j).getProductCode().equals(addedProduct.getCode())){
                        purchaseOfferPoints = validPurchaseOffers.get(j).getOfferPoints();
                        break;
                    }
                }

                // With no matched point entry of either kind, no point data is sent.
                if(validPurchaseOffers.size() == 0 && validSalesOffers.size() == 0){
                    invoicePointData.clear();
                }

                InvoiceItem invoiceItem = InvoiceItem.fromProduct(addedProduct,salesOfferPoints,purchaseOfferPoints);

                // A free line at price 0 records the id of the offer that created it. A paid line,
                // even one that received free units, records its isOfferItem flag instead.
                if(quantityOffersIds.get(invoiceItem.getItemCode()) != null){

                    if(Double.parseDouble(invoiceItem.getProductPrice()) == 0){
                        invoiceItem.setQuantityOfferApplied(quantityOffersIds.get(invoiceItem.getItemCode()));
                        invoiceItem.setOfferItmesCount(addedProduct.getOfferItemQuantity());
                    }else{
                        invoiceItem.setQuantityOfferApplied(addedProduct.getIsOfferItem());
                        invoiceItem.setOfferItmesCount(addedProduct.getOfferItemQuantity());
                    }

                }else{
                    invoiceItem.setQuantityOfferApplied(addedProduct.getIsOfferItem());
                    invoiceItem.setOfferItmesCount(addedProduct.getOfferItemQuantity());
                }

                invoiceItems.add(invoiceItem);
            }

            if (itemWithZeroQuantity) {
                UIUtils.showMessageDialog(getActivity(), getString(R.string.item_with_zero_quantity), null);
                // The offers' free quantities come off again, so a retry adds them once.
                for (int productId : productIds) {
                    AddedProduct addedProduct = addedProducts.get(productId);
                    if (quantityOffersIds.remove(addedProduct.getCode()) != null) {
                        // Takes the free units off again, for example 7 back to 5 after 2 free.
                        addedProduct.setQuantity(addedProduct.getQuantity() - addedProduct.getOfferItemQuantity());
                        addedProduct.setOfferItemQuantity(0);
                        if (Double.parseDouble(addedProduct.getPrice()) == 0)
                            addedProducts.remove(productId);
                    }
                }
                binding.createInvoice.setEnabled(true);
                return;
            }

            // Customers with showInList equal to 1 are capped by the total quantity: with the
            // default "20", a total of 25 is refused.
            if(selectedCustomer.getShowInList() == 1){
                int totalInvoiceQuantity = Integer.parseInt(binding.totalQuantity.getText().toString());
                int max = Integer.parseInt(Hawk.get("invoice_limit_for_dummy_customer", "20"));

                if(totalInvoiceQuantity > max){
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.dummy_customer_exceeds_limit).concat(" " + max), null);
                    binding.createInvoice.setEnabled(true);
                    return;
                }
            }

            // mappableInvoiceItems holds only lines with no quantity offer applied, while
            // originalInvoiceItems keeps every line.
            ArrayList<InvoiceItem> mappableInvoiceItems = new ArrayList<>();
            ArrayList<InvoiceItem> originalInvoiceItems = new ArrayList<>();
            for (int i = 0; i < invoiceItems.size(); i++) {
                InvoiceItem invoiceItem = invoiceItems.get(i);

                originalInvoiceItems.add(invoiceItems.get(i));
                if(invoiceItem.getQuantityOfferApplied() == 0){
                    mappableInvoiceItems.add(invoiceItems.get(i));
                }

            }

            invoice.setInvoiceItemsList(invoiceItems);

            // Reread with "0" defaults; createInvoice has already required a location.
            String lat = Hawk.get("LAT", "0");
            String lon = Hawk.get("LONG", "0");
            double distance = 0;
            // customers without a stored location have no distance to compute
            if(!selectedCustomer.getGeoAddress().isEmpty()){
                String[] coords = selectedCustomer.getGeoAddress().split(",");
                distance = App.getDistanceBetweenTwoPointsInMeters(Double.parseDouble(lat), Double.parseDouble(lon), Double.parseDouble(coords[0]), Double.parseDouble(coords[1]));
            }
            // A customer without a stored address gets a distance of 0.
            invoice.setInvoiceDistanceFromCustomer(distance);
            invoice.setInvoiceLocation(lat + "," + lon);
            invoice.setInvoicePointData(invoicePointData);

            ArrayList<Invoice> invoicesList = new ArrayList<>();
            invoicesList.add(invoice);
            // Stored locally as unsynced before the sync service is started.
            DatabaseManager.getInstance(getContext()).insertInvoices(invoicesList,0);
            Hawk.put("LAST_INVOICE_NUMBER", invoice.getInvoiceReference());

            if(pointHistories.size() > 0){

                // Each history is completed from the invoice, inserted on its own, and its points
                // are added to that customer's total.
                for (int i = 0; i < pointHistories.size(); i++) {
                    PointHistory pointHistory = pointHistories.get(i);
                    pointHistory.setAmount(pointHistory.getPoints());
                    pointHistory.setBuyerCode(invoice.getVendorcode());
                    pointHistory.setBuyerName(invoice.getVendor());
                    pointHistory.setInvoiceReference(invoice.getInvoiceReference());

                    ArrayList<PointHistory> pointHistoriesToInsert = new ArrayList<>();
                    pointHistoriesToInsert.add(pointHistory);
                    DatabaseManager.getInstance(getContext()).insertPointsHistory(pointHistoriesToInsert);

                    DatabaseManager.getInstance(getContext()).increaseCustomerTotalPoints(invoice.getVendorcode(),pointHistory.getPoints());
                }

            }


            // Built from the invoice fields just stored, with the same point data.
            AddInvoiceRequest invoiceRequest = new AddInvoiceRequest();
            invoiceRequest.setCustomerId(selectedCustomer.getId());
            invoiceRequest.setGrandTotal(invoice.getAmount());
            invoiceRequest.setInvoiceNumber(invoice.getInvoiceReference());
            invoiceRequest.setPostDate(invoice.getPostDate());
            invoiceRequest.setAllowedDistance(invoice.getAllowedDistance());
            invoiceRequest.setActualDistance(invoice.getInvoiceDistanceFromCustomer());
            invoiceRequest.setInvoiceAddress(invoice.getInvoiceLocation());
            invoiceRequest.setInvoicePointData(invoicePointData);

            // Printing uses the full item list, free lines included.
            App.printInvoice(getActivity(), invoice,2);

            Intent intent = new Intent(getActivity(), SyncService.class);
            invoice.setInvoiceItemsList(invoiceItems);
            // The second call replaces the first, so the invoice given to the service carries only
            // the mappable items; the full list goes under ORIGINAL_INVOICE_ITEMS.
            invoice.setInvoiceItemsList(mappableInvoiceItems);
            intent.putExtra("SERVICE_ACTION", "INSERT_INVOICE");
            intent.putExtra("ORIGINAL_INVOICE_ITEMS", originalInvoiceItems);
            intent.putExtra("INVOICE_TO_BE_ADDED", invoice);
            intent.putExtra("ADD_INVOICE_REQUEST", invoiceRequest);
            getActivity().startService(intent);

            // Cleared before navigating back, so a restored fragment starts with no lines.
            addedProducts.clear();
            App.goBackFromFragment((AppCompatActivity) getActivity());
        }
    }

    /**
     * Reads the numeric limits by setting name with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException. A missing setting leaves its field unchanged.
     */
    private void getVanSaleSettings() {
        userPackage = Hawk.get("USER");

        for (int i = 0; i < userPackage.getSettings().size(); i++) {
            Setting setting = userPackage.getSettings().get(i);

            if (setting.getName().equals("vansale_allowed_distance")) {
                allowedDistanceForOutRegion = Integer.parseInt(setting.getValue());
            } else if (setting.getName().equals("no_of_invoices_for_unverified_customer")) {
                allowedUnverifiedCustomerSales = Integer.parseInt(setting.getValue());
            }else if (setting.getName().equals("min_credit_stock_vansale")) {
                minCreditStockValue = Integer.parseInt(setting.getValue());
            }

        }

        ArrayList<Region> regions = userPackage.getRegions();
        // The first region becomes saleRegion; with no regions, the field stays as it was.
        if (regions.size() > 0) saleRegion = regions.get(0);
    }


    /**
     * Writes the unit and money totals that checkOffers and continueCreatingInvoice later parse
     * from the views. The int quantity narrows on each step, so 1.5 and 1.5 give 2. The money
     * total is quantity times parsed price, so 2 at "1.5" plus 3 at "2" gives 9.0.
     */
    public void updateTotalsSummary() {
        Integer[] productIds = addedProducts.keySet().toArray(new Integer[addedProducts.size()]);
        int totalQuantity = 0;
        double total = 0;
        for (int i = 0; i < addedProducts.size(); i++) {
            totalQuantity += addedProducts.get(productIds[i]).getQuantity();
            total += (addedProducts.get(productIds[i]).getQuantity()) * (Double.parseDouble(addedProducts.get(productIds[i]).getPrice()));
        }
        binding.totalQuantity.setText(String.valueOf(totalQuantity));
        binding.priceGrandTotal.setText(String.valueOf(total));
    }


    /**
     * Builds the product picker once per view. Close only refreshes the invoice list from
     * addedProducts, while Add copies the adapter's selection into it after validating the
     * quantities.
     */
    private void initProductsDialog() {
        productsDialog = new Dialog(getContext());
        productsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        //set default width and height of dialog
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.98);
        productsDialog.setContentView(R.layout.products_list_dialog);
        productsDialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);

        productsDialog.findViewById(R.id.close).setOnClickListener(v -> {
            // Closing keeps addedProducts as it is; only the list and totals are refreshed.
            addedProductsListAdapter.updateKeySize();
            addedProductsListAdapter.notifyDataSetChanged();
            updateTotalsSummary();
            productsDialog.dismiss();
        });

        RecyclerView productsList = productsDialog.findViewById(R.id.products_list);
        // The product list is loaded once, when the dialog is built; later stock changes don't
        // show until it is built again.
        ArrayList<Product> popupProductsList = DatabaseManager.getInstance(getContext()).getPopupProductsList();
        adapter = new ProductsListAdapter(getContext(), popupProductsList);
        productsList.setLayoutManager(new LinearLayoutManager(getContext()));
        productsList.setAdapter(adapter);

        TextView addProducts = productsDialog.findViewById(R.id.addProducts);

        EditText searchProduct = productsDialog.findViewById(R.id.search);
        productsDialog.findViewById(R.id.clearSearch).setOnClickListener(v -> {
            searchProduct.setText("");
        });


        searchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the list, and clearing the search field restores the full
                // list through the same filter.
                AddSalesInvoiceFragment.this.adapter.getFilter().filter(s.toString());
            }
        });

        addProducts.setOnClickListener(v -> {
            if (adapter.getAdapterAddedProducts().size() == 0) {

                UIUtils.showMessageDialog(getActivity(), getString(R.string.no_products_added), null);

            } else {

                if(App.doesAcceptFractions()){

                    boolean invalidQuantity = false;

                    for (int key : adapter.getAdapterAddedProducts().keySet()) {
                        AddedProduct addedProduct = adapter.getAdapterAddedProducts().get(key);

                        if(!App.isAcceptedFraction(String.valueOf(addedProduct.getQuantity())) && !App.isInteger(String.valueOf(addedProduct.getQuantity()))){
                            invalidQuantity = true;
                        }
                    }

                    if(invalidQuantity){
                        UIUtils.showMessageDialog(getActivity(), getString(R.string.quantity_frachtion_issue), null);
                        return;
                    }
                }


                // Replaces the map rather than merging into it, so any line, free lines included,
                // that is missing from the dialog selection is dropped.
                addedProducts.clear();
                addedProducts.putAll(adapter.getAdapterAddedProducts());

                addedProductsListAdapter.updateKeySize();
                addedProductsListAdapter.notifyDataSetChanged();

                updateTotalsSummary();

                productsDialog.dismiss();
            }
        });
    }

    /**
     * Empties the invoice lines and hides the product controls, ready for a newly entered
     * customer.
     */
    private void updateData() {
        addedProducts.clear();
        adapter.notifyDataSetChanged();
        if (addedProductsListAdapter != null) {
            addedProductsListAdapter.notifyDataSetChanged();
        }
        updateTotalsSummary();
        showHideAddProductSection(false);
    }

    /**
     * Looks up the typed code and selects the customer if active and allowed. The current lines
     * are cleared first, even when the lookup then fails.
     */
    private void checkInsertedCustomerCode() {

        updateData();

        String customerCode = binding.customerCode.getText().toString();

        if (customerCode.trim().isEmpty()) {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.add_customer_code), null);
        } else {
            Customer customer = DatabaseManager.getInstance(getContext()).getCustomerByCode(customerCode);
            // An id of -1 marks a code with no matching customer.
            if (customer.getId() == -1) {
                UIUtils.showMessageDialog(getActivity(), getString(R.string.no_user_found), null);
            } else {
                if (customer.getIsActive() == 0) {
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.customer_disabled), null);
                    return;
                }

                if (customer.getIsVerified() == 0) {
                    int customerSalesCount = DatabaseManager.getInstance(getContext()).getCustomerSalesCount(customer.getCode());
                    // An unverified customer is refused here only when the sales count equals the
                    // allowed number.
                    if (customerSalesCount == allowedUnverifiedCustomerSales) {
                        UIUtils.showMessageDialog(getActivity(), getString(R.string.reach_unverified_customer_limit), null);
                        return;
                    }
                }

                // Set only on success; after a failure the previous customer stays set, but the
                // product section is hidden.
                selectedCustomer = customer;
                showHideAddProductSection(true);
            }
        }
    }

    /**
     * Showing the section also disables go, so the customer can't change mid-invoice; hiding it
     * doesn't re-enable go.
     */
    private void showHideAddProductSection(boolean show) {
        if (show) {
            binding.tableHeader.setVisibility(View.VISIBLE);
            binding.addProducts.setVisibility(View.VISIBLE);
            binding.productsList.setVisibility(View.VISIBLE);
            binding.tableFooter.setVisibility(View.VISIBLE);
            binding.checkOffer.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.createInvoice.setVisibility(View.VISIBLE);
            binding.go.setEnabled(false);

        } else {
            binding.tableHeader.setVisibility(View.GONE);
            binding.addProducts.setVisibility(View.GONE);
            binding.productsList.setVisibility(View.GONE);
            binding.tableFooter.setVisibility(View.GONE);
            binding.checkOffer.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.GONE);
            binding.createInvoice.setVisibility(View.GONE);

        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the stored location, so createInvoice waits for a new fix until one is stored again;
     * any Hawk exception is ignored.
     */
    @Override
    public void onDestroy() {
        try {
            Hawk.put("CURRENT_LOCATION", null);
            Hawk.put("SHOW_PRINTER_WARNING", true);
        } catch (Exception ignored) {
        }
        errorData = false;
        super.onDestroy();
    }

    /**
     * ZXing returns null for results that aren't its scan requests, and null contents when the
     * scan was cancelled; both show the toast. A scanned code is checked like a typed one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        IntentResult qrResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (qrResult != null) {
            if (qrResult.getContents() == null) {
                Toast.makeText(getContext(), getString(R.string.no_qr_found), Toast.LENGTH_LONG).show();
            } else {
                binding.customerCode.setText(qrResult.getContents());
                checkInsertedCustomerCode();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_qr_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The next onCreateView then starts with a new empty list adapter and hidden product controls.
     */
    public void setAddedProductsListAdapterToNull() {
        addedProductsListAdapter = null;
    }
}
