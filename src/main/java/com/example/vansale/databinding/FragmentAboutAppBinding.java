/*
 * Exposes the WebView and TextView of fragment_about_app as typed fields and offers static
 * factories that inflate that layout or bind a view already inflated from it. Each inflate
 * overload ends in inflateInternal with R.layout.fragment_about_app, and each bind overload ends
 * in the base bind with that id. Overloads without a component supply DataBindingUtil's default.
 * The fields are final and are set once in the constructor.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;

/** Views of fragment_about_app. */
public abstract class FragmentAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final WebView about;

  @NonNull
  public final TextView appVersion;

  /**
   * Stores the two views the subclass located. The base constructor receives the component, the
   * root and the count of observed fields.
   */
  protected FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView about, TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.appVersion = appVersion;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload that takes a parent reaches this one. The untyped component is passed straight
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the hierarchy comes back detached and its root layout
   * parameters are not resolved.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, null, false, component);
  }

  public static FragmentAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a fragment_about_app hierarchy.
   */
  @Deprecated
  public static FragmentAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutAppBinding)bind(component, view, R.layout.fragment_about_app);
  }
}
