/*
 * Lists point history rows filtered by free text, a from/to date range and a redemption state,
 * with a running total of points shown beside them. Rows are fetched a page at a time from
 * DatabaseManager: doSearch and the first load read page 0 plus a totals query, and the scroll
 * listener appends later pages to the same adapter. Tabs set the redemption key sent to the
 * queries. The status dialog sets selectedStatus, whose key is handed to the list adapter rather
 * than to the queries. The from date counts only while the filter toggle is on.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.PointsHistoryListAdapter;
import com.example.vansale.adapters.VansalePointsHistoryListAdapter;
import com.example.vansale.databinding.FragmentPointsHistoryBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.models.PointHistory;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.PaginationScrollListener;

import java.util.ArrayList;

public class PointsHistoryFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    private FragmentPointsHistoryBinding binding;
    private MyDatePicker datePicker;
    /**
     * While false, the from date is left out of searches and later pages, though the first load at
     * view creation reads the field directly.
     */
    private boolean isFilterOn;
    private Dialog selectPointsStatus;
    private ArrayList<KeyValueObject> statues = new ArrayList<>();
    /**
     * Blank until the dialog picks an entry; only its key reaches the list adapter, and choosing
     * it does not rerun the search.
     */
    private KeyValueObject selectedStatus = new KeyValueObject();
    private boolean isPaginating = false;
    /**
     * Index of the last page loaded; doSearch resets it to 0 and each scroll-triggered load adds
     * one.
     */
    private int currentPage = 0;
    /**
     * Redemption key all, Yes or No, sent to both the row query and the totals query; set only by
     * the tabs through selectStatus.
     */
    private String selectedPointsStatus = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPointsHistoryBinding.inflate(inflater);
        // Reset so that a recreated view begins again at page 0.
        currentPage = 0;
        isFilterOn = false;
        initDatePickers();
        // The status list is filled before the dialog builds its adapter over it, as in
        // PointsFragment; the status button shows this dialog.
        initStatuesList();
        initStatusFilterDialog();
        // Long presses only blank the date field; the list keeps its rows until a search or a
        // filter change reloads it.
        binding.fromDate.setOnLongClickListener(view -> {
            binding.fromDate.setText("");
            return true;
        });
        binding.toDate.setOnLongClickListener(view -> {
            binding.toDate.setText("");
            return true;
        });
        // Toggling reloads from page 0 so the from date is added or dropped at once.
        binding.filter.setOnClickListener(view -> {
            if (isFilterOn) {
                binding.filter.setImageResource(R.drawable.deactive_filter);
                isFilterOn = false;
            } else {
                binding.filter.setImageResource(R.drawable.filter_active);
                isFilterOn = true;
            }
            doSearch();
        });
        // Setting the search text to empty also triggers the watcher below, which blanks the dates
        // as well.
        binding.clear.setOnClickListener(view -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });
        binding.search.setOnClickListener(view -> {
            doSearch();
        });
        // Sets the adapter that doSearch later casts and updates, and attaches the paging listener
        // to it.
        initPointsHistoryList();
        binding.all.setOnClickListener(view -> {
            selectStatus("all");
        });
        binding.redeemed.setOnClickListener(view -> {
            selectStatus("Yes");
        });
        binding.notRedeemed.setOnClickListener(view -> {
            selectStatus("No");
        });
        // Each edit to the search text blanks both dates, so a new text search starts without a
        // date range.
        binding.generalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.fromDate.setText("");
                binding.toDate.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.status.setOnClickListener(view -> {
            selectPointsStatus.show();
        });
        return binding.getRoot();
    }

    /**
     * Highlights the matching tab, restores the others to black text without a background, stores
     * the key and reloads from page 0. A key outside the three cases leaves the tabs as they are.
     */
    private void selectStatus(String status) {
        switch (status) {
            case "all":
                binding.redeemed.setBackground(null);
                binding.notRedeemed.setBackground(null);
                binding.redeemed.setTextColor(Color.BLACK);
                binding.notRedeemed.setTextColor(Color.BLACK);

                binding.all.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.all.setTextColor(Color.WHITE);
                break;
            case "Yes":
                binding.notRedeemed.setBackground(null);
                binding.all.setBackground(null);
                binding.all.setTextColor(Color.BLACK);
                binding.notRedeemed.setTextColor(Color.BLACK);

                binding.redeemed.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.redeemed.setTextColor(Color.WHITE);
                break;
            case "No":
                binding.all.setBackground(null);
                binding.redeemed.setBackground(null);
                binding.all.setTextColor(Color.BLACK);
                binding.redeemed.setTextColor(Color.BLACK);

                binding.notRedeemed.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.notRedeemed.setTextColor(Color.WHITE);
                break;
        }
        this.selectedPointsStatus = status;
        doSearch();
    }

    /**
     * Restarts at page 0, so rows from earlier pages are replaced by the first page of the new
     * result. The totals query is sent the same filters, and its rows are summed for the total
     * label.
     */
    private void doSearch() {
        currentPage = 0;
        String fromDateString = isFilterOn ? binding.fromDate.getText().toString().trim() : "";
        ArrayList<PointHistory> list = DatabaseManager.getInstance(getContext()).getPointsHistory(binding.generalSearch.getText().toString().trim(),
                fromDateString,
                binding.toDate.getText().toString().trim(), selectedPointsStatus, currentPage);
        ArrayList<PointHistory> totalsRows = DatabaseManager.getInstance(getContext()).getPointsHistoryTotals(binding.generalSearch.getText().toString().trim(),
                fromDateString,
                binding.toDate.getText().toString().trim(), selectedPointsStatus, currentPage);
        ((VansalePointsHistoryListAdapter) binding.points.getAdapter()).updateList(list, selectedStatus.getKey());

        showTotalPoints(totalsRows);
    }

    /**
     * Adds up getPoints over every row: for example, rows of 10, 25 and 5 give 40, and an empty
     * list shows 0. The sum is an int, so it wraps past Integer.MAX_VALUE.
     */
    private void showTotalPoints(ArrayList<PointHistory> list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).getPoints();
        }
        binding.totalPoints.setText(String.valueOf(total));
    }

    private void initPointsHistoryList() {
        ArrayList<PointHistory> list = DatabaseManager.getInstance(getContext()).getPointsHistory(binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(), selectedPointsStatus, currentPage);
        ArrayList<PointHistory> totalsRows = DatabaseManager.getInstance(getContext()).getPointsHistoryTotals(binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(), selectedPointsStatus, currentPage);
        // Builds the adapter over page 0 and keeps a reference to it so that later pages can be
        // appended.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        VansalePointsHistoryListAdapter adapter = new VansalePointsHistoryListAdapter(getContext(), list, selectedStatus.getKey());
        binding.points.setLayoutManager(linearLayoutManager);
        binding.points.setAdapter(adapter);
        // Each load runs synchronously, so isLoading reports true only during the call. isLastPage
        // stays false, so the fragment never reports running out of pages.
        binding.points.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isPaginating = true;
                currentPage += 1;
                // Later pages take the from date only while the filter is on, as page 0 does. They
                // leave the total label unchanged.
                ArrayList<PointHistory> nextPage = DatabaseManager.getInstance(getContext()).getPointsHistory(binding.generalSearch.getText().toString().trim(),
                        isFilterOn ? binding.fromDate.getText().toString().trim() : "",
                        binding.toDate.getText().toString().trim(), selectedPointsStatus, currentPage);
                adapter.addMoreInvoices(nextPage);
                isPaginating = false;
            }

            @Override
            public boolean isLoading() {
                return isPaginating;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }
        });

        showTotalPoints(totalsRows);
    }

    /**
     * Four choices in display order. The keys all, Yes and No match those the tabs use, while
     * Requested exists only here. Clearing first keeps a recreated view from duplicating entries.
     */
    private void initStatuesList() {
        KeyValueObject statusAll = new KeyValueObject();
        statusAll.setKey("all");
        statusAll.setValue(getString(R.string.all));

        KeyValueObject statusRedeemed = new KeyValueObject();
        statusRedeemed.setKey("Yes");
        statusRedeemed.setValue(getString(R.string.redeemed));

        KeyValueObject statusNotRedeemed = new KeyValueObject();
        statusNotRedeemed.setKey("No");
        statusNotRedeemed.setValue(getString(R.string.not_redeemed));

        KeyValueObject statusRequested = new KeyValueObject();
        statusRequested.setKey("Requested");
        statusRequested.setValue(getString(R.string.request_redeem));

        statues.clear();
        statues.add(statusAll);
        statues.add(statusRedeemed);
        statues.add(statusNotRedeemed);
        statues.add(statusRequested);
    }

    private void initStatusFilterDialog() {
        selectPointsStatus = new Dialog(getActivity());
        // Requested before setContentView, as the platform requires.
        selectPointsStatus.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is 98% of the screen, truncated to whole pixels: 720 px wide gives 705.6, so 705.
        double percentage = 0.98;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * percentage);
        selectPointsStatus.setContentView(R.layout.select_point_history_status);
        selectPointsStatus.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView list = selectPointsStatus.findViewById(R.id.history);
        PointsHistoryListAdapter adapter = new PointsHistoryListAdapter(getContext(), statues, this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Called by the dialog's adapter with the chosen entry. It updates the label and closes the
     * dialog, but leaves the query key and the rows unchanged until the next search.
     */
    public void setSelectedStatus(KeyValueObject selectedStatus) {
        this.selectedStatus = selectedStatus;
        binding.status.setText(selectedStatus.getValue());
        selectPointsStatus.dismiss();
    }

    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);
        // The from picker clears any lower bound, while the to picker passes the from field's text
        // as its minimum date.
        binding.fromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });
        binding.toDate.setOnClickListener(view -> {
            String fromDateString = binding.fromDate.getText().toString().trim();
            datePicker.setMinDate(fromDateString);
            datePicker.show(getActivity().getSupportFragmentManager(), "to_date_picker");
        });
    }

    @Override
    public void onDateSet(DatePicker picker, int mYear, int mMonth, int mDay) {
        // The dialog's fragment tag tells which field is being picked
        if (datePicker.getTag().equals("from_date_picker")) {
            String date = App.getDate(mYear, mMonth, mDay);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(mYear, mMonth, mDay);
            binding.toDate.setText(date);
        }
        // A picked date reloads the list only while the filter is on; otherwise it waits for the
        // search button.
        if (isFilterOn) {
            doSearch();
        }
    }
}
