/*
 * Shows a list of status entries, one row per KeyValueObject, with each entry's value as the row
 * text. The list is kept by the reference passed in. Tapping a row hands that exact entry to the
 * owning QuantityOffersFragment through setSelectedStatus, so the fragment, not this adapter,
 * handles what a selection means.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.fragments.QuantityOffersFragment;
import com.example.vansale.models.KeyValueObject;

import java.util.ArrayList;

public class QuantityOffersStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<KeyValueObject> statuses;
    private QuantityOffersFragment quantityOffersFragment;

    public QuantityOffersStatusListAdapter(Context context, ArrayList<KeyValueObject> statuses,
                                           QuantityOffersFragment quantityOffersFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.statuses = statuses;
        this.quantityOffersFragment = quantityOffersFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the sale_item_to_return layout, and only its reff TextView is filled.
        View itemView = mInflater.inflate(R.layout.sale_item_to_return, parent, false);
        return new StatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only StatusViewHolder.
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        KeyValueObject statusItem = statuses.get(position);
        statusViewHolder.reff.setText(statusItem.getValue());
        // The listener captures the entry bound at this position, and a recycled holder gets a new
        // listener on each bind, so it never reports the entry it showed before.
        statusViewHolder.itemView.setOnClickListener(v -> quantityOffersFragment.setSelectedStatus(statusItem));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    private class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView reff;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            reff = itemView.findViewById(R.id.reff);
        }
    }

}
