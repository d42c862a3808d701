/*
 * Creates the offers_dialog_layout binding by mapping five views with ids into slots 1 to 5 of a
 * six-slot array, with the root LinearLayout in slot 0. The views are then handed to the parent
 * constructor. Without variables or observed fields, a single dirty bit does the bookkeeping.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binds R.layout.offers_dialog_layout, which has no variables. */
public class OffersDialogLayoutBindingImpl extends OffersDialogLayoutBinding  {

    /**
     * Null since no other layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 5, so with slot 0 for the root the array needs 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.total_points, 1);
        sViewsWithIds.put(R.id.sales_points, 2);
        sViewsWithIds.put(R.id.purchase_points, 3);
        sViewsWithIds.put(R.id.offers, 4);
        sViewsWithIds.put(R.id.quantity_offers, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OffersDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree under root fills every slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OffersDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots in the parent's order. For example, offers is slot 4,
        // quantityOffers slot 5 and totalPoints slot 1. A RecyclerView cast on a view of another
        // type throws ClassCastException. 0 observable fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on root, so a lookup from the view returns this instance.
        setRootTag(root);
        // The flags start as all ones from the field initializer; this sets them to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under this object's lock, so other threads see the update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without keeping the object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, this always returns false and never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the full pass, since no view values come from expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
