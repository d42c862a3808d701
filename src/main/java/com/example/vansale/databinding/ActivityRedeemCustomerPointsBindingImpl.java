/*
 * Wires the customer points redemption screen's views into ActivityRedeemCustomerPointsBinding.
 * The static table gives 12 ids the slots 1 to 12, mapBindings collects them from root into a
 * 13-slot array with the root ConstraintLayout at slot 0, and the private constructor casts them
 * into the parent's order. Afterwards the dirty-flag long is the only shared state: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings resets it
 * without updating any view.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRedeemCustomerPointsBindingImpl extends ActivityRedeemCustomerPointsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.vansale.R.id.back_arrow, 1);
        sViewsWithIds.put(com.example.vansale.R.id.vansale, 2);
        sViewsWithIds.put(com.example.vansale.R.id.page_title, 3);
        sViewsWithIds.put(com.example.vansale.R.id.customer_code, 4);
        sViewsWithIds.put(com.example.vansale.R.id.scanQR, 5);
        sViewsWithIds.put(com.example.vansale.R.id.go, 6);
        sViewsWithIds.put(com.example.vansale.R.id.customerName, 7);
        sViewsWithIds.put(com.example.vansale.R.id.check_all, 8);
        sViewsWithIds.put(com.example.vansale.R.id.select_all_label, 9);
        sViewsWithIds.put(com.example.vansale.R.id.pointsList, 10);
        sViewsWithIds.put(com.example.vansale.R.id.totalPoints, 11);
        sViewsWithIds.put(com.example.vansale.R.id.redeem, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRedeemCustomerPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemCustomerPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, so slot 1 (back_arrow) goes first, then slot 8
        // (check_all) as the CheckBox and slot 4 (customer_code) as the EditText; a cast type that
        // disagrees with the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and the root tag are set, so the rebind it requests sees a
        // complete object.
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
