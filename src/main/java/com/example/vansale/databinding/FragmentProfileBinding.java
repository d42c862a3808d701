/*
 * Holds references to the nine views with ids in fragment_profile: eight TextViews and the
 * ImageView roundedimag. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a tree that is already inflated. Either way the library creates
 * FragmentProfileBindingImpl, whose constructor sets the final fields once.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of R.layout.fragment_profile that have an id. */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView custCode;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fname;

  @NonNull
  public final TextView lName;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView roundedimag;

  /**
   * Eight TextView parameters sit side by side in field-name order, so a swapped argument compiles
   * and silently binds a field to the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePassword,
      TextView custCode,
      TextView editProfile,
      TextView email,
      TextView fname,
      TextView lName,
      TextView mName,
      TextView phone,
      ImageView roundedimag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.custCode = custCode;
    this.editProfile = editProfile;
    this.email = email;
    this.fname = fname;
    this.lName = lName;
    this.mName = mName;
    this.phone = phone;
    this.roundedimag = roundedimag;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and attachToRoot true also
   * adds the tree to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Uses the default component and casts the library's result for this layout id to this type.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
