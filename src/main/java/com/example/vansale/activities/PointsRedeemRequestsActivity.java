/*
 * Lists the current user's point-redeem requests and lets the user approve or deny a selection of
 * them. onCreate asks for page 1 of the point history with status 1, and each response appends its
 * entries and requests the next page until the current page equals the total pages. After loading,
 * entries with no positive points are dropped and either the list or an empty state is shown.
 * Approve and reject both send the selected entry ids with an action word, and on success remove
 * those rows and mark the same ids in the local database. One loading dialog covers the whole
 * paged load.
 */
package com.example.vansale.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.R;
import com.example.vansale.adapters.VansalePointsAcceptRejectListAdapter;
import com.example.vansale.databinding.ActivityPointsRedeemRequestsBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsRedeemRequestsActivity extends BaseActivity {

    private ActivityPointsRedeemRequestsBinding binding;


    /**
     * Accumulates every loaded page; it is replaced by a filtered copy before the adapter is
     * built, so the adapter holds only the filtered entries.
     */
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_redeem_requests);

        initViews();
        UIUtils.showLoadingDialog(this);
        // The user id comes from the USER package stored at login, with an empty UserPackage as
        // fallback; the id is sent as a string.
        loadPointHistories(1, Hawk.get("USER", new UserPackage()).getId() + "", 1);
    }

    private void initViews() {
        UserPackage userPackage = Hawk.get("USER");
        binding.vansale.setText(userPackage.getUsername());
        binding.backArrow.setOnClickListener(v -> finish());
        // Casts the list's adapter; in the empty state no adapter is ever set, but this box is
        // hidden then.
        binding.checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VansalePointsAcceptRejectListAdapter adapter = (VansalePointsAcceptRejectListAdapter) binding.invoicesList.getAdapter();
            if (isChecked)
                adapter.addAllItems();
            else
                adapter.removeAllItems();
        });

        binding.approve.setOnClickListener(v -> approveRedeem());
        binding.reject.setOnClickListener(v -> rejectRedeem());
        initBackArrowDirection();
    }

    private void initBackArrowDirection() {
        String language = Hawk.get("LANGUAGE", "ar");

        if (language.equals("ar"))
            binding.backArrow.setRotation(180);
    }

    private void approveRedeem() {
        ArrayList<PointHistory> selectedHistories = ((VansalePointsAcceptRejectListAdapter) binding.invoicesList.getAdapter()).getSelectedItems();

        // Nothing is sent when no row is selected; reject below uses the same check.
        if (selectedHistories.size() == 0) {
            UIUtils.showMessageDialog(this, getString(R.string.select_points_to_redeem), null);
        } else {
            redeemPointsAction(selectedHistories, "approve");
        }
    }

    private void rejectRedeem() {
        ArrayList<PointHistory> selectedHistories = ((VansalePointsAcceptRejectListAdapter) binding.invoicesList.getAdapter()).getSelectedItems();

        if (selectedHistories.size() == 0) {
            UIUtils.showMessageDialog(this, getString(R.string.select_points_to_redeem), null);
        } else {
            redeemPointsAction(selectedHistories, "deny");
        }
    }

    /**
     * action is "approve" or "deny"; the id array built here goes to the server and is reused
     * after success for the local update, so both use the same ids.
     */
    private void redeemPointsAction(ArrayList<PointHistory> selectedHistories, String action) {
        UIUtils.showLoadingDialog(this);
        int[] pointHistoryIds = new int[selectedHistories.size()];

        for (int i = 0; i < selectedHistories.size(); i++) {
            pointHistoryIds[i] = selectedHistories.get(i).getId();
        }
        // Read before the call so the callback works on the same adapter instance that produced
        // the selection.
        VansalePointsAcceptRejectListAdapter adapter = (VansalePointsAcceptRejectListAdapter) binding.invoicesList.getAdapter();
        RetrofitManager.getInstance().redeemPointsRequestAction(pointHistoryIds, action, new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                UIUtils.hideLoadingDialog(PointsRedeemRequestsActivity.this);

                BaseServiceResponse serviceResponse = response.body();

                // A missing body or a false status counts as failure, leaving the rows and the
                // local data unchanged.
                if (serviceResponse != null && serviceResponse.isStatus()) {
                    adapter.removeRedeemedItems();

                    // Removing the last rows switches to the empty state, which also hides the
                    // approve and reject buttons.
                    if (adapter.getItemCount() == 0) {
                        initNoRedeemRequests();
                    }

                    // Approve marks the ids redeemed in the local database; deny marks them not
                    // redeemed.
                    if (action.equals("approve")) {
                        DatabaseManager.getInstance(PointsRedeemRequestsActivity.this).setPointHistoryRedeemed(pointHistoryIds);
                        UIUtils.showMessageDialog(PointsRedeemRequestsActivity.this, getString(R.string.success_redeem_points), null);
                    } else {
                        DatabaseManager.getInstance(PointsRedeemRequestsActivity.this).setPointHistoryNotRedeemed(pointHistoryIds);
                        UIUtils.showMessageDialog(PointsRedeemRequestsActivity.this, getString(R.string.reject_redeem_points), null);
                    }

                } else {
                    UIUtils.showMessageDialog(PointsRedeemRequestsActivity.this, getString(R.string.fail_redeem_accept), null);
                }
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                // A network failure shows the same message as a rejected response and changes
                // nothing.
                UIUtils.hideLoadingDialog(PointsRedeemRequestsActivity.this);
                UIUtils.showMessageDialog(PointsRedeemRequestsActivity.this, getString(R.string.fail_redeem_accept), null);
            }
        });
    }

    private void initPointsList() {
        // Called when loading ends in any way (last page, bad response or network failure), so a
        // partial load still lists what arrived.
        fixPointHisotryWithoutZeroAmount();

        if (pointHistories.size() == 0) {
            initNoRedeemRequests();
        } else {
            VansalePointsAcceptRejectListAdapter adapter = new VansalePointsAcceptRejectListAdapter(this,
                    pointHistories);

            binding.invoicesList.setLayoutManager(new LinearLayoutManager(this));
            binding.invoicesList.setAdapter(adapter);
        }
    }

    /**
     * Keeps only entries with points above zero: points 5, 0 and 3 leave 5 and 3, and negative
     * values are dropped too.
     */
    private void fixPointHisotryWithoutZeroAmount() {
        ArrayList<PointHistory> pointHistories = new ArrayList<>();

        for (int i = 0; i < this.pointHistories.size(); i++) {
            if (this.pointHistories.get(i).getPoints() > 0) {
                pointHistories.add(this.pointHistories.get(i));
            }
        }

        this.pointHistories = pointHistories;
    }

    /**
     * Hides the select-all, approve and reject controls, whose handlers cast the list's adapter,
     * and shows the no-requests label.
     */
    private void initNoRedeemRequests() {
        binding.checkAll.setVisibility(View.GONE);
        binding.selectAllLabel.setVisibility(View.GONE);
        binding.approve.setVisibility(View.GONE);
        binding.reject.setVisibility(View.GONE);
        binding.noRequests.setVisibility(View.VISIBLE);
    }

    /**
     * Each call fetches one page and chains the next from its callback, so pages are requested one
     * after another and never in parallel.
     */
    private void loadPointHistories(int page, String userId, int status) {
        PointsHistoryRequest request = new PointsHistoryRequest();
        request.setUserId(userId);

        RetrofitManager.getInstance().getPointsHistory(request, page, status, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse historyResponse = response.body();
                // A missing body or a false status ends paging; entries added by earlier pages are
                // still listed.
                if (historyResponse == null || !historyResponse.isStatus()) {
                    UIUtils.hideLoadingDialog(PointsRedeemRequestsActivity.this);
                    initPointsList();
                    return;
                }

                pointHistories.addAll(historyResponse.getPointsHistoryPackage().getPointHistory());

                // Keep requesting pages until the last one has been loaded
                if (historyResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == historyResponse.getPointsHistoryPackage().getPagination().getTotalPages()) {
                    UIUtils.hideLoadingDialog(PointsRedeemRequestsActivity.this);
                    initPointsList();
                } else {
                    // With 3 total pages, pages 1 and 2 land here and request the next page; page
                    // 3 takes the branch above and ends the load.
                    loadPointHistories(page + 1, userId, status);
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog(PointsRedeemRequestsActivity.this);
                // Entries from pages loaded before the failure are still listed.
                Toast.makeText(PointsRedeemRequestsActivity.this, getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                initPointsList();
            }
        });
    }
}
