/*
 * Lists points entries filtered by free text, a from/to date range, a status picked in a dialog
 * and a target group, and queries DatabaseManager again after each change. onCreateView builds the
 * status list, then the dialog over it, then the list with its adapter; doSearch afterwards swaps
 * fresh rows into that adapter. The status dialog's adapter calls back setSelectedStatus, and the
 * shared date picker calls onDateSet, which routes the result by the tag it was shown with. The
 * from date is sent only while the filter toggle is on.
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
import com.example.vansale.adapters.PointsListAdapter;
import com.example.vansale.adapters.PointsOffersStatusListAdapter;
import com.example.vansale.databinding.FragmentPointsBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.models.Point;
import com.example.vansale.utils.DatabaseManager;

import java.util.ArrayList;

public class PointsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    private FragmentPointsBinding binding;
    private MyDatePicker datePicker;
    /**
     * Toggled by the filter button; while false, doSearch sends an empty from date whatever the
     * field shows.
     */
    private boolean isFilterOn;
    private Dialog selectPointsStatus;
    private ArrayList<KeyValueObject> statues = new ArrayList<>();
    /**
     * Starts as a blank KeyValueObject until a status is picked in the dialog, and is passed as a
     * whole to getPointsList.
     */
    private KeyValueObject selectedStatus = new KeyValueObject();
    /**
     * One of the keys all, purchase or sale, set through selectTargetGroup and passed to every
     * points query.
     */
    private String selectedTargetGroup = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPointsBinding.inflate(inflater);

        isFilterOn = false;
        initDatePickers();
        initStatuesList();
        // Must run after initStatuesList, since the dialog's adapter is built over the statues
        // list.
        initStatusFilterDialog();

        initPointsList();
        // Clearing the search text also fires the text watcher below, which blanks both dates too;
        // the list is then reloaded with the current status and target group kept.
        binding.clear.setOnClickListener(view -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });
        binding.search.setOnClickListener(view -> {
            doSearch();
        });
        binding.status.setOnClickListener(view -> {
            selectPointsStatus.show();
        });
        // Any edit to the search text blanks both date fields, so a new text search starts without
        // dates chosen earlier; nothing is reloaded until search is pressed.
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
        // A long press empties the from date and reruns the search at once, while a long press on
        // the to date only empties that field.
        binding.fromDate.setOnLongClickListener(view -> {
            binding.fromDate.setText("");
            doSearch();
            return true;
        });
        binding.toDate.setOnLongClickListener(view -> {
            binding.toDate.setText("");
            return true;
        });
        // Flips the icon and the flag together, then reloads so the from date is applied or
        // dropped straight away.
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
        binding.allOffers.setOnClickListener(view -> {
            selectTargetGroup("all");
        });
        binding.customers.setOnClickListener(view -> {
            selectTargetGroup("purchase");
        });
        binding.vansale.setOnClickListener(view -> {
            selectTargetGroup("sale");
        });
        return binding.getRoot();
    }

    private void initStatusFilterDialog() {
        selectPointsStatus = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView.
        selectPointsStatus.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog spans 98% of the screen width: on a 1080 px wide screen that is 1058.4,
        // truncated to 1058 px.
        double percentage = 0.98;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * percentage);
        selectPointsStatus.setContentView(R.layout.select_point_history_status);
        selectPointsStatus.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView list = selectPointsStatus.findViewById(R.id.history);
        PointsOffersStatusListAdapter adapter = new PointsOffersStatusListAdapter(getContext(), statues, this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Builds the five status choices in display order. Each key is what the query receives, and
     * each value is the localized label shown on the status button. The list is cleared first so a
     * recreated view does not duplicate entries.
     */
    private void initStatuesList() {
        KeyValueObject statusAll = new KeyValueObject();
        statusAll.setKey("all");
        statusAll.setValue(getString(R.string.all));

        KeyValueObject statusActive = new KeyValueObject();
        statusActive.setKey("Active");
        statusActive.setValue(getString(R.string.active));

        KeyValueObject statusExpired = new KeyValueObject();
        statusExpired.setKey("Expired");
        statusExpired.setValue(getString(R.string.expired));

        KeyValueObject statusYetToStart = new KeyValueObject();
        statusYetToStart.setKey("yet");
        statusYetToStart.setValue(getString(R.string.yet_to_start));

        KeyValueObject statusInactive = new KeyValueObject();
        statusInactive.setKey("inactive");
        statusInactive.setValue(getString(R.string.inactive_offers));

        statues.clear();
        statues.add(statusAll);
        statues.add(statusActive);
        statues.add(statusExpired);
        statues.add(statusYetToStart);
        statues.add(statusInactive);
    }

    /**
     * Reads the fields anew on each call and replaces the adapter's rows, so it relies on
     * initPointsList having set a PointsListAdapter on the list first.
     */
    private void doSearch() {
        String fromDateString = isFilterOn ? binding.fromDate.getText().toString().trim() : "";
        ArrayList<Point> list = DatabaseManager.getInstance(getContext()).getPointsList(binding.generalSearch.getText().toString().trim(),
                fromDateString,
                binding.toDate.getText().toString().trim(), selectedStatus, selectedTargetGroup);
        ((PointsListAdapter) binding.points.getAdapter()).updateList(list);
    }

    private void initPointsList() {
        // The first query at view creation reads the date fields directly, without the filter
        // check that doSearch applies.
        ArrayList<Point> list = DatabaseManager.getInstance(getContext()).getPointsList(binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(), selectedStatus, selectedTargetGroup);
        PointsListAdapter adapter = new PointsListAdapter(getContext(), list);
        binding.points.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.points.setAdapter(adapter);
    }

    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);
        binding.fromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });
        // The to picker passes the from field's text as its minimum date, while the from picker
        // passes null to drop any bound set earlier.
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
            // Only writes the formatted date; unlike a filter toggle or status change, picking a
            // date does not reload the list until search is pressed.
            String date = App.getDate(mYear, mMonth, mDay);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(mYear, mMonth, mDay);
            binding.toDate.setText(date);
        }
    }

    /**
     * Highlights the chosen tab and resets the other two to black text on no background, then
     * stores the key and reloads. A key outside the three cases changes no tab but is still stored
     * and searched.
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
            case "purchase":
                binding.allOffers.setBackground(null);
                binding.vansale.setBackground(null);
                binding.allOffers.setTextColor(Color.BLACK);
                binding.vansale.setTextColor(Color.BLACK);

                binding.customers.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.customers.setTextColor(Color.WHITE);
                break;
            case "sale":
                binding.customers.setBackground(null);
                binding.allOffers.setBackground(null);
                binding.customers.setTextColor(Color.BLACK);
                binding.allOffers.setTextColor(Color.BLACK);

                binding.vansale.setBackground(getActivity().getDrawable(R.drawable.status_filter_selected));
                binding.vansale.setTextColor(Color.WHITE);
                break;
        }
        this.selectedTargetGroup = targetGroup;
        doSearch();
    }

    /**
     * Called by the status dialog's adapter with the tapped entry; it closes the dialog, shows the
     * entry's label on the status button and reloads the list with it.
     */
    public void setSelectedStatus(KeyValueObject selectedStatus) {
        this.selectedStatus = selectedStatus;
        selectPointsStatus.dismiss();
        binding.status.setText(selectedStatus.getValue());
        doSearch();
    }
}
