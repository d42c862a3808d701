/*
 * Adapter for an offers card stack that inflates offers_slider_item views. It keeps the
 * SliderOffer list passed in and exposes it through getOffers, but binds no data to the views and
 * reports a fixed count of five rows.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.models.SliderOffer;

import java.util.ArrayList;

public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> {

    private ArrayList<SliderOffer> offers;
    private Context context;


    public CardStackAdapter(ArrayList<SliderOffer> list, Context context) {
        this.offers = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the layout_ attributes on the item's root are not
        // applied.
        View view = inflater.inflate(R.layout.offers_slider_item, null);
        return new ViewHolder(view);
    }

    public ArrayList<SliderOffer> getOffers() {
        return offers;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }
}
