/*
 * Exposes the eleven id-bearing views of the fragment_add_return layout as public final fields and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_add_return. FragmentAddReturnBindingImpl fills the fields through the
 * protected constructor. No variables or observables are declared, so the fields are the whole
 * surface a fragment works with.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

/** Views of fragment_add_return. */
public abstract class FragmentAddReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView createInvoice;

  @NonNull
  public final EditText customerCode;

  @NonNull
  public final TextView go;

  @NonNull
  public final RecyclerView invoiceItems;

  @NonNull
  public final TextView priceGrandTotal;

  @NonNull
  public final TextView scanQR;

  @NonNull
  public final TextView selectInvoice;

  @NonNull
  public final LinearLayout tableFooter;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so a subclass must pass each view in the matching position. Each field is final and
   * set only here. _localFieldCount is the number of observable slots the superclass reserves.
   */
  protected FragmentAddReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView createInvoice, EditText customerCode, TextView go,
      RecyclerView invoiceItems, TextView priceGrandTotal, TextView scanQR, TextView selectInvoice,
      LinearLayout tableFooter, LinearLayoutCompat tableHeader, TextView totalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.createInvoice = createInvoice;
    this.customerCode = customerCode;
    this.go = go;
    this.invoiceItems = invoiceItems;
    this.priceGrandTotal = priceGrandTotal;
    this.scanQR = scanQR;
    this.selectInvoice = selectInvoice;
    this.tableFooter = tableFooter;
    this.tableHeader = tableHeader;
    this.totalQuantity = totalQuantity;
  }

  @NonNull
  public static FragmentAddReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), the component registered through
    // DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for layout params. When attachToRoot is true, the inflated view is
    // also added to it.
    return ViewDataBinding.<FragmentAddReturnBinding>inflateInternal(inflater, R.layout.fragment_add_return, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the outer element's layout attributes have no parent to resolve
    // against, and the view is returned unattached.
    return ViewDataBinding.<FragmentAddReturnBinding>inflateInternal(inflater, R.layout.fragment_add_return, null, false, component);
  }

  public static FragmentAddReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_add_return inflation, because
    // the binding is looked up by that layout id.
    return (FragmentAddReturnBinding)bind(component, view, R.layout.fragment_add_return);
  }
}
