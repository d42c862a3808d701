/*
 * Shows store offers and quantity offers in one list, each row giving the offer name, what the
 * sale is on, the product code and name, and the offer points. The constructor copies both lists
 * into a new list. Later changes to the caller's lists therefore never reach this adapter, and the
 * row count stays at the sum of the two sizes it was given.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.PointsOfferListItemBinding;
import com.example.vansale.models.CheckOfferData;

import java.util.ArrayList;

public class PointsOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CheckOfferData> offers;

    public PointsOffersListAdapter(Context context, ArrayList<CheckOfferData> storeOffers, ArrayList<CheckOfferData> quantityOffers) {
        // Store offers come first, then quantity offers. With 2 store and 3 quantity offers,
        // positions 0 and 1 are store offers and positions 2 to 4 are quantity offers. A null
        // argument makes addAll throw.
        this.offers = new ArrayList<>();
        this.offers.addAll(storeOffers);
        this.offers.addAll(quantityOffers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so the params below give the row full width
        // and content height.
        PointsOfferListItemBinding binding = PointsOfferListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder itemViewHolder = (OfferViewHolder) holder;
        itemViewHolder.binding.offerName.setText(offers.get(position).getOfferName());
        itemViewHolder.binding.offeron.setText(offers.get(position).getSaleOn());
        itemViewHolder.binding.productCode.setText(offers.get(position).getProductCode());
        itemViewHolder.binding.productName.setText(offers.get(position).getProductName());
        itemViewHolder.binding.productPoints.setText(String.valueOf(offers.get(position).getOfferPoints()));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    private class OfferViewHolder extends RecyclerView.ViewHolder {
        PointsOfferListItemBinding binding;

        OfferViewHolder(PointsOfferListItemBinding pointsOfferListItemBinding) {
            super(pointsOfferListItemBinding.getRoot());
            binding = pointsOfferListItemBinding;
        }
    }
}
