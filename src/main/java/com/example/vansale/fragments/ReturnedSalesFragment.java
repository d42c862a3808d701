/*
 * Shows the signed-in user's return invoices from the local database as a paged list, which search
 * text and a from/to date range can narrow, and checks recent ones against the server. onResume
 * builds the adapter and scroll listener through initReturnInvoicesList, then schedules doSearch.
 * doSearch reloads page 0 and replaces the rows, while loadMoreItems advances currentPage and
 * appends the next page. The filter toggle, text edits, date picks, the from-date long press and
 * the clear and search buttons all lead to doSearch, which reads the binding fields and the shared
 * isFilterOn flag. The match button flags the invoices the server reports as unsynced.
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
import com.example.vansale.adapters.ReturnInvoicesListAdapter;
import com.example.vansale.databinding.FragmentReturnedSalesBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.ReturnInvoice;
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

public class ReturnedSalesFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private FragmentReturnedSalesBinding binding;
    /**
     * Read from Hawk under the "USER" key in onCreateView and passed to every
     * getReturnInvoicesList query this class makes.
     */
    private UserPackage user;
    /**
     * isFilterOn controls two things: typing and date picks trigger a search, and the text and
     * from-date fields narrow doSearch and the pages loaded on scroll. The scroll listener reads
     * isPaginating as its loading state.
     */
    private boolean isFilterOn, isPaginating = false;
    /**
     * Zero-based page index sent to getReturnInvoicesList. doSearch and onResume set it back to 0,
     * and each loadMoreItems call raises it by one before querying, so the second scroll load
     * after a resume asks for page 2.
     */
    private int currentPage = 0;
    /**
     * One dialog serves both date fields. The tag given to show, "from_date_picker" or
     * "to_date_picker", is what onDateSet reads to choose the field that receives the date.
     */
    private MyDatePicker datePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentReturnedSalesBinding.inflate(inflater);
        user = Hawk.get("USER");
        // Each newly created view starts with the filter off, so typing and date picks do not
        // search until the filter button is pressed.
        isFilterOn = false;
        initDatePickers();
        binding.addReturnSaleInvoice.setOnClickListener(v -> {
            App.openFragment(new AddReturnFragment(), "ADD_RETURN_INVOICE", (AppCompatActivity) getActivity());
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
                // With the filter off, doSearch ignores the text anyway, so searching on each
                // keystroke only happens while the filter is on.
                if (isFilterOn) {
                    doSearch();
                }
            }
        });
        // Flips the flag and its icon, then searches at once, so the text and from-date are
        // applied or dropped without another press.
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
        // Emptying the search text also fires afterTextChanged, which searches when the filter is
        // on, so with the filter on one clear can run the query twice.
        binding.clear.setOnClickListener(v -> {
            binding.generalSearch.setText("");
            binding.fromDate.setText("");
            binding.toDate.setText("");
            doSearch();
        });
        binding.search.setOnClickListener(v -> doSearch());
        // A long press empties the from-date and refreshes the list. The to-date handler below
        // only empties its field, so the old to-date bound stays in the list until the next
        // search.
        binding.fromDate.setOnLongClickListener(v -> {
            binding.fromDate.setText("");
            doSearch();
            return true;
        });
        binding.toDate.setOnLongClickListener(v -> {
            binding.toDate.setText("");
            return true;
        });
        // Takes the numbers of last month's return invoices from the local database and asks the
        // server which of them it reports as unsynced. The request carries 1 here, where
        // SalesFragment sends 0.
        binding.match.setOnClickListener(v -> {
            ArrayList<String> invoicesNumbers = DatabaseManager
                    .getInstance(getContext()).getLastMonthReturnInvoices();
            UIUtils.showMatchLoadingDialog(getActivity());
            SalesInvoiceCheckRequest request = new SalesInvoiceCheckRequest(1, invoicesNumbers);
            RetrofitManager.getInstance().salesInvoiceCheck(request, new Callback<SalesInvoiceCheckResponse>() {
                @Override
                public void onResponse(Call<SalesInvoiceCheckResponse> call, Response<SalesInvoiceCheckResponse> response) {
                    // The loading dialog is hidden before the isAdded check, so it closes however
                    // the call ends.
                    UIUtils.hideLoadingDialog(getActivity());
                    // A screen left meanwhile, for example by turning the phone, shows no answer.
                    if (!isAdded()) return;
                    SalesInvoiceCheckResponse body = response.body();
                    // Retrofit gives a null body for a non-2xx response. In that case the dialog
                    // closes and an error message appears.
                    if (body != null) {
                        // A non-empty list marks those invoices unsynced locally and reloads page
                        // 0, so the rows show the new state before the message appears. An empty
                        // list only reports that all are synced.
                        if (body.getUnSyncedInvoices().size() > 0) {
                            DatabaseManager
                                    .getInstance(getContext())
                                    .setReturnInvoicesUnsynced(body.getUnSyncedInvoices());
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
                    // A failed call also closes the dialog and, if the fragment is still added,
                    // shows the generic error.
                    UIUtils.hideLoadingDialog(getActivity());
                    if (!isAdded()) return;
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.error_occurred), null);
                }
            });
        });
        return binding.getRoot();
    }

    /**
     * Restarts paging at page 0 and replaces the adapter's rows with the first page. Text and
     * from-date count only while the filter is on, and the to-date is always sent. For example,
     * with the filter off and the text field holding a customer name, the query gets an empty
     * search text and only the to-date can limit it.
     */
    final void doSearch() {
        currentPage = 0;
        String generalSearch = "", fromDate = "";
        if (isFilterOn) {
            generalSearch = binding.generalSearch.getText().toString().trim();
            fromDate = binding.fromDate.getText().toString().trim();
        }
        String toDate = binding.toDate.getText().toString().trim();
        ArrayList<ReturnInvoice> invoices = DatabaseManager
                .getInstance(getContext())
                .getReturnInvoicesList(generalSearch, fromDate, toDate, currentPage, user);
        // The cast and call use the adapter that initReturnInvoicesList sets during onResume.
        ReturnInvoicesListAdapter adapter = (ReturnInvoicesListAdapter) binding.invoices.getAdapter();
        adapter.updateList(invoices);
    }

    /**
     * Unlike doSearch, the first page uses all three fields as typed, whatever the filter state.
     * It is fetched at currentPage, which onResume has just set to 0.
     */
    private void initReturnInvoicesList() {
        String generalSearch = binding.generalSearch.getText().toString().trim();
        String fromDate = binding.fromDate.getText().toString().trim();
        String toDate = binding.toDate.getText().toString().trim();
        ArrayList<ReturnInvoice> invoices = DatabaseManager
                .getInstance(getContext())
                .getReturnInvoicesList(generalSearch, fromDate, toDate, currentPage, user);
        ReturnInvoicesListAdapter adapter = new ReturnInvoicesListAdapter(getContext(), invoices);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.invoices.setLayoutManager(manager);
        binding.invoices.setAdapter(adapter);
        // loadMoreItems applies the same filter rules as doSearch, so pages added by scrolling
        // match a list reached through doSearch.
        binding.invoices.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            protected void loadMoreItems() {
                // isPaginating is true only while a page is fetched and appended, and isLoading
                // reports exactly that.
                isPaginating = true;
                currentPage++;
                String generalSearch = isFilterOn ? binding.generalSearch.getText().toString().trim() : "";
                String fromDate = isFilterOn ? binding.fromDate.getText().toString().trim() : "";
                String toDate = binding.toDate.getText().toString().trim();
                ArrayList<ReturnInvoice> invoices = DatabaseManager
                        .getInstance(getContext())
                        .getReturnInvoicesList(generalSearch, fromDate, toDate, currentPage, user);
                adapter.addMoreInvoices(invoices);
                isPaginating = false;
            }

            @Override
            public boolean isLoading() {
                return isPaginating;
            }

            @Override
            public boolean isLastPage() {
                // No page is ever treated as the last, so scrolling keeps triggering
                // loadMoreItems.
                return false;
            }
        });

    }

    /**
     * The from-date click passes null to setMinDate because the shared picker may still hold the
     * minimum that a to-date click set from the from-date text.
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
    public void onResume() {
        super.onResume();
        // Resets paging and rebuilds the list each time the fragment comes to the front. It then
        // posts a doSearch 5000 ms later on the main thread's looper, which reloads page 0 under
        // doSearch's filter rules.
        currentPage = 0;
        initReturnInvoicesList();
        new Handler().postDelayed(this::doSearch, 5000);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getTag returns the tag passed to show, so any tag other than "from_date_picker" fills
        // the to-date field.
        if (datePicker.getTag().equals("from_date_picker")) {
            // The DatePicker gives month from 0, as the platform defines it, and the value goes to
            // App.getDate unchanged.
            String date = App.getDate(year, month, dayOfMonth);
            binding.fromDate.setText(date);
        } else {
            String date = App.getDate(year, month, dayOfMonth);
            binding.toDate.setText(date);
        }
        // A pick refreshes the list only while the filter is on. Otherwise the new date takes
        // effect at the next search.
        if (isFilterOn) {
            doSearch();
        }
    }
}
