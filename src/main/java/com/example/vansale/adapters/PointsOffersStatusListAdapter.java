/*
 * Shows the status choices for the points offers screen as text rows. Tapping a row passes its
 * KeyValueObject to PointsFragment.setSelectedStatus, which decides what choosing a status does.
 * It works like the points history status list but reports to a different fragment.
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
import com.example.vansale.fragments.PointsFragment;
import com.example.vansale.models.KeyValueObject;

import java.util.ArrayList;

public class PointsOffersStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<KeyValueObject> statuses;
    private LayoutInflater mInflater;
    private PointsFragment pointsFragment;

    public PointsOffersStatusListAdapter(Context context, ArrayList<KeyValueObject> statuses, PointsFragment pointsFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.statuses = statuses;
        this.pointsFragment = pointsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the sale_item_to_return layout, of which only the reff text view is filled.
        View view = mInflater.inflate(R.layout.sale_item_to_return, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder itemViewHolder = (StatusViewHolder) holder;
        KeyValueObject keyValueObject = statuses.get(position);
        itemViewHolder.reff.setText(keyValueObject.getValue());
        // Rebinding the listener each time keeps a recycled row tied to the status now at its
        // position.
        itemViewHolder.itemView.setOnClickListener(view -> {
            pointsFragment.setSelectedStatus(keyValueObject);
        });
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    private class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView reff;
        StatusViewHolder(View itemView) {
            super(itemView);
            reff = itemView.findViewById(R.id.reff);
        }
    }
}
