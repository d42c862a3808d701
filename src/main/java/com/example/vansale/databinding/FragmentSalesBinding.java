/*
 * Gives typed access to the ten views with ids in the fragment_sales layout and offers static ways
 * to get a binding for it. The inflate overloads build a new view tree from
 * R.layout.fragment_sales through ViewDataBinding.inflateInternal. The bind overloads attach to a
 * tree that already exists. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them in the public fields.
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

/** Views of R.layout.fragment_sales that have an id. */
public abstract class FragmentSalesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addSaleInvoice;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final RecyclerView invoices;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView salesTitle;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText toDate;

  /**
   * The views arrive in field-name order, not layout order, so the subclass must map its own slot
   * numbers onto these parameters. _localFieldCount tells the parent how many observable fields it
   * must track.
   */
  protected FragmentSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addSaleInvoice,
      TextView clear,
      ImageView filter,
      EditText fromDate,
      EditText generalSearch,
      RecyclerView invoices,
      TextView match,
      TextView salesTitle,
      TextView search,
      EditText toDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSaleInvoice = addSaleInvoice;
    this.clear = clear;
    this.filter = filter;
    this.fromDate = fromDate;
    this.generalSearch = generalSearch;
    this.invoices = invoices;
    this.match = match;
    this.salesTitle = salesTitle;
    this.search = search;
    this.toDate = toDate;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component was set, so
    // the component passed on may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSalesBinding>inflateInternal(inflater, R.layout.fragment_sales, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSalesBinding>inflateInternal(inflater, R.layout.fragment_sales, null, false, component);
  }

  public static FragmentSalesBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_sales, since the two-argument
    // overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSalesBinding)bind(component, view, R.layout.fragment_sales);
  }
}
