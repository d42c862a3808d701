/*
 * Holds references to the six views with ids in fragment_points_section: five TextViews and the
 * LinearLayout pointsRedeem. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps a tree that is already inflated. Either way the library creates
 * FragmentPointsSectionBindingImpl, whose constructor sets the final fields once.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.fragment_points_section that have an id. */
public abstract class FragmentPointsSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView createRedeemRequest;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final LinearLayout pointsRedeem;

  @NonNull
  public final TextView requestsCounter;

  @NonNull
  public final TextView totalVansalePoints;

  @NonNull
  public final TextView totalVansalePointsVal;

  /**
   * Parameters come in field-name order. Several TextViews sit next to each other, so a swapped
   * argument still compiles and silently points a field at the wrong view.
   */
  protected FragmentPointsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createRedeemRequest,
      TextView myPoints,
      LinearLayout pointsRedeem,
      TextView requestsCounter,
      TextView totalVansalePoints,
      TextView totalVansalePointsVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRedeemRequest = createRedeemRequest;
    this.myPoints = myPoints;
    this.pointsRedeem = pointsRedeem;
    this.requestsCounter = requestsCounter;
    this.totalVansalePoints = totalVansalePoints;
    this.totalVansalePointsVal = totalVansalePointsVal;
  }

  /**
   * root gives the layout parameters, and with attachToRoot true the tree is also added to root.
   * The default component is used.
   */
  @NonNull
  public static FragmentPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsSectionBinding>inflateInternal(inflater, R.layout.fragment_points_section, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentPointsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsSectionBinding>inflateInternal(inflater, R.layout.fragment_points_section, null, false, component);
  }

  public static FragmentPointsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through untyped, and the library's result is cast to this type.
   */
  @Deprecated
  public static FragmentPointsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointsSectionBinding)bind(component, view, R.layout.fragment_points_section);
  }
}
