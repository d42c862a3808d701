/*
 * Builds the quantity offer details binding from an inflated view tree. The static table gives 19
 * view ids the slots 1 to 19, mapBindings walks root into a 20-slot array with the root
 * ConstraintLayout in slot 0, and the private constructor casts each slot into the parent's field
 * order. Afterwards only mDirtyFlags changes: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, as no view here takes a bound
 * value.
 */
package com.example.vansale.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public class ActivityQuantityOfferDetailsBindingImpl extends ActivityQuantityOfferDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from field order; for example condition_quantity_label takes slot 10
        // while condition_quantity takes 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(R.id.backLabel, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.offerName, 4);
        sViewsWithIds.put(R.id.offerImage, 5);
        sViewsWithIds.put(R.id.offerVideo, 6);
        sViewsWithIds.put(R.id.seprator, 7);
        sViewsWithIds.put(R.id.details, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.condition_quantity_label, 10);
        sViewsWithIds.put(R.id.offer_quantity_label, 11);
        sViewsWithIds.put(R.id.invoice_quantity_label, 12);
        sViewsWithIds.put(R.id.condition_quantity, 13);
        sViewsWithIds.put(R.id.offer_quantity, 14);
        sViewsWithIds.put(R.id.invoice_quantity, 15);
        sViewsWithIds.put(R.id.offer_products_header, 16);
        sViewsWithIds.put(R.id.offer_products_list, 17);
        sViewsWithIds.put(R.id.priority_products_header, 18);
        sViewsWithIds.put(R.id.priority_products_list, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQuantityOfferDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityQuantityOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast maps a slot back to a parent parameter. The fourth argument,
        // conditionQuantity, reads slot 13 and the fifth, conditionQuantityLabel, reads slot 10,
        // matching the ids put in the table above; changing one index without the other swaps two
        // TextViews with no error.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (com.example.vansale.custom_components.CustomVideoPlayer) bindings[6]
            , (TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // root for later lookups.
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
