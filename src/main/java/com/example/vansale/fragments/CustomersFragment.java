/*
 * Lists customers from the local database page by page, filtered by search text and an optional
 * from/to date range, and loads more as the user scrolls to the bottom. doSearch resets paging and
 * replaces the list with page 0. The scroll listener appends the following pages until an empty
 * page sets finishLoading. These two share currentPage and finishLoading. With the filter toggle
 * on, each edit of the search text searches at once; otherwise the search and clear buttons do it.
 * The add-customer button is shown only when the saved user is allowed to create customers.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.CustomersListAdapter;
import com.example.vansale.databinding.FragmentCustomersBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.models.Customer;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class CustomersFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private FragmentCustomersBinding binding;
    private boolean isPaginating = false;
    /**
     * Index of the last page loaded; doSearch resets it to 0 and each successful scroll load
     * raises it by one.
     */
    private int currentPage = 0;
    /**
     * isScrolling is set by a touch drag and cleared when a load starts. finishLoading stops
     * further loads after an empty page, until the next doSearch.
     */
    private boolean isScrolling = false, finishLoading = false;
    private int currentItems, totalItems, scrollOutItems;
    private MyDatePicker datePicker;
    /**
     * While true, each change to the search text reruns the search.
     */
    private boolean isFilterOn;
    public CustomersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCustomersBinding.inflate(inflater);
        currentPage = 0;
        initDatePickers();
        initCustomersList();
        checkVansaleCanCreateCustomer();
        // A long press empties a date field without searching again; the list keeps its results
        // until the next search.
        binding.fromDate.setOnLongClickListener(view -> {
            binding.fromDate.setText("");
            return true;
        });
        binding.toDate.setOnLongClickListener(view -> {
            binding.toDate.setText("");
            return true;
        });
        // Clear empties all three filters and reloads page 0 with no filtering text.
        binding.clear.setOnClickListener(view -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });
        binding.search.setOnClickListener(view -> doSearch());
        binding.generalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isFilterOn)
                    doSearch();
            }
        });
        binding.addCustomer.setOnClickListener(view ->
                App.openFragment(new CreateCustomerFragment(), "CREATE_CUSTOMER_FRAGMENT",
                        (AppCompatActivity) getActivity())
        );
        // The toggle flips the icon and the flag, then searches in either direction, so turning
        // the filter off also refreshes the list.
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
     * Resets paging so scrolling starts again from page 1, then swaps the adapter's contents for
     * page 0 of the current filters.
     */
    private void doSearch() {
        currentPage = 0;
        finishLoading = false;
        ArrayList<Customer> customersList = DatabaseManager.getInstance(getContext()).getCustomersListForVanSale(binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(), binding.toDate.getText().toString().trim(), currentPage);
        ((CustomersListAdapter) binding.customers.getAdapter()).updateList(customersList);
    }

    private void checkVansaleCanCreateCustomer() {
        UserPackage user = Hawk.get("USER");
        // Only the value 1 shows the button; any other value hides it.
        if (user.getUserPackageDetails().getCanCreateCustomer() == 1) {
            binding.addCustomer.setVisibility(View.VISIBLE);
        } else {
            binding.addCustomer.setVisibility(View.GONE);
        }
    }

    private void initCustomersList() {
        CustomersListAdapter adapter = new CustomersListAdapter(getContext(), new ArrayList<Customer>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.customers.setLayoutManager(layoutManager);
        binding.customers.setAdapter(adapter);
        binding.customers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms loading, so each new page needs a fresh drag after the
                // previous load.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrollOutItems = layoutManager.findFirstVisibleItemPosition();

                // The bottom is reached when the visible count plus the first visible position
                // equals the total. For example, 10 rows visible from position 40 in a list of 50
                // gives 10 + 40 = 50.
                if (!finishLoading && isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    //fetch data
                    isScrolling = false;
                    currentPage++;
                    Log.d("scrolling", "scrolling");
                    ArrayList<Customer> customersList = DatabaseManager.getInstance(getContext()).getCustomersListForVanSale(binding.generalSearch.getText().toString().trim(),
                            binding.fromDate.getText().toString().trim(), binding.toDate.getText().toString().trim(), currentPage);
                    // An empty page marks the end; no more queries run until doSearch resets
                    // finishLoading.
                    if (customersList.size() > 0) {
                        adapter.add(customersList);
                        adapter.notifyDataSetChanged();
                    } else {
                        finishLoading = true;
                    }
                }
            }
        });
        // doSearch casts the list's adapter, so it can only run after setAdapter above.
        doSearch();
    }

    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);
        // The from picker has no minimum date. The to picker uses the from field's text as its
        // minimum, which is empty when no from date is set.
        binding.fromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });
        binding.toDate.setOnClickListener(view -> {
            String mindate = binding.fromDate.getText().toString().trim();
            datePicker.setMinDate(mindate);
            datePicker.show(getActivity().getSupportFragmentManager(), "to_date_picker");
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // One picker serves both fields, and the tag from its last show() picks the target.
        // The month is zero-based.
        if (this.datePicker.getTag().equals("from_date_picker")) {
            String date = App.getDate(year, month, dayOfMonth);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(year, month, dayOfMonth);
            binding.toDate.setText(date);
        }
    }
}
