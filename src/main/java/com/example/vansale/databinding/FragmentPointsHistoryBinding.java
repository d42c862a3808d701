/*
 * Holds direct references to the twelve views with ids in fragment_points_history and offers the
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view tree that is already inflated. In both cases the library builds
 * FragmentPointsHistoryBindingImpl, whose constructor fills the final fields once. Callers only
 * read the fields afterwards; there is nothing to set.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

/** Views of fragment_points_history. */
public abstract class FragmentPointsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final TextView notRedeemed;

  @NonNull
  public final RecyclerView points;

  @NonNull
  public final TextView redeemed;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView status;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView totalPoints;

  /**
   * Takes the views in the alphabetical order of the fields, not in layout order. A subclass must
   * pass them in exactly this order, because neighbouring parameters often share a type, so a swap
   * still compiles. _localFieldCount is the number of observed fields and goes straight to the
   * superclass.
   */
  protected FragmentPointsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView clear, ImageView filter, EditText fromDate, EditText generalSearch,
      TextView notRedeemed, RecyclerView points, TextView redeemed, TextView search,
      TextView status, EditText toDate, TextView totalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.clear = clear;
    this.filter = filter;
    this.fromDate = fromDate;
    this.generalSearch = generalSearch;
    this.notRedeemed = notRedeemed;
    this.points = points;
    this.redeemed = redeemed;
    this.search = search;
    this.status = status;
    this.toDate = toDate;
    this.totalPoints = totalPoints;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and when attachToRoot is true
   * the inflated tree is also added to root.
   */
  @NonNull
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through untyped, together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsHistoryBinding>inflateInternal(inflater, R.layout.fragment_points_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointsHistoryBinding>inflateInternal(inflater, R.layout.fragment_points_history, null, false, component);
  }

  /**
   * Reuses the default component and casts the library's result for this layout id to this type.
   */
  public static FragmentPointsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointsHistoryBinding)bind(component, view, R.layout.fragment_points_history);
  }
}
