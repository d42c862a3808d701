/*
 * Shows products in a RecyclerView with code, name, type, vansale price and description, and
 * offers a Filter that chooses which list the rows come from. Rows are always read from products,
 * while original keeps the constructor's list as the filter's source. performFiltering picks a
 * list and publishResults swaps it in and redraws. updateList swaps products directly and leaves
 * original unchanged.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.VansaleProductItemLayoutBinding;
import com.example.vansale.models.Product;

import java.util.ArrayList;

public class VansaleProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Backing list for positions and getItemCount; replaced, not edited, by publishResults and
     * updateList.
     */
    private ArrayList<Product> products;
    /**
     * Set only in the constructor, so an empty query restores that list even after updateList.
     */
    private ArrayList<Product> original;

    public VansaleProductsListAdapter(Context context, ArrayList<Product> products) {
        this.products = products;
        this.original = products;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's layout params are set below to fill the width
        // and wrap the height.
        VansaleProductItemLayoutBinding binding = VansaleProductItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // position indexes the current products list, which must match the size getItemCount last
        // gave.
        Product product = products.get(position);

        productViewHolder.binding.code.setText(product.getCode());
        productViewHolder.binding.name.setText(product.getName());
        // Category is always cleared to empty text rather than taken from the product.
        productViewHolder.binding.category.setText("");
        productViewHolder.binding.type.setText(product.getType());
        productViewHolder.binding.price.setText(product.getVansalePrice());
        productViewHolder.binding.description.setText(product.getDescription());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query returns original; toString is called, so charSequence must not be
                // null.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = original;
                } else {

                    // no match criteria are applied, so a non-empty query yields an empty list
                    ArrayList<Product> filteredList = new ArrayList<>();
                    for (int i = 0; i < original.size(); i++) {
                    }

                    filterResults.values = filteredList;
                }

                // The chosen list is passed on in FilterResults to publishResults, which swaps it in
                // and refreshes.
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unchecked cast; values holds either original or the list built in
                // performFiltering.
                products = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Swaps the shown list and redraws all rows; original keeps the constructor's list.
     */
    public void updateList(ArrayList<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views directly.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        VansaleProductItemLayoutBinding binding;

        ProductViewHolder(VansaleProductItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
