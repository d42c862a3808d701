/*
 * Binds fragment_add_sales_invoice by letting mapBindings collect its views into a 13-slot array,
 * casting each slot into the parent's constructor, and keeping one dirty flag. Slot 0 is the outer
 * LinearLayout and slots 1 to 12 come from the static id table. With no variables or observables
 * in the layout, the binding lifecycle only moves the flag between pending and clear, and no view
 * is changed by a binding pass.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.vansale.R;

/** Binding for fragment_add_sales_invoice; the layout has no variables. */
public class FragmentAddSalesInvoiceBindingImpl extends FragmentAddSalesInvoiceBinding  {

    /**
     * No included layouts, so there is nothing to map for include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. The numbers are array indexes, not view ids, and slot 0 is reserved for
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customer_code, 1);
        sViewsWithIds.put(R.id.scanQR, 2);
        sViewsWithIds.put(R.id.go, 3);
        sViewsWithIds.put(R.id.addProducts, 4);
        sViewsWithIds.put(R.id.table_header, 5);
        sViewsWithIds.put(R.id.products_list, 6);
        sViewsWithIds.put(R.id.table_footer, 7);
        sViewsWithIds.put(R.id.total_quantity, 8);
        sViewsWithIds.put(R.id.price_grand_total, 9);
        sViewsWithIds.put(R.id.check_offer, 10);
        sViewsWithIds.put(R.id.create_invoice, 11);
        sViewsWithIds.put(R.id.cancel, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddSalesInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root at slot 0 and the twelve ids registered above. A view whose id is
        // absent from the table is not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddSalesInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's alphabetical parameter order. addProducts was registered as
        // slot 4, so bindings[4] goes first, then cancel from slot 12 and checkOffer from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to identify the view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that later lookups of the binding by view find
        // it.
        setRootTag(root);
        // The field initializer set all 64 bits. This call narrows the flag to bit 0 and queues
        // the first binding pass.
        invalidateAll();
    }

    /**
     * Bit 0 stands for "rebind all". The write happens under the lock, and requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true while the flag is non-zero, that is, from construction or invalidateAll until the
     * next executeBindings.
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
     * No variable is declared in this layout. The value is dropped, and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is registered, so nothing ever asks for a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, since there are no expressions to evaluate or views to update.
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
