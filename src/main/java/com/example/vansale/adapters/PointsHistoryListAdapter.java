/*
 * Shows the status choices for the points history screen, each row displaying the status value.
 * Tapping a row passes that KeyValueObject to PointsHistoryFragment.setSelectedStatus, so the
 * fragment decides what choosing a status does.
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
import com.example.vansale.fragments.PointsHistoryFragment;
import com.example.vansale.models.KeyValueObject;

import java.util.ArrayList;

public class PointsHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<KeyValueObject> statuses;
    private LayoutInflater mInflater;
    private PointsHistoryFragment pointsHistoryFragment;

    public PointsHistoryListAdapter(Context context, ArrayList<KeyValueObject> statuses, PointsHistoryFragment pointsHistoryFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.statuses = statuses;
        this.pointsHistoryFragment = pointsHistoryFragment;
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
        // The listener is set again on every bind, so a recycled row reports the status at its
        // current position rather than the one it was first bound to.
        itemViewHolder.itemView.setOnClickListener(view -> {
            pointsHistoryFragment.setSelectedStatus(keyValueObject);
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
