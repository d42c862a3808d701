/*
 * Lists point-history records as selectable rows and tracks the user's picks in addedPoints. A tap
 * on a row's container flips its checkbox and background and adds or removes that record.
 * onBindViewHolder recolours each row from addedPoints, so recycled views show the right state.
 * addAllItems, removeAllItems and removeRedeemedItems change the selection in bulk, and
 * getSelectedItems hands the live selection to the caller. The seller name and code shown in every
 * row come from the user stored under the "USER" key when the adapter is built.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.databinding.PointsRequestItemBinding;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.UserPackage;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class VansalePointsAcceptRejectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * addedPoints holds the selected records; indexOf, remove and removeAll find them by equals.
     */
    private ArrayList<PointHistory> pointHistories, addedPoints = new ArrayList<>();
    private UserPackage vansale;

    public VansalePointsAcceptRejectListAdapter(Context context, ArrayList<PointHistory> pointHistories) {
        this.mInflater = LayoutInflater.from(context);
        this.pointHistories = pointHistories;
        this.context = context;
        // Read once here, so a later change to the stored user shows only in a new adapter.
        vansale = Hawk.get("USER");
    }

    public void updateList(ArrayList<PointHistory> pointHistories) {
        this.pointHistories = pointHistories;
        notifyDataSetChanged();
    }

    public ArrayList<PointHistory> getPointHistoriesList() {
        return pointHistories;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root has no layout params until the ones below
        // are set to fill the width.
        PointsRequestItemBinding binding = PointsRequestItemBinding.inflate(mInflater);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        binding.getRoot().setLayoutParams(layoutParams);
        return new PointHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PointHistoryViewHolder pointHistoryViewHolder = (PointHistoryViewHolder) holder;
        final PointHistory pointHistory = pointHistories.get(position);

        pointHistoryViewHolder.binding.invoiceRef.setText(pointHistory.getInvoiceReference());
        pointHistoryViewHolder.binding.vansaleName.setText(vansale.getFirstName().concat(" ").concat(vansale.getLastName()));
        pointHistoryViewHolder.binding.vancodeVal.setText(vansale.getUsername());
        pointHistoryViewHolder.binding.invPrice.setText("" + pointHistory.getAmount());

        // Keeps the text before the first T; when createdAt is null the one-slot array leaves
        // element 0 null.
        String createdAt[] = pointHistory.getCreatedAt() != null ? pointHistory.getCreatedAt().split("T") : new String[1];
        pointHistoryViewHolder.binding.pointDate.setText(createdAt[0]);

        pointHistoryViewHolder.binding.pointsVal.setText("" + pointHistory.getPoints());

        // Checkbox and background are set in both branches on every bind, because a recycled
        // holder keeps the look of the row it showed before.
        if (addedPoints.indexOf(pointHistory) != -1) {
            pointHistoryViewHolder.binding.checked.setChecked(true);
            pointHistoryViewHolder.binding.container.setBackgroundResource(R.color.light_blue);
        } else {
            pointHistoryViewHolder.binding.checked.setChecked(false);
            pointHistoryViewHolder.binding.container.setBackgroundResource(R.color.white);
        }

        pointHistoryViewHolder.binding.container.setOnClickListener(view -> {

            // The checkbox state decides which way a tap toggles; it matches addedPoints because
            // onBindViewHolder syncs the two.
            if (!pointHistoryViewHolder.binding.checked.isChecked()) {
                // getAdapterPosition is read at tap time, since the position passed to bind goes
                // stale after rows are added or removed.
                addedPoints.add(pointHistories.get(pointHistoryViewHolder.getAdapterPosition()));
                pointHistoryViewHolder.binding.container.setBackgroundResource(R.color.light_blue);
                pointHistoryViewHolder.binding.checked.setChecked(true);
            } else {
                // Removes the first selected record equal to this one.
                addedPoints.remove(pointHistories.get(pointHistoryViewHolder.getAdapterPosition()));
                pointHistoryViewHolder.binding.container.setBackgroundResource(R.color.white);
                pointHistoryViewHolder.binding.checked.setChecked(false);
            }

        });

    }

    @Override
    public int getItemCount() {
        return pointHistories.size();
    }


    public void removeRedeemedItems() {
        // Drops every record equal to a selected one from the shown list, then empties the
        // selection; the list is the one handed in, so the caller's list changes too.
        pointHistories.removeAll(addedPoints);
        addedPoints.clear();
        notifyDataSetChanged();
    }


    private class PointHistoryViewHolder extends RecyclerView.ViewHolder {
        PointsRequestItemBinding binding;

        PointHistoryViewHolder(PointsRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    /**
     * Returns the same list as getPointHistoriesList.
     */
    public ArrayList<PointHistory> getInvoicesList() {
        return pointHistories;
    }

    public void addAllItems() {
        // Cleared first so records already picked are not added twice.
        addedPoints.clear();
        addedPoints.addAll(this.pointHistories);
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        // Only clears the selection; every row stays in the list.
        addedPoints.clear();
        notifyDataSetChanged();
    }

    public void addMoreInvoices(ArrayList<PointHistory> pointHistoryList) {
        // Appends to the held list in place; new records start unselected because addedPoints is
        // untouched.
        pointHistories.addAll(pointHistoryList);
        notifyDataSetChanged();
    }



    /**
     * The live selection list, not a copy, so later taps and bulk calls change what the caller
     * holds.
     */
    public ArrayList<PointHistory> getSelectedItems() {
        return addedPoints;
    }
}
