/*
 * Connects a fragment_points_history view tree to the fields of FragmentPointsHistoryBinding. The
 * static table gives each id a slot, the public constructor has mapBindings fill a 13-slot array
 * from it, and the private constructor casts each slot to its view type. The layout has no
 * variables or expressions, so the dirty-flag cycle only marks a pending pass in invalidateAll and
 * clears it in executeBindings, both under the instance lock.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binding for fragment_points_history; the layout has no variables. */
public class FragmentPointsHistoryBindingImpl extends FragmentPointsHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, and the ids take slots 1 to 12, which is why mapBindings is
        // asked for 13 slots. For example, R.id.general_search goes to slot 1, and bindings[1]
        // becomes generalSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.general_search, 1);
        sViewsWithIds.put(R.id.from_date, 2);
        sViewsWithIds.put(R.id.to_date, 3);
        sViewsWithIds.put(R.id.filter, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.clear, 7);
        sViewsWithIds.put(R.id.all, 8);
        sViewsWithIds.put(R.id.redeemed, 9);
        sViewsWithIds.put(R.id.not_redeemed, 10);
        sViewsWithIds.put(R.id.total_points, 11);
        sViewsWithIds.put(R.id.points, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPointsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order: all comes from slot 8,
     * clear from slot 7 and filter from slot 4. Changing a slot in the table means changing the
     * matching index here.
     */
    private FragmentPointsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then stores this binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags
        // becomes 0x1. Both values are nonzero, so a pass is pending either way.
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
