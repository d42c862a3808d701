/*
 * Exposes the returned-sales layout's views as typed public final fields, including a floating
 * action button and a match text view beside the search fields, date fields, header and invoice
 * list. Static inflate overloads build a new tree from R.layout.fragment_returned_sales, and bind
 * overloads wrap a tree that is already inflated. The overloads without a component supply
 * DataBindingUtil's default one, then delegate to deprecated overloads that call ViewDataBinding's
 * internal helpers with this layout id. A subclass fills the fields once, through the protected
 * constructor, after mapping the views.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentReturnedSalesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addReturnSaleInvoice;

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
    public final TextView match;

    @NonNull
    public final TextView returnedSalesTitle;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayoutCompat tableHeader;

    @NonNull
    public final EditText toDate;

    @NonNull
    public final TextView toDateLabel;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores the
     * fourteen views. The subclass call must supply them in this order, starting with
     * addReturnSaleInvoice.
     */
    protected FragmentReturnedSalesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FloatingActionButton addReturnSaleInvoice, TextView clear,
        ImageView filter, EditText fromDate, TextView fromDateLabel, EditText generalSearch,
        TextView generalSearchLabel, RecyclerView invoices, TextView match, TextView returnedSalesTitle,
        TextView search, LinearLayoutCompat tableHeader, EditText toDate, TextView toDateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addReturnSaleInvoice = addReturnSaleInvoice;
        this.clear = clear;
        this.filter = filter;
        this.fromDate = fromDate;
        this.fromDateLabel = fromDateLabel;
        this.generalSearch = generalSearch;
        this.generalSearchLabel = generalSearchLabel;
        this.invoices = invoices;
        this.match = match;
        this.returnedSalesTitle = returnedSalesTitle;
        this.search = search;
        this.tableHeader = tableHeader;
        this.toDate = toDate;
        this.toDateLabel = toDateLabel;
    }

    /**
     * Produces an unattached tree. The null parent means the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentReturnedSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReturnedSalesBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates fragment_returned_sales and returns its binding, typed as this class.
        return ViewDataBinding.<FragmentReturnedSalesBinding>inflateInternal(inflater, R.layout.fragment_returned_sales, null, false, component);
    }

    /**
     * attachToParent true adds the root to parent. With false, parent only shapes the root's
     * layout parameters.
     */
    @NonNull
    public static FragmentReturnedSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReturnedSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // Uses the same layout id as the bind overloads, so both paths give a binding of this
        // type.
        return ViewDataBinding.<FragmentReturnedSalesBinding>inflateInternal(inflater, R.layout.fragment_returned_sales, parent, attachToParent, component);
    }

    /**
     * Use this on a view inflated from fragment_returned_sales, because the lookup below uses that
     * layout id.
     */
    public static FragmentReturnedSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReturnedSalesBinding bind(@NonNull View view, Object component) {
        // The cast relies on the binding for this layout id being of this type.
        return (FragmentReturnedSalesBinding)bind(component, view, R.layout.fragment_returned_sales);
    }
}
