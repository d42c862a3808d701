/*
 * Wires the quantity-offers layout to its base binding class. mapBindings walks the inflated tree,
 * placing the root in slot 0 and each view listed in sViewsWithIds in its own slot. The private
 * constructor then casts those slots into the base fields. With no variables and no observed
 * fields, a rebind only clears mDirtyFlags.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

public class FragmentQuantityOffersBindingImpl extends FragmentQuantityOffersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 16, with 0 for the root, which is why mapBindings is asked for 17
        // entries. Adding a view means a new slot here, a larger count and a new constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quantity_offers_title, 1);
        sViewsWithIds.put(R.id.filter_search_label, 2);
        sViewsWithIds.put(R.id.general_search_label, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.general_search, 5);
        sViewsWithIds.put(R.id.from_date, 6);
        sViewsWithIds.put(R.id.filter, 7);
        sViewsWithIds.put(R.id.to_date, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.status_filter, 11);
        sViewsWithIds.put(R.id.all_offers, 12);
        sViewsWithIds.put(R.id.customers, 13);
        sViewsWithIds.put(R.id.vansale, 14);
        sViewsWithIds.put(R.id.table_header, 15);
        sViewsWithIds.put(R.id.quantity_offers, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQuantityOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentQuantityOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments keep the base class's alphabetical order. For example, allOffers comes first
        // but reads slot 12, and statusFilter reads slot 11 and is cast to LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag runs before invalidateAll, so the binding can already be reached from its
        // root when the first rebind is requested.
        setRootTag(root);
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
        // The lock matches the one in invalidateAll and executeBindings, so this read sees their
        // last write to the flag.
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
        // Returning false tells the library that no observed change needs a rebind. The layout
        // registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view is written during a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
