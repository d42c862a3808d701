/*
 * Exposes the ten views of activity_points_offer_details as typed fields, among them an image, a
 * CustomVideoPlayer, a RecyclerView and a LinearLayoutCompat header. It also offers static
 * factories that inflate that layout or bind a view already inflated from it. All inflate
 * overloads end in inflateInternal with R.layout.activity_points_offer_details, and all bind
 * overloads end in the base bind with that id. Overloads without a component argument supply
 * DataBindingUtil's default. The fields are final and are set only in the constructor.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.custom_components.CustomVideoPlayer;

/** Views of activity_points_offer_details. */
public abstract class ActivityPointsOfferDetailsBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final CustomVideoPlayer offerVideo;

  @NonNull
  public final RecyclerView pointsOffer;

  /**
   * This is also a plain View.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  /**
   * The views arrive in alphabetical field order, and a subclass must match them position by
   * position. backLabel, details and offerName are all TextViews, so swapped arguments would still
   * compile.
   */
  protected ActivityPointsOfferDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View back, ImageView backArrow, TextView backLabel, TextView details,
      ImageView offerImage, TextView offerName, CustomVideoPlayer offerVideo,
      RecyclerView pointsOffer, View seprator, LinearLayoutCompat tableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backArrow = backArrow;
    this.backLabel = backLabel;
    this.details = details;
    this.offerImage = offerImage;
    this.offerName = offerName;
    this.offerVideo = offerVideo;
    this.pointsOffer = pointsOffer;
    this.seprator = seprator;
    this.tableHeader = tableHeader;
  }

  @NonNull
  public static ActivityPointsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload that takes a parent reaches this one. The untyped component is passed straight
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityPointsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_points_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the hierarchy is returned detached and its root layout
   * parameters are not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityPointsOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointsOfferDetailsBinding>inflateInternal(inflater, R.layout.activity_points_offer_details, null, false, component);
  }

  public static ActivityPointsOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of an activity_points_offer_details hierarchy.
   */
  @Deprecated
  public static ActivityPointsOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPointsOfferDetailsBinding)bind(component, view, R.layout.activity_points_offer_details);
  }
}
