/*
 * Binds the report request form, whose root is a ScrollView. The static table numbers the eleven
 * id views 1 to 11 in the order they are listed, from the date range label to submit. The
 * constructor reorders those slots into the superclass's name-sorted parameter list and keeps slot
 * 0 as the root. No variables exist, so binding state is just the dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binds R.layout.report_request, which has no variables. */
public class ReportRequestBindingImpl extends ReportRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_range_label, 1);
        sViewsWithIds.put(R.id.date_range, 2);
        sViewsWithIds.put(R.id.date_label, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.invoice_id_label, 5);
        sViewsWithIds.put(R.id.invoice_id, 6);
        sViewsWithIds.put(R.id.invoice_number_label, 7);
        sViewsWithIds.put(R.id.invoice_number, 8);
        sViewsWithIds.put(R.id.usercode_label, 9);
        sViewsWithIds.put(R.id.usercode, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ReportRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the ScrollView root at 0 plus eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReportRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in name order. For example, date is slot 4 but goes first, and
        // date_range_label (slot 1) goes fourth. submit (slot 11) comes just before usercode (10)
        // and usercode_label (9).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root tag so that setRootTag can store this binding on the ScrollView.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag drops from its all-ones initial value to 1, and a rebind is requested.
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
            // Any nonzero flag counts as pending. Only executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and the result is always true.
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
