/*
 * Connects the views of the activity_view_return_invoice layout to the fields of its abstract base
 * binding. The static table gives each view id a slot number; the public constructor has
 * mapBindings fill an array by those slots from the inflated tree, and the private constructor
 * casts each slot to the type the superclass field expects. One dirty-flag word tracks whether a
 * rebind is pending, and because no variables or observed fields exist, executing bindings only
 * clears that word.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class ActivityViewReturnInvoiceBindingImpl extends ActivityViewReturnInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root layout, and each number here fixes which
        // array index a cast in the private constructor reads, so both places must change
        // together.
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
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set means the binding counts as pending from construction until invalidateAll
     * narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityViewReturnInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus ids 1 through 10 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityViewReturnInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class no local fields are observed; the buyer code text view comes
        // from slot 3 and the download button from slot 10, matching the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is the only flag used; any nonzero value means a rebind is owed.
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
        // Accepts any id and stores nothing, so the result is true for every call.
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
            // No view takes a value from an expression, so running the bindings just marks them
            // done and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
