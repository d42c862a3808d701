/*
 * Fills FragmentHomeBinding's eighteen view fields from the fragment_home tree. mapBindings uses
 * the id table to place views in a 19-slot array, with slot 0 holding the root ScrollView. The
 * private constructor casts each slot into the parent's alphabetically ordered parameters. No
 * variables or observed fields exist, so the binding cycle only toggles mDirtyFlags: invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binding for fragment_home; the layout has no variables. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order follows this table, which differs from the parent's parameter order; the
        // constructor's casts map one to the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.offers_section, 2);
        sViewsWithIds.put(R.id.close_offers, 3);
        sViewsWithIds.put(R.id.offer_slider, 4);
        sViewsWithIds.put(R.id.dots, 5);
        sViewsWithIds.put(R.id.reports_page, 6);
        sViewsWithIds.put(R.id.sales, 7);
        sViewsWithIds.put(R.id.stock, 8);
        sViewsWithIds.put(R.id.points, 9);
        sViewsWithIds.put(R.id.quantity_offers, 10);
        sViewsWithIds.put(R.id.purchases, 11);
        sViewsWithIds.put(R.id.customers, 12);
        sViewsWithIds.put(R.id.points_history, 13);
        sViewsWithIds.put(R.id.profile, 14);
        sViewsWithIds.put(R.id.about, 15);
        sViewsWithIds.put(R.id.notifications, 16);
        sViewsWithIds.put(R.id.reports, 17);
        sViewsWithIds.put(R.id.products, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 for the root plus the eighteen ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // about is the first parameter and sits at slot 15, so bindings[15] comes first; progress
        // sits at slot 1 and lands in the twelfth parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, leaving exactly one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole layout dirty, since there is nothing finer to track.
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
            // Every id is reported as accepted and nothing is kept, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with concurrent
            // invalidateAll calls.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
