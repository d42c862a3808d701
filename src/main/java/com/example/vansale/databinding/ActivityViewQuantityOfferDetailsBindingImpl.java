/*
 * Binds the quantity-offer details layout, whose root is a ScrollView, to typed view references. A
 * static table gives eleven view ids slots 1 to 11 in the array that mapBindings fills from the
 * inflated tree. The constructor casts those slots and hands them to the parent in its
 * alphabetical parameter order. The layout has no variables or observed fields, so the dirty flag
 * only tracks whether the single empty rebind pass has run. invalidateAll raises the flag and
 * executeBindings lowers it.
 */
package com.example.vansale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public class ActivityViewQuantityOfferDetailsBindingImpl extends ActivityViewQuantityOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the layout: header, then the three labels, then the three values,
        // then each product section's header and list. With the root at slot 0, eleven ids need an
        // array of 12.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.condition_quantity_label, 2);
        sViewsWithIds.put(R.id.offer_quantity_label, 3);
        sViewsWithIds.put(R.id.invoice_quantity_label, 4);
        sViewsWithIds.put(R.id.condition_quantity, 5);
        sViewsWithIds.put(R.id.offer_quantity, 6);
        sViewsWithIds.put(R.id.invoice_quantity, 7);
        sViewsWithIds.put(R.id.offer_products_header, 8);
        sViewsWithIds.put(R.id.offer_products_list, 9);
        sViewsWithIds.put(R.id.priority_products_header, 10);
        sViewsWithIds.put(R.id.priority_products_list, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    /**
     * All bits are set so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityViewQuantityOfferDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityViewQuantityOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, conditionQuantity, the first view argument, comes from slot 5, and header
        // comes from slot 1. Slot 1 is cast to plain View to match the field's type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // The root slot holds the ScrollView itself; a cast to any other type would fail here.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
