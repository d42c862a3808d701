/*
 * Holds direct references to the five text views with ids in the quantity offer row, and offers
 * static ways to get one. You can inflate a fresh row, with or without a parent, or bind a view
 * tree already inflated from that layout. Each shortcut overload fills in the default binding
 * component and delegates to the overload that takes one, which passes the layout id to the base
 * class.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.quantity_offer_list_item that have an id. */
public abstract class QuantityOfferListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPoints;

  @NonNull
  public final TextView quantity;

  /**
   * Called by the concrete binding with views it has already found in the tree. _localFieldCount
   * is the number of observable fields the subclass tracks.
   */
  protected QuantityOfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offerName,
      TextView productCode,
      TextView productName,
      TextView productPoints,
      TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerName = offerName;
    this.productCode = productCode;
    this.productName = productName;
    this.productPoints = productPoints;
    this.quantity = quantity;
  }

  @NonNull
  public static QuantityOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root. With a null root, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuantityOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuantityOfferListItemBinding>inflateInternal(inflater, R.layout.quantity_offer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuantityOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuantityOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached.
    return ViewDataBinding.<QuantityOfferListItemBinding>inflateInternal(inflater, R.layout.quantity_offer_list_item, null, false, component);
  }

  public static QuantityOfferListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuantityOfferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view is expected to come from
    // R.layout.quantity_offer_list_item.
    return (QuantityOfferListItemBinding)bind(component, view, R.layout.quantity_offer_list_item);
  }
}
