/*
 * Holds final references to the nine views of the customer_item_layout layout and offers static
 * factories that return a binding for it. The inflate overloads create a new tree from the layout,
 * while bind wraps one that already exists. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to the ViewDataBinding helpers that create the concrete binding. A subclass supplies
 * each view through the constructor, which assigns every field once.
 */
package com.example.vansale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

public abstract class CustomerItemLayoutBinding extends ViewDataBinding {

    /**
     * Actions control shown as an ImageView rather than a button.
     */
    @NonNull
    public final android.widget.ImageView actions;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView id;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.TextView region;
    /**
     * Compat LinearLayout container named tableHeader within this layout.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tableHeader;
    @NonNull
    public final android.widget.TextView username;
    @NonNull
    public final android.widget.TextView verified;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its field-observer storage
     * from it; view parameters are matched to fields by position, so a subclass must pass them in
     * this exact order.
     */
    protected CustomerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actions
        , android.widget.TextView date
        , android.widget.TextView id
        , android.widget.TextView name
        , android.widget.TextView phone
        , android.widget.TextView region
        , androidx.appcompat.widget.LinearLayoutCompat tableHeader
        , android.widget.TextView username
        , android.widget.TextView verified
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.date = date;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.region = region;
        this.tableHeader = tableHeader;
        this.username = username;
        this.verified = verified;
    }

    /**
     * Uses the default component; attachToRoot true adds the tree to root, while false only takes
     * layout parameters from root, which may be null.
     */
    @NonNull
    public static CustomerItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a plain Object, and the result type is fixed by the generic argument to
     * inflateInternal rather than checked.
     */
    @NonNull
    @Deprecated
    public static CustomerItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CustomerItemLayoutBinding>inflateInternal(inflater, R.layout.customer_item_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is detached and has no layout parameters from a
     * container.
     */
    @NonNull
    public static CustomerItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomerItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag here keep the new tree unattached.
        return androidx.databinding.ViewDataBinding.<CustomerItemLayoutBinding>inflateInternal(inflater, R.layout.customer_item_layout, null, false, component);
    }
    /**
     * Wraps an already inflated view, which must come from this layout because the lookup uses
     * this layout id before the cast.
     */
    @NonNull
    public static CustomerItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the lookup yields a binding for this layout.
        return (CustomerItemLayoutBinding)bind(component, view, R.layout.customer_item_layout);
    }
}
