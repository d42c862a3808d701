/*
 * Exposes the twelve id-bearing views of fragment_add_sales_invoice as public final fields,
 * including the products RecyclerView and the table header and footer. Static factories either
 * inflate that layout or wrap an already inflated root, and every path reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_add_sales_invoice.
 * FragmentAddSalesInvoiceBindingImpl supplies the views through the protected constructor. There
 * are no variables, so callers use the fields directly.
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

/** Views of fragment_add_sales_invoice. */
public abstract class FragmentAddSalesInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addProducts;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView checkOffer;

  @NonNull
  public final TextView createInvoice;

  @NonNull
  public final EditText customerCode;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView priceGrandTotal;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView scanQR;

  @NonNull
  public final LinearLayout tableFooter;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  @NonNull
  public final TextView totalQuantity;

  /**
   * The twelve view parameters are in alphabetical field order, from addProducts to totalQuantity,
   * and a subclass must match that order exactly because each final field is assigned from its
   * position. _localFieldCount tells ViewDataBinding how many observable slots to allocate.
   */
  protected FragmentAddSalesInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addProducts, TextView cancel, TextView checkOffer,
      TextView createInvoice, EditText customerCode, TextView go, TextView priceGrandTotal,
      RecyclerView productsList, TextView scanQR, LinearLayout tableFooter,
      LinearLayoutCompat tableHeader, TextView totalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProducts = addProducts;
    this.cancel = cancel;
    this.checkOffer = checkOffer;
    this.createInvoice = createInvoice;
    this.customerCode = customerCode;
    this.go = go;
    this.priceGrandTotal = priceGrandTotal;
    this.productsList = productsList;
    this.scanQR = scanQR;
    this.tableFooter = tableFooter;
    this.tableHeader = tableHeader;
    this.totalQuantity = totalQuantity;
  }

  @NonNull
  public static FragmentAddSalesInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, the one set through setDefaultComponent
    // if any, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSalesInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout params. The inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAddSalesInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_sales_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSalesInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSalesInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout attributes on the outer element are not resolved against one, and
    // the view comes back unattached for the caller to place.
    return ViewDataBinding.<FragmentAddSalesInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_sales_invoice, null, false, component);
  }

  public static FragmentAddSalesInvoiceBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_add_sales_invoice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSalesInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which fits only when view is the root of
    // fragment_add_sales_invoice, because the lookup is by that layout id.
    return (FragmentAddSalesInvoiceBinding)bind(component, view, R.layout.fragment_add_sales_invoice);
  }
}
