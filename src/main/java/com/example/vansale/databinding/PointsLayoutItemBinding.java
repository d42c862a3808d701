/*
 * Gives typed access to the five views in the points layout item that carry an id, and builds a
 * binding either by inflating that layout or by wrapping a view tree already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.points_layout_item,
 * and every bind overload ends in ViewDataBinding.bind with that same layout. Overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). The abstract class cannot be
 * instantiated, so a subclass supplies the views by passing them to the protected constructor.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.points_layout_item that have an id. */
public abstract class PointsLayoutItemBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once in the constructor, so a caller can
   * keep the binding and reach the view without findViewById.
   */
  @NonNull
  public final ImageView actions;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  /**
   * View parameters come in field-name order (actions, endDate, name, startDate, tableHeader), not
   * in layout order, so a subclass must pass the matching view to each position.
   */
  protected PointsLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actions,
      TextView endDate,
      TextView name,
      TextView startDate,
      LinearLayoutCompat tableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.endDate = endDate;
    this.name = name;
    this.startDate = startDate;
    this.tableHeader = tableHeader;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated root is added to the given
   * parent.
   */
  @NonNull
  public static PointsLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the layout to points_layout_item, so this class cannot be used to inflate any other
   * layout.
   */
  @NonNull
  @Deprecated
  public static PointsLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsLayoutItemBinding>inflateInternal(inflater, R.layout.points_layout_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false for attachToRoot, so the root's layout parameters are not checked
   * against a container until the caller adds it to one.
   */
  @NonNull
  public static PointsLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsLayoutItemBinding>inflateInternal(inflater, R.layout.points_layout_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from points_layout_item and casts the result to this
   * type.
   */
  public static PointsLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsLayoutItemBinding)bind(component, view, R.layout.points_layout_item);
  }
}
