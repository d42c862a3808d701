/*
 * Exposes the quantity offer details screen's views as typed public fields, each set once by the
 * constructor from R.layout.activity_quantity_offer_details. The layout holds an image, a
 * CustomVideoPlayer, paired label and value TextViews for three quantities, and two RecyclerViews
 * with their headers, each in its own field. Instances come from the inflate overloads for new
 * views or from bind for an existing root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and route to the deprecated overloads, which call
 * inflateInternal or the library's bind with this layout id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.custom_components.CustomVideoPlayer;

public abstract class ActivityQuantityOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final TextView conditionQuantity;

  @NonNull
  public final TextView conditionQuantityLabel;

  @NonNull
  public final TextView details;

  @NonNull
  public final View header;

  @NonNull
  public final TextView invoiceQuantity;

  @NonNull
  public final TextView invoiceQuantityLabel;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerProductsHeader;

  @NonNull
  public final RecyclerView offerProductsList;

  @NonNull
  public final TextView offerQuantity;

  @NonNull
  public final TextView offerQuantityLabel;

  @NonNull
  public final CustomVideoPlayer offerVideo;

  @NonNull
  public final TextView priorityProductsHeader;

  @NonNull
  public final RecyclerView priorityProductsList;

  @NonNull
  public final View seprator;

  /**
   * The nineteen view parameters come in alphabetical order of field name, from back to seprator,
   * and a subclass must pass its views in exactly this order. Several neighbours share a type, for
   * example conditionQuantity and conditionQuantityLabel are both TextView, so a swap would be
   * accepted and silently cross the fields.
   */
  protected ActivityQuantityOfferDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View back, ImageView backArrow, TextView backLabel,
      TextView conditionQuantity, TextView conditionQuantityLabel, TextView details, View header,
      TextView invoiceQuantity, TextView invoiceQuantityLabel, ImageView offerImage,
      TextView offerName, TextView offerProductsHeader, RecyclerView offerProductsList,
      TextView offerQuantity, TextView offerQuantityLabel, CustomVideoPlayer offerVideo,
      TextView priorityProductsHeader, RecyclerView priorityProductsList, View seprator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backArrow = backArrow;
    this.backLabel = backLabel;
    this.conditionQuantity = conditionQuantity;
    this.conditionQuantityLabel = conditionQuantityLabel;
    this.details = details;
    this.header = header;
    this.invoiceQuantity = invoiceQuantity;
    this.invoiceQuantityLabel = invoiceQuantityLabel;
    this.offerImage = offerImage;
    this.offerName = offerName;
    this.offerProductsHeader = offerProductsHeader;
    this.offerProductsList = offerProductsList;
    this.offerQuantity = offerQuantity;
    this.offerQuantityLabel = offerQuantityLabel;
    this.offerVideo = offerVideo;
    this.priorityProductsHeader = priorityProductsHeader;
    this.priorityProductsList = priorityProductsList;
    this.seprator = seprator;
  }

  @NonNull
  public static ActivityQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuantityOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_quantity_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuantityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityQuantityOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_quantity_offer_details, null, false, component);
  }

  /**
   * Use this for a root already inflated from activity_quantity_offer_details; the library looks
   * the binding up by that layout id.
   */
  public static ActivityQuantityOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuantityOfferDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuantityOfferDetailsBinding)bind(component, view, R.layout.activity_quantity_offer_details);
  }
}
