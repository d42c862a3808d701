/*
 * Turns the inflated points request item into a binding by mapping its tree into a nine-slot
 * array: the root at 0 and the eight id'd views at 1 to 8. Each slot is cast into the matching
 * superclass parameter. The constructor then clears the root's tag, registers the binding on the
 * root and marks it dirty. Nothing is bound, so the methods only keep mDirtyFlags. invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binds R.layout.points_request_item, which has no variables. */
public class PointsRequestItemBindingImpl extends PointsRequestItemBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the ids' order in the table, not their field order. container is 1 and
     * points_val is 8, so together with the root the array needs 9 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.checked, 2);
        sViewsWithIds.put(R.id.invoice_ref, 3);
        sViewsWithIds.put(R.id.vansale_name, 4);
        sViewsWithIds.put(R.id.vancode_val, 5);
        sViewsWithIds.put(R.id.inv_price, 6);
        sViewsWithIds.put(R.id.point_date, 7);
        sViewsWithIds.put(R.id.points_val, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * One mapBindings pass produces the array that the private constructor consumes.
     */
    public PointsRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its parameter. For example, checked comes from bindings[2], container
     * from bindings[1], and invPrice from bindings[6] because R.id.inv_price was put at 6.
     */
    private PointsRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag left on the root after mapping. setRootTag then ties this binding to that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding as pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1. Only non-zero matters to
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // The rebind request happens outside the lock.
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
        // Any id and value are accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change is never treated as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only. The checkbox and text views keep whatever callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
