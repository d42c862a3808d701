/*
 * Lets a user look up a customer by code, either typed in or scanned from a QR code. It then loads
 * that customer's point history from the server, lets the user pick entries older than 48 hours,
 * and sends their ids to be redeemed. checkCustomerCode finds the customer in the local database
 * and calls getPointsHistoryList. That method's reply feeds initHistoryList, which filters the
 * entries, builds the adapter and reveals the points section. The selected entries live in the
 * static addedPoints map, which redeemSelectedPoints reads and countSelectedPoints totals for the
 * label.
 */
package com.example.vansale.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.CustomerRedeemPointsHistoryListAdapter;
import com.example.vansale.databinding.ActivityRedeemCustomerPointsBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.Customer;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemCustomerPointsActivity extends BaseActivity {

    /**
     * Static, so the selection outlives any one instance of this screen; this class only clears it
     * when a customer's list is shown. TreeMap keys come out in ascending order, which fixes the
     * order of the ids sent on redeem.
     */
    public static TreeMap<Integer, PointHistory> addedPoints = new TreeMap<>();
    private ActivityRedeemCustomerPointsBinding binding;
    /**
     * Set by checkCustomerCode from the local database and read when the history request is built.
     */
    private Customer customer;
    /**
     * Holds only the entries older than 48 hours and is rebuilt on every load; this is the list
     * the adapter shows.
     */
    ArrayList<PointHistory> pointsHistoryForRedemption;
    /**
     * Raw history from the last reply, or an empty list when that reply's status is false.
     */
    private ArrayList<PointHistory> pointHistories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_customer_points);
        // Nothing is shown until a customer has been found and their history loaded.
        showPointsSection(false);

        binding.redeem.setOnClickListener(view -> {
            UserPackage user = Hawk.get("USER");
            // Any value other than 1 blocks redeeming with a message, and no request is sent.
            if (user.getUserPackageDetails().getCanRedeemPoints() != 1) {
                UIUtils.showMessageDialog(this, getString(R.string.not_allowed_to_redeem), null);
            } else
                redeemSelectedPoints();
        });

        binding.go.setOnClickListener(view -> checkCustomerCode());

        binding.scanQR.setOnClickListener(view -> {
            // The scan result comes back through onActivityResult.
            new IntentIntegrator(this).initiateScan();
        });

        // This listener fires only when the checked state changes, so the setChecked(false) in
        // initHistoryList reaches whichever adapter is still attached at that moment.
        binding.checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CustomerRedeemPointsHistoryListAdapter customerPointsHistoryListAdapter = (CustomerRedeemPointsHistoryListAdapter) binding.pointsList.getAdapter();
            if (isChecked) customerPointsHistoryListAdapter.selectAll();
            else customerPointsHistoryListAdapter.removeAll();
        });
        // performClick toggles the box, so tapping the label acts like tapping the check box
        // itself.
        binding.selectAllLabel.setOnClickListener(view -> binding.checkAll.performClick());

        binding.backArrow.setOnClickListener(v -> finish());
        initBackArrowDirection();
    }

    private void initBackArrowDirection() {
        // With nothing stored, the language counts as "ar", and then the arrow is turned 180
        // degrees.
        String language = Hawk.get("LANGUAGE", "ar");
        if (language.equals("ar"))
            binding.backArrow.setRotation(180);

    }

    private void checkCustomerCode() {
        String customerCode = binding.customerCode.getText().toString().trim();
        if (customerCode.isEmpty()) {
            UIUtils.showMessageDialog(this, getString(R.string.fill_customer_code), null);
            return;
        }
        // A code with no match comes back as a customer whose id is -1, not as null.
        customer = DatabaseManager.getInstance(this).getCustomerByCode(customerCode);
        if (customer.getId() == -1) {
            UIUtils.showMessageDialog(this, getString(R.string.no_user_found), null);
            return;
        }
        binding.customerName.setText(customer.getFirstName().concat(" ").concat(customer.getLastName()));

        // Hides the previous customer's list while the new history loads.
        showPointsSection(false);
        getPointsHistoryList();
    }

    /**
     * Shows or hides the six views of the points section together.
     */
    private void showPointsSection(boolean isVisible) {
        if (isVisible) {
            binding.customerName.setVisibility(View.VISIBLE);
            binding.totalPoints.setVisibility(View.VISIBLE);
            binding.pointsList.setVisibility(View.VISIBLE);
            binding.checkAll.setVisibility(View.VISIBLE);
            binding.selectAllLabel.setVisibility(View.VISIBLE);
            binding.redeem.setVisibility(View.VISIBLE);
            return;
        }
        binding.customerName.setVisibility(View.GONE);
        binding.totalPoints.setVisibility(View.GONE);
        binding.pointsList.setVisibility(View.GONE);
        binding.checkAll.setVisibility(View.GONE);
        binding.selectAllLabel.setVisibility(View.GONE);
        binding.redeem.setVisibility(View.GONE);
    }

    private void redeemSelectedPoints() {
        // Needs at least one selected entry; otherwise only a message is shown.
        if (addedPoints.size() == 0) {
            UIUtils.showMessageDialog(this, getString(R.string.no_points_selected), null);
            return;
        }
        UIUtils.showLoadingDialog(this);
        int[] pointsIdsArray = new int[addedPoints.size()];
        // The keys come out in ascending order, so for keys 2 and 5 the ids of the entries at 2
        // and then at 5 fill the array, one slot per entry.
        Integer[] keysArray = addedPoints.keySet().toArray(new Integer[addedPoints.size()]);
        for (int i = 0; i < addedPoints.size(); i++) {
            pointsIdsArray[i] = addedPoints.get(keysArray[i]).getId();
        }
        RetrofitManager.getInstance().createRedeemPointsRequest(pointsIdsArray, new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                UIUtils.hideLoadingDialog(RedeemCustomerPointsActivity.this);
                BaseServiceResponse baseServiceResponse = response.body();
                if (baseServiceResponse != null && baseServiceResponse.isStatus()) {
                    // On success, the dialog's callback closes the screen. A false status or an
                    // empty body leaves the screen open with the selection unchanged.
                    UIUtils.showMessageDialog(RedeemCustomerPointsActivity.this, getString(R.string.points_redeemed_successfully), RedeemCustomerPointsActivity.this::finish);
                } else {
                    UIUtils.showMessageDialog(RedeemCustomerPointsActivity.this, getString(R.string.fail_add_redeem_request), null);
                }
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog(RedeemCustomerPointsActivity.this);
                UIUtils.showMessageDialog(RedeemCustomerPointsActivity.this, getString(R.string.fail_add_redeem_request), null);
            }
        });
    }

    private void getPointsHistoryList() {
        UIUtils.showLoadingDialog(this);
        PointsHistoryRequest pointsHistoryRequest = new PointsHistoryRequest();
        // Requests entries with status 1 for the current customer, whose id is sent as a string.
        pointsHistoryRequest.setStatus(1);
        pointsHistoryRequest.setUserId(String.valueOf(this.customer.getId()));
        RetrofitManager.getInstance().getPointsHistory(pointsHistoryRequest, 1, 0, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                UIUtils.hideLoadingDialog(RedeemCustomerPointsActivity.this);
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if (pointsHistoryResponse != null) {
                    if (pointsHistoryResponse.isStatus()) {
                        pointHistories = pointsHistoryResponse.getPointsHistoryPackage().getPointHistory();
                    } else pointHistories = new ArrayList<>();

                    initHistoryList();
                } else {
                    // A missing body is handled like a lost connection: a message is shown, then
                    // the screen closes.
                    UIUtils.showMessageDialog(RedeemCustomerPointsActivity.this,
                            getString(R.string.actions_need_internet), () -> finish());
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog(RedeemCustomerPointsActivity.this);
                UIUtils.showMessageDialog(RedeemCustomerPointsActivity.this,
                        getString(R.string.actions_need_internet), () -> finish());
            }
        });
    }

    private void initHistoryList() {
        // A new list starts with nothing selected, so entries of an earlier customer or screen are
        // not sent with this customer's request.
        binding.checkAll.setChecked(false);
        addedPoints.clear();
        countSelectedPoints();
        pointsHistoryForRedemption = new ArrayList<>();
        Date currentDate, creationDate;
        String points_creation_date;

        // to add only points that are more than 48 hours old
        for (int i = 0; i < pointHistories.size(); i++) {
            points_creation_date = pointHistories.get(i).getCreatedAt();
            currentDate = App.getCurrentDate();
            creationDate = App.getServerDate(points_creation_date);
            long diff = (currentDate.getTime() - creationDate.getTime());
            // The absolute difference is truncated to whole hours. An entry 50 hours old gives 50
            // and is kept, while one 48 hours 59 minutes old gives 48 and is left out. A creation
            // time 49 hours ahead of now counts the same as one 49 hours past.
            long hours = TimeUnit.HOURS.convert(Math.abs(diff), TimeUnit.MILLISECONDS);
            if (hours > 48L) {
                pointsHistoryForRedemption.add(pointHistories.get(i));
            }
        }
        // The adapter is given this activity as well as the list, while the selection itself sits
        // in the static addedPoints.
        CustomerRedeemPointsHistoryListAdapter customerPointsHistoryListAdapter = new CustomerRedeemPointsHistoryListAdapter(this, pointsHistoryForRedemption, this);
        binding.pointsList.setLayoutManager(new LinearLayoutManager(this));
        binding.pointsList.setAdapter(customerPointsHistoryListAdapter);
        showPointsSection(true);
    }

    /**
     * Sums getPoints over each selected entry, so entries of 10 and 25 points give 35, and an
     * empty selection shows 0. It is public so it can be reached through the activity handed to
     * the adapter.
     */
    public void countSelectedPoints() {
        Integer[] addedPointsKeys = addedPoints.keySet().toArray(new Integer[addedPoints.size()]);
        int totalPoints = 0;
        for (int i = 0; i < addedPointsKeys.length; i++) {
            totalPoints += addedPoints.get(addedPointsKeys[i]).getPoints();
        }
        binding.totalPoints.setText(getString(R.string.total_points) + "  " + totalPoints);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the result did not come from the scanner, and that case is passed to
        // the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents mean the scan was cancelled, and then nothing changes.
            if (result.getContents() != null) {
                binding.customerCode.setText(result.getContents());
                // Clicking go runs the same lookup as a typed code.
                binding.go.performClick();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
