/*
 * Exposes the six TextViews of the product item layout that have ids, and supplies static
 * factories to inflate that layout or to wrap a view that is already inflated. The inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.vansale_product_item_layout, and
 * the bind overloads pass that same id to the base bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass hands the views to the protected
 * constructor, which assigns each field once.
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

import com.example.vansale.R;

/** Views of R.layout.vansale_product_item_layout that have an id. */
public abstract class VansaleProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView type;

  /**
   * The parameters run in category, code, description, name, price, type order. A subclass must
   * pass the matching views in this order, because a swap would bind a field to the wrong view
   * without error.
   */
  protected VansaleProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category,
      TextView code,
      TextView description,
      TextView name,
      TextView price,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.code = code;
    this.description = description;
    this.name = name;
    this.price = price;
    this.type = type;
  }

  @NonNull
  public static VansaleProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VansaleProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root. With false, root only contributes layout params.
    return ViewDataBinding.<VansaleProductItemLayoutBinding>inflateInternal(inflater, R.layout.vansale_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VansaleProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VansaleProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row that the caller must attach.
    return ViewDataBinding.<VansaleProductItemLayoutBinding>inflateInternal(inflater, R.layout.vansale_product_item_layout, null, false, component);
  }

  public static VansaleProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VansaleProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from vansale_product_item_layout.
    return (VansaleProductItemLayoutBinding)bind(component, view, R.layout.vansale_product_item_layout);
  }
}
