/*
 * Lists the item names of a quantity offer, one text row each, and shades odd-numbered rows grey
 * to stripe the list. Each position is its own view type, so a row view is only reused for that
 * same position. Because of that, the stripe colour set at bind time stays correct without ever
 * being reset.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.models.QuantityOfferItem;

import java.util.ArrayList;

public class OfferQuantitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<QuantityOfferItem> quantityOfferItems;
    private LayoutInflater mInflater;
    private Context context;
    public OfferQuantitiesAdapter(Context context, ArrayList<QuantityOfferItem> quantityOfferItems) {
        this.mInflater = LayoutInflater.from(context);
        this.quantityOfferItems = quantityOfferItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_text_view, parent, false);
        return new ProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        QuantityOfferItem quantityOfferItem = quantityOfferItems.get(position);
        productItemViewHolder.name.setText(quantityOfferItem.getItemName());

        // Positions 1, 3, 5 and so on get the grey background, and even positions keep the
        // layout's default.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own recycling pool, which is why
        // the odd-row background never needs clearing.
        return position;
    }

    @Override
    public int getItemCount() {
        return quantityOfferItems.size();
    }

    private class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textview);
        }
    }
}
