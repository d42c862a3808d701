/*
 * Holds references to the six views with ids in fragment_products, among them the RecyclerView
 * products and the ViewPager productsPager. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a tree that is already
 * inflated. The library then constructs FragmentProductsBindingImpl, which fills the final fields
 * once in its constructor.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.R;

/** Views of R.layout.fragment_products that have an id. */
public abstract class FragmentProductsBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView clearSearch;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final ViewPager productsPager;

  @NonNull
  public final TextView search;

  /**
   * Arguments arrive in field-name order. clear, clearSearch and search are all TextViews, so
   * mixing them up would compile and point a field at the wrong view.
   */
  protected FragmentProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear,
      TextView clearSearch,
      EditText generalSearch,
      RecyclerView products,
      ViewPager productsPager,
      TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.clearSearch = clearSearch;
    this.generalSearch = generalSearch;
    this.products = products;
    this.productsPager = productsPager;
    this.search = search;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the tree to root.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for R.layout.fragment_products to this type.
   */
  @Deprecated
  public static FragmentProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductsBinding)bind(component, view, R.layout.fragment_products);
  }
}
