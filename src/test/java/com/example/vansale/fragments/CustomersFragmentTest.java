/*
 * Robolectric tests of the customers list: filtering by a date range and by a general search,
 * opening a sale from a row, loading more rows on scroll, and showing the add button only to some
 * salesmen. Each test logs in, runs the first download and taps the home's customers button.
 * dragUp sends a made-up touch gesture to the list, and pickDate sets the list's date fields
 * through their DatePickerDialog.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CustomersFragmentTest {

    /**
     * The salesman is chosen by credentials because the add button's visibility depends on who is
     * logged in.
     */
    private static MainActivity openCustomers(String username, String password) {
        MainActivity main = TestSupport.loginToMain(username, password);
        TestSupport.runFirstDownload();
        main.findViewById(R.id.customers).performClick();
        TestSupport.idle();
        return main;
    }

    // The salesman drags the list up by its height.
    private static void dragUp(RecyclerView list) {
        // All events share one down time t, and their event times step by 10 ms, so the gesture
        // reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        // The drag starts one pixel above the list's bottom edge. At move i the y value is bottom
        // - (bottom - 1) * i / 10, so move 10 reaches y = 1. For a height of 500, bottom is 499
        // and move 5 is at 499 - 498 * 5 / 10 = 250.
        float x = list.getWidth() / 2f, bottom = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - (bottom - 1) * i / 10, 0));
        // Lifting the finger at the top, 110 ms after the down event, ends the gesture so the list
        // can react to the scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 1, 0));
        TestSupport.idle();
    }

    // Picks a date this many days back in the date picker the field opens.
    private static void pickDate(MainActivity main, int field, int daysAgo) {
        main.findViewById(field).performClick();
        TestSupport.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is today in the default time zone, moved back by daysAgo days. Calendar months
        // are zero-based, like updateDate's, so the month is passed as it is.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void theListFindsCustomersByDateAndNameAndOpensASale() {
        // van01 is a salesman who may add customers.
        MainActivity main = openCustomers("van01", "van01pass");
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_customer).getVisibility());
        RecyclerView list = main.findViewById(R.id.customers);
        // The customers the salesman has sold to.
        assertTrue(list.getAdapter().getItemCount() > 1);

        // Customers since 40 days ago: Salem Shop (30 days) and Amer Market (20 days); until 25 days ago: Salem Shop.
        pickDate(main, R.id.from_date, 40);
        main.findViewById(R.id.search).performClick();
        TestSupport.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        pickDate(main, R.id.to_date, 25);
        main.findViewById(R.id.search).performClick();
        TestSupport.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The one row left must be the one showing Salem Shop.
        TestSupport.row(list, R.id.id, "Salem Shop");

        main.findViewById(R.id.clear).performClick();
        ((TextView) main.findViewById(R.id.general_search)).setText("Saleh");
        main.findViewById(R.id.search).performClick();
        TestSupport.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = TestSupport.row(list, R.id.id, "Saleh Market");
        // The name cell joins the customer's names with single spaces.
        assertEquals("Ahmad Ali Saleh", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // Tapping the id cell opens a sale for that customer. The sale screen shows the customer's
        // code, C1001.
        row.findViewById(R.id.id).performClick();
        TestSupport.idle();
        Fragment sale = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(sale instanceof AddSalesInvoiceFragment);
        assertEquals("C1001", ((TextView) sale.getView().findViewById(R.id.customer_code)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        // This is the number of customers the salesman has sold to before any are added: empty
        // filters, starting at offset 0.
        int soldTo = DatabaseManager.getInstance(main).getCustomersListForVanSale("", "", "", 0).size();
        // 30 more customers the salesman has sold to, so that they fill more than one page of 30.
        ArrayList<Customer> customers = new ArrayList<>();
        ArrayList<Invoice> invoices = new ArrayList<>();
        // The customers get ids 101 to 130 and codes C2101 to C2130, so they do not clash with the
        // seeded ones.
        for (int i = 1; i <= 30; i++) {
            Customer customer = new Customer();
            customer.setId(100 + i);
            customer.setCode("C2" + (100 + i));
            customer.setUsername(customer.getCode());
            customer.setFirstName("Paged");
            customer.setMiddleName("");
            customer.setLastName("Customer " + i);
            customer.setShopName("Paged shop " + i);
            customer.setIsActive(1);
            customer.setIsVerified(1);
            customer.setDate("2020-01-01T10:00:00.000000+03:00");
            customers.add(customer);
            // Each added customer gets one invoice under its code, which is what puts it on the
            // sold-to list.
            Invoice invoice = new Invoice();
            invoice.setId(5000 + i);
            invoice.setInvoiceReference("INVpaged" + i);
            invoice.setVendorcode(customer.getCode());
            invoice.setAmount(1.0);
            invoices.add(invoice);
        }
        DatabaseManager.getInstance(main).insertCustomers(customers);
        DatabaseManager.getInstance(main).insertInvoices(invoices, 1);
        // The list is opened only after the rows are stored, so its first page is read from them.
        main.findViewById(R.id.customers).performClick();
        TestSupport.idle();

        RecyclerView list = main.findViewById(R.id.customers);
        // The first page is full at 30 rows.
        assertEquals(30, list.getAdapter().getItemCount());
        // The test drags at most 60 times and stops as soon as the row count changes, that is,
        // when one more page has loaded.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 30; i++)
            dragUp(list);
        // After a single extra page every customer must be shown. This holds only while the seed
        // has at most 30 sold-to customers of its own.
        assertEquals(soldTo + 30, list.getAdapter().getItemCount());
        // Past the last page the list stays as it is.
        for (int i = 0; i < 5; i++)
            dragUp(list);
        assertEquals(soldTo + 30, list.getAdapter().getItemCount());
    }

    @Test
    public void aSalesmanWhoMayNotCreateCustomersSeesNoAddButton() {
        // van03 is a salesman without the right to add customers.
        assertEquals(View.GONE, openCustomers("van03", "van03pass").findViewById(R.id.add_customer).getVisibility());
    }
}
