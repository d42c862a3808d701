/*
 * Shows one record's fields as a horizontal row of fixed-width cells, with one cell per key after
 * the first. The constructor turns the record into JSON with Gson once and keeps the resulting
 * JSONObject. Each bind then reads that object by key name, so only the keys list decides which
 * fields appear and in what order.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.ReportDetailsHorizontalItemBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalReportDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<String> keys;
    private Object record;
    private Context context;
    private JSONObject item;

    public HorizontalReportDetailsAdapter(Context context, ArrayList<String> keys, Object record) {
        this.mInflater = LayoutInflater.from(context);
        this.keys = keys;
        this.record = record;
        this.context = context;

        Gson gson = new Gson();
        String json = gson.toJson(record);
        try {
            // If the Gson output cannot be parsed as a JSON object, the exception is only printed
            // and item stays null.
            item = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root has no layout params until they are set
        // explicitly below.
        ReportDetailsHorizontalItemBinding binding = ReportDetailsHorizontalItemBinding.inflate(mInflater);
        // Each column takes a third of the screen width
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 px wide display gives 360 px cells.
        int width = displayMetrics.widthPixels / 3;
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ReportHorizontalItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportHorizontalItemViewHolder myHolder = (ReportHorizontalItemViewHolder) holder;
        // The first key is skipped, so rows are offset by one
        myHolder.binding.title.setText(keys.get(position + 1));
        try {
            // getString throws for a key the record lacks. That exception is caught here, so the
            // value text is cleared for that row.
            myHolder.binding.value.setText(item.getString(keys.get(position + 1)));
        } catch (JSONException e) {
            e.printStackTrace();
            myHolder.binding.value.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Matches the skipped first key: with 4 keys there are 3 cells, which show keys 1, 2 and
        // 3.
        return keys.size() - 1;
    }

    private class ReportHorizontalItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so binds reach the title and value views without looking them up again.
         */
        ReportDetailsHorizontalItemBinding binding;

        ReportHorizontalItemViewHolder(ReportDetailsHorizontalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
