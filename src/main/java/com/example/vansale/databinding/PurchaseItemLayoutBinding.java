/*
 * Holds the four id'd text views of the purchase item layout and creates bindings for
 * R.layout.purchase_item_layout. Inflation passes through ViewDataBinding.inflateInternal, and
 * wrapping an inflated view passes through ViewDataBinding.bind, both with that layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * gives the views to the protected constructor once it has located them in the tree.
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

/** Views of R.layout.purchase_item_layout that have an id. */
public abstract class PurchaseItemLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned in the constructor, so callers write text into it directly.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  /**
   * Parameters follow the field names (code, name, price, quantity), while the layout lists
   * quantity before price. Callers of this constructor must pass the price view third.
   */
  protected PurchaseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code,
      TextView name,
      TextView price,
      TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
  }

  /**
   * Inflates with the default component. With attachToRoot true, the root also joins the parent.
   */
  @NonNull
  public static PurchaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component with the fixed purchase_item_layout id.
   */
  @NonNull
  @Deprecated
  public static PurchaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseItemLayoutBinding>inflateInternal(inflater, R.layout.purchase_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent, no attaching. The root's layout parameters apply only once the caller adds it
   * somewhere.
   */
  @NonNull
  public static PurchaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseItemLayoutBinding>inflateInternal(inflater, R.layout.purchase_item_layout, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from this layout.
   */
  public static PurchaseItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseItemLayoutBinding)bind(component, view, R.layout.purchase_item_layout);
  }
}
