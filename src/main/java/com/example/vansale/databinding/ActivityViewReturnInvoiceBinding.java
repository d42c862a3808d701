/*
 * Holds typed references to every view of the return invoice screen. These cover the buyer code,
 * invoice date and number, a header row over the items list, totals for points, price and
 * quantity, and floating buttons for printing and downloading. Static factories either inflate
 * activity_view_return_invoice or attach to a view already built from it. The plain overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call the shared
 * ViewDataBinding helpers. Each of the ten fields is assigned once by the constructor and stays
 * fixed.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityViewReturnInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyerCode;

  /**
   * One of the two floating action buttons; print is the other.
   */
  @NonNull
  public final FloatingActionButton download;

  @NonNull
  public final TextView invoiceDate;

  /**
   * The items RecyclerView gets no adapter or layout manager from the binding; the screen must
   * supply them.
   */
  @NonNull
  public final RecyclerView invoiceItems;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final FloatingActionButton print;

  /**
   * The header row sits above invoiceItems; the binding does not keep its columns aligned with the
   * list rows.
   */
  @NonNull
  public final LinearLayoutCompat tableHeader;

  /**
   * totalPoints, totalPrice and totalQuantity are plain TextViews whose text must be set directly.
   */
  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Parameters are in alphabetical field order. Six are TextViews, so a subclass that passes two
   * in the wrong order still compiles but fills the wrong fields.
   */
  protected ActivityViewReturnInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buyerCode, FloatingActionButton download, TextView invoiceDate,
      RecyclerView invoiceItems, TextView invoiceNumber, FloatingActionButton print,
      LinearLayoutCompat tableHeader, TextView totalPoints, TextView totalPrice,
      TextView totalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerCode = buyerCode;
    this.download = download;
    this.invoiceDate = invoiceDate;
    this.invoiceItems = invoiceItems;
    this.invoiceNumber = invoiceNumber;
    this.print = print;
    this.tableHeader = tableHeader;
    this.totalPoints = totalPoints;
    this.totalPrice = totalPrice;
    this.totalQuantity = totalQuantity;
  }

  @NonNull
  public static ActivityViewReturnInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewReturnInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewReturnInvoiceBinding>inflateInternal(inflater, R.layout.activity_view_return_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewReturnInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewReturnInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() to a container.
    return ViewDataBinding.<ActivityViewReturnInvoiceBinding>inflateInternal(inflater, R.layout.activity_view_return_invoice, null, false, component);
  }

  public static ActivityViewReturnInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewReturnInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_view_return_invoice layout for the returned binding
    // to match this cast.
    return (ActivityViewReturnInvoiceBinding)bind(component, view, R.layout.activity_view_return_invoice);
  }
}
