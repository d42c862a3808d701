/*
 * Exposes the five text views of the points offer list item that carry an id, and creates bindings
 * for that layout. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, always with R.layout.points_offer_list_item. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * fills the fields through the protected constructor.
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

/** Views of R.layout.points_offer_list_item that have an id. */
public abstract class PointsOfferListItemBinding extends ViewDataBinding {
  /**
   * All five fields are final TextViews assigned once in the constructor, so callers set their
   * text directly.
   */
  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offeron;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPoints;

  /**
   * The order of the view parameters follows the field names (offerName, offeron, productCode,
   * productName, productPoints). A subclass has to keep that order when it passes the views.
   */
  protected PointsOfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offerName,
      TextView offeron,
      TextView productCode,
      TextView productName,
      TextView productPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerName = offerName;
    this.offeron = offeron;
    this.productCode = productCode;
    this.productName = productName;
    this.productPoints = productPoints;
  }

  /**
   * Inflates into the optional parent with the default component. With attachToRoot true, the new
   * root also joins that parent.
   */
  @NonNull
  public static PointsOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The layout id stays fixed to points_offer_list_item.
   */
  @NonNull
  @Deprecated
  public static PointsOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsOfferListItemBinding>inflateInternal(inflater, R.layout.points_offer_list_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false for attachToRoot, so the caller decides later where the root goes.
   */
  @NonNull
  public static PointsOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsOfferListItemBinding>inflateInternal(inflater, R.layout.points_offer_list_item, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout. The result of the shared bind is cast to
   * this type.
   */
  public static PointsOfferListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsOfferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsOfferListItemBinding)bind(component, view, R.layout.points_offer_list_item);
  }
}
