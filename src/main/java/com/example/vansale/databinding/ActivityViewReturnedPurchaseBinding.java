/*
 * Holds final references to the ten views of the activity_view_returned_purchase layout and offers
 * static factories that produce a binding for it. The inflate overloads build a new view tree from
 * that layout, while bind wraps a tree that already exists. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component, and those pass
 * the layout id to the ViewDataBinding helpers that build the concrete binding. Fields are
 * assigned once in the constructor, which a subclass calls with views already cast from the mapped
 * tree.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public abstract class ActivityViewReturnedPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton download;
    @NonNull
    public final android.widget.TextView invoiceDate;
    @NonNull
    public final android.widget.TextView invoiceNumber;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton print;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView purchaseItems;
    @NonNull
    public final android.widget.TextView sellerCode;
    /**
     * Container view separate from the three text views; unlike them it is a plain LinearLayout
     * rather than the compat variant used by tableHeader.
     */
    @NonNull
    public final android.widget.LinearLayout summary;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tableHeader;
    @NonNull
    public final android.widget.TextView totalAmount;
    @NonNull
    public final android.widget.TextView totalQuantity;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its field-observer storage
     * from it; the view parameters follow the field order and are matched by position, so a
     * subclass must pass them in exactly this sequence.
     */
    protected ActivityViewReturnedPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton download
        , android.widget.TextView invoiceDate
        , android.widget.TextView invoiceNumber
        , com.google.android.material.floatingactionbutton.FloatingActionButton print
        , androidx.recyclerview.widget.RecyclerView purchaseItems
        , android.widget.TextView sellerCode
        , android.widget.LinearLayout summary
        , androidx.appcompat.widget.LinearLayoutCompat tableHeader
        , android.widget.TextView totalAmount
        , android.widget.TextView totalQuantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.download = download;
        this.invoiceDate = invoiceDate;
        this.invoiceNumber = invoiceNumber;
        this.print = print;
        this.purchaseItems = purchaseItems;
        this.sellerCode = sellerCode;
        this.summary = summary;
        this.tableHeader = tableHeader;
        this.totalAmount = totalAmount;
        this.totalQuantity = totalQuantity;
    }

    /**
     * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
     * root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityViewReturnedPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as a plain Object, and the return type comes from the generic
     * argument given to inflateInternal rather than from a check here.
     */
    @NonNull
    @Deprecated
    public static ActivityViewReturnedPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityViewReturnedPurchaseBinding>inflateInternal(inflater, R.layout.activity_view_returned_purchase, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new root gets no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityViewReturnedPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewReturnedPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is what makes the one-argument overload produce a detached
        // tree.
        return androidx.databinding.ViewDataBinding.<ActivityViewReturnedPurchaseBinding>inflateInternal(inflater, R.layout.activity_view_returned_purchase, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating; the view must have been inflated from this
     * layout, because the binding is looked up by this layout id and then cast.
     */
    @NonNull
    public static ActivityViewReturnedPurchaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewReturnedPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup returns a binding of this type; a view from another layout
        // does not satisfy that.
        return (ActivityViewReturnedPurchaseBinding)bind(component, view, R.layout.activity_view_returned_purchase);
    }
}
