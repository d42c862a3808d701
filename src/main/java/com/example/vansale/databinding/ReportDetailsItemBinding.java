/*
 * Gives access to the one RecyclerView in the report details item, plus static factories that
 * either inflate R.layout.report_details_item or bind a view already inflated from it. The shorter
 * overloads add the default binding component and forward to the overloads that take one. Those
 * overloads reach the base class with this layout's id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

/** Views of R.layout.report_details_item that have an id. */
public abstract class ReportDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reportDetails;

  /**
   * The concrete binding passes the RecyclerView it found in slot 1.
   */
  protected ReportDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reportDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportDetails = reportDetails;
  }

  @NonNull
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the item joins root. A null root leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDetailsItemBinding>inflateInternal(inflater, R.layout.report_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated item is not attached anywhere.
    return ViewDataBinding.<ReportDetailsItemBinding>inflateInternal(inflater, R.layout.report_details_item, null, false, component);
  }

  public static ReportDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from report_details_item.
    return (ReportDetailsItemBinding)bind(component, view, R.layout.report_details_item);
  }
}
