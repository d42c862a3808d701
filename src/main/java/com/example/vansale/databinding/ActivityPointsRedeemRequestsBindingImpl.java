/*
 * Fills ActivityPointsRedeemRequestsBinding's view fields for the redeem-requests screen. The
 * static id table assigns slots 1 to 9, mapBindings collects the views from root into a 10-slot
 * array with the root ConstraintLayout at slot 0, and the private constructor casts and forwards
 * them. A single dirty-flag long is the shared state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings resets it, updating no views.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPointsRedeemRequestsBindingImpl extends ActivityPointsRedeemRequestsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.vansale.R.id.back_arrow, 1);
        sViewsWithIds.put(com.example.vansale.R.id.no_requests, 2);
        sViewsWithIds.put(com.example.vansale.R.id.vansale, 3);
        sViewsWithIds.put(com.example.vansale.R.id.page_title, 4);
        sViewsWithIds.put(com.example.vansale.R.id.check_all, 5);
        sViewsWithIds.put(com.example.vansale.R.id.select_all_label, 6);
        sViewsWithIds.put(com.example.vansale.R.id.invoices_list, 7);
        sViewsWithIds.put(com.example.vansale.R.id.approve, 8);
        sViewsWithIds.put(com.example.vansale.R.id.reject, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPointsRedeemRequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPointsRedeemRequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (approve, backArrow, checkAll and so
        // on), so slot 8 comes first and slot 1 second; each cast type must match the view
        // declared at that id in the layout or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and queues a rebind so the first executeBindings pass runs even
        // though it has nothing to write.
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
        // Locked so that a flag written by invalidateAll on another thread is seen here.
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
