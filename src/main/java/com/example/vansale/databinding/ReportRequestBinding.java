/*
 * Holds the eleven views with ids in the report request form and static factories to inflate or
 * bind R.layout.report_request. Three inputs are EditText (invoiceId, invoiceNumber, usercode).
 * Each has a TextView label, as do date and dateRange, which are TextViews themselves. submit is
 * also a TextView. The shorter factory overloads insert the default binding component and delegate
 * to the overloads that take one, which call the base class with this layout's id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.report_request that have an id. */
public abstract class ReportRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  /**
   * Like date, this is a TextView rather than an EditText, so it is not editable as typed input.
   */
  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView dateRangeLabel;

  @NonNull
  public final EditText invoiceId;

  @NonNull
  public final TextView invoiceIdLabel;

  @NonNull
  public final EditText invoiceNumber;

  @NonNull
  public final TextView invoiceNumberLabel;

  /**
   * Declared as a TextView, not a Button, so callers attach their own click handling to it.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText usercode;

  @NonNull
  public final TextView usercodeLabel;

  /**
   * Parameters come in name order, which the concrete binding must follow when passing slots.
   */
  protected ReportRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date,
      TextView dateLabel,
      TextView dateRange,
      TextView dateRangeLabel,
      EditText invoiceId,
      TextView invoiceIdLabel,
      EditText invoiceNumber,
      TextView invoiceNumberLabel,
      TextView submit,
      EditText usercode,
      TextView usercodeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateLabel = dateLabel;
    this.dateRange = dateRange;
    this.dateRangeLabel = dateRangeLabel;
    this.invoiceId = invoiceId;
    this.invoiceIdLabel = invoiceIdLabel;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberLabel = invoiceNumberLabel;
    this.submit = submit;
    this.usercode = usercode;
    this.usercodeLabel = usercodeLabel;
  }

  @NonNull
  public static ReportRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the form joins root. With a null root, nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportRequestBinding>inflateInternal(inflater, R.layout.report_request, root, attachToRoot, component);
  }

  @NonNull
  public static ReportRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the form is inflated detached.
    return ViewDataBinding.<ReportRequestBinding>inflateInternal(inflater, R.layout.report_request, null, false, component);
  }

  public static ReportRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, which assumes the view is from report_request.
    return (ReportRequestBinding)bind(component, view, R.layout.report_request);
  }
}
