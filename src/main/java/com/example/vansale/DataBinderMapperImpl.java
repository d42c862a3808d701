/*
 * Maps each of 62 Android layout resource ids, and the tag on a layout's root view, to the
 * matching data binding class for that layout. A static table turns an R.layout id into a local
 * number from 1 to 62. getDataBinder switches on that number, checks the root view's tag against
 * the single accepted "layout/<name>_0" string, and constructs the matching *BindingImpl with the
 * given component and view. getLayoutId works the other way, from a tag string back to an R.layout
 * id, through a second string-keyed table. convertBrIdToString maps binding variable ids to names.
 * The constants, the id table, the switch cases and the tag table are four parallel lists that
 * must change together when a layout is added or removed.
 */
package com.example.vansale;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.vansale.databinding.ActivityGetAddressFromMapBindingImpl;
import com.example.vansale.databinding.ActivityLoginBindingImpl;
import com.example.vansale.databinding.ActivityMainBindingImpl;
import com.example.vansale.databinding.ActivityPointsOfferDetailsBindingImpl;
import com.example.vansale.databinding.ActivityPointsRedeemRequestsBindingImpl;
import com.example.vansale.databinding.ActivityQuantityOfferDetailsBindingImpl;
import com.example.vansale.databinding.ActivityRedeemCustomerPointsBindingImpl;
import com.example.vansale.databinding.ActivityReportDetailsBindingImpl;
import com.example.vansale.databinding.ActivityViewPointOffersBindingImpl;
import com.example.vansale.databinding.ActivityViewPurchaseDetailsBindingImpl;
import com.example.vansale.databinding.ActivityViewQuantityOfferDetailsBindingImpl;
import com.example.vansale.databinding.ActivityViewReturnInvoiceBindingImpl;
import com.example.vansale.databinding.ActivityViewReturnedPurchaseBindingImpl;
import com.example.vansale.databinding.ActivityViewSaleInvoiceBindingImpl;
import com.example.vansale.databinding.CustomVideoPlayerBindingImpl;
import com.example.vansale.databinding.CustomerItemLayoutBindingImpl;
import com.example.vansale.databinding.CustomerPointsHistoryRedeemBindingImpl;
import com.example.vansale.databinding.DailySalesReportItemBindingImpl;
import com.example.vansale.databinding.FragmentAboutAppBindingImpl;
import com.example.vansale.databinding.FragmentAddReturnBindingImpl;
import com.example.vansale.databinding.FragmentAddSalesInvoiceBindingImpl;
import com.example.vansale.databinding.FragmentChangePasswordBindingImpl;
import com.example.vansale.databinding.FragmentChartBindingImpl;
import com.example.vansale.databinding.FragmentCreateCustomerBindingImpl;
import com.example.vansale.databinding.FragmentCustomersBindingImpl;
import com.example.vansale.databinding.FragmentEditProfileBindingImpl;
import com.example.vansale.databinding.FragmentHomeBindingImpl;
import com.example.vansale.databinding.FragmentInvoicesBindingImpl;
import com.example.vansale.databinding.FragmentNotificationsBindingImpl;
import com.example.vansale.databinding.FragmentPointsBindingImpl;
import com.example.vansale.databinding.FragmentPointsHistoryBindingImpl;
import com.example.vansale.databinding.FragmentPointsSectionBindingImpl;
import com.example.vansale.databinding.FragmentProductsBindingImpl;
import com.example.vansale.databinding.FragmentProfileBindingImpl;
import com.example.vansale.databinding.FragmentPurchasesBindingImpl;
import com.example.vansale.databinding.FragmentPurchasesInvoicesBindingImpl;
import com.example.vansale.databinding.FragmentQuantityOffersBindingImpl;
import com.example.vansale.databinding.FragmentReportsBindingImpl;
import com.example.vansale.databinding.FragmentReturnedPurchasesBindingImpl;
import com.example.vansale.databinding.FragmentReturnedSalesBindingImpl;
import com.example.vansale.databinding.FragmentSalesBindingImpl;
import com.example.vansale.databinding.FragmentStockBindingImpl;
import com.example.vansale.databinding.MenuItemBindingImpl;
import com.example.vansale.databinding.NotificationItemBindingImpl;
import com.example.vansale.databinding.OffersDialogLayoutBindingImpl;
import com.example.vansale.databinding.PointOfferItemBindingImpl;
import com.example.vansale.databinding.PointsLayoutItemBindingImpl;
import com.example.vansale.databinding.PointsOfferListItemBindingImpl;
import com.example.vansale.databinding.PointsRequestItemBindingImpl;
import com.example.vansale.databinding.PrintReturnInvoiceLayoutBindingImpl;
import com.example.vansale.databinding.PrintSaleViewBindingImpl;
import com.example.vansale.databinding.PurchaseItemLayoutBindingImpl;
import com.example.vansale.databinding.PurchaseListItemBindingImpl;
import com.example.vansale.databinding.QuantityOfferListItemBindingImpl;
import com.example.vansale.databinding.ReportDetailsHorizontalItemBindingImpl;
import com.example.vansale.databinding.ReportDetailsItemBindingImpl;
import com.example.vansale.databinding.ReportItemBindingImpl;
import com.example.vansale.databinding.ReportRequestBindingImpl;
import com.example.vansale.databinding.ReportRowDetailsBindingImpl;
import com.example.vansale.databinding.StockItemLayoutBindingImpl;
import com.example.vansale.databinding.ToolbarBindingImpl;
import com.example.vansale.databinding.VansaleProductItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. All lookup state is in static final tables that are filled once during
 * class initialization and only read afterwards, so any instance answers every query the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 62 with no gaps or repeats. They follow the alphabetical order of
   * the layout resource names, while the declarations follow the order of the constant names. Each
   * number is used once as a case label in getDataBinder, so a duplicate value would fail to
   * compile. 0 is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "unknown layout".
   */
  private static final int LAYOUT_ACTIVITYGETADDRESSFROMMAP = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPOINTSOFFERDETAILS = 4;

  private static final int LAYOUT_ACTIVITYPOINTSREDEEMREQUESTS = 5;

  private static final int LAYOUT_ACTIVITYQUANTITYOFFERDETAILS = 6;

  private static final int LAYOUT_ACTIVITYREDEEMCUSTOMERPOINTS = 7;

  private static final int LAYOUT_ACTIVITYREPORTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYVIEWPOINTOFFERS = 9;

  private static final int LAYOUT_ACTIVITYVIEWPURCHASEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYVIEWQUANTITYOFFERDETAILS = 11;

  /**
   * Here the two orders differ. activity_view_return_invoice sorts before
   * activity_view_returned_purchase because '_' comes before 'e', so it gets 12 and the
   * returned-purchase layout gets 13. Only the values matter to the lookup and the switch; the
   * order of declaration does not.
   */
  private static final int LAYOUT_ACTIVITYVIEWRETURNEDPURCHASE = 13;

  private static final int LAYOUT_ACTIVITYVIEWRETURNINVOICE = 12;

  private static final int LAYOUT_ACTIVITYVIEWSALEINVOICE = 14;

  private static final int LAYOUT_CUSTOMERITEMLAYOUT = 16;

  private static final int LAYOUT_CUSTOMERPOINTSHISTORYREDEEM = 17;

  /**
   * custom_video_player gets 15, ahead of customer_item_layout (16) and
   * customer_points_history_redeem (17). "custom_" sorts before "custome" even though the constant
   * names sort the other way.
   */
  private static final int LAYOUT_CUSTOMVIDEOPLAYER = 15;

  private static final int LAYOUT_DAILYSALESREPORTITEM = 18;

  /**
   * Numbers 19 to 42 cover the 24 fragment_ layouts in alphabetical order of resource name, from
   * fragment_about_app to fragment_stock.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 19;

  private static final int LAYOUT_FRAGMENTADDRETURN = 20;

  private static final int LAYOUT_FRAGMENTADDSALESINVOICE = 21;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTCHART = 23;

  private static final int LAYOUT_FRAGMENTCREATECUSTOMER = 24;

  private static final int LAYOUT_FRAGMENTCUSTOMERS = 25;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTINVOICES = 28;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 29;

  private static final int LAYOUT_FRAGMENTPOINTS = 30;

  private static final int LAYOUT_FRAGMENTPOINTSHISTORY = 31;

  private static final int LAYOUT_FRAGMENTPOINTSSECTION = 32;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 33;

  private static final int LAYOUT_FRAGMENTPROFILE = 34;

  private static final int LAYOUT_FRAGMENTPURCHASES = 35;

  private static final int LAYOUT_FRAGMENTPURCHASESINVOICES = 36;

  private static final int LAYOUT_FRAGMENTQUANTITYOFFERS = 37;

  private static final int LAYOUT_FRAGMENTREPORTS = 38;

  private static final int LAYOUT_FRAGMENTRETURNEDPURCHASES = 39;

  private static final int LAYOUT_FRAGMENTRETURNEDSALES = 40;

  private static final int LAYOUT_FRAGMENTSALES = 41;

  private static final int LAYOUT_FRAGMENTSTOCK = 42;

  private static final int LAYOUT_MENUITEM = 43;

  private static final int LAYOUT_NOTIFICATIONITEM = 44;

  private static final int LAYOUT_OFFERSDIALOGLAYOUT = 45;

  /**
   * point_offer_item (46) comes before points_layout_item (47) because '_' sorts before 's' at the
   * sixth character.
   */
  private static final int LAYOUT_POINTOFFERITEM = 46;

  private static final int LAYOUT_POINTSLAYOUTITEM = 47;

  private static final int LAYOUT_POINTSOFFERLISTITEM = 48;

  private static final int LAYOUT_POINTSREQUESTITEM = 49;

  private static final int LAYOUT_PRINTRETURNINVOICELAYOUT = 50;

  private static final int LAYOUT_PRINTSALEVIEW = 51;

  private static final int LAYOUT_PURCHASEITEMLAYOUT = 52;

  private static final int LAYOUT_PURCHASELISTITEM = 53;

  private static final int LAYOUT_QUANTITYOFFERLISTITEM = 54;

  private static final int LAYOUT_REPORTDETAILSHORIZONTALITEM = 55;

  private static final int LAYOUT_REPORTDETAILSITEM = 56;

  private static final int LAYOUT_REPORTITEM = 57;

  private static final int LAYOUT_REPORTREQUEST = 58;

  private static final int LAYOUT_REPORTROWDETAILS = 59;

  private static final int LAYOUT_STOCKITEMLAYOUT = 60;

  private static final int LAYOUT_TOOLBAR = 61;

  /**
   * 62 is both the highest local number and the number of layouts, which is why it is also the
   * initial capacity of both lookup tables.
   */
  private static final int LAYOUT_VANSALEPRODUCTITEMLAYOUT = 62;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A capacity of 62 holds
   * every entry without growing while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialized. If a layout has a case in the switch but no entry
    // here, getDataBinder still returns null for it, because the lookup yields 0. For example,
    // R.layout.activity_login is stored with value 2 and reaches case LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_address_from_map, LAYOUT_ACTIVITYGETADDRESSFROMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_offer_details, LAYOUT_ACTIVITYPOINTSOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_redeem_requests, LAYOUT_ACTIVITYPOINTSREDEEMREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quantity_offer_details, LAYOUT_ACTIVITYQUANTITYOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_customer_points, LAYOUT_ACTIVITYREDEEMCUSTOMERPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_details, LAYOUT_ACTIVITYREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_point_offers, LAYOUT_ACTIVITYVIEWPOINTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_purchase_details, LAYOUT_ACTIVITYVIEWPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_quantity_offer_details, LAYOUT_ACTIVITYVIEWQUANTITYOFFERDETAILS);
    // These two puts store 12 and 13 in resource-name order. So
    // R.layout.activity_view_return_invoice reaches the case for 12, whichever constant is
    // declared first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_return_invoice, LAYOUT_ACTIVITYVIEWRETURNINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_returned_purchase, LAYOUT_ACTIVITYVIEWRETURNEDPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_sale_invoice, LAYOUT_ACTIVITYVIEWSALEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_video_player, LAYOUT_CUSTOMVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_item_layout, LAYOUT_CUSTOMERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_points_history_redeem, LAYOUT_CUSTOMERPOINTSHISTORYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_sales_report_item, LAYOUT_DAILYSALESREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_return, LAYOUT_FRAGMENTADDRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_sales_invoice, LAYOUT_FRAGMENTADDSALESINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_customer, LAYOUT_FRAGMENTCREATECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customers, LAYOUT_FRAGMENTCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points_history, LAYOUT_FRAGMENTPOINTSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points_section, LAYOUT_FRAGMENTPOINTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases_invoices, LAYOUT_FRAGMENTPURCHASESINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quantity_offers, LAYOUT_FRAGMENTQUANTITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returned_purchases, LAYOUT_FRAGMENTRETURNEDPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returned_sales, LAYOUT_FRAGMENTRETURNEDSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock, LAYOUT_FRAGMENTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_dialog_layout, LAYOUT_OFFERSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_offer_item, LAYOUT_POINTOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_layout_item, LAYOUT_POINTSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_offer_list_item, LAYOUT_POINTSOFFERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_request_item, LAYOUT_POINTSREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_return_invoice_layout, LAYOUT_PRINTRETURNINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_sale_view, LAYOUT_PRINTSALEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_item_layout, LAYOUT_PURCHASEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_list_item, LAYOUT_PURCHASELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_offer_list_item, LAYOUT_QUANTITYOFFERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_details_horizontal_item, LAYOUT_REPORTDETAILSHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_details_item, LAYOUT_REPORTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_item, LAYOUT_REPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_request, LAYOUT_REPORTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_row_details, LAYOUT_REPORTROWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_item_layout, LAYOUT_STOCKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // The last entry uses the largest local number, 62. After the block ends, the table holds
    // exactly one entry per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vansale_product_item_layout, LAYOUT_VANSALEPRODUCTITEMLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. The steps are: translate layoutId to
   * a local number; return null if it is unknown here; require a tag on the view; then compare the
   * tag with the one accepted string for that case. For example, R.layout.fragment_home gives 27,
   * case LAYOUT_FRAGMENTHOME expects "layout/fragment_home_0", and a match returns new
   * FragmentHomeBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0 rather than throwing, so a layout from outside this table flows to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts unknown to this table skip the tag check entirely, so an untagged view does not
    // throw for them.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. The String comparisons below accept any type, so a tag
      // that is not a String fails every equals test and reaches that case's throw.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a miss. The RuntimeException
      // stops binding instead of returning null, so the caller cannot mistake it for an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Once a local number matches a case, the
      // return null after the switch is never reached; only a local number with no case would fall
      // through to it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGETADDRESSFROMMAP: {
          // The literal is the receiver of equals, so tag is never dereferenced here. Only the
          // exact "_0" form is accepted, so any other tag for the same layout reaches the throw
          // below.
          if ("layout/activity_get_address_from_map_0".equals(tag)) {
            return new ActivityGetAddressFromMapBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString. For example, a tag
          // "layout/activity_login_0" here gives "The tag for activity_get_address_from_map is
          // invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_get_address_from_map is invalid. Received: " + tag);
        }
        // A tag from another layout is not redirected to that layout's binding. A view tagged
        // "layout/activity_main_0" but passed with R.layout.activity_login throws here instead of
        // producing ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSOFFERDETAILS: {
          if ("layout/activity_points_offer_details_0".equals(tag)) {
            return new ActivityPointsOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSREDEEMREQUESTS: {
          if ("layout/activity_points_redeem_requests_0".equals(tag)) {
            return new ActivityPointsRedeemRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_redeem_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUANTITYOFFERDETAILS: {
          if ("layout/activity_quantity_offer_details_0".equals(tag)) {
            return new ActivityQuantityOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quantity_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEEMCUSTOMERPOINTS: {
          if ("layout/activity_redeem_customer_points_0".equals(tag)) {
            return new ActivityRedeemCustomerPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem_customer_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAILS: {
          if ("layout/activity_report_details_0".equals(tag)) {
            return new ActivityReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPOINTOFFERS: {
          if ("layout/activity_view_point_offers_0".equals(tag)) {
            return new ActivityViewPointOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_point_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPURCHASEDETAILS: {
          if ("layout/activity_view_purchase_details_0".equals(tag)) {
            return new ActivityViewPurchaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_purchase_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWQUANTITYOFFERDETAILS: {
          if ("layout/activity_view_quantity_offer_details_0".equals(tag)) {
            return new ActivityViewQuantityOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_quantity_offer_details is invalid. Received: " + tag);
        }
        // Cases follow the local numbers, so LAYOUT_ACTIVITYVIEWRETURNINVOICE (12) comes before
        // LAYOUT_ACTIVITYVIEWRETURNEDPURCHASE (13) even though their constants are declared the
        // other way round.
        case  LAYOUT_ACTIVITYVIEWRETURNINVOICE: {
          if ("layout/activity_view_return_invoice_0".equals(tag)) {
            return new ActivityViewReturnInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_return_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWRETURNEDPURCHASE: {
          if ("layout/activity_view_returned_purchase_0".equals(tag)) {
            return new ActivityViewReturnedPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_returned_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWSALEINVOICE: {
          if ("layout/activity_view_sale_invoice_0".equals(tag)) {
            return new ActivityViewSaleInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_sale_invoice is invalid. Received: " + tag);
        }
        // LAYOUT_CUSTOMVIDEOPLAYER is 15, so its case sits before the two customer layouts
        // numbered 16 and 17.
        case  LAYOUT_CUSTOMVIDEOPLAYER: {
          if ("layout/custom_video_player_0".equals(tag)) {
            return new CustomVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERITEMLAYOUT: {
          if ("layout/customer_item_layout_0".equals(tag)) {
            return new CustomerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERPOINTSHISTORYREDEEM: {
          if ("layout/customer_points_history_redeem_0".equals(tag)) {
            return new CustomerPointsHistoryRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_points_history_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSALESREPORTITEM: {
          if ("layout/daily_sales_report_item_0".equals(tag)) {
            return new DailySalesReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_sales_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRETURN: {
          if ("layout/fragment_add_return_0".equals(tag)) {
            return new FragmentAddReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSALESINVOICE: {
          if ("layout/fragment_add_sales_invoice_0".equals(tag)) {
            return new FragmentAddSalesInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_sales_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECUSTOMER: {
          if ("layout/fragment_create_customer_0".equals(tag)) {
            return new FragmentCreateCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERS: {
          if ("layout/fragment_customers_0".equals(tag)) {
            return new FragmentCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // The case label and the tag literal must name the same layout. If they are swapped with
        // another case, a valid home view is rejected with an IllegalArgumentException even though
        // both tables are correct.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICES: {
          if ("layout/fragment_invoices_0".equals(tag)) {
            return new FragmentInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTS: {
          if ("layout/fragment_points_0".equals(tag)) {
            return new FragmentPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTSHISTORY: {
          if ("layout/fragment_points_history_0".equals(tag)) {
            return new FragmentPointsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTSSECTION: {
          if ("layout/fragment_points_section_0".equals(tag)) {
            return new FragmentPointsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASES: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASESINVOICES: {
          if ("layout/fragment_purchases_invoices_0".equals(tag)) {
            return new FragmentPurchasesInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUANTITYOFFERS: {
          if ("layout/fragment_quantity_offers_0".equals(tag)) {
            return new FragmentQuantityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quantity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNEDPURCHASES: {
          if ("layout/fragment_returned_purchases_0".equals(tag)) {
            return new FragmentReturnedPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_returned_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNEDSALES: {
          if ("layout/fragment_returned_sales_0".equals(tag)) {
            return new FragmentReturnedSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_returned_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALES: {
          if ("layout/fragment_sales_0".equals(tag)) {
            return new FragmentSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCK: {
          if ("layout/fragment_stock_0".equals(tag)) {
            return new FragmentStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSDIALOGLAYOUT: {
          if ("layout/offers_dialog_layout_0".equals(tag)) {
            return new OffersDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTOFFERITEM: {
          if ("layout/point_offer_item_0".equals(tag)) {
            return new PointOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_offer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSLAYOUTITEM: {
          if ("layout/points_layout_item_0".equals(tag)) {
            return new PointsLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSOFFERLISTITEM: {
          if ("layout/points_offer_list_item_0".equals(tag)) {
            return new PointsOfferListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_offer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSREQUESTITEM: {
          if ("layout/points_request_item_0".equals(tag)) {
            return new PointsRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTRETURNINVOICELAYOUT: {
          if ("layout/print_return_invoice_layout_0".equals(tag)) {
            return new PrintReturnInvoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_return_invoice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTSALEVIEW: {
          if ("layout/print_sale_view_0".equals(tag)) {
            return new PrintSaleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_sale_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEITEMLAYOUT: {
          if ("layout/purchase_item_layout_0".equals(tag)) {
            return new PurchaseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASELISTITEM: {
          if ("layout/purchase_list_item_0".equals(tag)) {
            return new PurchaseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUANTITYOFFERLISTITEM: {
          if ("layout/quantity_offer_list_item_0".equals(tag)) {
            return new QuantityOfferListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_offer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTDETAILSHORIZONTALITEM: {
          if ("layout/report_details_horizontal_item_0".equals(tag)) {
            return new ReportDetailsHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_details_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTDETAILSITEM: {
          if ("layout/report_details_item_0".equals(tag)) {
            return new ReportDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEM: {
          if ("layout/report_item_0".equals(tag)) {
            return new ReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTREQUEST: {
          if ("layout/report_request_0".equals(tag)) {
            return new ReportRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_request is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTROWDETAILS: {
          if ("layout/report_row_details_0".equals(tag)) {
            return new ReportRowDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_row_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMLAYOUT: {
          if ("layout/stock_item_layout_0".equals(tag)) {
            return new StockItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_layout is invalid. Received: " + tag);
        }
        // The accepted string "layout/toolbar_0" is also the key that getLayoutId maps back to
        // R.layout.toolbar, so the forward and reverse lookups agree for this layout.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VANSALEPRODUCTITEMLAYOUT: {
          if ("layout/vansale_product_item_layout_0".equals(tag)) {
            return new VansaleProductItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vansale_product_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for bindings whose layout has several root views. It returns null for a null or empty
   * array before any lookup. It reads the tag only from the first view and, like the single-view
   * overload, throws when a known layout's first root has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. For any known layout whose first view has a tag, control
      // falls through to return null, so none of the 62 layouts gets a binding from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, through InnerLayoutIdLookup. A
   * null tag or a string not in the map gives 0, the same "not found" value the forward table
   * uses. For example, "layout/report_item_0" returns R.layout.report_item, while
   * "layout/report_item_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the map lookup. No entry has a null key, so the result for
    // null would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys starts InnerLayoutIdLookup's static initializer on the first call, under
    // Java's class initialization rules. The 62-entry map is built only if a tag lookup is ever
    // made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is stored, with the
   * name "_all". SparseArray.get returns null for any other id, and that null goes straight back
   * to the caller. For example, 0 gives "_all" and 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the data binding
   * library's base adapters mapper. This class never calls that mapper itself; the list only gives
   * a caller another mapper to consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its table is built the first time sKeys is read, not when the outer class
   * initializes. Keys are binding variable ids and values are their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the only entry, so "_all" is the only non-null result convertBrIdToString can
      // give.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads, built lazily on first access like
   * InnerBrLookup. Each key must match, character for character, the string that the getDataBinder
   * case for the same layout accepts. Otherwise getLayoutId and getDataBinder disagree about the
   * same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids. The constructor argument only sizes the
     * initial table, and the map grows as needed during the puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Keys follow the pattern "layout/<resource name>_0". Each R.layout id appears once as a
      // value here, once as a key in INTERNAL_LAYOUT_ID_LOOKUP, and once as a case in
      // getDataBinder.
      sKeys.put("layout/activity_get_address_from_map_0", R.layout.activity_get_address_from_map);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_points_offer_details_0", R.layout.activity_points_offer_details);
      sKeys.put("layout/activity_points_redeem_requests_0", R.layout.activity_points_redeem_requests);
      sKeys.put("layout/activity_quantity_offer_details_0", R.layout.activity_quantity_offer_details);
      sKeys.put("layout/activity_redeem_customer_points_0", R.layout.activity_redeem_customer_points);
      sKeys.put("layout/activity_report_details_0", R.layout.activity_report_details);
      sKeys.put("layout/activity_view_point_offers_0", R.layout.activity_view_point_offers);
      sKeys.put("layout/activity_view_purchase_details_0", R.layout.activity_view_purchase_details);
      sKeys.put("layout/activity_view_quantity_offer_details_0", R.layout.activity_view_quantity_offer_details);
      sKeys.put("layout/activity_view_return_invoice_0", R.layout.activity_view_return_invoice);
      sKeys.put("layout/activity_view_returned_purchase_0", R.layout.activity_view_returned_purchase);
      sKeys.put("layout/activity_view_sale_invoice_0", R.layout.activity_view_sale_invoice);
      sKeys.put("layout/custom_video_player_0", R.layout.custom_video_player);
      sKeys.put("layout/customer_item_layout_0", R.layout.customer_item_layout);
      sKeys.put("layout/customer_points_history_redeem_0", R.layout.customer_points_history_redeem);
      sKeys.put("layout/daily_sales_report_item_0", R.layout.daily_sales_report_item);
      sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout/fragment_add_return_0", R.layout.fragment_add_return);
      sKeys.put("layout/fragment_add_sales_invoice_0", R.layout.fragment_add_sales_invoice);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chart_0", R.layout.fragment_chart);
      sKeys.put("layout/fragment_create_customer_0", R.layout.fragment_create_customer);
      sKeys.put("layout/fragment_customers_0", R.layout.fragment_customers);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_points_history_0", R.layout.fragment_points_history);
      sKeys.put("layout/fragment_points_section_0", R.layout.fragment_points_section);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      sKeys.put("layout/fragment_purchases_invoices_0", R.layout.fragment_purchases_invoices);
      sKeys.put("layout/fragment_quantity_offers_0", R.layout.fragment_quantity_offers);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_returned_purchases_0", R.layout.fragment_returned_purchases);
      sKeys.put("layout/fragment_returned_sales_0", R.layout.fragment_returned_sales);
      sKeys.put("layout/fragment_sales_0", R.layout.fragment_sales);
      sKeys.put("layout/fragment_stock_0", R.layout.fragment_stock);
      sKeys.put("layout/menu_item_0", R.layout.menu_item);
      sKeys.put("layout/notification_item_0", R.layout.notification_item);
      sKeys.put("layout/offers_dialog_layout_0", R.layout.offers_dialog_layout);
      sKeys.put("layout/point_offer_item_0", R.layout.point_offer_item);
      sKeys.put("layout/points_layout_item_0", R.layout.points_layout_item);
      sKeys.put("layout/points_offer_list_item_0", R.layout.points_offer_list_item);
      sKeys.put("layout/points_request_item_0", R.layout.points_request_item);
      sKeys.put("layout/print_return_invoice_layout_0", R.layout.print_return_invoice_layout);
      sKeys.put("layout/print_sale_view_0", R.layout.print_sale_view);
      sKeys.put("layout/purchase_item_layout_0", R.layout.purchase_item_layout);
      sKeys.put("layout/purchase_list_item_0", R.layout.purchase_list_item);
      sKeys.put("layout/quantity_offer_list_item_0", R.layout.quantity_offer_list_item);
      sKeys.put("layout/report_details_horizontal_item_0", R.layout.report_details_horizontal_item);
      sKeys.put("layout/report_details_item_0", R.layout.report_details_item);
      sKeys.put("layout/report_item_0", R.layout.report_item);
      sKeys.put("layout/report_request_0", R.layout.report_request);
      sKeys.put("layout/report_row_details_0", R.layout.report_row_details);
      sKeys.put("layout/stock_item_layout_0", R.layout.stock_item_layout);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // This is the last of the 62 entries. After the block, the map is only read, by getLayoutId.
      sKeys.put("layout/vansale_product_item_layout_0", R.layout.vansale_product_item_layout);
    }
  }
}
