/*
 * Binds the purchase details layout to its typed view references. A static table assigns ten view
 * ids to slots 1 to 10 in the array that mapBindings fills from the inflated tree. The constructor
 * casts each slot and passes the views to the parent in that parent's alphabetical parameter
 * order. The layout has no variables or observed fields, so the dirty flag only records whether
 * the single empty rebind pass is still due. invalidateAll sets the flag and executeBindings
 * clears it.
 */
package com.example.vansale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public class ActivityViewPurchaseDetailsBindingImpl extends ActivityViewPurchaseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout. Slot 0 is the root, so ten ids
        // need an array of 11.
        sViewsWithIds.put(R.id.invoice_date, 1);
        sViewsWithIds.put(R.id.invoice_number, 2);
        sViewsWithIds.put(R.id.seller_code, 3);
        sViewsWithIds.put(R.id.table_header, 4);
        sViewsWithIds.put(R.id.purchaseItems, 5);
        sViewsWithIds.put(R.id.summary, 6);
        sViewsWithIds.put(R.id.total_quantity, 7);
        sViewsWithIds.put(R.id.total_amount, 8);
        sViewsWithIds.put(R.id.print, 9);
        sViewsWithIds.put(R.id.download, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityViewPurchaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityViewPurchaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in slot order. For example, download is the first
        // argument but comes from slot 10, and totalQuantity is the last but comes from slot 7.
        // Each cast must match the slot's view type, and the TextView slots (1, 2, 3, 7, 8) are
        // easy to confuse.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Stores nothing and reports every id as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
