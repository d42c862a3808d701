/*
 * Shows the items of one purchase invoice as RecyclerView rows of code, name, quantity and price,
 * each bound from the list given to the constructor at the same position.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.PurchaseItemLayoutBinding;
import com.example.vansale.models.PurchaseInvoiceItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PurchaseItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PurchaseInvoiceItem> items;

    public PurchaseItemsListAdapter(Context context, ArrayList<PurchaseInvoiceItem> items) {
        this.items = items;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so layout params are set here to make the row
        // fill the width with wrapped height.
        PurchaseItemLayoutBinding binding = PurchaseItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PurchaseItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        PurchaseItemViewHolder myHolder = (PurchaseItemViewHolder) holder;
        PurchaseInvoiceItem item = items.get(position);

        myHolder.binding.code.setText(item.getItemeCode());
        myHolder.binding.name.setText(item.getItemName());
        myHolder.binding.quantity.setText(String.valueOf(item.getQuantity()));
        myHolder.binding.price.setText(String.valueOf(item.getPrice()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // stores and recycles views as they are scrolled off screen
    private class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so onBindViewHolder reaches the row's views directly without looking
         * them up again.
         */
        PurchaseItemLayoutBinding binding;

        PurchaseItemViewHolder(PurchaseItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
