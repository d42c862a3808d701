/*
 * Exposes the SpeedView gauge from the speedviewlib library and the eight text views of
 * fragment_chart, such as the progress and sales totals and four stat fields, as public final
 * fields. Static inflate and bind methods create the binding or wrap an existing root using
 * R.layout.fragment_chart. FragmentChartBindingImpl passes the views in through the protected
 * constructor. No variables are declared, so callers set values on the views directly.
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
import com.github.anastr.speedviewlib.SpeedView;

/** Views of fragment_chart. */
public abstract class FragmentChartBinding extends ViewDataBinding {
  @NonNull
  public final SpeedView chart;

  @NonNull
  public final TextView menuPage;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView stat1;

  @NonNull
  public final TextView stat2;

  @NonNull
  public final TextView stat3;

  @NonNull
  public final TextView stat4;

  @NonNull
  public final TextView targetSalesValue;

  @NonNull
  public final TextView totalSalesValue;

  /**
   * Parameter order is alphabetical by field name: chart, menuPage, progressPercent, stat1 to
   * stat4, targetSalesValue, totalSalesValue. Each final field is bound only from its position.
   */
  protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeedView chart, TextView menuPage, TextView progressPercent, TextView stat1, TextView stat2,
      TextView stat3, TextView stat4, TextView targetSalesValue, TextView totalSalesValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.menuPage = menuPage;
    this.progressPercent = progressPercent;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.targetSalesValue = targetSalesValue;
    this.totalSalesValue = totalSalesValue;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params. When it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and its outer layout attributes are
    // not resolved against a parent.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
  }

  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only when view is the root of fragment_chart, because bind resolves the
    // binding by that layout id.
    return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
  }
}
