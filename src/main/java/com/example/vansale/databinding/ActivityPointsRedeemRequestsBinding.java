/*
 * Gives the points redeem-requests screen typed access to its views, with each public final field
 * holding one view from R.layout.activity_points_redeem_requests, set once by the constructor.
 * Callers get an instance either by inflating the layout through one of the inflate overloads or
 * by wrapping an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so every path ends in
 * inflateInternal or the library's bind with this layout id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class ActivityPointsRedeemRequestsBinding extends ViewDataBinding {
  @NonNull
  public final TextView approve;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RecyclerView invoicesList;

  @NonNull
  public final TextView noRequests;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView selectAllLabel;

  @NonNull
  public final TextView vansale;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding tracks; each view argument lands in the field of the same name.
   */
  protected ActivityPointsRedeemRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView approve, ImageView backArrow, CheckBox checkAll,
      RecyclerView invoicesList, TextView noRequests, TextView pageTitle, TextView reject,
      TextView selectAllLabel, TextView vansale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approve = approve;
    this.backArrow = backArrow;
    this.checkAll = checkAll;
    this.invoicesList = invoicesList;
    this.noRequests = noRequests;
    this.pageTitle = pageTitle;
    this.reject = reject;
    this.selectAllLabel = selectAllLabel;
    this.vansale = vansale;
  }

  @NonNull
  public static ActivityPointsRedeemRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsRedeemRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsRedeemRequestsBinding>inflateInternal(inflater, R.layout.activity_points_redeem_requests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsRedeemRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsRedeemRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPointsRedeemRequestsBinding>inflateInternal(inflater, R.layout.activity_points_redeem_requests, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_points_redeem_requests layout, since the
   * lookup below uses that layout id.
   */
  public static ActivityPointsRedeemRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointsRedeemRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPointsRedeemRequestsBinding)bind(component, view, R.layout.activity_points_redeem_requests);
  }
}
