/*
 * Shows the van-sale points balance from the local database, a redeem-request counter and links to
 * the points history and redeem screens. Each onResume starts a fresh list and fetches the user's
 * points history from the server page by page. After the last page, entries with positive points
 * are counted and the count is saved in Hawk under POINTS_REDEEM_REQUESTS. The entries then go to
 * the database, and the counter view is reread from Hawk.
 */
package com.example.vansale.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.PointsRedeemRequestsActivity;
import com.example.vansale.activities.RedeemCustomerPointsActivity;
import com.example.vansale.databinding.FragmentPointsSectionBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsSectionFragment extends Fragment {
    private FragmentPointsSectionBinding binding;
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        // A new list makes any callbacks still pending from an earlier load see a different list
        // and drop their results.
        pointHistories = new ArrayList<>();

        setPointsRequestsCount();

        // Starts at page 1 with status 1. The user id comes from the stored USER package, or from
        // an empty one if none is stored.
        loadPointHistories(1, "" + Hawk.get("USER", new UserPackage()).getId(), 1);

        long systemPoints = DatabaseManager.getInstance(getContext()).getTotalVanSalePoints();

        String pointsLabel = getString(R.string.vansale_points_balance);

        binding.totalVansalePoints.setText(pointsLabel);
        binding.totalVansalePointsVal.setText(String.valueOf(systemPoints));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPointsSectionBinding.inflate(inflater);

        binding.myPoints.setOnClickListener((v) -> {
            App.openFragment(new PointsHistoryFragment(), "POINTS_HISTORY_FRAGMENT",
                    (AppCompatActivity) getActivity());
        });

        binding.pointsRedeem.setOnClickListener((v) -> {
            startActivity(new Intent(getActivity(), PointsRedeemRequestsActivity.class));
        });

        binding.createRedeemRequest.setOnClickListener((v) -> {
            startActivity(new Intent(getActivity(), RedeemCustomerPointsActivity.class));
        });

        // The button is hidden right after its listener is set, so that listener only matters if
        // the view is shown again.
        binding.createRedeemRequest.setVisibility(View.GONE);

        setPointsRequestsCount();

        return binding.getRoot();
    }

    private void setPointsRequestsCount() {
        int redeemRequestsCounter = Hawk.get("POINTS_REDEEM_REQUESTS", 0);

        binding.requestsCounter.setText(String.valueOf(redeemRequestsCounter));
    }

    private void loadPointHistories(int currentPage, String userId, int status) {
        PointsHistoryRequest pointsHistoryRequest = new PointsHistoryRequest();
        pointsHistoryRequest.setUserId(userId);
        // Captures the list that was current when this page was requested.
        final ArrayList<PointHistory> histories = pointHistories;

        RetrofitManager.getInstance().getPointsHistory(pointsHistoryRequest, currentPage, status, new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                // A later onResume has replaced the list, so this response belongs to a stale load
                // and is ignored, which also ends its paging.
                if (histories != pointHistories) {
                    return;
                }
                PointsHistoryResponse pointsHistoryResponse = response.body();
                if (pointsHistoryResponse != null && pointsHistoryResponse.isStatus()) {
                    pointHistories.addAll(pointsHistoryResponse.getPointsHistoryPackage().getPointHistory());

                    int responsePage = pointsHistoryResponse.getPointsHistoryPackage().getPagination().getCurrentPage();
                    int totalPages = pointsHistoryResponse.getPointsHistoryPackage().getPagination().getTotalPages();
                    // Paging ends when the server reports its current page equal to the total,
                    // e.g. pages 1, 2 and 3 are requested and page 3 reports totalPages 3.
                    if (responsePage == totalPages) {
                        int redeemRequestsCounter = 0;
                        // Counts entries whose points are above zero; for entries with points 5, 0
                        // and 12 the count is 2.
                        for (int i = 0; i < pointHistories.size(); i++) {
                            if (pointHistories.get(i).getPoints() > 0) {
                                redeemRequestsCounter++;
                            }
                        }

                        Hawk.put("POINTS_REDEEM_REQUESTS", redeemRequestsCounter);

                        DatabaseManager.getInstance(getContext()).insertPointsHistory(pointHistories);

                        setPointsRequestsCount();

                    } else {
                        loadPointHistories(currentPage + 1, userId, status);
                    }
                } else {
                    // A missing body or a false status resets the saved count to 0.
                    Hawk.put("POINTS_REDEEM_REQUESTS", 0);

                    setPointsRequestsCount();
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                // A network failure only logs, so the saved count and the view stay as they were.
                t.printStackTrace();
            }
        });
    }
}
