/*
 * Shows point-history records as read-only rows in a RecyclerView, binding invoice reference,
 * buyer name and code, points, amount, date and redeemed state. Each holder looks its views up
 * once, and binding only sets text. updateList replaces the list and the stored filter value, and
 * addMoreInvoices appends to the held list; both then redraw every row. getPointHistoriesList and
 * getInvoicesList both return the live list.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.models.PointHistory;

import java.util.ArrayList;

public class VansalePointsHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Backing list for positions and getItemCount; updateList replaces it and addMoreInvoices
     * grows it in place.
     */
    private ArrayList<PointHistory> pointHistories;
    private String pointHistoryFilter = "all";

    public VansalePointsHistoryListAdapter(Context context, ArrayList<PointHistory> pointHistories, String pointHistoryFilter) {
        this.mInflater = LayoutInflater.from(context);
        this.pointHistories = pointHistories;
        this.context = context;
        this.pointHistoryFilter = pointHistoryFilter;
    }

    /**
     * Both values are replaced together and all rows are redrawn.
     */
    public void updateList(ArrayList<PointHistory> pointHistories, String pointHistoryFilter) {
        this.pointHistories = pointHistories;
        this.pointHistoryFilter = pointHistoryFilter;
        notifyDataSetChanged();
    }

    public ArrayList<PointHistory> getPointHistoriesList() {
        return pointHistories;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it as a child; RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.vansale_points_history_item, parent, false);
        return new PointHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PointHistoryViewHolder pointHistoryViewHolder = (PointHistoryViewHolder) holder;
        final PointHistory pointHistory = pointHistories.get(position);

        // createdAt is first passed through App.getParsedSamganDatatTime and only the text before
        // the first T is shown; a null createdAt leaves element 0 null.
        String createdAt[] = pointHistory.getCreatedAt() != null ? App.getParsedSamganDatatTime(pointHistory.getCreatedAt()).split("T") : new String[1];

        pointHistoryViewHolder.invoiceReff.setText(pointHistory.getInvoiceReference());
        pointHistoryViewHolder.buyerName.setText(pointHistory.getBuyerName());
        pointHistoryViewHolder.buyerCode.setText(pointHistory.getBuyerCode());
        // Points and amount go through String.valueOf so setText receives text rather than a
        // number.
        pointHistoryViewHolder.points.setText(String.valueOf(pointHistory.getPoints()));
        pointHistoryViewHolder.amount.setText(String.valueOf(pointHistory.getAmount()));
        pointHistoryViewHolder.date.setText(createdAt[0]);
        // getRedeemed is passed straight to setText.
        pointHistoryViewHolder.redeemed.setText(pointHistory.getRedeemed());

        // Set on every bind, so no row, new or recycled, shows the actions icon.
        pointHistoryViewHolder.actions.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return pointHistories.size();
    }


    private class PointHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView invoiceReff, buyerName, buyerCode, points, amount, date, redeemed;
        ImageView actions;

        /**
         * Every view is found once here, so scrolling does no findViewById calls.
         */
        PointHistoryViewHolder(View view) {
            super(view);
            invoiceReff = view.findViewById(R.id.invoice_ref);
            buyerName = view.findViewById(R.id.buyer_name);
            buyerCode = view.findViewById(R.id.buyer_code);
            points = view.findViewById(R.id.points);
            amount = view.findViewById(R.id.amount);
            date = view.findViewById(R.id.date);
            redeemed = view.findViewById(R.id.redeemed);
            actions = view.findViewById(R.id.actions);
        }
    }


    public ArrayList<PointHistory> getInvoicesList() {
        return pointHistories;
    }

    /**
     * Appends to the list held by the adapter, which is the list passed in, so the caller sees the
     * new records too.
     */
    public void addMoreInvoices(ArrayList<PointHistory> invoicesList) {
        this.pointHistories.addAll(invoicesList);
        this.notifyDataSetChanged();
    }

}
