/*
 * Exposes the eighteen views of fragment_home as public final fields, mostly TextViews plus two
 * LinearLayouts, a ViewPager and a ProgressBar. A subclass supplies these views through the
 * protected constructor, which only stores them and passes _localFieldCount up to ViewDataBinding.
 * The static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_home, and the bind overloads reach ViewDataBinding.bind with the same id.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.R;

/** Views of fragment_home. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView closeOffers;

  @NonNull
  public final TextView customers;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final TextView notifications;

  /**
   * A ViewPager from the androidx library rather than a platform widget; the subclass casts its
   * slot to that type.
   */
  @NonNull
  public final ViewPager offerSlider;

  @NonNull
  public final LinearLayout offersSection;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsHistory;

  @NonNull
  public final TextView products;

  @NonNull
  public final TextView profile;

  /**
   * The only ProgressBar in the layout; a subclass cast to another type would fail when the
   * binding is built.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView purchases;

  @NonNull
  public final TextView quantityOffers;

  @NonNull
  public final TextView reports;

  @NonNull
  public final TextView reportsPage;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView stock;

  /**
   * Parameters follow the fields' alphabetical order, from about to stock, and a subclass must
   * pass its views in exactly that order, because several neighbours share the TextView type and a
   * swap would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView closeOffers, TextView customers, LinearLayout dots,
      TextView notifications, ViewPager offerSlider, LinearLayout offersSection, TextView points,
      TextView pointsHistory, TextView products, TextView profile, ProgressBar progress,
      TextView purchases, TextView quantityOffers, TextView reports, TextView reportsPage,
      TextView sales, TextView stock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.closeOffers = closeOffers;
    this.customers = customers;
    this.dots = dots;
    this.notifications = notifications;
    this.offerSlider = offerSlider;
    this.offersSection = offersSection;
    this.points = points;
    this.pointsHistory = pointsHistory;
    this.products = products;
    this.profile = profile;
    this.progress = progress;
    this.purchases = purchases;
    this.quantityOffers = quantityOffers;
    this.reports = reports;
    this.reportsPage = reportsPage;
    this.sales = sales;
    this.stock = stock;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers avoid the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot true the inflated view
    // is also added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must attach the returned root to a hierarchy.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_home; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for view, and the result is cast
    // to this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
