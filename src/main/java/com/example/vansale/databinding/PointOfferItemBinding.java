/*
 * Holds the four text views with ids in point_offer_item (id, points, product and quantity) as
 * final fields and supplies static helpers that inflate or bind R.layout.point_offer_item. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent() and forwards. A subclass
 * passes the located views to the protected constructor.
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

/** Views of R.layout.point_offer_item that have an id. */
public abstract class PointOfferItemBinding extends ViewDataBinding {
  /**
   * The field named id holds the TextView whose layout id is R.id.id; it is unrelated to
   * View.getId(). Like the other fields, it is final and set once in the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView quantity;

  /**
   * Parameters follow alphabetical field order, while layout slots follow the layout, so the
   * subclass must map one onto the other. _localFieldCount is the number of observable fields to
   * track.
   */
  protected PointOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView id,
      TextView points,
      TextView product,
      TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id = id;
    this.points = points;
    this.product = product;
    this.quantity = quantity;
  }

  @NonNull
  public static PointOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // May pass a null component if no default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not attached,
    // as an adapter needs for a list row.
    return ViewDataBinding.<PointOfferItemBinding>inflateInternal(inflater, R.layout.point_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static PointOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and stays detached.
    return ViewDataBinding.<PointOfferItemBinding>inflateInternal(inflater, R.layout.point_offer_item, null, false, component);
  }

  public static PointOfferItemBinding bind(@NonNull View view) {
    // The result is cast to this type, so view must come from point_offer_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointOfferItemBinding)bind(component, view, R.layout.point_offer_item);
  }
}
