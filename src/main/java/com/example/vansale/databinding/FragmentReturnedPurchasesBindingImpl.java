/*
 * Gives the returned-purchases layout, rooted at a ConstraintLayout, its concrete binding with no
 * bound variables. A static table gives twelve views their slots. The public constructor maps the
 * tree into a 13-slot array, and the private one casts each slot into the inherited fields, tags
 * the root and requests one pass. The dirty flags, guarded by the object's lock, record whether
 * that pass is still pending.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class FragmentReturnedPurchasesBindingImpl extends FragmentReturnedPurchasesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Twelve ids fill slots 1 to 12 and the root takes slot 0, which gives the array size of
        // 13 used in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_purchase_title, 1);
        sViewsWithIds.put(R.id.general_search_label, 2);
        sViewsWithIds.put(R.id.from_date_label, 3);
        sViewsWithIds.put(R.id.to_date_label, 4);
        sViewsWithIds.put(R.id.general_search, 5);
        sViewsWithIds.put(R.id.from_date, 6);
        sViewsWithIds.put(R.id.filter, 7);
        sViewsWithIds.put(R.id.to_date, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.table_header, 11);
        sViewsWithIds.put(R.id.invoices, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReturnedPurchasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 entries from root by id before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReturnedPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order, not slot order: clear in slot 10 goes first, and
        // invoices in slot 12 is seventh. Each cast must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, then setRootTag records this
        // binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the single flag set, so one pass is requested as soon as the binding is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, covers the whole layout. Setting it under the lock keeps it
                // consistent with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever id is given, since the layout declares no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
