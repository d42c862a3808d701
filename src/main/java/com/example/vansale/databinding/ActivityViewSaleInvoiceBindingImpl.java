/*
 * Connects the views of the activity_view_sale_invoice layout to the fields of its abstract base
 * binding. Eleven view ids receive slot numbers in a static table, mapBindings collects the views
 * into an array by slot, and the private constructor casts each entry in the order the superclass
 * constructor takes them. A single dirty-flag word tracks pending rebinds; there are no variables
 * or observed fields, so executing bindings only clears it.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class ActivityViewSaleInvoiceBindingImpl extends ActivityViewSaleInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 because slot 0 holds the root layout; every number must agree with
        // the cast index used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoice_date, 1);
        sViewsWithIds.put(R.id.invoice_number, 2);
        sViewsWithIds.put(R.id.buyer_code, 3);
        sViewsWithIds.put(R.id.table_header, 4);
        sViewsWithIds.put(R.id.invoice_items, 5);
        sViewsWithIds.put(R.id.total_points, 6);
        sViewsWithIds.put(R.id.total_quantity, 7);
        sViewsWithIds.put(R.id.total_price, 8);
        sViewsWithIds.put(R.id.print, 9);
        sViewsWithIds.put(R.id.download, 10);
        // Gives the extra revert button slot 11, which is why this binding needs one more slot
        // than a layout with ten ids.
        sViewsWithIds.put(R.id.revert, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fully set at first so pending work is reported until invalidateAll reduces it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityViewSaleInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root plus ids 1 through 11 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityViewSaleInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 means no observed local fields; casts follow the id table, so buyer code
        // reads slot 3, print slot 9, download slot 10 and revert slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value means a rebind is owed.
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
        // Takes no action on the id or value and returns true on every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to an expression, so executing the bindings only clears the flags,
            // after which hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
}
