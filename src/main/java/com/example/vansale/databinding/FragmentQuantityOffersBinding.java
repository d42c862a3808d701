/*
 * Declares the view fields of the quantity-offers fragment layout and the static factories that
 * inflate or bind it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_quantity_offers. The library then picks the concrete subclass for that layout,
 * and that subclass's constructor fills these final fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). Overloads without a parent pass null with
 * attachToRoot false, so the caller attaches the root view itself.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class FragmentQuantityOffersBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, and the constructor takes them in that same order.
   */
  @NonNull
  public final TextView allOffers;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView customers;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView filterSearchLabel;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final TextView generalSearchLabel;

  @NonNull
  public final RecyclerView quantityOffers;

  @NonNull
  public final TextView quantityOffersTitle;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView status;

  /**
   * statusFilter is a LinearLayout while tableHeader is a LinearLayoutCompat. The subclass casts
   * must match these types, or construction throws ClassCastException.
   */
  @NonNull
  public final LinearLayout statusFilter;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView vansale;

  /**
   * Only assigns and does no lookups of its own. Many parameters share the TextView type, so
   * swapping two of them still compiles but wires each field to the wrong view.
   */
  protected FragmentQuantityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allOffers, TextView clear, TextView customers, ImageView filter,
      TextView filterSearchLabel, EditText fromDate, EditText generalSearch,
      TextView generalSearchLabel, RecyclerView quantityOffers, TextView quantityOffersTitle,
      TextView search, TextView status, LinearLayout statusFilter, LinearLayoutCompat tableHeader,
      EditText toDate, TextView vansale) {
    // _localFieldCount sizes the base class's tracking of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allOffers = allOffers;
    this.clear = clear;
    this.customers = customers;
    this.filter = filter;
    this.filterSearchLabel = filterSearchLabel;
    this.fromDate = fromDate;
    this.generalSearch = generalSearch;
    this.generalSearchLabel = generalSearchLabel;
    this.quantityOffers = quantityOffers;
    this.quantityOffersTitle = quantityOffersTitle;
    this.search = search;
    this.status = status;
    this.statusFilter = statusFilter;
    this.tableHeader = tableHeader;
    this.toDate = toDate;
    this.vansale = vansale;
  }

  @NonNull
  public static FragmentQuantityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload rather than straight to inflateInternal, so both
    // forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(
   *     inflater, R.layout.fragment_quantity_offers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentQuantityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuantityOffersBinding>inflateInternal(inflater, R.layout.fragment_quantity_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuantityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_quantity_offers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentQuantityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<FragmentQuantityOffersBinding>inflateInternal(inflater, R.layout.fragment_quantity_offers, null, false, component);
  }

  public static FragmentQuantityOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentQuantityOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding built for this layout id.
    return (FragmentQuantityOffersBinding)bind(component, view, R.layout.fragment_quantity_offers);
  }
}
