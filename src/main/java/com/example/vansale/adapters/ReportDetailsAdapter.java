/*
 * Draws a report as a table. Position 0 is a header row built from the key list, and each later
 * position is one element of the values list, laid out as one cell per key in key order. Each row
 * is a container that gets its TextView cells added at bind time, every cell a fifth of the screen
 * wide. Row objects of any type are read by turning them into JSON and looking up each key by
 * name.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.databinding.ReportRowDetailsBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> keys;
    private ArrayList<Object> values;
    private Context context;


    public ReportDetailsAdapter(Context context, ArrayList<String> keys, ArrayList<Object> values) {
        this.mInflater = LayoutInflater.from(context);
        this.keys = keys;
        this.values = values;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportRowDetailsBinding itemBinding = ReportRowDetailsBinding
                .inflate(mInflater);
        return new ReportHorizontalItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportHorizontalItemViewHolder horizontalItemViewHolder = (ReportHorizontalItemViewHolder) holder;
        // Positions are shifted by one to make room for the header: with three values there are
        // four items, and position 2 shows values.get(1).
        if (position == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#1e88e5"));
            fillTableHeader(horizontalItemViewHolder);
        } else {
            int rowPosition = position - 1;
            fillTableRow(horizontalItemViewHolder, rowPosition);
        }
    }

    private void fillTableRow(ReportHorizontalItemViewHolder horizontalItemViewHolder, int rowPosition) {
        try {
            Gson gson = new Gson();
            // Round trip through Gson so a value of any type can be read by key name. optString
            // gives an empty cell when a key is absent, so the row keeps one cell per key.
            String json = gson.toJson(values.get(rowPosition));
            JSONObject rowJsonObj = new JSONObject(json);
            for (int column = 0; column < keys.size(); column++) {
                String key = keys.get(column);
                // The cell is inflated with no root, so it has no layout params from its XML, and
                // its width is set explicitly below.
                TextView cell = (TextView) mInflater.inflate(R.layout.header_textview, null,
                        false);
                cell.setText(rowJsonObj.optString(key));
                cell.setTextColor(Color.parseColor("#000000"));
                cell.setTextSize(15);
                cell.setWidth(getItemWidth());
                horizontalItemViewHolder.binding.itemContainer.addView(cell);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Header cells show the key names in the same order and at the same width as the row cells, so
     * the columns line up. They use text size 17, against 15 in the rows.
     */
    private void fillTableHeader(ReportHorizontalItemViewHolder horizontalItemViewHolder) {
        for (int column = 0; column < keys.size(); column++) {
            String key = keys.get(column);
            TextView cell = (TextView) mInflater.inflate(R.layout.header_textview, null, false);
            cell.setText(key);
            cell.setTextSize(17);
            cell.setWidth(getItemWidth());
            horizontalItemViewHolder.binding.itemContainer.addView(cell);
        }
    }

    /**
     * This is the integer fifth of the screen width in pixels: a 1080 px screen gives 216 px per
     * cell, so five columns fill the width.
     */
    private int getItemWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        return width / 5;
    }

    @Override
    public int getItemCount() {
        return values.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ReportHorizontalItemViewHolder extends RecyclerView.ViewHolder {
        ReportRowDetailsBinding binding;

        public ReportHorizontalItemViewHolder(@NonNull ReportRowDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
