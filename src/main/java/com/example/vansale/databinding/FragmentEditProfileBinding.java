/*
 * Holds the five views of fragment_edit_profile as public final fields and provides static ways to
 * get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_edit_profile layout id, and both bind overloads call ViewDataBinding.bind with the same
 * id. Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The constructor
 * is protected, so instances come from a subclass that supplies the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of fragment_edit_profile. */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lName;

  @NonNull
  public final EditText mName;

  @NonNull
  public final ImageView roundedimag;

  @NonNull
  public final TextView save;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view field is assigned once here and
   * cannot be reassigned because it is final.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText fname, EditText lName, EditText mName, ImageView roundedimag, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fname = fname;
    this.lName = lName;
    this.mName = mName;
    this.roundedimag = roundedimag;
    this.save = save;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component, so callers can avoid the
    // deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent and attachToRoot false, so the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the result is cast to
    // this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
