/*
 * Gives the report details screen typed access to two views from R.layout.activity_report_details,
 * a HorizontalScrollView and a RecyclerView, stored in public final fields by the constructor.
 * Instances come from inflate for a new tree or from bind for an existing root. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call inflateInternal or the library's bind with this layout id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class ActivityReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView list;

  @NonNull
  public final RecyclerView reports;

  /**
   * The two views are stored as passed; the super call sizes ViewDataBinding's observable slots by
   * _localFieldCount.
   */
  protected ActivityReportDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView list, RecyclerView reports) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.reports = reports;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, null, false, component);
  }

  public static ActivityReportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view inflated from activity_report_details; the component is handed to the
   * library's bind as given.
   */
  @Deprecated
  public static ActivityReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportDetailsBinding)bind(component, view, R.layout.activity_report_details);
  }
}
