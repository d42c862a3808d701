/*
 * Shows the lines of a returned purchase invoice, one row per item with its code, name, quantity
 * and price, bound through view binding from a list held by reference.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.PurchaseItemLayoutBinding;
import com.example.vansale.models.ReturnInvoiceItem;

import java.util.ArrayList;

public class ReturnPurchaseItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReturnInvoiceItem> items;

    public ReturnPurchaseItemsListAdapter(Context c, ArrayList<ReturnInvoiceItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so full-width, wrap-height layout params are
        // set on its root explicitly.
        final PurchaseItemLayoutBinding b = PurchaseItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        b.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PurchaseItemViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PurchaseItemViewHolder viewHolder = (PurchaseItemViewHolder) holder;
        ReturnInvoiceItem current = items.get(position);

        viewHolder.binding.code.setText(current.getItemeCode());
        viewHolder.binding.name.setText(current.getItemName());
        // Quantity and price go through String.valueOf with no formatting applied.
        viewHolder.binding.quantity.setText(String.valueOf(current.getQuantity()));
        viewHolder.binding.price.setText(String.valueOf(current.getPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than causing a failure.
        return items != null ? items.size() : 0;
    }

    private class PurchaseItemViewHolder extends RecyclerView.ViewHolder {

        PurchaseItemLayoutBinding binding;

        PurchaseItemViewHolder(PurchaseItemLayoutBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
