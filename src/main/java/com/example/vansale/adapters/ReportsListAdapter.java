/*
 * Lists reports by name and category and, when a row is tapped, fetches that report's details and
 * opens ReportDetailsActivity with them. A report whose manualInput is 0 is requested at once with
 * only its id. Any other value opens a dialog whose fields are shown or hidden by the report's
 * flags, and its submit button builds the request from those fields. Both paths meet in
 * getReportDetails, which waits for the network callback and then either starts the activity or
 * shows a message. The context is cast to Activity and AppCompatActivity, so it must be an
 * AppCompatActivity.
 */
package com.example.vansale.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.ReportDetailsActivity;
import com.example.vansale.databinding.ReportItemBinding;
import com.example.vansale.databinding.ReportRequestBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.ReportData;
import com.example.vansale.models.ReportDetailsReponse;
import com.example.vansale.models.ReportDetailsRequest;
import com.example.vansale.utils.UIUtils;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<ReportData> reports;
    private Context context;

    public ReportsListAdapter(Context context, ArrayList<ReportData> reports) {
        this.mInflater = LayoutInflater.from(context);
        this.reports = reports;
        this.context = context;
    }

    /**
     * Replaces the list reference outright and redraws every row, and later addMoreReports calls
     * append to this new list.
     */
    public void updateList(ArrayList<ReportData> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportItemBinding itemBinding = ReportItemBinding.inflate(mInflater);
        // Inflating without a parent leaves the root without layout params, so full width and
        // content height are set here.
        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ReportItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder) holder;
        ReportData report = reports.get(position);
        reportItemViewHolder.binding.name.setText(report.getName());
        reportItemViewHolder.binding.category.setText(report.getCategoryName());

        reportItemViewHolder.itemView.setOnClickListener(v -> {

            // Passing a null dialog tells getReportDetails there is nothing to dismiss.
            if (report.getManualInput() == 0) {
                ReportDetailsRequest reportDetailsRequest = new ReportDetailsRequest();
                reportDetailsRequest.setId(report.getId());
                getReportDetails(reportDetailsRequest, null);
            } else {
                // A new dialog and binding are built on every tap, so entered values are not kept
                // between openings.
                Dialog dialog = new Dialog(context);
                // Window features must be requested before setContentView, which is why this comes
                // first.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // The dialog is 98% of the screen width, truncated: a 1080 px screen gives 1058.
                int width = (int) (screenWidth * 0.98);

                ReportRequestBinding binding = ReportRequestBinding.inflate(LayoutInflater.from(context));
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                dialog.setContentView(binding.getRoot());
                dialog.getWindow().setLayout(width, FrameLayout.LayoutParams.MATCH_PARENT);

                MaterialDatePicker.Builder<Pair<Long, Long>> builderRange = MaterialDatePicker.Builder.dateRangePicker();
                builderRange.setTheme(R.style.CustomThemeOverlay_MaterialCalendar_Fullscreen);
                builderRange.setTheme(R.style.CustomThemeOverlay_MaterialCalendar_Fullscreen);
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

                // Both pickers are built once per dialog and reused on every tap of their field.
                MaterialDatePicker<Pair<Long, Long>> materialDateRangePicker = builderRange.build();
                MaterialDatePicker<Long> datePicker = builder.build();
                materialDateRangePicker.addOnPositiveButtonClickListener(selection -> {
                    Pair<Long, Long> selectedDates = selection;
                    // The range selection holds start and end as Long values. Each is passed to
                    // App.getReportDate with the pattern dd/MM/yyyy, and the two are joined with "
                    // - " into the dateRange field, which is the text the request later sends.
                    String dateRange = App.getReportDate(Long.parseLong(selectedDates.first.toString()), "dd/MM/yyyy")
                            .concat(" - ")
                            .concat(App.getReportDate(Long.parseLong(selectedDates.second.toString()), "dd/MM/yyyy"));
                    binding.dateRange.setText(dateRange);
                });

                datePicker.addOnPositiveButtonClickListener(selection -> {
                    String date = App.getReportDate(Long.parseLong(selection.toString()), "dd/MM/yyyy");
                    binding.date.setText(date);
                });

                binding.dateRange.setOnClickListener(v1 -> {
                    // The picker is shown through the activity's support fragment manager, which
                    // needs context to be an AppCompatActivity, or the cast throws.
                    materialDateRangePicker.show(((AppCompatActivity) context).getSupportFragmentManager(),
                            "dateRangePicker");
                });

                binding.date.setOnClickListener(v1 -> {
                    datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(),
                            "datePicker");
                });

                // Every field is read and trimmed, hidden or not, so a hidden field contributes
                // whatever text it holds.
                binding.submit.setOnClickListener(v1 -> {
                    ReportDetailsRequest reportDetailsRequest = new ReportDetailsRequest();
                    reportDetailsRequest.setId(report.getId());
                    reportDetailsRequest.setDate(binding.date.getText().toString().trim());
                    reportDetailsRequest.setDateRange(binding.dateRange.getText().toString().trim());
                    reportDetailsRequest.setInvoiceId(binding.invoiceId.getText().toString().trim());
                    reportDetailsRequest.setInvoiceNumber(binding.invoiceNumber.getText().toString().trim());
                    reportDetailsRequest.setUserCode(binding.usercode.getText().toString().trim());
                    // The dialog is handed on so it closes only after a successful response, and
                    // on any other outcome it stays open for another try.
                    getReportDetails(reportDetailsRequest, dialog);
                });

                // A flag of 0 hides the field and its label, and any other value leaves both
                // visible. This is done before show, so the dialog opens with its final layout.
                if (report.getDateRange() == 0) {
                    binding.dateRange.setVisibility(View.GONE);
                    binding.dateRangeLabel.setVisibility(View.GONE);
                }
                if (report.getDateInput() == 0) {
                    binding.date.setVisibility(View.GONE);
                    binding.dateLabel.setVisibility(View.GONE);
                }
                if (report.getInvoiceId() == 0) {
                    binding.invoiceId.setVisibility(View.GONE);
                    binding.invoiceIdLabel.setVisibility(View.GONE);
                }
                if (report.getInvoiceNumber() == 0) {
                    binding.invoiceNumber.setVisibility(View.GONE);
                    binding.invoiceNumberLabel.setVisibility(View.GONE);
                }
                if (report.getUserCode() == 0) {
                    binding.usercode.setVisibility(View.GONE);
                    binding.usercodeLabel.setVisibility(View.GONE);
                }
                dialog.show();
            }
        });

    }

    /**
     * Sends the request through the RetrofitManager singleton, and the callback runs when the call
     * completes, after this method has returned.
     */
    private void getReportDetails(ReportDetailsRequest reportDetailsRequest, Dialog dialog) {
        RetrofitManager.getInstance().getReportDetails(reportDetailsRequest, new Callback<ReportDetailsReponse>() {
            @Override
            public void onResponse(Call<ReportDetailsReponse> call, Response<ReportDetailsReponse> response) {
                ReportDetailsReponse reportDetailsReponse = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so both a null body
                // and a false status end in the no-reports message.
                if (reportDetailsReponse != null && reportDetailsReponse.isStatus()) {
                    Intent intent = new Intent(context, ReportDetailsActivity.class);
                    intent.putExtra("REPORT_DETAILS", reportDetailsReponse.getReportDetailsPackage());
                    context.startActivity(intent);
                    // On the manual path the dialog closes only after the activity is started,
                    // while the direct path passes null.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.now_reports_found), null);
                }
            }

            @Override
            public void onFailure(Call<ReportDetailsReponse> ccall, Throwable t) {
                // This runs when the request could not be made or its response could not be
                // processed, and any open dialog stays open.
                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.fail_to_get_report_details), null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it also changes what the adapter
     * holds, without a notify call.
     */
    public ArrayList<ReportData> getReports() {
        return reports;
    }

    public void addMoreReports(ArrayList<ReportData> morReportsData) {
        // Appends in place to the current list, the same object given to the constructor or to
        // updateList, then redraws every row.
        reports.addAll(morReportsData);
        notifyDataSetChanged();
    }

    private class ReportItemViewHolder extends RecyclerView.ViewHolder {
        ReportItemBinding binding;

        public ReportItemViewHolder(@NonNull ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
