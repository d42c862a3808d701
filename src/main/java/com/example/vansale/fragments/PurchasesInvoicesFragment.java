/*
 * Shows purchase invoices from the local database, filtered by search text and an optional from/to
 * date range, and pages more rows in as the list scrolls. Each search resets the page to 0 and
 * replaces the adapter's list, while scrolling advances the page and appends; both read the same
 * three fields. A single date picker serves both date fields, and its tag tells onDateSet which
 * field to fill. Two further methods fetch purchase invoices and promo products from the server
 * page by page and store them in the database once the last page arrives.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.PurchaseInvoicesListAdapter;
import com.example.vansale.databinding.FragmentPurchasesInvoicesBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.PromoProductsResponse;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.models.PurchaseInvoicesResponse;
import com.example.vansale.models.RequiredDaysNumber;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.PaginationScrollListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasesInvoicesFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private FragmentPurchasesInvoicesBinding binding;
    private MyDatePicker datePicker;
    /**
     * When on, typing in the search box and clearing the from date re-run the search at once. The
     * search button, the clear button and date picks search regardless.
     */
    private boolean isFilterOn;
    /**
     * True only while loadMoreItems reads the next page, reported to the scroll listener through
     * isLoading.
     */
    private boolean isPaginating = false;
    /**
     * Zero-based page for the list; doSearch resets it and loadMoreItems advances it.
     */
    private int currentPage = 0;

    /**
     * Accumulates server pages in getAllPurchasesInvoices until the last page is stored.
     */
    private ArrayList<PurchaseInvoice> purchaseInvoices = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchasesInvoicesBinding.inflate(inflater);

        isFilterOn = false;

        currentPage = 0;

        initDatePickers();

        initPurchasesList();

        // Clearing the text fires the text watcher, which searches again if the filter is on,
        // before this explicit search runs.
        binding.clear.setOnClickListener((v) -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");

            doSearch();
        });

        binding.search.setOnClickListener((v) -> {
            doSearch();
        });

        binding.filter.setOnClickListener((v) -> {
            if (isFilterOn) {
                binding.filter.setImageResource(R.drawable.deactive_filter);
                isFilterOn = false;

            } else {
                binding.filter.setImageResource(R.drawable.filter_active);
                isFilterOn = true;

            }

            doSearch();
        });

        binding.generalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isFilterOn) {
                    doSearch();
                }
            }
        });

        binding.fromDate.setOnLongClickListener((v) -> {
            binding.fromDate.setText("");

            if (isFilterOn) {
                doSearch();
            }

            return true;
        });

        // Clears the to date without searching, so the list keeps the old range until the next
        // search.
        binding.toDate.setOnLongClickListener((v) -> {
            binding.toDate.setText("");

            return true;
        });

        return binding.getRoot();
    }

    private void doSearch() {
        currentPage = 0;

        // Page 0 with the trimmed text and dates; an empty date field is passed as an empty
        // string.
        ArrayList<PurchaseInvoice> invoices = DatabaseManager.getInstance(getContext()).getPurchaseInvoices(binding.generalSearch.getText().toString().trim(), binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(), currentPage);

        PurchaseInvoicesListAdapter adapter = (PurchaseInvoicesListAdapter) binding.invoices.getAdapter();
        adapter.updateList(invoices);
    }

    private void initPurchasesList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        ArrayList<PurchaseInvoice> invoices = DatabaseManager.getInstance(getContext()).getPurchaseInvoices(binding.generalSearch.getText().toString().trim(), binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(), currentPage);

        PurchaseInvoicesListAdapter adapter = new PurchaseInvoicesListAdapter(getContext(), invoices);

        binding.invoices.setLayoutManager(layoutManager);
        binding.invoices.setAdapter(adapter);

        binding.invoices.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The database read below runs synchronously inside this callback, so the flag is
                // true only for its duration.
                isPaginating = true;
                currentPage++;

                // Reads the fields as they are now, with the advanced page number, and appends the
                // rows to the adapter.
                ArrayList<PurchaseInvoice> invoices = DatabaseManager.getInstance(getContext()).getPurchaseInvoices(binding.generalSearch.getText().toString().trim(), binding.fromDate.getText().toString().trim(),
                        binding.toDate.getText().toString().trim(), currentPage);

                adapter.addMoreInvoices(invoices);

                isPaginating = false;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return isPaginating;
            }
        });
    }

    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);

        binding.fromDate.setOnClickListener((v) -> {
            // The from date has no lower bound, so any earlier minimum is cleared first.
            datePicker.setMinDate(null);

            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });

        binding.toDate.setOnClickListener((v) -> {
            // The to date cannot be before the chosen from date; an empty from date passes an
            // empty string as the minimum.
            String minDate = binding.fromDate.getText().toString().trim();

            datePicker.setMinDate(minDate);

            datePicker.show(getActivity().getSupportFragmentManager(), "to_date_picker");
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The tag is the one passed to show, so it tells which field opened the picker; anything
        // other than the from tag fills the to date.
        if (datePicker.getTag().equals("from_date_picker")) {
            String date = App.getDate(year, month, dayOfMonth);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(year, month, dayOfMonth);
            binding.toDate.setText(date);
        }

        // Every picked date searches, whether or not the filter is on.
        doSearch();
    }

    private void getAllPurchasesInvoices(int currentPage) {
        // Defaults to 0 days when no value has been saved.
        int requiredDaysNumber = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        // Sends the purchase id from getLastAddedPurchaseId along with the page and the day count.
        String purchaseInvoiceId = DatabaseManager.getInstance(getContext()).getLastAddedPurchaseId();

        // The parameter shadows the field currentPage, so this server paging does not touch the
        // list's page.
        RetrofitManager.getInstance().getPurchaseInvoices(currentPage, purchaseInvoiceId, new RequiredDaysNumber(requiredDaysNumber),
                new Callback<PurchaseInvoicesResponse>() {
                    @Override
                    public void onResponse(Call<PurchaseInvoicesResponse> call, Response<PurchaseInvoicesResponse> response) {
                        PurchaseInvoicesResponse purchaseInvoicesResponse = response.body();
                        if (purchaseInvoicesResponse != null) {
                            if (purchaseInvoicesResponse.isStatus()) {
                                purchaseInvoices.addAll(purchaseInvoicesResponse.getPurchasePackage().getPurchaseInvoices());

                                int responsePage = purchaseInvoicesResponse.getPurchasePackage().getPagination().getCurrentPage();
                                int totalPages = purchaseInvoicesResponse.getPurchasePackage().getPagination().getTotalPages();
                                // When the server's current page equals its total, e.g. page 4 of
                                // 4, the accumulated invoices are stored, the buffer is emptied
                                // and the list is reloaded from page 0.
                                if (responsePage == totalPages) {
                                    DatabaseManager.getInstance(getActivity()).insertPurchasesInvoices(purchaseInvoices, 1);

                                    purchaseInvoices.clear();

                                    doSearch();
                                } else {
                                    getAllPurchasesInvoices(currentPage + 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PurchaseInvoicesResponse> call, Throwable t) {
                        // A failed request drops everything accumulated so far.
                        purchaseInvoices.clear();
                    }
                });
    }

    private void getAllPromoProducts(int currentPage) {
        ArrayList list = new ArrayList<>();

        DatabaseManager databaseManager = DatabaseManager.getInstance(getContext());

        // The server is only queried when the database reports that stock needs updating.
        boolean needStockUpdate = databaseManager.getNeedStockUpdate();

        if (needStockUpdate) {
            RetrofitManager.getInstance().getProductsList(currentPage, new Callback<PromoProductsResponse>() {
                @Override
                public void onResponse(Call<PromoProductsResponse> call, Response<PromoProductsResponse> response) {

                    PromoProductsResponse productsResponse = response.body();
                    if (productsResponse != null && productsResponse.isStatus()) {
                        list.addAll(productsResponse.getProductsPackage().getProducts());

                        int lastPage = productsResponse.getProductsPackage().getPagination().getTotalPages();
                        // Compares the requested page, not the page in the response, with the
                        // total pages.
                        if (currentPage == lastPage) {
                            // The product table is emptied before the list is inserted, replacing
                            // the stored products.
                            databaseManager.clearProductsList();

                            databaseManager.insertProducts(list);

                            list.clear();
                        } else {
                            getAllPromoProducts(currentPage + 1);
                        }
                    } else {
                        list.clear();
                    }
                }

                @Override
                public void onFailure(Call<PromoProductsResponse> call, Throwable t) {
                    list.clear();
                }
            });
        }
    }
}
