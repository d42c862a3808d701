/*
 * Shows quantity offers from the local database, narrowed by search text, an optional date range,
 * a status picked in a dialog and one of three target-group tabs. Every filter control ends by
 * calling doSearch. doSearch reads the current field texts plus selectedStatus and
 * selectedTargetGroup, queries the database again and swaps the list inside the existing adapter.
 * The filter toggle decides whether the from-date is part of the query at all. Setup order
 * matters: the status list must exist before the dialog adapter receives it, and the offers
 * adapter must be installed before any doSearch casts and updates it.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import com.example.vansale.adapters.QuantityOffersListAdapter;
import com.example.vansale.adapters.QuantityOffersStatusListAdapter;
import com.example.vansale.databinding.FragmentQuantityOffersBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.utils.DatabaseManager;

import java.util.ArrayList;

public class QuantityOffersFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private FragmentQuantityOffersBinding binding;
    /**
     * When false, doSearch sends an empty from-date whatever the field shows; the filter button
     * flips it.
     */
    private boolean isFilterOn;
    /**
     * One picker serves both date fields; the tag given to show() is what onDateSet later checks
     * to pick the field to fill.
     */
    private MyDatePicker datePicker;
    private Dialog statusFilterDialog;
    /**
     * Options for the status dialog, filled by initStatuesList before initStatusFilterDialog hands
     * the list to the adapter.
     */
    private ArrayList<KeyValueObject> statues = new ArrayList<>();
    /**
     * Starts as an empty KeyValueObject until setSelectedStatus replaces it, and is passed
     * unchanged to every query.
     */
    private KeyValueObject selectedStatus = new KeyValueObject();
    /**
     * One of "all", "1" or "2", written only by selectTargetGroup.
     */
    private String selectedTargetGroup = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentQuantityOffersBinding.inflate(inflater);

        initDatePickers();

        isFilterOn = false;

        // The list must be built before the dialog, because the dialog's adapter is created with
        // this list.
        initStatuesList();
        initStatusFilterDialog();
        // Installs the adapter that doSearch later casts and updates, so no search may run before
        // this call.
        initQuantityOffers();

        // Clear empties the three text fields only; status, target group and the filter toggle
        // keep their current values.
        binding.clear.setOnClickListener(view -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });

        binding.search.setOnClickListener(view -> doSearch());
        binding.status.setOnClickListener(view -> {
            statusFilterDialog.show();
        });

        binding.generalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit to the search text empties both date fields, so a date range must be picked
            // again after typing.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.fromDate.setText("");
                binding.toDate.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Long press empties the from-date, and only searches again when the filter is on, because
        // otherwise doSearch ignores the from-date anyway.
        binding.fromDate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.fromDate.setText("");
                if (isFilterOn) {
                    doSearch();
                }
                return true;
            }
        });

        // The emptied to-date takes effect at the next search, since no search runs here.
        binding.toDate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.toDate.setText("");
                return true;
            }
        });

        // The keys given here are the values stored in selectedTargetGroup and passed to the
        // query.
        binding.allOffers.setOnClickListener(view -> selectTargetGroup("all"));
        binding.customers.setOnClickListener(view -> selectTargetGroup("1"));
        binding.vansale.setOnClickListener(view -> selectTargetGroup("2"));

        // Flips the flag and its icon, then searches at once so the from-date is added to or
        // dropped from the results right away.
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

        return binding.getRoot();
    }

    /**
     * Highlights the chosen tab with the selected drawable and white text, and resets the other
     * two to no background and black text. It then stores the key and searches. A key other than
     * the three cases changes no styling but is still stored and searched.
     */
    private void selectTargetGroup(String targetGroup) {
        switch (targetGroup) {
            case "all":
                binding.customers.setBackground(null);
                binding.vansale.setBackground(null);
                binding.customers.setTextColor(Color.BLACK);
                binding.vansale.setTextColor(Color.BLACK);
                binding.allOffers.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.allOffers.setTextColor(Color.WHITE);
                break;

            case "1":
                binding.vansale.setBackground(null);
                binding.allOffers.setBackground(null);
                binding.vansale.setTextColor(Color.BLACK);
                binding.allOffers.setTextColor(Color.BLACK);
                binding.customers.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.customers.setTextColor(Color.WHITE);
                break;

            case "2":
                binding.allOffers.setBackground(null);
                binding.customers.setBackground(null);
                binding.allOffers.setTextColor(Color.BLACK);
                binding.customers.setTextColor(Color.BLACK);
                binding.vansale.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.vansale.setTextColor(Color.WHITE);
                break;
        }

        selectedTargetGroup = targetGroup;
        doSearch();
    }

    /**
     * Each key is the value later passed to the query; each value is the localized label. Clearing
     * first keeps the list at five entries if this runs again.
     */
    private void initStatuesList() {
        KeyValueObject allStatus = new KeyValueObject();
        allStatus.setKey("all");
        allStatus.setValue(getString(R.string.all));

        KeyValueObject activeStatus = new KeyValueObject();
        activeStatus.setKey("Active");
        activeStatus.setValue(getString(R.string.active));

        KeyValueObject expiredStatus = new KeyValueObject();
        expiredStatus.setKey("Expired");
        expiredStatus.setValue(getString(R.string.expired));

        KeyValueObject yetStatus = new KeyValueObject();
        yetStatus.setKey("yet");
        yetStatus.setValue(getString(R.string.yet_to_start));

        KeyValueObject inactiveStatus = new KeyValueObject();
        inactiveStatus.setKey("inactive");
        inactiveStatus.setValue(getString(R.string.inactive_offers));

        statues.clear();
        statues.add(allStatus);
        statues.add(activeStatus);
        statues.add(expiredStatus);
        statues.add(yetStatus);
        statues.add(inactiveStatus);
    }

    /**
     * The dialog has no title and is 98% of the screen width, cast down to an int; for example,
     * 1080 px wide gives 1058 (from 1058.4). The adapter receives this fragment along with the
     * status list.
     */
    private void initStatusFilterDialog() {
        statusFilterDialog = new Dialog(getActivity());
        statusFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = (int) (displayMetrics.widthPixels * 0.98);
        statusFilterDialog.setContentView(R.layout.select_point_history_status);
        statusFilterDialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = statusFilterDialog.findViewById(R.id.history);
        QuantityOffersStatusListAdapter statusListAdapter = new QuantityOffersStatusListAdapter(getContext(), statues, QuantityOffersFragment.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(statusListAdapter);
    }

    /**
     * The from-date counts only when the filter is on, but the to-date is always sent. For
     * example, with the filter off and both dates set, only the to-date reaches the query.
     */
    private void doSearch() {
        QuantityOffersListAdapter adapter = (QuantityOffersListAdapter) binding.quantityOffers.getAdapter();
        String fromDate = isFilterOn ? binding.fromDate.getText().toString().trim() : "";

        adapter.updateList(DatabaseManager.getInstance(getContext()).getQuantityOffersList(
                binding.generalSearch.getText().toString().trim(),
                fromDate,
                binding.toDate.getText().toString().trim(),
                selectedStatus,
                selectedTargetGroup
        ));
    }

    /**
     * The first load reads the from-date field directly, without checking isFilterOn, and creates
     * the adapter that later searches reuse.
     */
    private void initQuantityOffers() {

        ArrayList<QuantityOffer> offers = DatabaseManager.getInstance(getContext()).getQuantityOffersList(
                binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(),
                selectedStatus,
                selectedTargetGroup
        );
        QuantityOffersListAdapter adapter = new QuantityOffersListAdapter(getContext(), offers);

        binding.quantityOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.quantityOffers.setAdapter(adapter);
    }

    /**
     * The from picker has no minimum date. The to picker uses the current from-date text as its
     * minimum, which may be an empty string. The tags given to show() must match the check in
     * onDateSet.
     */
    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);

        binding.fromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });

        binding.toDate.setOnClickListener(view -> {
            String fromDate = binding.fromDate.getText().toString().trim();
            datePicker.setMinDate(fromDate);
            datePicker.show(getActivity().getSupportFragmentManager(), "to_date_picker");
        });
    }

    /**
     * Any tag other than "from_date_picker" fills the to-date. A search follows every picked date.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (this.datePicker.getTag().equals("from_date_picker")) {
            String date = App.getDate(year, month, day);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(year, month, day);
            binding.toDate.setText(date);
        }

        doSearch();
    }

    /**
     * Entry point for a chosen status: stores it, closes the dialog, shows its label on the status
     * button and searches again.
     */
    public void setSelectedStatus(KeyValueObject selectedStatus) {
        this.selectedStatus = selectedStatus;
        statusFilterDialog.dismiss();
        binding.status.setText(selectedStatus.getValue());
        doSearch();
    }
}
