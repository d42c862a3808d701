/*
 * Holds typed references to every view of the purchase details screen. These cover the invoice
 * date and number, the seller code, a header row over the items list, a summary block with total
 * quantity and total amount, and two floating buttons for printing and downloading. Static
 * factories either inflate activity_view_purchase_details or attach to a view already built from
 * it. The plain overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which call the shared ViewDataBinding helpers. All ten fields are set once in
 * the constructor and never change afterwards.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityViewPurchaseDetailsBinding extends ViewDataBinding {
  /**
   * One of two floating action buttons; the other is print.
   */
  @NonNull
  public final FloatingActionButton download;

  /**
   * The three TextViews for invoice date, invoice number and seller code carry no bound values
   * here. Text must be set on them directly.
   */
  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final FloatingActionButton print;

  /**
   * The RecyclerView needs its own adapter and layout manager; the binding supplies neither.
   */
  @NonNull
  public final RecyclerView purchaseItems;

  @NonNull
  public final TextView sellerCode;

  /**
   * Container for the totalQuantity and totalAmount text views.
   */
  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Parameters follow the fields in alphabetical order, not their layout order. A subclass must
   * match this order exactly, because several parameters share a type and would not be caught if
   * swapped.
   */
  protected ActivityViewPurchaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton download, TextView invoiceDate,
      TextView invoiceNumber, FloatingActionButton print, RecyclerView purchaseItems,
      TextView sellerCode, LinearLayout summary, LinearLayoutCompat tableHeader,
      TextView totalAmount, TextView totalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.print = print;
    this.purchaseItems = purchaseItems;
    this.sellerCode = sellerCode;
    this.summary = summary;
    this.tableHeader = tableHeader;
    this.totalAmount = totalAmount;
    this.totalQuantity = totalQuantity;
  }

  @NonNull
  public static ActivityViewPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root gives the new tree layout parameters without
    // adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPurchaseDetailsBinding>inflateInternal(inflater, R.layout.activity_view_purchase_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must place getRoot()
    // itself.
    return ViewDataBinding.<ActivityViewPurchaseDetailsBinding>inflateInternal(inflater, R.layout.activity_view_purchase_details, null, false, component);
  }

  public static ActivityViewPurchaseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPurchaseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_view_purchase_details layout for the returned
    // binding to match this cast.
    return (ActivityViewPurchaseDetailsBinding)bind(component, view, R.layout.activity_view_purchase_details);
  }
}
