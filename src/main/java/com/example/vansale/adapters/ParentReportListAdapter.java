/*
 * Shows a report as a vertical list of records, where each row holds its own horizontal list.
 * Every row is bound to the same column keys and to one entry of records, and the nested
 * HorizontalReportDetailsAdapter receives both. The outer row count is the number of records, so
 * keys must stay in step with what each record supplies to that nested adapter.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.ReportDetailsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ParentReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> keys;
    private List<Object> records;
    private LayoutInflater mInflater;
    private Context context;

    public ParentReportListAdapter(Context context, ArrayList<String> keys, List<Object> records) {
        this.mInflater = LayoutInflater.from(context);
        this.keys = keys;
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportDetailsItemBinding binding = ReportDetailsItemBinding.inflate(mInflater);
        // Full width and content height are set by hand because the binding is inflated without a
        // parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        return new ReportHorizontalItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportHorizontalItemViewHolder recordViewHolder = (ReportHorizontalItemViewHolder) holder;
        // A new layout manager and nested adapter are built on every bind, so a recycled row is
        // rebuilt for its new record instead of showing the old one. One LayoutManager cannot be
        // attached to more than one RecyclerView, so each row needs its own.
        LinearLayoutManager recordsLinearLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        HorizontalReportDetailsAdapter adapter = new HorizontalReportDetailsAdapter(context, keys, records.get(position));
        recordViewHolder.binding.reportDetails.setLayoutManager(recordsLinearLayout);
        recordViewHolder.binding.reportDetails.setAdapter(adapter);
    }
    @Override
    public int getItemCount() {
        return records.size();
    }

    private class ReportHorizontalItemViewHolder extends RecyclerView.ViewHolder{
        ReportDetailsItemBinding binding;

        ReportHorizontalItemViewHolder(ReportDetailsItemBinding reportDetailsItemBinding) {
            super(reportDetailsItemBinding.getRoot());
            binding = reportDetailsItemBinding;
        }
    }
}
