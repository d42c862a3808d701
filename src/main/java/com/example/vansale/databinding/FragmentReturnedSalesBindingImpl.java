/*
 * Gives the returned-sales layout, rooted at a ConstraintLayout, its concrete binding with no
 * bound variables or expressions. A static table gives fourteen views their slots. The public
 * constructor maps the tree into a 15-slot array, and the private one casts the slots into the
 * inherited fields, marks the root and requests one pass. Dirty flags, read and written under the
 * object's lock, track whether that pass is still pending.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class FragmentReturnedSalesBindingImpl extends FragmentReturnedSalesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so this stays null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fourteen ids fill slots 1 to 14 and the root holds slot 0, giving the size of 15 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.returned_sales_title, 1);
        sViewsWithIds.put(R.id.match, 2);
        sViewsWithIds.put(R.id.general_search_label, 3);
        sViewsWithIds.put(R.id.from_date_label, 4);
        sViewsWithIds.put(R.id.to_date_label, 5);
        sViewsWithIds.put(R.id.general_search, 6);
        sViewsWithIds.put(R.id.from_date, 7);
        sViewsWithIds.put(R.id.filter, 8);
        sViewsWithIds.put(R.id.to_date, 9);
        sViewsWithIds.put(R.id.search, 10);
        sViewsWithIds.put(R.id.clear, 11);
        sViewsWithIds.put(R.id.table_header, 12);
        sViewsWithIds.put(R.id.invoices, 13);
        // The floating action button takes the last slot, 14, yet it is the first view handed to
        // the superclass.
        sViewsWithIds.put(R.id.addReturnSaleInvoice, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReturnedSalesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 15-entry array before the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReturnedSalesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 14 comes first, then clear in slot
        // 11, then filter in slot 8. A view whose class differs from its cast makes construction
        // fail.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root in slot 0 is kept privately. Clearing its tag and then calling setRootTag
        // leaves this binding recorded on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, because nothing else is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to apply, so it only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
