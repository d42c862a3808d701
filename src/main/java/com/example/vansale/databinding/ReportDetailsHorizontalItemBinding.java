/*
 * Exposes the title and value text views of the horizontal report detail item, together with
 * static factories to inflate that layout or bind an existing view of it. The shorter inflate and
 * bind overloads supply the default binding component and delegate to the overloads that accept
 * one. Those overloads call the base class with R.layout.report_details_horizontal_item.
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

/** Views of R.layout.report_details_horizontal_item that have an id. */
public abstract class ReportDetailsHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The concrete binding passes in the two views it found, in title, value order.
   */
  protected ReportDetailsHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ReportDetailsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root, attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDetailsHorizontalItemBinding>inflateInternal(inflater, R.layout.report_details_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDetailsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item starts detached.
    return ViewDataBinding.<ReportDetailsHorizontalItemBinding>inflateInternal(inflater, R.layout.report_details_horizontal_item, null, false, component);
  }

  public static ReportDetailsHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDetailsHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base binding is cast to this type, which assumes the view came from this layout.
    return (ReportDetailsHorizontalItemBinding)bind(component, view, R.layout.report_details_horizontal_item);
  }
}
