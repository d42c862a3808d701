/*
 * Exposes the views of customer_points_history_redeem as typed fields: six TextViews, a CheckBox
 * and the LinearLayout container that the subclass fills with the layout's root. It also provides
 * static factories that inflate that layout or bind an already inflated view. Inflate overloads
 * all finish in inflateInternal with R.layout.customer_points_history_redeem, and bind overloads
 * finish in the base bind with that id. Those without a component take DataBindingUtil's default.
 * The fields are final and are set once in the constructor.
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

/** Views of customer_points_history_redeem. */
public abstract class CustomerPointsHistoryRedeemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buyerCode;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Receives the top view of the hierarchy, which is slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView invoiceRef;

  @NonNull
  public final TextView points;

  /**
   * Parameters are in alphabetical order and six of them are TextViews. A subclass passing them in
   * the wrong position still compiles but fills the wrong fields.
   */
  protected CustomerPointsHistoryRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView buyerCode, TextView buyerName,
      CheckBox checkBox, LinearLayout container, TextView date, TextView invoiceRef,
      TextView points) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.buyerCode = buyerCode;
    this.buyerName = buyerName;
    this.checkBox = checkBox;
    this.container = container;
    this.date = date;
    this.invoiceRef = invoiceRef;
    this.points = points;
  }

  /**
   * If a parent is given, its layout parameters apply to the root even when attachToRoot is false.
   */
  @NonNull
  public static CustomerPointsHistoryRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload that takes a parent reaches this one. The untyped component is passed straight
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static CustomerPointsHistoryRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerPointsHistoryRedeemBinding>inflateInternal(inflater, R.layout.customer_points_history_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerPointsHistoryRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerPointsHistoryRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the hierarchy is returned detached.
    return ViewDataBinding.<CustomerPointsHistoryRedeemBinding>inflateInternal(inflater, R.layout.customer_points_history_redeem, null, false, component);
  }

  public static CustomerPointsHistoryRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a customer_points_history_redeem hierarchy.
   */
  @Deprecated
  public static CustomerPointsHistoryRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomerPointsHistoryRedeemBinding)bind(component, view, R.layout.customer_points_history_redeem);
  }
}
