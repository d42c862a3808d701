/*
 * Holds typed references to the views of the reports fragment layout and offers the static inflate
 * and bind entry points for R.layout.fragment_reports. Callers go through inflate or bind, and the
 * library builds the concrete subclass for that layout. That subclass's constructor passes each
 * view into this constructor, which stores it in a final field. Many names come in pairs or
 * triples that share a stem, such as fromDate and fromDatePlus, or totalDailyPrice,
 * totalDailyPricePeriod and totalDailyPricePeriodPlus. Each of these is a separate view with its
 * own id.
 */
package com.example.vansale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;

public abstract class FragmentReportsBinding extends ViewDataBinding {
  /**
   * Fields are sorted alphabetically by name, and that is also the constructor's parameter order.
   * A new view must be added at the matching place in both the field list and the parameter list.
   */
  @NonNull
  public final LinearLayout dailySalesContent;

  /**
   * The Period and PeriodPlus variants are separate views. Code that updates one section must
   * touch each variant it means to change.
   */
  @NonNull
  public final LinearLayout dailySalesContentPeriod;

  @NonNull
  public final LinearLayout dailySalesContentPeriodPlus;

  @NonNull
  public final TextView dailySalesDetailsLabelPeriod;

  @NonNull
  public final TextView dailySalesDetailsLabelPeriodPlus;

  @NonNull
  public final TextView dailySalesLabel;

  @NonNull
  public final TextView dailySalesLabelPeriod;

  @NonNull
  public final TextView dailySalesLabelPeriodPlus;

  @NonNull
  public final TextView dailySalesTitle;

  @NonNull
  public final TextView dailySalesTitlePeriod;

  @NonNull
  public final TextView dailySalesTitlePeriodPlus;

  /**
   * fromDate, toDate and their Plus twins are EditText views, so their contents can be edited and
   * any value read from them comes back as text.
   */
  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextView fromDateLabel;

  @NonNull
  public final TextView fromDateLabelPlus;

  @NonNull
  public final EditText fromDatePlus;

  /**
   * header and the other LinearLayout fields are plain containers. The RecyclerView fields, by
   * contrast, show rows only once an adapter is attached to them.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * notifications is a RecyclerView like the rv-prefixed lists, even though it lacks the prefix.
   */
  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final TextView reportsTitle;

  /**
   * rvDailySales has Period and PeriodPlus counterparts. rvSalesPeriod has only its PeriodPlus
   * twin and no plain form.
   */
  @NonNull
  public final RecyclerView rvDailySales;

  @NonNull
  public final RecyclerView rvDailySalesPeriod;

  @NonNull
  public final RecyclerView rvDailySalesPeriodPlus;

  @NonNull
  public final RecyclerView rvSalesPeriod;

  @NonNull
  public final RecyclerView rvSalesPeriodPlus;

  /**
   * rvTop10 goes with the top10 date fields, search view and totals further down.
   */
  @NonNull
  public final RecyclerView rvTop10;

  @NonNull
  public final LinearLayout salesDetailsContentPeriod;

  @NonNull
  public final LinearLayout salesDetailsContentPeriodPlus;

  @NonNull
  public final TextView salesDetailsTitlePeriod;

  @NonNull
  public final TextView salesDetailsTitlePeriodPlus;

  /**
   * The sales date fields come as four views: a from/to pair plus their Plus twins. Each has its
   * own label TextView.
   */
  @NonNull
  public final EditText salesFromDate;

  @NonNull
  public final TextView salesFromDateLabel;

  @NonNull
  public final TextView salesFromDateLabelPlus;

  @NonNull
  public final EditText salesFromDatePlus;

  /**
   * The search fields are TextViews, not Buttons. A TextView accepts click listeners like any
   * view.
   */
  @NonNull
  public final TextView salesSearch;

  @NonNull
  public final TextView salesSearchPlus;

  @NonNull
  public final EditText salesToDate;

  @NonNull
  public final TextView salesToDateLabel;

  @NonNull
  public final TextView salesToDateLabelPlus;

  @NonNull
  public final EditText salesToDatePlus;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView searchPlus;

  /**
   * The CardView fields are named by section. sectionOne and sectionFour have no Plus form, while
   * sectionTwo and sectionThree do.
   */
  @NonNull
  public final CardView sectionFour;

  @NonNull
  public final CardView sectionOne;

  @NonNull
  public final CardView sectionThree;

  @NonNull
  public final CardView sectionThreePlus;

  @NonNull
  public final CardView sectionTwo;

  @NonNull
  public final CardView sectionTwoPlus;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextView toDateLabel;

  @NonNull
  public final TextView toDateLabelPlus;

