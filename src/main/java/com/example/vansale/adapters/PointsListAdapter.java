/*
 * Lists points offers with their name, start date and expiry date, and colours each row's header
 * by whether the offer is expired, not yet started or active. Tapping a row's actions view opens
 * ViewPointOffersActivity for that offer. The list handed in is kept as original, beside points,
 * the list shown. updateList replaces only points, while the filter always starts from original,
 * so after updateList an empty-query filter brings back the constructor's list.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.ViewPointOffersActivity;
import com.example.vansale.databinding.PointsLayoutItemBinding;
import com.example.vansale.models.Point;
import com.example.vansale.models.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PointsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private ArrayList<Point> points;
    private LayoutInflater mInflater;
    private Context context;
    private HashMap<String, Product> selectedProducts;
    private ArrayList<Point> original;

    public PointsListAdapter(Context context, ArrayList<Point> points) {
        selectedProducts = new HashMap<>();
        this.mInflater = LayoutInflater.from(context);
        this.points = points;
        this.original = points;
        this.context = context;
    }

    public void updateList(ArrayList<Point> points1) {
        this.points = points1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PointsLayoutItemBinding binding = PointsLayoutItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new PointsItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PointsItemViewHolder pointsItemViewHolder =  (PointsItemViewHolder) holder;
        Point point = points.get(position);
        pointsItemViewHolder.binding.name.setText(point.getName());
        pointsItemViewHolder.binding.startDate.setText(point.getStartDate());
        pointsItemViewHolder.binding.endDate.setText(point.getExpireDate());

        setItemBackground(pointsItemViewHolder, point);

        // The Point travels as the "POINTS_OFFER" extra, so Point must be Serializable or
        // Parcelable for this putExtra overload to compile. The receiving activity reads it under
        // the same key.
        pointsItemViewHolder.binding.actions.setOnClickListener(view -> {
            Intent intent = new Intent(context, ViewPointOffersActivity.class);
            intent.putExtra("POINTS_OFFER", point);
            context.startActivity(intent);
        });

    }

    /**
     * Picks the header drawable by comparing the current date with the offer's two dates in
     * milliseconds. For example, an offer whose getActive() is not 0, with its start before today
     * and its end after today, gets active_offer. The same offer gets expired_offer if its end is
     * before today or its getActive() is 0. It gets offer_not_started if its start is still ahead.
     */
    private void setItemBackground(PointsItemViewHolder pointsItemViewHolder, Point point){
        try {
            Date today = App.getCurrentDate();
            Date start = App.parsePointDate(point.getStartDate());
            Date end = App.parsePointDate(point.getExpireDate());

            // Expiry is checked first, so an inactive offer shows as expired even before its
            // start. A today equal to the end instant still counts as not expired.
            if (today.getTime() > end.getTime() || point.getActive() == 0){
                pointsItemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.expired_offer);
            }else{
                if (today.getTime() < start.getTime()){
                    pointsItemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.offer_not_started);
                }else{
                    pointsItemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.active_offer);
                }
            }
        }
        catch (Exception ex ){
            // If getting today's date or parsing either date throws, resource 0 clears the header.
            // Without this, a recycled row could keep the colour of the offer it showed before.
            pointsItemViewHolder.binding.tableHeader.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if(charSequence.toString().isEmpty()){
                    results.values = original;
                }else{
                    // No match criteria: a non-empty query leaves the list empty
                    ArrayList<Point> filterList = new ArrayList<>();
                    for (int i=0; i < original.size(); i++){
                    }
                    results.values = filterList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This unchecked cast holds because performFiltering always stores an
                // ArrayList<Point> in results.values.
                points = (ArrayList<Point>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private class PointsItemViewHolder extends RecyclerView.ViewHolder{
        PointsLayoutItemBinding binding;

        PointsItemViewHolder(PointsLayoutItemBinding pointsLayoutItemBinding) {
            super(pointsLayoutItemBinding.getRoot());
            binding = pointsLayoutItemBinding;
        }
    }
}
