/*
 * Exposes the eleven views of fragment_points as public final fields: three EditTexts, an
 * ImageView, a RecyclerView and six TextViews. A subclass supplies them through the protected
 * constructor, which assigns each one once. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_points, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent().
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

/** Views of fragment_points. */
public abstract class FragmentPointsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allOffers;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView customers;

  @NonNull
  public final ImageView filter;

  /**
   * fromDate, generalSearch and toDate are the three EditTexts, so a swap between them would still
   * compile but wire the wrong view.
   */
  @NonNull
  public final EditText fromDate;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final RecyclerView points;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView status;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView vansale;

  /**
   * Parameters run in the fields' alphabetical order, from allOffers to vansale, and a subclass
   * must pass its views in that order.
   */
  protected FragmentPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allOffers, TextView clear, TextView customers, ImageView filter, EditText fromDate,
      EditText generalSearch, RecyclerView points, TextView search, TextView status,
      EditText toDate, TextView vansale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOffers = allOffers;
    this.clear = clear;
    this.customers = customers;
    this.filter = filter;
    this.fromDate = fromDate;
    this.generalSearch = generalSearch;
    this.points = points;
    this.search = search;
    this.status = status;
    this.toDate = toDate;
    this.vansale = vansale;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, avoiding the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as well as returned.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which uses no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attaching the returned root is the caller's job.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, null, false, component);
  }

  public static FragmentPointsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_points, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view, and the result is cast to this type.
    return (FragmentPointsBinding)bind(component, view, R.layout.fragment_points);
  }
}
