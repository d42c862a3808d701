/*
 * Shows one sales report row per SalesReportItem, in list order, with the product name, the sold
 * and returned counts, the net quantity and the item's grand price.
 */
package com.example.vansale.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.DailySalesReportItemBinding;
import com.example.vansale.models.SalesReportItem;

import java.util.ArrayList;

public class CustomersSalesReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SalesReportItem> reportItems;

    public CustomersSalesReportAdapter(ArrayList<SalesReportItem> list) {
        this.reportItems = list;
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
        final SalesReportItem currentItem = reportItems.get(position);
        holder.binding.name.setText(currentItem.getProductName());
        holder.binding.sold.setText(String.valueOf(currentItem.getSoldCount()));
        holder.binding.returned.setText(String.valueOf(currentItem.getReturnedCount()));
        // Net quantity is sold minus returned, e.g. 10 sold and 3 returned give 7.0.
        double grandQuantity = currentItem.getSoldCount() - currentItem.getReturnedCount();
        // The grand price arrives as a string and is shown as parsed, not multiplied by quantity;
        // e.g. "12.50" is displayed as 12.5. Text that is not a number throws
        // NumberFormatException.
        double price = Double.parseDouble(currentItem.getGrandPrice());
        holder.binding.grandQuantity.setText(String.valueOf(grandQuantity));
        holder.binding.price.setText(String.valueOf(price));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return reportItems.size();
    }

    private class DailySalesReportHolder extends RecyclerView.ViewHolder {
        DailySalesReportItemBinding binding;

        DailySalesReportHolder(DailySalesReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