  @NonNull
  public final EditText toDatePlus;

  /**
   * top10Customers, top10TotalAmount and top10TotalQuantity are TextViews, so any number shown in
   * them has to be turned into text first.
   */
  @NonNull
  public final TextView top10Customers;

  @NonNull
  public final EditText top10FromDate;

  @NonNull
  public final TextView top10FromDateLabel;

  @NonNull
  public final TextView top10Search;

  @NonNull
  public final EditText top10ToDate;

  @NonNull
  public final TextView top10ToDateLabel;

  @NonNull
  public final TextView top10TotalAmount;

  @NonNull
  public final TextView top10TotalQuantity;

  @NonNull
  public final TextView topTenCustomerLabel;

  /**
   * This name uses topTen while its neighbours use top10, so a search for one prefix misses the
   * other.
   */
  @NonNull
  public final LinearLayout topTenCustomersContent;

  /**
   * The totals form Daily and Sales groups. Only the Daily group has a plain form without Period,
   * for example totalDailyPrice with no totalSalesPrice.
   */
  @NonNull
  public final TextView totalDailyPrice;

  @NonNull
  public final TextView totalDailyPricePeriod;

  @NonNull
  public final TextView totalDailyPricePeriodPlus;

  @NonNull
  public final TextView totalDailyQuantity;

  @NonNull
  public final TextView totalDailyQuantityPeriod;

  @NonNull
  public final TextView totalDailyQuantityPeriodPlus;

  @NonNull
  public final TextView totalSalesPricePeriod;

  @NonNull
  public final TextView totalSalesPricePeriodPlus;

  @NonNull
  public final TextView totalSalesQuantityPeriod;

  @NonNull
  public final TextView totalSalesQuantityPeriodPlus;

