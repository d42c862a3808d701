/*
 * Binds fragment_chart through a ten-slot array that mapBindings fills using the static id table.
 * Slot 0 is the root ScrollView and slots 1 to 9 hold the gauge and text views. The private
 * constructor casts each slot, including the SpeedView, into the parent's fields. After that, only
 * a dirty flag changes, because the layout has no variables or observables to evaluate.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binding for fragment_chart; the layout has no variables. */
public class FragmentChartBindingImpl extends FragmentChartBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slots 1 to 9 are assigned in registration order, from menu_page through
     * stat4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_page, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.progress_percent, 3);
        sViewsWithIds.put(R.id.total_sales_value, 4);
        sViewsWithIds.put(R.id.target_sales_value, 5);
        sViewsWithIds.put(R.id.stat1, 6);
        sViewsWithIds.put(R.id.stat2, 7);
        sViewsWithIds.put(R.id.stat3, 8);
        sViewsWithIds.put(R.id.stat4, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root and the nine registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // chart sorts first and sits at slot 2, so the SpeedView cast of bindings[2] comes first.
        // totalSalesValue sorts last and takes bindings[4].
        super(bindingComponent, root, 0
            , (com.github.anastr.speedviewlib.SpeedView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag now that the view has been matched.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later lookup by view returns this same
        // instance.
        setRootTag(root);
        // Starts the binding as pending and schedules its first pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0 of the flag, under the lock, before requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has reset the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and ignores the value, returning true, since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because no observables were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag. There are no views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
