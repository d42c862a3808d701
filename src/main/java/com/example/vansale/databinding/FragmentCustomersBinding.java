/*
 * Exposes the eight id-bearing views of fragment_customers as public final fields: a floating add
 * button, a customers RecyclerView, a filter icon, search and date inputs, and the search and
 * clear actions. Static factories inflate the layout or wrap an already inflated root, and all of
 * them end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_customers. A subclass
 * fills the fields through the protected constructor, and there are no variables to set.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of fragment_customers. */
public abstract class FragmentCustomersBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addCustomer;

  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView customers;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText toDate;

  /**
   * Views arrive in alphabetical field order, from addCustomer to toDate. Each final field is set
   * only here, so a subclass must pass each view in its sorted position.
   */
  protected FragmentCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addCustomer, TextView clear, RecyclerView customers, ImageView filter,
      EditText fromDate, EditText generalSearch, TextView search, EditText toDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomer = addCustomer;
    this.clear = clear;
    this.customers = customers;
    this.filter = filter;
    this.fromDate = fromDate;
    this.generalSearch = generalSearch;
    this.search = search;
    this.toDate = toDate;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent for layout params. The inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCustomersBinding>inflateInternal(inflater, R.layout.fragment_customers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached, so the caller must add the returned
    // root itself.
    return ViewDataBinding.<FragmentCustomersBinding>inflateInternal(inflater, R.layout.fragment_customers, null, false, component);
  }

  public static FragmentCustomersBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from fragment_customers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for fragment_customers, which fits only when view is that
    // layout's root.
    return (FragmentCustomersBinding)bind(component, view, R.layout.fragment_customers);
  }
}
