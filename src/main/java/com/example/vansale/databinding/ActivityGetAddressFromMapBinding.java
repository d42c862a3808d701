/*
 * Typed access to the three views of the map picker layout, with static factories that inflate
 * that layout or bind an existing view through the data binding runtime. The overloads without a
 * component pass DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.R;
import com.google.android.gms.maps.MapView;

/** Views of activity_get_address_from_map. */
public abstract class ActivityGetAddressFromMapBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView pickedAddress;

  /**
   * Receives the views the subclass has already found; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityGetAddressFromMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, MapView mapView, TextView pickedAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.mapView = mapView;
    this.pickedAddress = pickedAddress;
  }

  @NonNull
  public static ActivityGetAddressFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAddressFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and returns the binding the runtime creates for it.
    return ViewDataBinding.<ActivityGetAddressFromMapBinding>inflateInternal(inflater, R.layout.activity_get_address_from_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAddressFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAddressFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with no parent and no attaching.
    return ViewDataBinding.<ActivityGetAddressFromMapBinding>inflateInternal(inflater, R.layout.activity_get_address_from_map, null, false, component);
  }

  public static ActivityGetAddressFromMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAddressFromMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_get_address_from_map; the layout id tells the
    // runtime which binding to create.
    return (ActivityGetAddressFromMapBinding)bind(component, view, R.layout.activity_get_address_from_map);
  }
}
