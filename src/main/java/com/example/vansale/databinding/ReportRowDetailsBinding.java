/*
 * Exposes the item_container LinearLayout of the report row details layout, with static factories
 * that inflate R.layout.report_row_details or bind an existing view of it. The shorter overloads
 * supply the default binding component and forward to the overloads taking one. Those overloads
 * call the base class with the layout id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.report_row_details that have an id. */
public abstract class ReportRowDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The concrete binding passes the container it found in slot 1.
   */
  protected ReportRowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static ReportRowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A null root leaves the row unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportRowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportRowDetailsBinding>inflateInternal(inflater, R.layout.report_row_details, root, attachToRoot, component);
  }

  @NonNull
  public static ReportRowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportRowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated row starts detached.
    return ViewDataBinding.<ReportRowDetailsBinding>inflateInternal(inflater, R.layout.report_row_details, null, false, component);
  }

  public static ReportRowDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportRowDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from report_row_details.
    return (ReportRowDetailsBinding)bind(component, view, R.layout.report_row_details);
  }
}
