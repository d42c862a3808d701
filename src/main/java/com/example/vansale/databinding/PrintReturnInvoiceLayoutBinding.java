/*
 * Creates bindings for R.layout.print_return_invoice_layout, a layout in which no view has an id,
 * so the binding has no view fields. The inflate overloads call ViewDataBinding.inflateInternal
 * and the bind overloads call ViewDataBinding.bind, always with that layout id. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(). The layout's root stays
 * reachable through the binding's root view.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Binding of R.layout.print_return_invoice_layout, which has no views with an id. */
public abstract class PrintReturnInvoiceLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding because there are no views to store.
   */
  protected PrintReturnInvoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with the default component. With attachToRoot true, the new root is also added to the
   * parent.
   */
  @NonNull
  public static PrintReturnInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, and the layout stays fixed to print_return_invoice_layout.
   */
  @NonNull
  @Deprecated
  public static PrintReturnInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintReturnInvoiceLayoutBinding>inflateInternal(inflater, R.layout.print_return_invoice_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller places the root later and its layout
   * parameters apply then.
   */
  @NonNull
  public static PrintReturnInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintReturnInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintReturnInvoiceLayoutBinding>inflateInternal(inflater, R.layout.print_return_invoice_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static PrintReturnInvoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintReturnInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintReturnInvoiceLayoutBinding)bind(component, view, R.layout.print_return_invoice_layout);
  }
}
