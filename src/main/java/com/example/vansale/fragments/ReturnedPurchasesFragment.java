/*
 * Lists returned purchase invoices stored in the local database, filtered by search text and a
 * date range and loaded page by page as the list scrolls. currentPage is shared state: doSearch
 * resets it to zero and replaces the list, while the scroll listener increments it and appends the
 * next page. getAllReturnPurchases pulls invoices from the server page by page into the
 * returnedPurchases buffer. After the last page it writes the buffer to the database and refreshes
 * the list.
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
import com.example.vansale.adapters.ReturnedPurchaseInvoicesListAdapter;
import com.example.vansale.databinding.FragmentReturnedPurchasesBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.PurchaseReturnInvoicesResponse;
import com.example.vansale.models.RequiredDaysNumber;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.PaginationScrollListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnedPurchasesFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private FragmentReturnedPurchasesBinding binding;
    /**
     * Controls whether editing the search text or long-pressing the from-date triggers a search.
     */
    private boolean isFilterOn;
    private MyDatePicker datePicker;
    /**
     * Reported to the scroll listener through isLoading(), and true only while loadMoreItems runs
     * its query.
     */
    private boolean isPaginating = false;
    /**
     * Zero-based page index for the local query.
     */
    private int currentPage = 0;
    /**
     * Buffer for invoices received from the server; it grows with each page and is emptied after
     * the database insert or on a network failure.
     */
    private ArrayList<ReturnPurchaseInvoice> returnedPurchases = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentReturnedPurchasesBinding.inflate(inflater);

        isFilterOn = false;
        // Fields survive onCreateView on the same instance, so the page is reset for the new view.
        currentPage = 0;

        initDatePickers();
        // Installs the adapter that doSearch casts, so it must run before any search.
        initPurchasesList();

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

            // Searches after each edit, but only while the filter is on.
            @Override
            public void afterTextChanged(Editable editable) {
                if (isFilterOn) {
                    doSearch();
                }
            }
        });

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

        // The emptied to-date applies at the next search, since no search runs here.
        binding.toDate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.toDate.setText("");
                return true;
            }
        });

        return binding.getRoot();
    }

    /**
     * Going back to page 0 and replacing the whole list restarts paging from the first page of the
     * new filter.
     */
    private void doSearch() {
        currentPage = 0;
        ArrayList<ReturnPurchaseInvoice> invoices = DatabaseManager.getInstance(getContext()).getReturnedPurchaseInvoices(
                binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(),
                currentPage
        );
        ReturnedPurchaseInvoicesListAdapter adapter = (ReturnedPurchaseInvoicesListAdapter) binding.invoices.getAdapter();

        adapter.updateList(invoices);
    }

    private void initPurchasesList() {
        ArrayList<ReturnPurchaseInvoice> invoices = DatabaseManager.getInstance(getContext()).getReturnedPurchaseInvoices(
                binding.generalSearch.getText().toString().trim(),
                binding.fromDate.getText().toString().trim(),
                binding.toDate.getText().toString().trim(),
                currentPage
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ReturnedPurchaseInvoicesListAdapter adapter = new ReturnedPurchaseInvoicesListAdapter(invoices);

        binding.invoices.setLayoutManager(layoutManager);
        binding.invoices.setAdapter(adapter);
        // Each scroll-triggered load moves to the next page using the filters currently in the
        // fields and appends the rows. isPaginating wraps the query so isLoading() reports the
        // load in progress.
        binding.invoices.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                isPaginating = true;
                currentPage++;
                ArrayList<ReturnPurchaseInvoice> moreInvoices = DatabaseManager.getInstance(getContext()).getReturnedPurchaseInvoices(
                        binding.generalSearch.getText().toString().trim(),
                        binding.fromDate.getText().toString().trim(),
                        binding.toDate.getText().toString().trim(),
                        currentPage
                );
                adapter.addMoreInvoices(moreInvoices);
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

    /**
     * The from picker has no minimum date, while the to picker uses the current from-date text as
     * its minimum. The tags must match the check in onDateSet.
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
     * Any tag other than "from_date_picker" fills the to-date. Each picked date reruns the search
     * from page 0.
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
     * Reads the required day count from Hawk, defaulting to 0, and the id of the last return
     * purchase saved locally. Both are sent with the page number. Each successful page is added to
     * the buffer, and the next page is requested until the reported current page equals the total.
     */
    private void getAllReturnPurchases(int page) {
        int requiredDays = Hawk.get("REQUIRED_NUMBER_OF_DAYS", 0);
        String lastAddedReturnPurchase = DatabaseManager.getInstance(getContext()).getLastAddedReturnPurchaseId();

        RetrofitManager
                .getInstance()
                .getPurchaseReturnInvoices(
                        page,
                        lastAddedReturnPurchase,
                        new RequiredDaysNumber(requiredDays),
                        new Callback<PurchaseReturnInvoicesResponse>() {
                            @Override
                            public void onResponse(Call<PurchaseReturnInvoicesResponse> call, Response<PurchaseReturnInvoicesResponse> response) {
                                PurchaseReturnInvoicesResponse returnsResponse = response.body();

                                if (returnsResponse != null && returnsResponse.isStatus()) {

                                    returnedPurchases.addAll(returnsResponse.getReturnInvoicesPackage().getInvoicesList());

                                    // For example, with three total pages and a start at 1, pages
                                    // 1, 2 and 3 are fetched, then all buffered invoices are
                                    // inserted in one call. A null body or a false status stops
                                    // the chain and leaves the buffer as it is.
                                    if (returnsResponse.getReturnInvoicesPackage().getPagination().getCurrentPage() ==
                                            returnsResponse.getReturnInvoicesPackage().getPagination().getTotalPages()) {
                                        //Insert all the returned purchases items into the database
                                        DatabaseManager.getInstance(getActivity()).insertReturnedPurchasesInvoices(returnedPurchases, 1);
                                        // The buffer is emptied after the insert, and doSearch
                                        // then shows the stored rows from page 0.
                                        returnedPurchases.clear();
                                        doSearch();

                                    } else {
                                        getAllReturnPurchases(page + 1);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PurchaseReturnInvoicesResponse> call, Throwable t) {
                                // A network failure discards the partly collected pages, so a
                                // later run starts with an empty buffer.
                                returnedPurchases.clear();
                            }
                        }
                );
    }
}
