/*
 * Shows the signed-in user's sales invoices from the local database as a paged list, which search
 * text and a from/to date range can narrow, and checks recent invoices against the server.
 * onCreateView posts the list setup through initInvoicesList. onResume calls doSearch at once and
 * again 5000 ms later. doSearch resets to page 0 and replaces the rows, while the scroll
 * listener's loadMoreItems advances currentPage and appends. The filter, clear and search buttons,
 * text edits, date picks and the from-date long press all end in doSearch, which shares
 * isFilterOn, currentPage and the binding fields.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.InvoicesListAdapter;
import com.example.vansale.databinding.FragmentSalesBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.SalesInvoiceCheckRequest;
import com.example.vansale.models.SalesInvoiceCheckResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.PaginationScrollListener;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The paging flag is read through the scroll listener's isLoading. The page index is
     * zero-based and goes to every getInvoicesList call.
     */
    FragmentSalesBinding binding;
    boolean isPaginating = false;
    int currentPage = 0;
    /**
     * Read from Hawk under "USER" and passed to every getInvoicesList query.
     */
    UserPackage user;
    private boolean isFilterOn;
    /**
     * A single picker serves both date fields, and its show tag tells onDateSet which one to fill.
     */
    private MyDatePicker datePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSalesBinding.inflate(inflater);
        // Starts with the filter off, so text edits and date picks do not search until the filter
        // button turns it on.
        isFilterOn = false;
        user = Hawk.get("USER");
        currentPage = 0;
        initDatePickers();
        binding.addSaleInvoice.setOnClickListener(v -> App.openFragment(new AddSalesInvoiceFragment(), "ADD_SALE_INVOICE_TAG", (AppCompatActivity) getActivity()));
        // Clearing the from-date refreshes at once. Clearing the to-date below leaves the current
        // rows until the next search.
        binding.fromDate.setOnLongClickListener(v -> {
            binding.fromDate.setText("");
            doSearch();
            return true;
        });
        binding.toDate.setOnLongClickListener(v -> {
            binding.toDate.setText("");
            return true;
        });
        // The setup runs in a posted task, so no adapter exists yet when this line returns.
        initInvoicesList();
        binding.clear.setOnClickListener(v -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });
        binding.search.setOnClickListener(v -> doSearch());
        // Toggling changes whether text and from-date reach the query, so the list is reloaded
        // straight away.
        binding.filter.setOnClickListener(v -> {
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
                // Searching per keystroke only while filtering matches doSearch, which ignores the
                // text when the filter is off.
                if (isFilterOn) {
                    doSearch();
                }
            }
        });
        // Sends the numbers of last month's sales invoices, with 0 as the first request value, and
        // lets the server report which ones are unsynced.
        binding.match.setOnClickListener(v -> {
            ArrayList<String> invoicesNumbers = DatabaseManager
                    .getInstance(getContext()).getLastMonthInvoices();
            UIUtils.showMatchLoadingDialog(getActivity());
            SalesInvoiceCheckRequest request = new SalesInvoiceCheckRequest(0, invoicesNumbers);
            RetrofitManager.getInstance().salesInvoiceCheck(request, new Callback<SalesInvoiceCheckResponse>() {
                @Override
                public void onResponse(Call<SalesInvoiceCheckResponse> call, Response<SalesInvoiceCheckResponse> response) {
                    // Closing the loading dialog comes first, so it never stays open after the
                    // call ends.
                    UIUtils.hideLoadingDialog(getActivity());
                    // A screen left meanwhile, for example by turning the phone, shows no answer.
                    if (!isAdded()) return;
                    SalesInvoiceCheckResponse body = response.body();
                    // A non-2xx response yields a null body from Retrofit. The dialog closes and
                    // an error message appears.
                    if (body != null) {
                        // Any reported invoice is marked unsynced in the database, and page 0 is
                        // reloaded before the message so the rows already show that state.
                        if (body.getUnSyncedInvoices().size() > 0) {
                            DatabaseManager
                                    .getInstance(getContext())
                                    .setInvoicesUnsynced(body.getUnSyncedInvoices());

                            doSearch();
                            UIUtils.showMessageDialog(getActivity(), getString(R.string.some_invoices_not_posted), null);
                        } else {
                            UIUtils.showMessageDialog(getActivity(), getString(R.string.all_invoices_synced), null);
                        }
                    } else {
                        UIUtils.showMessageDialog(getActivity(), getString(R.string.error_occurred), null);
                    }
                }

                @Override
                public void onFailure(Call<SalesInvoiceCheckResponse> call, Throwable t) {
                    // Failures close the dialog too and show the generic error only while the
                    // fragment is added.
                    UIUtils.hideLoadingDialog(getActivity());
                    if (!isAdded()) return;
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.error_occurred), null);
                }
            });
        });
        return binding.getRoot();
    }

    /**
     * Every search starts again from page 0, which replaces any pages loaded by scrolling. Search
     * text and from-date are used only with the filter on. The to-date always applies, so with the
     * filter off and a to-date set, that bound alone narrows the query.
     */
    final void doSearch() {
        currentPage = 0;
        String general = "", from = "";
        if (isFilterOn) {
            general = binding.generalSearch.getText().toString().trim();
            from = binding.fromDate.getText().toString().trim();
        }
        String to = binding.toDate.getText().toString().trim();
        ArrayList<Invoice> invoices = DatabaseManager
                .getInstance(getContext())
                .getInvoicesList(general, from, to, currentPage, user);
        InvoicesListAdapter adapter = (InvoicesListAdapter) binding.invoices.getAdapter();
        // The adapter is set by a task that initInvoicesList posts and may not exist yet, for example
        // when onResume searches right after creation. The results are then dropped, and the
        // delayed search in onResume runs again later.
        if (adapter != null) {
            adapter.updateList(invoices);
        }
    }

    /**
     * Builds the list in a task posted to the main thread. Until that runs, doSearch finds no
     * adapter and skips its update.
     */
    private void initInvoicesList() {
        // View.post runs the block on the main thread once the RecyclerView is attached, after
        // onCreateView has returned.
        binding.invoices.post(() -> {
            String generalSearch = binding.generalSearch.getText().toString().trim();
            String fromDate = binding.fromDate.getText().toString().trim();
            String toDate = binding.toDate.getText().toString().trim();
            ArrayList<Invoice> invoices = DatabaseManager
                    .getInstance(getContext())
                    .getInvoicesList(generalSearch, fromDate, toDate, currentPage, user);
            // The first page uses all three fields as typed, whatever the filter state, unlike
            // doSearch and loadMoreItems.
            InvoicesListAdapter adapter = new InvoicesListAdapter(getContext(), invoices);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            binding.invoices.setLayoutManager(manager);
            binding.invoices.setAdapter(adapter);
            binding.invoices.addOnScrollListener(new PaginationScrollListener(manager) {
                @Override
                protected void loadMoreItems() {
                    // The flag stays true only for the fetch and append below, which is the state
                    // isLoading hands to the listener.
                    isPaginating = true;
                    currentPage++;
                    String generalSearch = isFilterOn ? binding.generalSearch.getText().toString().trim() : "";
                    String fromDate = isFilterOn ? binding.fromDate.getText().toString().trim() : "";
                    String toDate = binding.toDate.getText().toString().trim();
                    ArrayList<Invoice> invoices = DatabaseManager
                            .getInstance(getContext())
                            .getInvoicesList(generalSearch, fromDate, toDate, currentPage, user);
                    // Each later page is appended to the rows already shown.
                    adapter.addMoreInvoices(invoices);
                    isPaginating = false;
                }

                @Override
                public boolean isLoading() {
                    return isPaginating;
                }

                @Override
                public boolean isLastPage() {
                    // No page counts as the last, so further scrolling keeps requesting higher
                    // page numbers.
                    return false;
                }
            });
        });

    }

    /**
     * Passing null on the from-date click removes a minimum left on the shared picker by an
     * earlier to-date click, which sets the from-date text as the lowest pickable to-date.
     */
    private void initDatePickers() {
        datePicker = new MyDatePicker(getContext(), this);
        binding.fromDate.setOnClickListener(v -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "from_date_picker");
        });
        binding.toDate.setOnClickListener(v -> {
            String fromDate = binding.fromDate.getText().toString().trim();
            datePicker.setMinDate(fromDate);
            datePicker.show(getActivity().getSupportFragmentManager(), "to_date_picker");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each time this fragment is destroyed, true is stored in Hawk under
        // "SHOW_PRINTER_WARNING".
        Hawk.put("SHOW_PRINTER_WARNING", true);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Any tag other than "from_date_picker" sends the date to the to-date field. The month
        // from DatePicker is 0-based and is passed to App.getDate as given.
        if (datePicker.getTag().equals("from_date_picker")) {
            String date = App.getDate(year, month, dayOfMonth);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(year, month, dayOfMonth);
            binding.toDate.setText(date);
        }
        // Only with the filter on does a pick reload the list. Otherwise the date waits for the
        // next search.
        if (isFilterOn) {
            doSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return to this screen the adapter already exists, so this call refreshes right
        // away. Both this call and the delayed one reset to page 0.
        doSearch();
        new Handler().postDelayed(this::doSearch, 5000);
    }
}
