/*
 * Lists a customer's point history entries as selectable rows for redemption. Selection lives in
 * the static map RedeemCustomerPointsActivity.addedPoints, keyed by entry id, so it survives
 * rebinding and is shared with the activity. A row is drawn checked and green when its id is in
 * that map. Tapping a row or its checkbox toggles the entry, while selectAll and removeAll reset
 * the whole map. Each change ends with activity.countSelectedPoints() so the activity recounts the
 * selection.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.activities.RedeemCustomerPointsActivity;
import com.example.vansale.databinding.CustomerPointsHistoryRedeemBinding;
import com.example.vansale.models.PointHistory;

import java.util.ArrayList;

public class CustomerRedeemPointsHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<PointHistory> pointHistories, original;
    private RedeemCustomerPointsActivity activity;

    public CustomerRedeemPointsHistoryListAdapter(Context context, ArrayList<PointHistory> itemsList, RedeemCustomerPointsActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.pointHistories = itemsList;
        original = itemsList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomerPointsHistoryRedeemBinding binding = CustomerPointsHistoryRedeemBinding.inflate(mInflater);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PointHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PointHistoryViewHolder holder = (PointHistoryViewHolder) viewHolder;
        final PointHistory pointHistory = pointHistories.get(position);

        // The bound position is captured in these lambdas. Because each position has its own view
        // type, a holder is only reused for the same position, so the captured value keeps
        // matching the row.
        holder.itemView.setOnClickListener(view -> setPointSelected(holder, position));
        holder.binding.checkBox.setOnClickListener(view -> setPointSelected(holder, position));


        if (RedeemCustomerPointsActivity.addedPoints.get(pointHistory.getId()) == null) {
            holder.binding.checkBox.setChecked(false);
            holder.binding.container.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.binding.container.setBackgroundColor(Color.parseColor("#25bf17"));
            holder.binding.checkBox.setChecked(true);
        }
        holder.binding.invoiceRef.setText(pointHistory.getInvoiceReference());
        holder.binding.buyerName.setText(pointHistory.getBuyerName());
        holder.binding.buyerCode.setText(String.valueOf(pointHistory.getBuyerCode()));
        holder.binding.points.setText(String.valueOf(pointHistory.getPoints()));
        holder.binding.amount.setText(String.valueOf(pointHistory.getAmount()));
        // Only the part before the "T" of the timestamp is shown, i.e. the date of a
        // yyyy-MM-ddTHH:mm:ss style value.
        String[] dateString = pointHistory.getCreatedAt().split("T");
        holder.binding.date.setText(String.valueOf(dateString[0]));

    }

    /**
     * Replaces any existing selection with every entry of the current list, then redraws all rows
     * and recounts.
     */
    public void selectAll() {
        RedeemCustomerPointsActivity.addedPoints.clear();
        for (int i = 0; i < pointHistories.size(); i++) {
            final PointHistory pointHistory = pointHistories.get(i);
            RedeemCustomerPointsActivity.addedPoints.put(pointHistory.getId(), pointHistory);
        }
        notifyDataSetChanged();
        activity.countSelectedPoints();
    }

    public void removeAll() {
        RedeemCustomerPointsActivity.addedPoints.clear();
        notifyDataSetChanged();
        activity.countSelectedPoints();
    }

    /**
     * Toggles by presence in addedPoints: a present id is removed and its row cleared, while an
     * absent id is added with its entry. Only this holder is redrawn, not the whole list.
     */
    private void setPointSelected(PointHistoryViewHolder holder, int position) {
        Integer selectedPointId = pointHistories.get(position).getId();

        if (RedeemCustomerPointsActivity.addedPoints.get(pointHistories.get(position).getId()) != null) {
            RedeemCustomerPointsActivity.addedPoints.remove(selectedPointId);
            holder.binding.checkBox.setChecked(false);
            holder.binding.container.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.binding.container.setBackgroundColor(Color.parseColor("#25bf17"));
            holder.binding.checkBox.setChecked(true);
            RedeemCustomerPointsActivity.addedPoints.put(pointHistories.get(position).getId(), pointHistories.get(position));
        }
        activity.countSelectedPoints();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return pointHistories.size();
    }

    private class PointHistoryViewHolder extends RecyclerView.ViewHolder {
        CustomerPointsHistoryRedeemBinding binding;

        PointHistoryViewHolder(CustomerPointsHistoryRedeemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
