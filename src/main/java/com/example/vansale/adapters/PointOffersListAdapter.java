/*
 * Lists the items of a points offer, each row showing id, product, quantity and points, and offers
 * a Filter over them. Two references are kept: original, the list passed in, and pointItems, the
 * list shown, which start as the same object. Filtering builds a result from original and
 * publishes it into pointItems. Binding and the row count therefore follow the last published
 * result, while original stays as given.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.PointOfferItemBinding;
import com.example.vansale.models.PointItem;
import com.example.vansale.models.Product;

import java.util.ArrayList;
import java.util.HashMap;

public class PointOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private ArrayList<PointItem> pointItems;
    private LayoutInflater mInflater;
    private Context context;
    private HashMap<String, Product> selectedProducts;
    private ArrayList<PointItem> original;

    public PointOffersListAdapter(Context context, ArrayList<PointItem> pointItems) {
        selectedProducts = new HashMap<>();
        this.mInflater = LayoutInflater.from(context);
        this.pointItems = pointItems;
        // Shares the caller's list rather than copying it, so an empty query brings back exactly
        // that object.
        this.original = pointItems;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PointOfferItemBinding binding = PointOfferItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new PointsItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PointsItemViewHolder pointsItemViewHolder =  (PointsItemViewHolder) holder;
        PointItem pointItem = pointItems.get(position);

        // Numbers go through String.valueOf because TextView.setText with an int would be read as
        // a string resource id.
        pointsItemViewHolder.binding.id.setText(String.valueOf(pointItem.getId()));
        pointsItemViewHolder.binding.product.setText(pointItem.getProduct());
        pointsItemViewHolder.binding.quantity.setText(String.valueOf(pointItem.getQuantity()));
        pointsItemViewHolder.binding.points.setText(String.valueOf(pointItem.getPoints()));

    }

    @Override
    public int getItemCount() {
        return pointItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this method on a worker thread, so it only reads original and builds
            // results. The shown list is changed later, on the main thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The shown list is built here, inside performFiltering, and handed over through
                // FilterResults. publishResults swaps it in and triggers the redraw.
                FilterResults results = new FilterResults();
                // An empty query, such as after the search box is cleared, shows the full original
                // list again.
                if(charSequence.toString().isEmpty()){
                    results.values = original;
                }else{
                    // No match criteria: a non-empty query leaves the list empty
                    ArrayList<PointItem> filterList = new ArrayList<>();
                    for (int i=0; i < original.size(); i++){
                    }
                    results.values = filterList;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the main thread, so replacing the shown list and notifying here
                // keeps the RecyclerView's reads consistent.
                pointItems = (ArrayList<PointItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private class PointsItemViewHolder extends RecyclerView.ViewHolder{
        PointOfferItemBinding binding;

        PointsItemViewHolder(PointOfferItemBinding pointOfferItemBinding) {
            super(pointOfferItemBinding.getRoot());
            binding = pointOfferItemBinding;
        }
    }
}
