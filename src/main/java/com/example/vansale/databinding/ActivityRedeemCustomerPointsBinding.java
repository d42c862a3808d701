/*
 * Holds typed references to the views of the customer points redemption screen, built from
 * R.layout.activity_redeem_customer_points. These include an EditText for a code, clickable
 * TextViews, a select-all CheckBox, a RecyclerView and a total label. The constructor sets each
 * public final field once, and callers get an instance through inflate for a new tree or bind for
 * an existing root. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which call inflateInternal or the library's bind with this
 * layout id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class ActivityRedeemCustomerPointsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final EditText customerCode;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView pointsList;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView scanQR;

  @NonNull
  public final TextView selectAllLabel;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView vansale;

  /**
   * Twelve views arrive in alphabetical order of field name, from backArrow to vansale; eight of
   * them are plain TextViews, so two swapped arguments among those would go unnoticed at runtime.
   */
  protected ActivityRedeemCustomerPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, CheckBox checkAll, EditText customerCode,
      TextView customerName, TextView go, TextView pageTitle, RecyclerView pointsList,
      TextView redeem, TextView scanQR, TextView selectAllLabel, TextView totalPoints,
      TextView vansale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.checkAll = checkAll;
    this.customerCode = customerCode;
    this.customerName = customerName;
    this.go = go;
    this.pageTitle = pageTitle;
    this.pointsList = pointsList;
    this.redeem = redeem;
    this.scanQR = scanQR;
    this.selectAllLabel = selectAllLabel;
    this.totalPoints = totalPoints;
    this.vansale = vansale;
  }

  @NonNull
  public static ActivityRedeemCustomerPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemCustomerPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemCustomerPointsBinding>inflateInternal(inflater, R.layout.activity_redeem_customer_points, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedeemCustomerPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemCustomerPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemCustomerPointsBinding>inflateInternal(inflater, R.layout.activity_redeem_customer_points, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_redeem_customer_points layout, whose id the library
   * uses to choose the binding.
   */
  public static ActivityRedeemCustomerPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemCustomerPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRedeemCustomerPointsBinding)bind(component, view, R.layout.activity_redeem_customer_points);
  }
}
