/*
 * Holds typed references to the quantity-offer details screen. The screen has a header view, three
 * quantity rows each made of a label and a value TextView (condition, offer, invoice), and two
 * product sections each made of a header TextView and a RecyclerView. Static factories either
 * inflate activity_view_quantity_offer_details or attach to a view already built from it. The
 * plain overloads add DataBindingUtil's default component and delegate to the deprecated ones,
 * which call the shared ViewDataBinding helpers. All eleven fields are fixed once the constructor
 * runs.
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

public abstract class ActivityViewQuantityOfferDetailsBinding extends ViewDataBinding {
  /**
   * Value views pair with the label views below them: conditionQuantity with
   * conditionQuantityLabel, and the same for invoice and offer.
   */
  @NonNull
  public final TextView conditionQuantity;

  @NonNull
  public final TextView conditionQuantityLabel;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView invoiceQuantity;

  @NonNull
  public final TextView invoiceQuantityLabel;

  @NonNull
  public final TextView offerProductsHeader;

  /**
   * Both lists need their own adapter and layout manager; the binding sets neither.
   */
  @NonNull
  public final RecyclerView offerProductsList;

  @NonNull
  public final TextView offerQuantity;

  @NonNull
  public final TextView offerQuantityLabel;

  /**
   * Heading that pairs with priorityProductsList, just as offerProductsHeader pairs with
   * offerProductsList.
   */
  @NonNull
  public final TextView priorityProductsHeader;

  @NonNull
  public final RecyclerView priorityProductsList;

  /**
   * Parameters run in alphabetical field order. Eight of them are TextViews, so a subclass that
   * swaps two compiles but shows values in the wrong place.
   */
  protected ActivityViewQuantityOfferDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conditionQuantity, TextView conditionQuantityLabel, View header,
      TextView invoiceQuantity, TextView invoiceQuantityLabel, TextView offerProductsHeader,
      RecyclerView offerProductsList, TextView offerQuantity, TextView offerQuantityLabel,
      TextView priorityProductsHeader, RecyclerView priorityProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionQuantity = conditionQuantity;
    this.conditionQuantityLabel = conditionQuantityLabel;
    this.header = header;
    this.invoiceQuantity = invoiceQuantity;
    this.invoiceQuantityLabel = invoiceQuantityLabel;
    this.offerProductsHeader = offerProductsHeader;
    this.offerProductsList = offerProductsList;
    this.offerQuantity = offerQuantity;
    this.offerQuantityLabel = offerQuantityLabel;
    this.priorityProductsHeader = priorityProductsHeader;
    this.priorityProductsList = priorityProductsList;
  }

  @NonNull
  public static ActivityViewQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only given layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewQuantityOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_view_quantity_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root has no container; the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityViewQuantityOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_view_quantity_offer_details, null, false, component);
  }

  public static ActivityViewQuantityOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewQuantityOfferDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_view_quantity_offer_details for the returned binding to
    // match this cast.
    return (ActivityViewQuantityOfferDetailsBinding)bind(component, view, R.layout.activity_view_quantity_offer_details);
  }
}
