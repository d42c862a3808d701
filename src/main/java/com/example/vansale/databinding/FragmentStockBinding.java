/*
 * Exposes the six views with ids in the fragment_stock layout as final fields and provides static
 * factories to inflate or bind that layout. inflateInternal is given R.layout.fragment_stock and
 * creates the view tree plus the concrete binding. The non-deprecated overloads forward with the
 * default binding component. The subclass locates the views and passes them to the protected
 * constructor, which copies them into the fields.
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

import com.example.vansale.R;

/** Views of R.layout.fragment_stock that have an id. */
public abstract class FragmentStockBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView clearSearch;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final TextView search;

  @NonNull
  public final RecyclerView stockItems;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical field order, so the subclass has to map layout slots onto
   * them. _localFieldCount is the number of observable fields the parent should watch.
   */
  protected FragmentStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear,
      TextView clearSearch,
      EditText generalSearch,
      TextView search,
      RecyclerView stockItems,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.clearSearch = clearSearch;
    this.generalSearch = generalSearch;
    this.search = search;
    this.stockItems = stockItems;
    this.title = title;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree becomes a child of root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, null, false, component);
  }

  public static FragmentStockBinding bind(@NonNull View view) {
    // view must be the root of a fragment_stock tree, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockBinding)bind(component, view, R.layout.fragment_stock);
  }
}
