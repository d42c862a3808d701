/*
 * Tells DiffUtil how two Spot lists differ. Items match when their ids compare equal with ==, and
 * contents match only when both positions hold the same object, so any replaced instance counts as
 * changed.
 */
package com.example.vansale.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.example.vansale.models.Spot;

import java.util.ArrayList;

public class SpotDiffCallback extends DiffUtil.Callback {

    private ArrayList<Spot> newSpot;
    private ArrayList<Spot> oldSpot;

    /**
     * Takes the old list first, then the new one.
     */
    public SpotDiffCallback(ArrayList<Spot> oldSpot, ArrayList<Spot> newSpot) {
        this.newSpot = newSpot;
        this.oldSpot = oldSpot;
    }

    @Override
    public int getOldListSize() {
        return oldSpot.size();
    }

    @Override
    public int getNewListSize() {
        return newSpot.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldSpot.get(oldItemPosition).getId() == newSpot.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldSpot.get(oldItemPosition) == newSpot.get(newItemPosition);
    }
}