  /**
   * Takes each view in the same order as the fields, after the three values the base class needs.
   * Most parameters are TextView, so a swapped pair of arguments in a subclass compiles yet puts
   * each view in the other's field. Match arguments by name, not by type.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dailySalesContent, LinearLayout dailySalesContentPeriod,
      LinearLayout dailySalesContentPeriodPlus, TextView dailySalesDetailsLabelPeriod,
      TextView dailySalesDetailsLabelPeriodPlus, TextView dailySalesLabel,
      TextView dailySalesLabelPeriod, TextView dailySalesLabelPeriodPlus,
      TextView dailySalesTitle, TextView dailySalesTitlePeriod, TextView dailySalesTitlePeriodPlus,
      EditText fromDate, TextView fromDateLabel, TextView fromDateLabelPlus,
      EditText fromDatePlus, LinearLayout header, RecyclerView notifications, TextView reportsTitle,
      RecyclerView rvDailySales, RecyclerView rvDailySalesPeriod,
      RecyclerView rvDailySalesPeriodPlus, RecyclerView rvSalesPeriod,
      RecyclerView rvSalesPeriodPlus, RecyclerView rvTop10,
      LinearLayout salesDetailsContentPeriod, LinearLayout salesDetailsContentPeriodPlus,
      TextView salesDetailsTitlePeriod, TextView salesDetailsTitlePeriodPlus,
      EditText salesFromDate, TextView salesFromDateLabel, TextView salesFromDateLabelPlus,
      EditText salesFromDatePlus, TextView salesSearch, TextView salesSearchPlus,
      EditText salesToDate, TextView salesToDateLabel, TextView salesToDateLabelPlus,
      EditText salesToDatePlus, TextView search, TextView searchPlus, CardView sectionFour,
      CardView sectionOne, CardView sectionThree, CardView sectionThreePlus, CardView sectionTwo,
      CardView sectionTwoPlus, EditText toDate, TextView toDateLabel, TextView toDateLabelPlus,
      EditText toDatePlus, TextView top10Customers, EditText top10FromDate,
      TextView top10FromDateLabel, TextView top10Search, EditText top10ToDate,
      TextView top10ToDateLabel, TextView top10TotalAmount, TextView top10TotalQuantity,
      TextView topTenCustomerLabel, LinearLayout topTenCustomersContent,
      TextView totalDailyPrice, TextView totalDailyPricePeriod, TextView totalDailyPricePeriodPlus,
      TextView totalDailyQuantity, TextView totalDailyQuantityPeriod,
      TextView totalDailyQuantityPeriodPlus, TextView totalSalesPricePeriod,
      TextView totalSalesPricePeriodPlus, TextView totalSalesQuantityPeriod,
      TextView totalSalesQuantityPeriodPlus) {
    // The super call must come first. It records the component, the root and the observed-field
    // count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain one-to-one assignments. No view is checked or changed, and each argument is
    // stored exactly as passed.
    this.dailySalesContent = dailySalesContent;
    this.dailySalesContentPeriod = dailySalesContentPeriod;
    this.dailySalesContentPeriodPlus = dailySalesContentPeriodPlus;
    this.dailySalesDetailsLabelPeriod = dailySalesDetailsLabelPeriod;
    this.dailySalesDetailsLabelPeriodPlus = dailySalesDetailsLabelPeriodPlus;
    this.dailySalesLabel = dailySalesLabel;
    this.dailySalesLabelPeriod = dailySalesLabelPeriod;
    this.dailySalesLabelPeriodPlus = dailySalesLabelPeriodPlus;
    this.dailySalesTitle = dailySalesTitle;
    this.dailySalesTitlePeriod = dailySalesTitlePeriod;
    this.dailySalesTitlePeriodPlus = dailySalesTitlePeriodPlus;
    this.fromDate = fromDate;
    this.fromDateLabel = fromDateLabel;
    this.fromDateLabelPlus = fromDateLabelPlus;
    this.fromDatePlus = fromDatePlus;
    this.header = header;
    this.notifications = notifications;
    this.reportsTitle = reportsTitle;
    this.rvDailySales = rvDailySales;
    this.rvDailySalesPeriod = rvDailySalesPeriod;
    this.rvDailySalesPeriodPlus = rvDailySalesPeriodPlus;
    this.rvSalesPeriod = rvSalesPeriod;
    this.rvSalesPeriodPlus = rvSalesPeriodPlus;
    this.rvTop10 = rvTop10;
    this.salesDetailsContentPeriod = salesDetailsContentPeriod;
    this.salesDetailsContentPeriodPlus = salesDetailsContentPeriodPlus;
    this.salesDetailsTitlePeriod = salesDetailsTitlePeriod;
    this.salesDetailsTitlePeriodPlus = salesDetailsTitlePeriodPlus;
    this.salesFromDate = salesFromDate;
    this.salesFromDateLabel = salesFromDateLabel;
    this.salesFromDateLabelPlus = salesFromDateLabelPlus;
    this.salesFromDatePlus = salesFromDatePlus;
    this.salesSearch = salesSearch;
    this.salesSearchPlus = salesSearchPlus;
    this.salesToDate = salesToDate;
    this.salesToDateLabel = salesToDateLabel;
    this.salesToDateLabelPlus = salesToDateLabelPlus;
    this.salesToDatePlus = salesToDatePlus;
    this.search = search;
    this.searchPlus = searchPlus;
    // The section fields sit in alphabetical order, not numeric order, so sectionFour comes before
    // sectionOne in both lists.
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionThreePlus = sectionThreePlus;
    this.sectionTwo = sectionTwo;
    this.sectionTwoPlus = sectionTwoPlus;
    this.toDate = toDate;
    this.toDateLabel = toDateLabel;
    this.toDateLabelPlus = toDateLabelPlus;
    this.toDatePlus = toDatePlus;
    this.top10Customers = top10Customers;
    this.top10FromDate = top10FromDate;
    this.top10FromDateLabel = top10FromDateLabel;
    this.top10Search = top10Search;
    this.top10ToDate = top10ToDate;
    this.top10ToDateLabel = top10ToDateLabel;
    this.top10TotalAmount = top10TotalAmount;
    this.top10TotalQuantity = top10TotalQuantity;
    this.topTenCustomerLabel = topTenCustomerLabel;
    this.topTenCustomersContent = topTenCustomersContent;
    this.totalDailyPrice = totalDailyPrice;
    this.totalDailyPricePeriod = totalDailyPricePeriod;
    this.totalDailyPricePeriodPlus = totalDailyPricePeriodPlus;
    this.totalDailyQuantity = totalDailyQuantity;
    this.totalDailyQuantityPeriod = totalDailyQuantityPeriod;
    this.totalDailyQuantityPeriodPlus = totalDailyQuantityPeriodPlus;
    this.totalSalesPricePeriod = totalSalesPricePeriod;
    this.totalSalesPricePeriodPlus = totalSalesPricePeriodPlus;
    this.totalSalesQuantityPeriod = totalSalesQuantityPeriod;
    this.totalSalesQuantityPeriodPlus = totalSalesQuantityPeriodPlus;
  }

  /**
   * Fills in the default component and delegates to the four-argument form, so both share one path
   * to inflateInternal.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(
   *     inflater, R.layout.fragment_reports, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete subclass the library creates for the inflated tree.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reports, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  public static FragmentReportsBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated fragment_reports layout. The cast
    // relies on the library returning a binding of this layout's class.
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
