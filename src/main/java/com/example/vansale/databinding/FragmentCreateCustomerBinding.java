/*
 * Exposes the thirteen input controls of fragment_create_customer as public final fields: name,
 * contact and address EditTexts, three Spinners, and the open-map and save TextViews. Static
 * inflate and bind methods produce the binding by handing R.layout.fragment_create_customer to
 * ViewDataBinding. FragmentCreateCustomerBindingImpl supplies the views through the protected
 * constructor. No variables are declared, so form values are read from and written to the fields
 * directly.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of fragment_create_customer. */
public abstract class FragmentCreateCustomerBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText middleName;

  @NonNull
  public final TextView openMap;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText phone2;

  @NonNull
  public final Spinner region;

  @NonNull
  public final TextView save;

  @NonNull
  public final Spinner shopFlow;

  @NonNull
  public final EditText shopName;

  @NonNull
  public final Spinner shopType;

  /**
   * The thirteen views come in alphabetical field order, from address to shopType, rather than in
   * layout order. A subclass must pass each view in the slot its field sorts into, because the
   * final fields are assigned by position.
   */
  protected FragmentCreateCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText address, EditText email, EditText firstName, EditText lastName,
      EditText middleName, TextView openMap, EditText phone, EditText phone2, Spinner region,
      TextView save, Spinner shopFlow, EditText shopName, Spinner shopType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.openMap = openMap;
    this.phone = phone;
    this.phone2 = phone2;
    this.region = region;
    this.save = save;
    this.shopFlow = shopFlow;
    this.shopName = shopName;
    this.shopType = shopType;
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the one set through DataBindingUtil.setDefaultComponent
    // if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, receives the inflated view as a
    // child.
    return ViewDataBinding.<FragmentCreateCustomerBinding>inflateInternal(inflater, R.layout.fragment_create_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentCreateCustomerBinding>inflateInternal(inflater, R.layout.fragment_create_customer, null, false, component);
  }

  public static FragmentCreateCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_create_customer for this cast to hold, because the binding
    // is looked up by that layout id.
    return (FragmentCreateCustomerBinding)bind(component, view, R.layout.fragment_create_customer);
  }
}
