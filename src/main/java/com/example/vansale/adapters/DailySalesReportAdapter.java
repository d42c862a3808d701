/*
 * Shows one sales report row per entry of a map keyed by string, ordering rows by a snapshot of
 * the key set taken in the constructor. Entries added to or removed from the map later are not
 * reflected in the row count or order. Unlike the per-customer report, the price column is
 * computed here from the unit price.
 */
package com.example.vansale.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.DailySalesReportItemBinding;
import com.example.vansale.models.SalesReportItem;

import java.util.HashMap;

public class DailySalesReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HashMap<String, SalesReportItem> reportItems;
    private String[] keys;

    public DailySalesReportAdapter(HashMap<String, SalesReportItem> itemsList) {
        this.reportItems = itemsList;
        // HashMap iteration order is unspecified, so the rows follow no particular sort.
        this.keys = itemsList.keySet().toArray(new String[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DailySalesReportItemBinding binding = DailySalesReportItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DailySalesReportHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DailySalesReportHolder holder = (DailySalesReportHolder) viewHolder;
        final SalesReportItem currentItem = reportItems.get(keys[position]);
        holder.binding.name.setText(currentItem.getProductName());
        holder.binding.sold.setText(String.valueOf(currentItem.getSoldCount()));
        holder.binding.returned.setText(String.valueOf(currentItem.getReturnedCount()));
        double grandQuantity = currentItem.getSoldCount() - currentItem.getReturnedCount();
        double price = currentItem.getItemPrice();
        holder.binding.grandQuantity.setText(String.valueOf(grandQuantity));
        // The price column is net quantity times unit price; e.g. 10 sold and 3 returned at 2.5
        // give 7.0 and 17.5.
        holder.binding.price.setText(String.valueOf(grandQuantity * price));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return keys.length;
    }

    private class DailySalesReportHolder extends RecyclerView.ViewHolder {
        DailySalesReportItemBinding binding;

        DailySalesReportHolder(DailySalesReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
