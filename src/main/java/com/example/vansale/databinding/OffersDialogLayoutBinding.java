/*
 * Exposes the five views with ids in offers_dialog_layout, namely two RecyclerViews and three
 * TextViews, and provides factories that inflate or bind R.layout.offers_dialog_layout. The
 * non-deprecated overloads supply the default component and forward. The views reach the protected
 * constructor from a concrete subclass and are stored in final public fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

/** Views of R.layout.offers_dialog_layout that have an id. */
public abstract class OffersDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView offers;

  @NonNull
  public final TextView purchasePoints;

  @NonNull
  public final RecyclerView quantityOffers;

  @NonNull
  public final TextView salesPoints;

  @NonNull
  public final TextView totalPoints;

  /**
   * Parameters follow alphabetical field order, so the two RecyclerViews sit in the first and
   * third positions. _localFieldCount is the number of observable fields to track.
   */
  protected OffersDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offers,
      TextView purchasePoints,
      RecyclerView quantityOffers,
      TextView salesPoints,
      TextView totalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offers = offers;
    this.purchasePoints = purchasePoints;
    this.quantityOffers = quantityOffers;
    this.salesPoints = salesPoints;
    this.totalPoints = totalPoints;
  }

  @NonNull
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree joins root. Otherwise root supplies only layout
    // parameters, which suits inflating a dialog's content view.
    return ViewDataBinding.<OffersDialogLayoutBinding>inflateInternal(inflater, R.layout.offers_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and is not attached.
    return ViewDataBinding.<OffersDialogLayoutBinding>inflateInternal(inflater, R.layout.offers_dialog_layout, null, false, component);
  }

  public static OffersDialogLayoutBinding bind(@NonNull View view) {
    // view must be the root of an offers_dialog_layout tree, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OffersDialogLayoutBinding)bind(component, view, R.layout.offers_dialog_layout);
  }
}
