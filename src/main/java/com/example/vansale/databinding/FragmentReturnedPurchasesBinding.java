/*
 * Exposes the returned-purchases layout's views as typed public final fields, and offers static
 * ways to obtain the binding: inflate a new tree from R.layout.fragment_returned_purchases, or
 * bind a tree that is already inflated. The non-deprecated inflate and bind overloads add the
 * library's default binding component. They then delegate to the deprecated overloads, which take
 * the component explicitly and call ViewDataBinding's internal inflate or bind helpers. The fields
 * are set once, by the constructor, which a concrete subclass calls after mapping the views.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class FragmentReturnedPurchasesBinding extends ViewDataBinding {
    @NonNull
    public final TextView clear;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final EditText fromDate;

    @NonNull
    public final TextView fromDateLabel;

    @NonNull
    public final EditText generalSearch;

    @NonNull
    public final TextView generalSearchLabel;

    @NonNull
    public final RecyclerView invoices;

    @NonNull
    public final TextView returnPurchaseTitle;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayoutCompat tableHeader;

    @NonNull
    public final EditText toDate;

    @NonNull
    public final TextView toDateLabel;

    /**
     * Only subclasses can call this. It hands the component, root and local field count to
     * ViewDataBinding and stores each view, so a subclass must pass the views in exactly this
     * parameter order.
     */
    protected FragmentReturnedPurchasesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView clear, ImageView filter, EditText fromDate,
        TextView fromDateLabel, EditText generalSearch, TextView generalSearchLabel,
        RecyclerView invoices, TextView returnPurchaseTitle, TextView search,
        LinearLayoutCompat tableHeader, EditText toDate, TextView toDateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.filter = filter;
        this.fromDate = fromDate;
        this.fromDateLabel = fromDateLabel;
        this.generalSearch = generalSearch;
        this.generalSearchLabel = generalSearchLabel;
        this.invoices = invoices;
        this.returnPurchaseTitle = returnPurchaseTitle;
        this.search = search;
        this.tableHeader = tableHeader;
        this.toDate = toDate;
        this.toDateLabel = toDateLabel;
    }

    /**
     * Inflates a detached tree, with a null parent and attachToParent false, so the caller must
     * add the root to a container itself.
     */
    @NonNull
    public static FragmentReturnedPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReturnedPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed as
        // this class.
        return ViewDataBinding.<FragmentReturnedPurchasesBinding>inflateInternal(inflater, R.layout.fragment_returned_purchases, null, false, component);
    }

    /**
     * With attachToParent true the root is added to parent. With false, parent only supplies the
     * layout parameters for the root.
     */
    @NonNull
    public static FragmentReturnedPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReturnedPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.<FragmentReturnedPurchasesBinding>inflateInternal(inflater, R.layout.fragment_returned_purchases, parent, attachToParent, component);
    }

    /**
     * view should be the root of a tree inflated from fragment_returned_purchases, because the
     * lookup below is keyed by that layout id.
     */
    public static FragmentReturnedPurchasesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReturnedPurchasesBinding bind(@NonNull View view, Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (FragmentReturnedPurchasesBinding)bind(component, view, R.layout.fragment_returned_purchases);
    }
}
