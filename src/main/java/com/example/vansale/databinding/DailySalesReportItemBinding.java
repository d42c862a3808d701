/*
 * Exposes the five TextViews of daily_sales_report_item as typed fields and provides static
 * factories that inflate that layout or bind a view already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.daily_sales_report_item, and every bind overload
 * ends in the base bind with that id. Overloads without a component use DataBindingUtil's default.
 * The fields are final and are set once in the constructor.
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

/** Views of daily_sales_report_item. */
public abstract class DailySalesReportItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView grandQuantity;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView returned;

  @NonNull
  public final TextView sold;

  /**
   * All five views share the TextView type, so only argument position keeps grandQuantity, name,
   * price, returned and sold apart. A swapped subclass argument still compiles.
   */
  protected DailySalesReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grandQuantity, TextView name, TextView price, TextView returned, TextView sold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grandQuantity = grandQuantity;
    this.name = name;
    this.price = price;
    this.returned = returned;
    this.sold = sold;
  }

  @NonNull
  public static DailySalesReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload that takes a parent reaches this one. The untyped component is passed straight
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DailySalesReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailySalesReportItemBinding>inflateInternal(inflater, R.layout.daily_sales_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static DailySalesReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the hierarchy comes back detached and its root layout
   * parameters are not resolved.
   */
  @NonNull
  @Deprecated
  public static DailySalesReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailySalesReportItemBinding>inflateInternal(inflater, R.layout.daily_sales_report_item, null, false, component);
  }

  public static DailySalesReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a daily_sales_report_item hierarchy.
   */
  @Deprecated
  public static DailySalesReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailySalesReportItemBinding)bind(component, view, R.layout.daily_sales_report_item);
  }
}
