/*
 * Lists quantity offers in a RecyclerView with name, start date and expiry date, and opens a
 * details screen when a row's action icon is tapped. Each row's header background shows the
 * offer's state, which setItemBackground works out from the current date, the offer's dates and
 * its active flag. A Filter can swap the shown list, and updateList replaces it from outside.
 * original keeps the constructor's list, which the filter brings back on empty input.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.ViewQuantityOfferDetailsActivity;
import com.example.vansale.databinding.PointsLayoutItemBinding;
import com.example.vansale.models.Product;
import com.example.vansale.models.QuantityOffer;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class QuantityOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private ArrayList<QuantityOffer> quantityOffers;
    private HashMap<String, Product> selectedProducts = new HashMap<>();
    private LayoutInflater mInflater;
    private ArrayList<QuantityOffer> original;
    private Context context;

    public QuantityOffersListAdapter(Context context, ArrayList<QuantityOffer> quantityOffers) {
        this.mInflater = LayoutInflater.from(context);
        this.quantityOffers = quantityOffers;
        this.original = quantityOffers;
        this.context = context;
    }


    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set here to make the row fill the width
        // with wrapped height.
        PointsLayoutItemBinding binding = PointsLayoutItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuantityOfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        QuantityOfferViewHolder myHolder = (QuantityOfferViewHolder) holder;
        QuantityOffer quantityOffer = quantityOffers.get(position);

        myHolder.binding.name.setText(quantityOffer.getName());
        myHolder.binding.startDate.setText(quantityOffer.getStartDate());
        myHolder.binding.endDate.setText(quantityOffer.getExpiryDate());

        // SRC_IN tints the icon's visible pixels black while keeping its shape.
        myHolder.binding.actions.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);

        myHolder.binding.actions.setOnClickListener((v) -> {
            Intent intent = new Intent(context, ViewQuantityOfferDetailsActivity.class);
            // The offer travels to the details screen under the key "QUANTITY_OFFER".
            intent.putExtra("QUANTITY_OFFER", quantityOffer);
            context.startActivity(intent);
        });

        this.setItemBackground(myHolder, quantityOffer);


    }

    /**
     * The expiry test runs first: an offer is shown as expired when now is past its expiry date or
     * its active flag is 0, as not started when now is before its start date, and as active
     * otherwise. With a start on day 10 and expiry on day 20, day 15 gives active and day 25
     * expired, and day 5 with active 0 gives expired rather than not started.
     */
    private void setItemBackground(QuantityOfferViewHolder itemViewHolder, QuantityOffer quantityOffer){
        // If a date fails to parse or anything else throws, the header background is cleared.
        try{
            Date now = App.getCurrentDate();
            Date offerStartDate = App.parsePointDate(quantityOffer.getStartDate());
            Date offerEndDate = App.parsePointDate(quantityOffer.getExpiryDate());

            if (now.getTime() > offerEndDate.getTime() || quantityOffer.getActive() == 0){
                //Expired
                itemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.expired_offer);
            } else{
                //Active
                if (now.getTime() < offerStartDate.getTime()){
                    //Will be activated later
                    itemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.offer_not_started);
                }else{
                    //Started
                    itemViewHolder.binding.tableHeader.setBackgroundResource(R.drawable.active_offer);
                }
            }
        } catch(Exception e){
            // Resource 0 means no drawable; without this reset a recycled holder would keep the
            // background of the offer it showed before.
            itemViewHolder.binding.tableHeader.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return quantityOffers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Empty input restores original itself.
                if (charSequence.toString().isEmpty()){
                    results.values = original;
                } else{
                    ArrayList<QuantityOffer> filtered = new ArrayList<>();
                    for (int i = 0; i < original.size(); i++) {
                    }
                    results.values = filtered;
                }

                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; replaces the shown list and rebinds every row.
                quantityOffers = (ArrayList<QuantityOffer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces only the shown list; original is unchanged, so an empty filter later brings back
     * the constructor's list rather than this one.
     */
    public void updateList(ArrayList<QuantityOffer> offers){
        this.quantityOffers = offers;
        notifyDataSetChanged();
    }

    // stores and recycles views as they are scrolled off screen
    private class QuantityOfferViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so onBindViewHolder and setItemBackground reach the row's views
         * directly.
         */
        PointsLayoutItemBinding binding;

        QuantityOfferViewHolder(PointsLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
