/*
 * Holds final references to the eleven views of the activity_view_sale_invoice layout, including
 * three floating action buttons, and offers static factories that return a binding for it. The
 * inflate overloads create a new tree from the layout, and bind wraps an existing one. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which hand the layout id to the ViewDataBinding helpers that create the
 * concrete binding. A subclass supplies every view through the constructor, which assigns each
 * field exactly once.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public abstract class ActivityViewSaleInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView buyerCode;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton download;
    @NonNull
    public final android.widget.TextView invoiceDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView invoiceItems;
    @NonNull
    public final android.widget.TextView invoiceNumber;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton print;
    /**
     * Third floating action button of the layout, in addition to print and download.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton revert;
    /**
     * Header row container of the item table, typed as the compat LinearLayout.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tableHeader;
    @NonNull
    public final android.widget.TextView totalPoints;
    @NonNull
    public final android.widget.TextView totalPrice;
    @NonNull
    public final android.widget.TextView totalQuantity;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its field-observer storage
     * from it; views are matched to fields by position, so callers must keep this parameter order,
     * which is alphabetical by field name, not the order of the views in the layout.
     */
    protected ActivityViewSaleInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyerCode
        , com.google.android.material.floatingactionbutton.FloatingActionButton download
        , android.widget.TextView invoiceDate
        , androidx.recyclerview.widget.RecyclerView invoiceItems
        , android.widget.TextView invoiceNumber
        , com.google.android.material.floatingactionbutton.FloatingActionButton print
        , com.google.android.material.floatingactionbutton.FloatingActionButton revert
        , androidx.appcompat.widget.LinearLayoutCompat tableHeader
        , android.widget.TextView totalPoints
        , android.widget.TextView totalPrice
        , android.widget.TextView totalQuantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyerCode = buyerCode;
        this.download = download;
        this.invoiceDate = invoiceDate;
        this.invoiceItems = invoiceItems;
        this.invoiceNumber = invoiceNumber;
        this.print = print;
        this.revert = revert;
        this.tableHeader = tableHeader;
        this.totalPoints = totalPoints;
        this.totalPrice = totalPrice;
        this.totalQuantity = totalQuantity;
    }

    /**
     * Uses the default component; attachToRoot true adds the new tree to root, while false only
     * takes layout parameters from root, which may be null.
     */
    @NonNull
    public static ActivityViewSaleInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a plain Object, and the result type is fixed by the generic argument to
     * inflateInternal, not checked here.
     */
    @NonNull
    @Deprecated
    public static ActivityViewSaleInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityViewSaleInvoiceBinding>inflateInternal(inflater, R.layout.activity_view_sale_invoice, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is detached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityViewSaleInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewSaleInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag are what keep this tree detached.
        return androidx.databinding.ViewDataBinding.<ActivityViewSaleInvoiceBinding>inflateInternal(inflater, R.layout.activity_view_sale_invoice, null, false, component);
    }
    /**
     * Binds to a view that already exists; it must come from this layout, since the lookup uses
     * this layout id and the result is then cast.
     */
    @NonNull
    public static ActivityViewSaleInvoiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewSaleInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the lookup yields a binding for this layout.
        return (ActivityViewSaleInvoiceBinding)bind(component, view, R.layout.activity_view_sale_invoice);
    }
}
