/*
 * Shows stock items in a RecyclerView, one row per item with its id, code, name and quantity, and
 * offers a Filter that chooses which list the rows come from. Rows are always read from
 * stockItems, while original keeps the list given to the constructor and is the source the filter
 * starts from. A filter pass runs performFiltering, then publishResults swaps stockItems and
 * redraws. updateList swaps stockItems directly and leaves original as it was.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.StockItemLayoutBinding;
import com.example.vansale.models.StockItem;

import java.util.ArrayList;

public class StockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Backing list for every position and for getItemCount; publishResults and updateList replace
     * it rather than edit it.
     */
    private ArrayList<StockItem> stockItems;
    /**
     * Set only in the constructor, so even after updateList an empty query brings back the
     * constructor's list.
     */
    private ArrayList<StockItem> original;

    public StockListAdapter(Context context, ArrayList<StockItem> stockItems) {
        this.stockItems = stockItems;
        this.original = stockItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so its root gets no layout params; they are
        // set below so each row fills the width and wraps its height.
        StockItemLayoutBinding binding = StockItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new StockItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StockItemViewHolder stockItemViewHolder = (StockItemViewHolder) holder;
        // position indexes the current stockItems, so this list must be the one getItemCount last
        // reported.
        StockItem item = stockItems.get(position);
        stockItemViewHolder.binding.stockId.setText(String.valueOf(item.getId()));
        stockItemViewHolder.binding.code.setText(item.getCode());
        stockItemViewHolder.binding.name.setText(item.getName());
        stockItemViewHolder.binding.quantity.setText(String.valueOf(item.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return stockItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<StockItem> result;
                // An empty query, such as a cleared search box, returns original; toString is
                // called here, so charSequence must not be null.
                if (charSequence.toString().isEmpty()) {
                    result = original;
                } else {

                    // no match criteria are applied, so a non-empty query yields an empty list
                    ArrayList<StockItem> filteredList = new ArrayList<>();
                    for (int i = 0; i < original.size(); i++) {
                    }

                    result = filteredList;
                }

                // The result travels through FilterResults, so publishResults swaps the list on
                // the UI thread before it refreshes.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked; values holds either original or the new list built in
                // performFiltering.
                stockItems = (ArrayList<StockItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Swaps the shown list and redraws every row; the filter's source list is not changed.
     */
    public void updateList(ArrayList<StockItem> stockItems) {
        this.stockItems = stockItems;
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without lookups.
     */
    private class StockItemViewHolder extends RecyclerView.ViewHolder {
        StockItemLayoutBinding binding;

        StockItemViewHolder(StockItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
