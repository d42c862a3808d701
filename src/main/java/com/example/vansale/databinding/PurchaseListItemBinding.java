/*
 * Exposes the five id'd text views of the purchase list item and creates bindings for
 * R.layout.purchase_list_item. The inflate overloads go to ViewDataBinding.inflateInternal and the
 * bind overloads to ViewDataBinding.bind, each with that layout id. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). Because the class is abstract, a subclass
 * has to supply the views through the protected constructor.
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

/** Views of R.layout.purchase_list_item that have an id. */
public abstract class PurchaseListItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the reference never changes
   * after construction.
   */
  @NonNull
  public final TextView agendCode;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView invoiceReference;

  /**
   * View parameters are ordered by field name (agendCode, agentName, amount, date,
   * invoiceReference). A subclass must pass each view in that position.
   */
  protected PurchaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agendCode,
      TextView agentName,
      TextView amount,
      TextView date,
      TextView invoiceReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendCode = agendCode;
    this.agentName = agentName;
    this.amount = amount;
    this.date = date;
    this.invoiceReference = invoiceReference;
  }

  /**
   * Inflates with the default component. A true attachToRoot also adds the root to the parent.
   */
  @NonNull
  public static PurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a component explicitly and always inflates purchase_list_item.
   */
  @NonNull
  @Deprecated
  public static PurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseListItemBinding>inflateInternal(inflater, R.layout.purchase_list_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching. The caller adds the root later, and its layout parameters are
   * applied then.
   */
  @NonNull
  public static PurchaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseListItemBinding>inflateInternal(inflater, R.layout.purchase_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout using the default component.
   */
  public static PurchaseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component and casts the shared bind result to this type.
   */
  @Deprecated
  public static PurchaseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseListItemBinding)bind(component, view, R.layout.purchase_list_item);
  }
}
