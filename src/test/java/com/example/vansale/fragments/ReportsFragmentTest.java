/*
 * Exercises the reports screen reached from the home: the daily and period tables built from local
 * sales and returns, the per-customer and top-ten tables, and the server's report list with its
 * input dialog and details activity. Tests make their sales and returns through the real screens
 * with sell and returnOf, so each expected figure is the sum of those actions. After turn, main is
 * a new activity and views must be looked up again through current(). freshServer restarts the
 * server before each test.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ReportDetailsActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * The reports screen: its local reports over the sales and returns the app made (of products the
 * downloaded invoices of today never hold: sparkling water P005 at 6.5, mango juice P003 at 9),
 * and the server's reports.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that every line of a return is on screen at once.
@Config(qualifiers = "w411dp-h891dp")
public class ReportsFragmentTest {

    /**
     * Reassigned by turn when recreate builds a new MainActivity.
     */
    private MainActivity main;

    // The seed's invoices, whatever tests ran before.
    @Before
    public void freshServer() {
        TestSupport.restartServer();
    }

    private static void idle() {
        // idleFor runs tasks posted with a delay of up to 100 ms as well as the ones due now.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    // The texts of the list's row that starts with this text.
    private static List<String> row(RecyclerView list, String first) {
        // Matches on the first text of each row; throws AssertionError so a missing row fails the
        // test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = TestSupport.texts(TestSupport.row(list, i));
            if (texts.get(0).equals(first))
                return texts;
        }
        throw new AssertionError("no row of " + first);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void home() {
        // Back is pressed, then idled, until HomeFragment sits in R.id.home.
        while (!(current() instanceof HomeFragment)) {
            main.onBackPressed();
            idle();
        }
    }

    /** Back to the home, then its reports button; returns the reports screen. */
    private View tapReports() {
        home();
        main.findViewById(R.id.reports).performClick();
        idle();
        // After the idle, the fragment in R.id.home is the reports screen.
        return current().getView();
    }

    /** The reports screen, once the server's reports are listed. */
    private View openReports() {
        return listed(tapReports());
    }

    private static View listed(View screen) {
        // The server's list counts as shown once its RecyclerView has an adapter; while the answer
        // is pending the adapter is null.
        TestSupport.await(() -> ((RecyclerView) screen.findViewById(R.id.notifications)).getAdapter() != null);
        return screen;
    }

    /** The phone turned: the activity is built again from what it saved. */
    private void turn() {
        // After recreate, the new MainActivity is found among the resumed activities; if none is
        // found main keeps the old one.
        main.recreate();
        idle();
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (activity instanceof MainActivity)
                main = (MainActivity) activity;
    }

    private void pickDate(View screen, int field, String date) {
        screen.findViewById(field).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is split on "-" as year, month, day; the month is lowered by one because
        // DatePicker months count from zero, so a month written 03 becomes index 2.
        String[] ymd = date.split("-");
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sells at the customer's place; returns the sale's number. */
    private String sell(double latitude, double longitude, String customerCode, String... codesAndQuantities) {
        home();
        TestSupport.locate(latitude, longitude);
        TestSupport.sell(main, customerCode, codesAndQuantities);
        // Read from Hawk under LAST_INVOICE_NUMBER right after the sale.
        return Hawk.get("LAST_INVOICE_NUMBER");
    }

    /** From the sales screen's returns tab: of the customer's sale, only this quantity of this product. */
    private void returnOf(String customerCode, String saleReference, String itemCode, String quantity) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        main.findViewById(R.id.addReturnSaleInvoice).performClick();
        idle();
        View add = current().getView();
        ((EditText) add.findViewById(R.id.customer_code)).setText(customerCode);
        add.findViewById(R.id.go).performClick();
        idle();
        add.findViewById(R.id.select_invoice).performClick();
        idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.invoices_list);
        // The choices show the reference, a space and the date, so startsWith(reference + " ")
        // cannot match a longer reference sharing the prefix.
        for (int i = 0; i < choices.getChildCount(); i++)
            if (text(choices.getChildAt(i), R.id.reff).startsWith(saleReference + " "))
                choices.getChildAt(i).performClick();
        idle();
        RecyclerView lines = add.findViewById(R.id.invoice_items);
        // Walks backward so that removing a child does not shift the children still to be visited;
        // only laid-out children are seen, which is why the screen height is configured.
        for (int i = lines.getChildCount() - 1; i >= 0; i--)
            if (!text(lines.getChildAt(i), R.id.code).equals(itemCode)) {
                lines.getChildAt(i).findViewById(R.id.remove).performClick();
                idle();
            }
        ((EditText) lines.getChildAt(0).findViewById(R.id.quantity)).setText(quantity);
        add.findViewById(R.id.create_invoice).performClick();
        idle();
    }

    @Test
    public void todaysReportSumsTheDaysQuantitiesAndAmountsLessTheReturns() {
        main = TestSupport.loginToSell();
        View before = openReports();
        // Totals before the sales are taken so the test checks only what its own sales add.
        double quantity = Double.parseDouble(text(before, R.id.total_daily_quantity));
        double amount = Double.parseDouble(text(before, R.id.total_daily_price));

        // Ten apple juices earn an orange juice free, a line of its own at 0.0; two more are sold at 1.25.
        String sale = sell(31.9820, 35.8650, "C1001", "P005", "5", "P003", "2", "P002", "10");
        sell(31.9820, 35.8650, "C1001", "P001", "2");
        returnOf("C1001", sale, "P005", "2");

        View report = openReports();
        RecyclerView items = report.findViewById(R.id.rv_daily_sales);
        // Columns are name, sold, returned, net and amount: 5 sold, 2 returned, 3 net, 3 x 6.5 =
        // 19.5.
        assertEquals(Arrays.asList("Sparkling Water 330ml x24", "5.0", "2.0", "3.0", "19.5"), row(items, "Sparkling Water 330ml x24"));
        assertEquals(Arrays.asList("Mango Juice 250ml x24", "2.0", "0.0", "2.0", "18.0"), row(items, "Mango Juice 250ml x24"));
        // 5 + 10 + 1 + 2 = 18: 3 net water plus 2 mango, 10 apple, 1 free orange, 2 orange.
        assertEquals(quantity + 5 + 10 + 1 + 2, Double.parseDouble(text(report, R.id.total_daily_quantity)), 1e-9);
        // 19.5 water, 2 x 9 = 18 mango, 10 x 1.25 = 12.5 apple, 2 x 1.25 = 2.5 orange.
        assertEquals(amount + 19.5 + 18.0 + 12.5 + 2.5, Double.parseDouble(text(report, R.id.total_daily_price)), 1e-9);
        // The period of today alone sums the same.
        pickDate(report, R.id.from_date, App.getDate());
        pickDate(report, R.id.to_date, App.getDate());
        report.findViewById(R.id.search).performClick();
        // With today as both ends, the period total must equal the daily total.
        assertEquals(text(report, R.id.total_daily_price), text(report, R.id.total_daily_price_period));
    }

    @Test
    public void aPeriodReportAndTheTopTenOfTwoCustomers() {
        main = TestSupport.loginToSell();
        String sale = sell(31.9820, 35.8650, "C1001", "P005", "5");
        sell(31.9755, 35.8555, "C1005", "P005", "1", "P003", "3");
        returnOf("C1001", sale, "P005", "2");

        View report = openReports();
        // The phone turned while a picker is shown: the field is tapped again on the new screen.
        report.findViewById(R.id.from_date).performClick();
        idle();
        // The old report view belonged to the destroyed fragment, so it is read again from
        // current().
        turn();
        report = current().getView();
        String today = App.getDate();
        pickDate(report, R.id.from_date, today);
        pickDate(report, R.id.to_date, today);
        report.findViewById(R.id.search).performClick();
        RecyclerView items = report.findViewById(R.id.rv_daily_sales_period);
        // Water across both customers: 6 sold, 2 returned, 4 net, 4 x 6.5 = 26.
        assertEquals(Arrays.asList("Sparkling Water 330ml x24", "6.0", "2.0", "4.0", "26.0"), row(items, "Sparkling Water 330ml x24"));
        // 3 mango at 9 make 27.
        assertEquals(Arrays.asList("Mango Juice 250ml x24", "3.0", "0.0", "3.0", "27.0"), row(items, "Mango Juice 250ml x24"));

        // Each customer's row shows that customer's amount, less the returns.
        pickDate(report, R.id.sales_from_date, today);
        pickDate(report, R.id.sales_to_date, today);
        report.findViewById(R.id.sales_search).performClick();
        RecyclerView customers = report.findViewById(R.id.rv_sales_period);
        assertEquals(Arrays.asList("Saleh Market", "5.0", "2.0", "3.0", "19.5"), row(customers, "Saleh Market"));

        pickDate(report, R.id.top_10_from_date, today);
        pickDate(report, R.id.top_10_to_date, today);
        report.findViewById(R.id.top_10_search).performClick();
        customers = report.findViewById(R.id.rv_top_10);
        assertEquals(Arrays.asList("Saleh Market", "5.0", "2.0", "3.0", "19.5"), row(customers, "Saleh Market"));
        // Qasem Supermarket: 1 water and 3 mango make 4 units and 6.5 + 27 = 33.5.
        assertEquals(Arrays.asList("Qasem Supermarket", "4.0", "0.0", "4.0", "33.5"), row(customers, "Qasem Supermarket"));
    }

    /** The next activity of this class the app starts, others (the location permission's request) skipped. */
    private Intent started(Class<?> activity) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            // Each intent taken here is consumed, so skipped ones are no longer available to later
            // calls.
            for (Intent next; found[0] == null && (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName()))
                    found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Collects the views of the type depth-first, parent before children, and returns the one at
     * index skip; IndexOutOfBoundsException if there are fewer.
     */
    private static <T extends View> T find(View view, Class<T> type, int skip) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found.get(skip);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view))
            found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), type, found);
    }

    @Test
    public void aServerReportForAPeriodOpensItsRows() {
        main = TestSupport.loginToMain();
        openReports();
        // The home from the menu, then back: the reports asked again are each listed once.
        TestSupport.row(main.findViewById(R.id.menu), 0).performClick();
        idle();
        main.onBackPressed();
        idle();
        RecyclerView reports = listed(current().getView()).findViewById(R.id.notifications);
        // Four reports, not twice as many, after the second request.
        assertEquals(4, reports.getAdapter().getItemCount());
        View customerSales = TestSupport.row(reports, 1);
        assertEquals(Arrays.asList("Customer sales", "Sales"), TestSupport.texts(customerSales));

        customerSales.performClick();
        idle();
        Dialog inputs = ShadowDialog.getLatestDialog();
        // This report's inputs hide the single date field.
        assertEquals(View.GONE, inputs.findViewById(R.id.date).getVisibility());
        ((EditText) inputs.findViewById(R.id.usercode)).setText("C1001");
        // The period: the last seven days, typed in the picker's text input.
        inputs.findViewById(R.id.date_range).performClick();
        idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) main.getSupportFragmentManager().findFragmentByTag("dateRangePicker");
        View calendar = picker.getDialog().getWindow().getDecorView();
        // The first CheckableImageButton in the picker switches it to text input.
        find(calendar, CheckableImageButton.class, 0).performClick();
        idle();
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
        // The picker's text fields are read in UTC, so the dates are formatted in UTC too.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        // 7 x 86,400,000 ms is seven days before today.
        find(calendar, EditText.class, 0).setText(format.format(today - 7 * 86_400_000L));
        find(calendar, EditText.class, 1).setText(format.format(today));
        idle();
        calendar.findViewWithTag("CONFIRM_BUTTON_TAG").performClick();
        idle();
        String period = App.getReportDate(today - 7 * 86_400_000L, "dd/MM/yyyy") + " - " + App.getReportDate(today, "dd/MM/yyyy");
        assertEquals(period, text(inputs.getWindow().getDecorView(), R.id.date_range));

        inputs.findViewById(R.id.submit).performClick();
        Intent intent = started(ReportDetailsActivity.class);
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup().get();
        idle();
        RecyclerView rows = details.findViewById(R.id.reports);
        // A header row plus two invoices.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Invoice", "Date", "Amount", "Returned"), TestSupport.texts(TestSupport.row(rows, 0)));
        // Newest first: 8 orange and 8 apple juices, then 10 orange juices and 5 water packs.
        List<String> newest = TestSupport.texts(TestSupport.row(rows, 1)), oldest = TestSupport.texts(TestSupport.row(rows, 2));
        // Index 1, the date, is skipped as it depends on the day the test runs.
        assertEquals(Arrays.asList("INVvan01000007", "20.0", "No"), Arrays.asList(newest.get(0), newest.get(2), newest.get(3)));
        assertEquals(Arrays.asList("INVvan01000001", "24.5", "No"), Arrays.asList(oldest.get(0), oldest.get(2), oldest.get(3)));
    }

    @Test
    public void whatTheServerCannotGiveIsToldAndTheListCanBeAskedAgain() {
        main = TestSupport.loginToMain();
        RecyclerView reports = openReports().findViewById(R.id.notifications);
        // An invoice the salesman never made.
        TestSupport.row(reports, 2).performClick();
        idle();
        Dialog inputs = ShadowDialog.getLatestDialog();
        ((EditText) inputs.findViewById(R.id.invoice_number)).setText("INVvan01999999");
        inputs.findViewById(R.id.submit).performClick();
        TestSupport.await(() -> main.getString(R.string.now_reports_found).equals(TestSupport.dialogText()));
        // After the message the inputs dialog is still open, so the number can be corrected.
        assertTrue(inputs.isShowing());

        // The server out of reach, then back without the salesman's login.
        stub.StubServer.stop();
        tapReports();
        TestSupport.await(() -> main.getString(R.string.fail_loading_reports_try_again).equals(TestSupport.dialogText()));
        // Restarted before the failure dialog is dismissed, so the next request can reach it.
        TestSupport.restartServer();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The phone turned before the answer: the new screen asks again and tells it.
        turn();
        TestSupport.await(() -> main.getString(R.string.no_reports_found).equals(TestSupport.dialogText()));
        // No adapter is set when no reports come back.
        assertNull(((RecyclerView) current().getView().findViewById(R.id.notifications)).getAdapter());
    }
}
