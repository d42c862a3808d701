/*
 * Holds typed, non-null references to the point-offers list and its table header. Static factories
 * either inflate activity_view_point_offers or attach to a view already inflated from it. Each
 * non-deprecated factory forwards to its deprecated twin with DataBindingUtil's default component.
 * Those twins call the shared ViewDataBinding helpers, which return the binding already wired to
 * its views. Callers reach the views through the two public fields, and the layout's root through
 * getRoot().
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class ActivityViewPointOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pointsOffer;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  /**
   * Subclasses supply the views they found in the inflated tree. The fields are final, so the
   * references are fixed for the life of the binding.
   */
  protected ActivityViewPointOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pointsOffer, LinearLayoutCompat tableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsOffer = pointsOffer;
    this.tableHeader = tableHeader;
  }

  @NonNull
  public static ActivityViewPointOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root. False only uses root to
    // build the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPointOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPointOffersBinding>inflateInternal(inflater, R.layout.activity_view_point_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewPointOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPointOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the new root is neither attached nor given parent layout parameters. The
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityViewPointOffersBinding>inflateInternal(inflater, R.layout.activity_view_point_offers, null, false, component);
  }

  public static ActivityViewPointOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPointOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an activity_view_point_offers layout, because the layout id passed
    // here decides which binding class is returned for the cast.
    return (ActivityViewPointOffersBinding)bind(component, view, R.layout.activity_view_point_offers);
  }
}
