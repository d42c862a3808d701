/*
 * Holds the eight id'd views of the points request item, a checkbox, a container layout and six
 * text views, and provides the inflate and bind entry points for R.layout.points_request_item.
 * Inflation goes through ViewDataBinding.inflateInternal and wrapping an existing view goes
 * through ViewDataBinding.bind. Overloads without a component argument use the default component
 * from DataBindingUtil. The protected constructor is how a concrete subclass supplies the views it
 * found in the inflated tree.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.points_request_item that have an id. */
public abstract class PointsRequestItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so the references never change for
   * the life of the binding.
   */
  @NonNull
  public final CheckBox checked;

  /**
   * A LinearLayout with its own id inside the item. It is a separate view from the item's root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView invPrice;

  @NonNull
  public final TextView invoiceRef;

  @NonNull
  public final TextView pointDate;

  @NonNull
  public final TextView pointsVal;

  @NonNull
  public final TextView vancodeVal;

  @NonNull
  public final TextView vansaleName;

  /**
   * The parameters are ordered by field name (checked, container, invPrice, invoiceRef, pointDate,
   * pointsVal, vancodeVal, vansaleName). A subclass must match each view to its position.
   */
  protected PointsRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checked,
      LinearLayout container,
      TextView invPrice,
      TextView invoiceRef,
      TextView pointDate,
      TextView pointsVal,
      TextView vancodeVal,
      TextView vansaleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checked = checked;
    this.container = container;
    this.invPrice = invPrice;
    this.invoiceRef = invoiceRef;
    this.pointDate = pointDate;
    this.pointsVal = pointsVal;
    this.vancodeVal = vancodeVal;
    this.vansaleName = vansaleName;
  }

  /**
   * Inflates with the default component. A true attachToRoot also adds the root to the given
   * parent.
   */
  @NonNull
  public static PointsRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and always inflates points_request_item.
   */
  @NonNull
  @Deprecated
  public static PointsRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsRequestItemBinding>inflateInternal(inflater, R.layout.points_request_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout parameters are left for the caller to apply when it adds
   * the root.
   */
  @NonNull
  public static PointsRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsRequestItemBinding>inflateInternal(inflater, R.layout.points_request_item, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static PointsRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsRequestItemBinding)bind(component, view, R.layout.points_request_item);
  }
}
