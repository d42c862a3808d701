/*
 * Lists quantity offers, one row per QuantityOfferData in the list given to the constructor, using
 * view binding for each row. A row shows the offer name, product code and name, the offer
 * quantity, and a quantity line built from a string resource.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.databinding.QuantityOfferListItemBinding;
import com.example.vansale.models.QuantityOfferData;

import java.util.ArrayList;

public class CheckQuantityOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<QuantityOfferData> offers;

    public CheckQuantityOffersListAdapter(Context activity, ArrayList<QuantityOfferData> offers) {
        this.offers = offers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuantityOfferListItemBinding binding = QuantityOfferListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        // Inflating without a parent drops the root's layout params, so full width and
        // wrap-content height are set here explicitly.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuantityOfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final QuantityOfferViewHolder holder = (QuantityOfferViewHolder) viewHolder;
        holder.binding.offerName.setText(offers.get(position).getName());
        holder.binding.productCode.setText(offers.get(position).getProductCode());
        holder.binding.productName.setText(offers.get(position).getProductName());
        holder.binding.productPoints.setText(String.valueOf(offers.get(position).getOfferQuantity()));
        // The text is the quantity label resource, a space, then the offer's quantity; e.g. a
        // quantity of 3 gives the label followed by " 3".
        holder.binding.quantity.setText(holder.itemView.getContext().getString(R.string.quantity) + " " + offers.get(position).getQuantity());

    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    private class QuantityOfferViewHolder extends RecyclerView.ViewHolder {
        QuantityOfferListItemBinding binding;

        QuantityOfferViewHolder(QuantityOfferListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
