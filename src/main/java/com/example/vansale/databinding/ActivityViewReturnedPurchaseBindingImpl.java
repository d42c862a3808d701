/*
 * Connects the views of the activity_view_returned_purchase layout to the fields of its abstract
 * base binding. A static table assigns slot numbers to ten view ids, mapBindings collects the
 * views into an array by those slots, and the private constructor casts each entry into the order
 * the superclass constructor expects. A single dirty-flag word records whether a rebind is
 * pending; with no variables or observed fields, executing bindings only resets it to zero.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class ActivityViewReturnedPurchaseBindingImpl extends ActivityViewReturnedPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids are numbered 1 to 10; changing a number here
        // requires changing the matching cast index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts fully set so the binding reports pending work until invalidateAll replaces it with a
     * single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityViewReturnedPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityViewReturnedPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table, for example seller code from slot 3, purchaseItems from slot
        // 5 and the summary container from slot 6; the leading 0 means no observed local fields.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding ever sets; nonzero means a rebind is due.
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
        // Ignores the id and the value, reporting true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a bound value, so executing the bindings only clears the flags,
            // which makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
