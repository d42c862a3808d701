/*
 * Holds the twelve views with ids in fragment_purchases_invoices: three EditTexts, six TextViews,
 * the ImageView filter, the RecyclerView invoices and the LinearLayoutCompat tableHeader. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a
 * tree that is already inflated. The library constructs the binding, and the constructor sets each
 * final field once. Callers only read the fields afterwards.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

/** Views of R.layout.fragment_purchases_invoices that have an id. */
public abstract class FragmentPurchasesInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextView fromDateLabel;

  @NonNull
  public final EditText generalSearch;

  @NonNull
  public final TextView generalSearchLabel;

  @NonNull
  public final RecyclerView invoices;

  @NonNull
  public final TextView purchaseTitle;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayoutCompat tableHeader;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView toDateLabel;

  /**
   * Parameters follow field-name order. The three EditTexts and six TextViews are interleaved, so
   * a swapped pair of the same type compiles and points a field at the wrong view.
   */
  protected FragmentPurchasesInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear,
      ImageView filter,
      EditText fromDate,
      TextView fromDateLabel,
      EditText generalSearch,
      TextView generalSearchLabel,
      RecyclerView invoices,
      TextView purchaseTitle,
      TextView search,
      LinearLayoutCompat tableHeader,
      EditText toDate,
      TextView toDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.filter = filter;
    this.fromDate = fromDate;
    this.fromDateLabel = fromDateLabel;
    this.generalSearch = generalSearch;
    this.generalSearchLabel = generalSearchLabel;
    this.invoices = invoices;
    this.purchaseTitle = purchaseTitle;
    this.search = search;
    this.tableHeader = tableHeader;
    this.toDate = toDate;
    this.toDateLabel = toDateLabel;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the tree to root.
   */
  @NonNull
  public static FragmentPurchasesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so that inflateInternal inflates fragment_purchases_invoices.
   * component is passed through untyped.
   */
  @NonNull
  @Deprecated
  public static FragmentPurchasesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesInvoicesBinding>inflateInternal(inflater, R.layout.fragment_purchases_invoices, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentPurchasesInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesInvoicesBinding>inflateInternal(inflater, R.layout.fragment_purchases_invoices, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentPurchasesInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for this layout id to this type.
   */
  @Deprecated
  public static FragmentPurchasesInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchasesInvoicesBinding)bind(component, view, R.layout.fragment_purchases_invoices);
  }
}
