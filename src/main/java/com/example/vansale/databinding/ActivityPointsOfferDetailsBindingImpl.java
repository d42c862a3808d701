/*
 * Connects the points-offer details screen's inflated view tree to typed fields. The static table
 * gives each known view id a slot, mapBindings fills an 11-slot array from root, and the
 * constructor hands the slots to the super call and marks everything dirty. After that, the dirty
 * flag is the only state that changes. invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view, since
 * nothing here is bound to data.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPointsOfferDetailsBindingImpl extends ActivityPointsOfferDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this table because it holds the root ConstraintLayout; ids 1 to 10
        // fill the remaining slots, which is why mapBindings is asked for 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.vansale.R.id.backArrow, 1);
        sViewsWithIds.put(com.example.vansale.R.id.backLabel, 2);
        sViewsWithIds.put(com.example.vansale.R.id.back, 3);
        sViewsWithIds.put(com.example.vansale.R.id.offerName, 4);
        sViewsWithIds.put(com.example.vansale.R.id.offerImage, 5);
        sViewsWithIds.put(com.example.vansale.R.id.offerVideo, 6);
        sViewsWithIds.put(com.example.vansale.R.id.seprator, 7);
        sViewsWithIds.put(com.example.vansale.R.id.details, 8);
        sViewsWithIds.put(com.example.vansale.R.id.table_header, 9);
        sViewsWithIds.put(com.example.vansale.R.id.pointsOffer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPointsOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order the super call lists its views, not in slot order, so the
     * first argument is slot 3 (back) and the second is slot 1 (backArrow); a wrong index would
     * store the wrong view or throw ClassCastException.
     */
    private ActivityPointsOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.example.vansale.custom_components.CustomVideoPlayer) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located the root by this tag; clearing it and then recording this binding
        // with setRootTag lets a later lookup on the same root find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
