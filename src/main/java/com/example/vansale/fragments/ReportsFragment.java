/*
 * Builds a reports screen from local and remote data. On creation it totals the invoices from
 * DatabaseManager.getDailyInvoicesList per item, wires every date field to one shared date picker,
 * and starts paging remote reports over Retrofit. Each period section reads its from and to dates
 * from text fields when its search button is pressed, queries DatabaseManager, and fills a
 * RecyclerView plus quantity and amount totals. The sales-detail sections group invoice lines by
 * item code and subtract returns found per invoice reference; the Plus variant keeps only
 * zero-priced lines. Remote pages are requested one after another from each callback into the
 * shared reports list, which is shown once the last page arrives.
 */
package com.example.vansale.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.CustomersSalesReportAdapter;
import com.example.vansale.adapters.DailySalesReportAdapter;
import com.example.vansale.adapters.ReportsListAdapter;
import com.example.vansale.databinding.FragmentReportsBinding;
import com.example.vansale.dialogs.MyDatePicker;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReportData;
import com.example.vansale.models.ReportsResponse;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.SalesReportItem;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing DatePickerDialog.OnDateSetListener lets the one shared date picker hand every
 * chosen date back to onDateSet, which routes it to a field by tag.
 */
public class ReportsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * This list is filled across pages by loadReportsData, and a load from page 0 empties it first.
     */
    private ArrayList<ReportData> reports = new ArrayList<>();
    /**
     * Set in onCreateView before any helper runs; every method reaches its views through it, so
     * none of them may be called before inflation.
     */
    private FragmentReportsBinding binding;
    /**
     * One picker serves all ten date fields; each click passes a tag string to show, and onDateSet
     * matches the same strings to decide which field receives the date.
     */
    private MyDatePicker datePicker;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this class
     * takes no arguments and builds its state in onCreateView.
     */
    public ReportsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because initDatePickers, initExpandableButtons and
        // fetchDailyReport all write to views reached through binding.
        binding = FragmentReportsBinding.inflate(inflater);
        initDatePickers();
        initExpandableButtons();
        // Runs synchronously against the local database, so the daily totals are filled before the
        // view is returned; it needs no date input.
        fetchDailyReport();

        // The search buttons only read dates already in the text fields; an empty field is passed
        // to DatabaseManager as an empty string after trim.
        binding.search.setOnClickListener(view -> searchSalesDetailsInPeriod());
        binding.searchPlus.setOnClickListener(view -> searchSalesDetailsInPeriodPlus());
        binding.salesSearch.setOnClickListener(view -> searchCustomerInvoices());
        binding.salesSearchPlus.setOnClickListener(view -> searchCustomerInvoicesPlus());
        binding.top10Search.setOnClickListener(view -> searchTopTenCustomers());
        // Starts remote paging at page 0; the request is asynchronous, so onCreateView returns
        // before any report arrives.
        loadReportsData(0);

        return binding.getRoot();
    }

    /**
     * Reads the top-ten date range, loads the rows getCustomerInvoicesTopTen returns, shows them
     * through CustomersSalesReportAdapter and totals them. Each call builds a new adapter and
     * layout manager, replacing the previous result.
     */
    private void searchTopTenCustomers() {
        String salesFromDate = binding.top10FromDate.getText().toString().trim();
        String salesToDate = binding.top10ToDate.getText().toString().trim();
        ArrayList<SalesReportItem> salesReport = DatabaseManager.getInstance(getContext()).getCustomerInvoicesTopTen(salesFromDate, salesToDate);
        CustomersSalesReportAdapter adapter = new CustomersSalesReportAdapter(salesReport);
        binding.rvTop10.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTop10.setAdapter(adapter);

        // Quantity is net of returns per row, while the amount adds each row's grand price as
        // given, with no return adjustment. For example, rows (sold 5, returned 1, "40.0") and
        // (sold 3, returned 0, "15.5") give 7.0 and 55.5; an empty result shows 0.0 for both.
        double salesPricePeriod = 0;
        double salesCountPeriod = 0;
        for (int j = 0; j < salesReport.size(); j++) {
            SalesReportItem s = salesReport.get(j);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCountPeriod += (soldCount - returedCount);
            // getGrandPrice is a string; a value Double.parseDouble cannot read throws
            // NumberFormatException, which stops the method after the list is set but before the
            // totals are written.
            salesPricePeriod += Double.parseDouble(s.getGrandPrice());
        }
        binding.top10TotalQuantity.setText(String.valueOf(salesCountPeriod));
        binding.top10TotalAmount.setText(String.valueOf(salesPricePeriod));
    }

    /**
     * Same flow as searchTopTenCustomers, but over the rows from getCustomerInvoices for the sales
     * date range, written to the period list and its two total fields.
     */
    private void searchCustomerInvoices() {
        String salesFromDate = binding.salesFromDate.getText().toString().trim();
        String salesToDate = binding.salesToDate.getText().toString().trim();
        ArrayList<SalesReportItem> salesReport = DatabaseManager.getInstance(getContext()).getCustomerInvoices(salesFromDate, salesToDate);
        CustomersSalesReportAdapter adapter = new CustomersSalesReportAdapter(salesReport);
        binding.rvSalesPeriod.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSalesPeriod.setAdapter(adapter);

        double salesPricePeriod = 0;
        double salesCountPeriod = 0;
        for (int j = 0; j < salesReport.size(); j++) {
            SalesReportItem s = salesReport.get(j);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCountPeriod += (soldCount - returedCount);
            salesPricePeriod += Double.parseDouble(s.getGrandPrice());
        }
        binding.totalSalesQuantityPeriod.setText(String.valueOf(salesCountPeriod));
        binding.totalSalesPricePeriod.setText(String.valueOf(salesPricePeriod));

    }

    /**
     * Same flow again with the rows from getCustomerGifts and the Plus date fields and views;
     * totals are the net quantity and the plain sum of grand prices.
     */
    private void searchCustomerInvoicesPlus() {
        String salesFromDate = binding.salesFromDatePlus.getText().toString().trim();
        String salesToDate = binding.salesToDatePlus.getText().toString().trim();
        ArrayList<SalesReportItem> salesReport = DatabaseManager.getInstance(getContext()).getCustomerGifts(salesFromDate, salesToDate);
        CustomersSalesReportAdapter adapter = new CustomersSalesReportAdapter(salesReport);
        binding.rvSalesPeriodPlus.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSalesPeriodPlus.setAdapter(adapter);

        double salesPricePeriod = 0;
        double salesCountPeriod = 0;
        for (int j = 0; j < salesReport.size(); j++) {
            SalesReportItem s = salesReport.get(j);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCountPeriod += (soldCount - returedCount);
            salesPricePeriod += Double.parseDouble(s.getGrandPrice());
        }
        binding.totalSalesQuantityPeriodPlus.setText(String.valueOf(salesCountPeriod));
        binding.totalSalesPricePeriodPlus.setText(String.valueOf(salesPricePeriod));

    }


    /**
     * Builds a per-item summary for the chosen period: sales lines are merged by item code, then
     * returns tied to each sales invoice are subtracted. Because the map is keyed by item code,
     * lines sharing a code but carrying different names end up under the name of the last line
     * seen.
     */
    private void searchSalesDetailsInPeriod() {

        String fromDate = binding.fromDate.getText().toString().trim();
        String toDate = binding.toDate.getText().toString().trim();
        ArrayList<Invoice> invoices = DatabaseManager.getInstance(getContext()).getDailyInvoicesListInPeriod(fromDate, toDate);

        HashMap<String, SalesReportItem> reportItems = new HashMap<>();

        for (int i = 0; i < invoices.size(); i++) {

            ArrayList<InvoiceItem> invoiceItems = invoices.get(i).getInvoiceItemsList();
            for (int j = 0; j < invoiceItems.size(); j++) {
                SalesReportItem reportItem;
                double quantity = invoiceItems.get(j).getQuantity();
                String itemPrice = invoiceItems.get(j).getProductPrice();
                // A null lookup means the code has no entry yet, so a new one starts; later lines
                // of the same code join it through addSold.
                if (reportItems.get(invoiceItems.get(j).getItemCode()) == null) {
                    reportItem = new SalesReportItem();
                    reportItem.setSoldCount(quantity);
                    reportItem.setItemPrice(Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                } else {
                    reportItem = reportItems.get(invoiceItems.get(j).getItemCode());
                    // The total below then prices each line at its own price. For example, 2 sold
                    // at 5.0 and then 3 at 6.0 contribute 28.0.
                    reportItem.addSold(quantity, Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                }
            }

            // Returns are looked up per sales invoice through its reference, so a period with n
            // invoices makes n extra database queries, and only returns attached to invoices
            // inside the range are counted.
            ArrayList<ReturnInvoice> returnedInvoices = DatabaseManager.getInstance(getContext()).getDailyReturnInvoicesListInPeriod(invoices.get(i).getInvoiceReference());
            for (int k = 0; k < returnedInvoices.size(); k++) {
                ArrayList<InvoiceItem> items = returnedInvoices.get(k).getInvoiceItems();
                for (int j = 0; j < items.size(); j++) {
                    SalesReportItem reportItem;
                    double quantity = items.get(j).getQuantity();
                    String itemPrice = items.get(j).getProductPrice();

                    // A return whose item code was not sold in the range still gets an entry
                    // holding only the returned count; this loop sets no price or name on it.
                    if (reportItems.get(items.get(j).getItemCode()) == null) {
                        reportItem = new SalesReportItem();
                        reportItem.setReturnedCount(quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    } else {
                        reportItem = reportItems.get(items.get(j).getItemCode());
                        reportItem.setReturnedCount(reportItem.getReturnedCount() + quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    }

                }
            }
        }

        // The keys are copied into an array only to iterate; HashMap order is unspecified, so the
        // summation follows no fixed item order.
        String[] keys = reportItems.keySet().toArray(new String[reportItems.size()]);
        double totalPrice = 0;
        double salesCount = 0;
        for (int j = 0; j < keys.length; j++) {
            SalesReportItem s = reportItems.get(keys[j]);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCount += (soldCount - returedCount);
            // The amount multiplies each item's net count by getItemPrice(). For example, an item
            // sold 5 and returned 2 at price 3.0 adds 3.0 to the quantity and 9.0 to the amount.
            totalPrice += (soldCount - returedCount) * s.getItemPrice();
        }
        binding.totalDailyPricePeriod.setText(String.valueOf(totalPrice));
        binding.totalDailyQuantityPeriod.setText(String.valueOf(salesCount));

        DailySalesReportAdapter adapter = new DailySalesReportAdapter(reportItems);
        binding.rvDailySalesPeriod.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDailySalesPeriod.setAdapter(adapter);

    }

    /**
     * Same grouping as searchSalesDetailsInPeriod over the Plus date fields, but only lines whose
     * parsed price is exactly 0 are kept, on both the sales and the return side.
     */
    private void searchSalesDetailsInPeriodPlus() {

        String fromDate = binding.fromDatePlus.getText().toString().trim();
        String toDate = binding.toDatePlus.getText().toString().trim();
        ArrayList<Invoice> invoices = DatabaseManager.getInstance(getContext()).getDailyInvoicesListInPeriod(fromDate, toDate);

        HashMap<String, SalesReportItem> reportItems = new HashMap<>();

        for (int i = 0; i < invoices.size(); i++) {

            ArrayList<InvoiceItem> invoiceItems = invoices.get(i).getInvoiceItemsList();
            for (int j = 0; j < invoiceItems.size(); j++) {
                SalesReportItem reportItem;
                double quantity = invoiceItems.get(j).getQuantity();
                String itemPrice = invoiceItems.get(j).getProductPrice();
                // Any nonzero price skips the line. For example, lines of one code priced "0" with
                // 2 units and "0.00" with 1 unit give a sold count of 3, while a line priced "4.5"
                // is ignored; an unreadable price string throws NumberFormatException.
                if (Double.parseDouble(itemPrice) != 0) continue;
                if (reportItems.get(invoiceItems.get(j).getItemCode()) == null) {
                    reportItem = new SalesReportItem();
                    reportItem.setSoldCount(quantity);
                    reportItem.setItemPrice(Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                } else {
                    reportItem = reportItems.get(invoiceItems.get(j).getItemCode());
                    // Counts are summed directly here rather than through addSold; the price
                    // written is 0 because of the filter above.
                    reportItem.setSoldCount(reportItem.getSoldCount() + quantity);
                    reportItem.setItemPrice(Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                }
            }


            ArrayList<ReturnInvoice> returnedInvoices = DatabaseManager.getInstance(getContext()).getDailyReturnInvoicesListInPeriod(invoices.get(i).getInvoiceReference());
            for (int k = 0; k < returnedInvoices.size(); k++) {
                ArrayList<InvoiceItem> items = returnedInvoices.get(k).getInvoiceItems();
                for (int j = 0; j < items.size(); j++) {
                    SalesReportItem reportItem;
                    double quantity = items.get(j).getQuantity();
                    String itemPrice = items.get(j).getProductPrice();

                    // Returned lines pass through the same zero-price filter, so a return carrying
                    // a nonzero price is not subtracted here.
                    if (Double.parseDouble(itemPrice) != 0) continue;
                    if (reportItems.get(items.get(j).getItemCode()) == null) {
                        reportItem = new SalesReportItem();
                        reportItem.setReturnedCount(quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    } else {
                        reportItem = reportItems.get(items.get(j).getItemCode());
                        reportItem.setReturnedCount(reportItem.getReturnedCount() + quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    }

                }
            }

        }

        String[] keys = reportItems.keySet().toArray(new String[reportItems.size()]);
        double salesCount = 0;
        for (int j = 0; j < keys.length; j++) {
            SalesReportItem s = reportItems.get(keys[j]);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCount += (soldCount - returedCount);
        }
        // Every counted line has price 0, so the amount field is written as a fixed 0.0 instead of
        // being computed; only the net quantity is summed.
        binding.totalDailyPricePeriodPlus.setText(String.valueOf(0.0));
        binding.totalDailyQuantityPeriodPlus.setText(String.valueOf(salesCount));

        DailySalesReportAdapter adapter = new DailySalesReportAdapter(reportItems);
        binding.rvDailySalesPeriodPlus.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDailySalesPeriodPlus.setAdapter(adapter);

    }

    /**
     * Wires the date fields to the shared picker. From-fields open it with no minimum date. The
     * toDate, toDatePlus and salesToDatePlus fields pass their from-field's current text as the
     * minimum, while the top-ten and sales to-fields pass null.
     */
    private void initDatePickers() {

        // Only fromDate and toDate can be cleared with a long press; returning true consumes the
        // long press, so the click listener does not also open the picker.
        binding.fromDate.setOnLongClickListener(view -> {
            binding.fromDate.setText("");
            return true;
        });

        binding.toDate.setOnLongClickListener(view -> {
            binding.toDate.setText("");
            return true;
        });

        // Created once, after binding exists; every click listener below reuses this instance,
        // which is why each one sets the minimum date again before showing it.
        datePicker = new MyDatePicker(getContext(), this);

        binding.top10FromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            // getActivity() must be non-null when the field is clicked; the tag string given to
            // show matches a case in onDateSet.
            datePicker.show(getActivity().getSupportFragmentManager(), "top_10_from_date");
        });

        binding.top10ToDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "top_10_to_date");
        });

        binding.salesFromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "sales_from_date");
        });

        binding.salesToDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "sales_to_date");
        });

        binding.fromDate.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "sales_details_from_date_period");
        });

        // The minimum comes from whatever fromDate shows at click time; if it is empty, the empty
        // string is passed to setMinDate.
        binding.toDate.setOnClickListener(view -> {

            String fromDate = binding.fromDate.getText().toString().trim();
            datePicker.setMinDate(fromDate);
            datePicker.show(getActivity().getSupportFragmentManager(), "sales_details_to_date_period");
        });

        binding.fromDatePlus.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "gifts_from_date_period");
        });

        binding.toDatePlus.setOnClickListener(view -> {

            String fromDate = binding.fromDatePlus.getText().toString().trim();
            datePicker.setMinDate(fromDate);
            datePicker.show(getActivity().getSupportFragmentManager(), "gifts_to_date_period");
        });

        binding.salesFromDatePlus.setOnClickListener(view -> {
            datePicker.setMinDate(null);
            datePicker.show(getActivity().getSupportFragmentManager(), "gifts_details_from_date_period");
        });

        binding.salesToDatePlus.setOnClickListener(view -> {
            String fromDate = binding.salesFromDatePlus.getText().toString().trim();
            datePicker.setMinDate(fromDate);
            datePicker.show(getActivity().getSupportFragmentManager(), "gifts_details_to_date_period");
        });

    }

    /**
     * Builds the same per-item summary as searchSalesDetailsInPeriod, but over the invoices from
     * getDailyInvoicesList and their returns from getDailyReturnInvoicesList, writing to the
     * non-period total fields and list. It runs once, from onCreateView.
     */
    private void fetchDailyReport() {

        ArrayList<Invoice> invoices = DatabaseManager.getInstance(getContext()).getDailyInvoicesList();

        HashMap<String, SalesReportItem> reportItems = new HashMap<>();

        for (int i = 0; i < invoices.size(); i++) {

            ArrayList<InvoiceItem> invoiceItems = invoices.get(i).getInvoiceItemsList();
            for (int j = 0; j < invoiceItems.size(); j++) {
                SalesReportItem reportItem;
                double quantity = invoiceItems.get(j).getQuantity();
                String itemPrice = invoiceItems.get(j).getProductPrice();
                if (reportItems.get(invoiceItems.get(j).getItemCode()) == null) {
                    reportItem = new SalesReportItem();
                    reportItem.setSoldCount(quantity);
                    reportItem.setItemPrice(Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                } else {
                    reportItem = reportItems.get(invoiceItems.get(j).getItemCode());
                    reportItem.addSold(quantity, Double.parseDouble(itemPrice));
                    reportItem.setProductName(invoiceItems.get(j).getItemName());
                    reportItems.put(invoiceItems.get(j).getItemCode(), reportItem);
                }
            }

            // One return query per sales invoice, keyed by its reference; the returned lines'
            // prices are not read, so returns only change counts.
            ArrayList<ReturnInvoice> returnedInvoices = DatabaseManager.getInstance(getContext()).getDailyReturnInvoicesList(invoices.get(i).getInvoiceReference());
            for (int k = 0; k < returnedInvoices.size(); k++) {
                ArrayList<InvoiceItem> items = returnedInvoices.get(k).getInvoiceItems();
                for (int j = 0; j < items.size(); j++) {
                    SalesReportItem reportItem;
                    double quantity = items.get(j).getQuantity();

                    if (reportItems.get(items.get(j).getItemCode()) == null) {
                        reportItem = new SalesReportItem();
                        reportItem.setReturnedCount(quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    } else {
                        reportItem = reportItems.get(items.get(j).getItemCode());
                        reportItem.setReturnedCount(reportItem.getReturnedCount() + quantity);
                        reportItems.put(items.get(j).getItemCode(), reportItem);
                    }

                }
            }

        }

        String[] keys = reportItems.keySet().toArray(new String[reportItems.size()]);
        double totalPrice = 0;
        double salesCount = 0;
        for (int j = 0; j < keys.length; j++) {
            SalesReportItem s = reportItems.get(keys[j]);
            double soldCount = s.getSoldCount();
            double returedCount = s.getReturnedCount();
            salesCount += (soldCount - returedCount);
            // For example, an item sold 4 and returned 1 at price 2.5 adds 3.0 to the quantity and
            // 7.5 to the amount.
            totalPrice += (soldCount - returedCount) * s.getItemPrice();
        }
        binding.totalDailyPrice.setText(String.valueOf(totalPrice));
        binding.totalDailyQuantity.setText(String.valueOf(salesCount));

        // A new adapter is built from the map on each run, so the list reflects only this
        // computation.
        DailySalesReportAdapter adapter = new DailySalesReportAdapter(reportItems);
        binding.rvDailySales.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDailySales.setAdapter(adapter);

    }

    /**
     * Each header toggles its own content between VISIBLE and GONE, animating inside the section
     * that encloses that content; the six listeners differ only in which views they use.
     */
    private void initExpandableButtons() {

        binding.dailySalesLabel.setOnClickListener(v -> {
            if (binding.dailySalesContent.getVisibility() == View.VISIBLE) {
                // beginDelayedTransition records the current layout before the visibility change
                // and animates to the state reached on the next frame; called after the change,
                // the section would jump without animation.
                TransitionManager.beginDelayedTransition(binding.sectionOne, new AutoTransition());
                binding.dailySalesContent.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionOne, new AutoTransition());
                binding.dailySalesContent.setVisibility(View.VISIBLE);
            }
        });

        binding.dailySalesLabelPeriodPlus.setOnClickListener(v -> {
            if (binding.dailySalesContentPeriodPlus.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.sectionTwoPlus, new AutoTransition());
                binding.dailySalesContentPeriodPlus.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionTwoPlus, new AutoTransition());
                binding.dailySalesContentPeriodPlus.setVisibility(View.VISIBLE);
            }
        });

        binding.dailySalesLabelPeriod.setOnClickListener(v -> {
            if (binding.dailySalesContentPeriod.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.sectionTwo, new AutoTransition());
                binding.dailySalesContentPeriod.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionTwo, new AutoTransition());
                binding.dailySalesContentPeriod.setVisibility(View.VISIBLE);
            }
        });

        binding.dailySalesDetailsLabelPeriod.setOnClickListener(v -> {
            if (binding.salesDetailsContentPeriod.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.sectionThree, new AutoTransition());
                binding.salesDetailsContentPeriod.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionThree, new AutoTransition());
                binding.salesDetailsContentPeriod.setVisibility(View.VISIBLE);
            }
        });

        binding.dailySalesDetailsLabelPeriodPlus.setOnClickListener(v -> {
            if (binding.salesDetailsContentPeriodPlus.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.sectionThreePlus, new AutoTransition());
                binding.salesDetailsContentPeriodPlus.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionThreePlus, new AutoTransition());
                binding.salesDetailsContentPeriodPlus.setVisibility(View.VISIBLE);
            }
        });

        binding.top10Customers.setOnClickListener(v -> {
            if (binding.topTenCustomersContent.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.sectionFour, new AutoTransition());
                binding.topTenCustomersContent.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.sectionFour, new AutoTransition());
                binding.topTenCustomersContent.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Requests one page of remote reports; each successful page that is not the last requests the
     * next from inside this callback, so pages load strictly one after another.
     */
    private void loadReportsData(int page) {

        // The loading dialog is shown on every page request and hidden only at the last page, on a
        // missing or false-status response, or on failure.
        UIUtils.showLoadingDialog(getActivity());
        RetrofitManager.getInstance().getReports(page, new Callback<ReportsResponse>() {

            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
                // A screen left meanwhile, for example by turning the phone, takes no answer.
                if (!isAdded()) return;

                // Retrofit gives a null body for a non-2xx response, so that case and a false
                // status both end in the no-reports message. This return comes before the clear,
                // so the list keeps what it held.
                ReportsResponse reportsResponse = response.body();

                if (reportsResponse == null || !reportsResponse.isStatus()) {
                    UIUtils.hideLoadingDialog(getActivity());
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.no_reports_found), null);
                    return;
                }

                // Each page is appended to the same list, so pages accumulate across the recursive
                // calls. Page 0 starts the list again.
                if (page == 0) reports.clear();
                reports.addAll(reportsResponse.getReportsPackage().getDataList());

                // Paging ends when the server's current page equals its total page count; only
                // then is the list shown, so partial results never appear. Any other value
                // requests page + 1.
                if (reportsResponse.getReportsPackage().getPagination().getCurrentPage() == reportsResponse.getReportsPackage().getPagination().getTotalPages()) {
                    UIUtils.hideLoadingDialog(getActivity());
                    initRecyclerViewList();
                } else {
                    loadReportsData(page + 1);
                }

            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable t) {
                // Checked before touching getActivity or resources, which need the fragment to be
                // attached.
                if (!isAdded()) return;
                UIUtils.hideLoadingDialog(getActivity());
                // A retry starts again from page 0, which replaces the reports already collected.
                UIUtils.showConfirmationDialog(getActivity(), R.string.warning, R.string.fail_loading_reports_try_again, () -> loadReportsData(0));
            }
        });

    }

    /**
     * Receives every date chosen in the shared picker. month comes zero-based from DatePicker and
     * is passed to App.getDate as received. A tag matching no case changes nothing, and a null tag
     * would make the string switch throw NullPointerException.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The tag identifies which field opened the picker, since one instance serves all of them.
        String dateTag = datePicker.getTag();
        String sDate = App.getDate(year, month, dayOfMonth);
        switch (dateTag) {
            case "sales_details_from_date_period":
                binding.fromDate.setText(sDate);
                break;
            case "sales_details_to_date_period":
                binding.toDate.setText(sDate);
                break;

            case "sales_from_date":
                binding.salesFromDate.setText(sDate);
                break;

            case "sales_to_date":
                binding.salesToDate.setText(sDate);
                break;

            case "top_10_from_date":
                binding.top10FromDate.setText(sDate);
                break;

            case "top_10_to_date":
                binding.top10ToDate.setText(sDate);
                break;

            case "gifts_from_date_period":
                binding.fromDatePlus.setText(sDate);
                break;

            case "gifts_to_date_period":
                binding.toDatePlus.setText(sDate);
                break;

            case "gifts_details_from_date_period":
                binding.salesFromDatePlus.setText(sDate);
                break;

            case "gifts_details_to_date_period":
                binding.salesToDatePlus.setText(sDate);
                break;
        }
    }

    /**
     * Shows the pages that loadReportsData collected.
     */
    private void initRecyclerViewList() {
        // Runs only after the last page arrives; each run attaches a new ReportsListAdapter over
        // the same reports list to the notifications RecyclerView.
        ReportsListAdapter adapter = new ReportsListAdapter(getContext(), reports);
        binding.notifications.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.notifications.setAdapter(adapter);
    }
}
