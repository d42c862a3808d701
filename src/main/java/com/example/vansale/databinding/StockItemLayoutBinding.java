/*
 * Exposes the four TextViews of the stock item layout that have ids, and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Both factory families
 * go through ViewDataBinding: inflate calls inflateInternal with R.layout.stock_item_layout, and
 * bind calls the base bind with the same layout id. A concrete subclass fills the fields through
 * the protected constructor. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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

/** Views of R.layout.stock_item_layout that have an id. */
public abstract class StockItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView stockId;

  /**
   * Each field is assigned once here, so a subclass must pass the views in code, name, quantity,
   * stockId order. Swapping two arguments would bind a field to the wrong view without any error.
   */
  protected StockItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code,
      TextView name,
      TextView quantity,
      TextView stockId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.name = name;
    this.quantity = quantity;
    this.stockId = stockId;
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<StockItemLayoutBinding>inflateInternal(inflater, R.layout.stock_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view, and the caller has to add it to a
    // hierarchy.
    return ViewDataBinding.<StockItemLayoutBinding>inflateInternal(inflater, R.layout.stock_item_layout, null, false, component);
  }

  public static StockItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from stock_item_layout.
    return (StockItemLayoutBinding)bind(component, view, R.layout.stock_item_layout);
  }
}
