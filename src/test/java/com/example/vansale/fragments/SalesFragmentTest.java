/*
 * Robolectric tests that drive the sales invoices tab of a logged-in MainActivity and check the
 * results through DatabaseManager, Hawk, toasts, dialogs and row backgrounds. Each test first logs
 * in through TestSupport and keeps the database singleton, and the server is restarted afterwards.
 * The sell helper records an invoice and returns its number from Hawk. The upload helper runs the
 * next queued SyncService intent. The row, menu, tap and background helpers find an invoice's row,
 * open its popup menu, click an item by id, and read the row's drawable.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The sales invoices tab: its rows, their menu (revert, post) and the match with the server. */
@RunWith(RobolectricTestRunner.class)
public class SalesFragmentTest {

    /**
     * Set anew before every test by loginToSell, so each test works on a freshly logged-in
     * activity.
     */
    private MainActivity main;
    private DatabaseManager db;

    @After
    public void forgetTheSales() {
        // Runs after every test so sales made by one test do not carry over to the next.
        TestSupport.restartServer();
    }

    @Before
    public void loginToSell() {
        main = TestSupport.loginToSell();
        db = DatabaseManager.getInstance(main);
    }

    /** Sells to C1001 in his shop, Saleh Market; returns the new invoice's number. */
    private String sell(String... codesAndQuantities) {
        // A location is set before every sale, so each sale is made at the same coordinates.
        TestSupport.locate(31.9820, 35.8650);
        TestSupport.sell(main, "C1001", codesAndQuantities);
        // The number is read back from Hawk, where the sale stored it, so it is whatever the app
        // generated.
        return Hawk.get("LAST_INVOICE_NUMBER");
    }

    private void upload() {
        // Takes the next started SyncService intent and runs it on a fresh service. Uploads happen
        // only when a test does this, which lets a test drop one upload simply by taking its
        // intent.
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
    }

    private View salesTab() {
        // The SalesFragment is looked up among the child fragments of whatever fragment sits in
        // R.id.home.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments())
            if (f instanceof SalesFragment)
                return f.getView();
        throw new AssertionError("no sales tab");
    }

    private View row(String number) {
        RecyclerView list = salesTab().findViewById(R.id.invoices);
        // Waits until the list has an adapter, because rows cannot be searched before that.
        TestSupport.await(() -> list.getAdapter() != null);
        // Rows show the code with its "INVvan01" prefix shortened to "I", so "INVvan01000001" is
        // looked up as "I000001".
        return TestSupport.row(list, R.id.code, number.replace("INVvan01", "I"));
    }

    /** Opens the row's menu; returns the items it shows. */
    private List<MenuItem> menu(String number) {
        row(number).findViewById(R.id.actions).performClick();
        TestSupport.idle();
        // The row menu is a popup window. The adapter of its content ListView holds the shown
        // MenuItems, so hidden items are absent from the returned list.
        ListView shown = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < shown.getAdapter().getCount(); i++)
            items.add((MenuItem) shown.getAdapter().getItem(i));
        return items;
    }

    private void tap(String number, int item) {
        List<MenuItem> items = menu(number);
        // Reads the popup that menu just opened, because performItemClick needs the item's
        // position in that list rather than its id.
        ListView shown = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getItemId() == item) {
                shown.performItemClick(null, i, 0);
                TestSupport.idle();
                return;
            }
        // Also reached when the item is hidden, for example revert on an invoice that has already
        // been reverted.
        throw new AssertionError("the menu has no such item");
    }

    private boolean shows(List<MenuItem> items, int item) {
        for (MenuItem i : items)
            if (i.getItemId() == item)
                return true;
        return false;
    }

    private int background(String number) {
        // Returns the drawable's resource id so that tests can compare it with R.drawable
        // constants.
        return Shadows.shadowOf(row(number).getBackground()).getCreatedFromResId();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after the click so the button's handlers run before the test goes on.
        TestSupport.idle();
    }

    @Test
    public void aRevertFromTheListIsNumberedStoredAndSentToTheServer() {
        // The return number before the revert, from which the expected revert number is derived.
        String last = Hawk.get("LAST_RETURN_INVOICE_NUMBER");
        // The stock before the sale; after the revert is uploaded the stock must equal it again.
        int juice = db.getProductQuantity("P001");
        String number = sell("P001", "2");
        upload();
        TestSupport.await(() -> db.getInvoice(number, "C1001").getSynced() == 1);
        View row = row(number);
        assertEquals("C1001", ((TextView) row.findViewById(R.id.custoemr_code)).getText().toString());
        assertEquals("Saleh Market", ((TextView) row.findViewById(R.id.customer_name)).getText().toString());
        assertEquals("2.5", ((TextView) row.findViewById(R.id.price)).getText().toString());
        // Invoices older than 48 hours cannot be reverted.
        assertFalse(shows(menu("INVvan01000001"), R.id.revert));

        tap(number, R.id.revert);
        assertEquals(main.getString(R.string.invoice_reverted_successfully), ShadowToast.getTextOfLatestToast());
        // The revert number is the previous number's last six digits plus one, zero-padded after
        // "RINVvan01". For example, a previous number ending in 000041 gives RINVvan01000042.
        String revert = String.format(Locale.US, "RINVvan01%06d", Long.parseLong(last.substring(last.length() - 6)) + 1);
        assertEquals(revert, Hawk.get("LAST_RETURN_INVOICE_NUMBER"));
        assertEquals(1, db.getInvoice(number, "C1001").getIsReverted());
        ReturnInvoice stored = db.getDailyReturnInvoicesListInPeriod(number).get(0);
        assertEquals(revert, stored.getInvoiceReference());
        assertEquals("RETURN_INVOICE_TYPE_REVERT", stored.getInvoiceReturnType());
        // The reverted invoice must leave no rows in the points history.
        try (Cursor c = db.getReadableDatabase().rawQuery("select * from tbl_points_history where INVOICE_REFF = ?", new String[]{number})) {
            assertEquals(0, c.getCount());
        }
        // Once the invoice is reverted, its menu no longer offers revert.
        assertFalse(shows(menu(number), R.id.revert));

        // The revert queued its own upload with the action REVERT_INVOICE, which runs only on the
        // next line.
        Intent upload = TestSupport.nextStarted(SyncService.class);
        assertEquals("REVERT_INVOICE", upload.getStringExtra("SERVICE_ACTION"));
        Robolectric.buildService(SyncService.class, upload).create().startCommand(0, 1);
        TestSupport.await(() -> db.getDailyReturnInvoicesListInPeriod(number).get(0).getIsSynced() == 1);
        // The server answered with the revert's own link.
        assertTrue(db.getDailyReturnInvoicesListInPeriod(number).get(0).getPdfLink().endsWith("/" + revert));
        assertEquals(juice, db.getProductQuantity("P001"));
    }

    @Test
    public void postSendsAnUnpostedInvoiceAndTakesADuplicateAsPosted() {
        // Its upload has not run yet.
        String number = sell("P001", "1");
        // Without an upload the row shows the not-synced background.
        assertEquals(R.drawable.no_return_invoice_not_synced, background(number));

        tap(number, R.id.post);
        TestSupport.await(() -> main.getString(R.string.invoice_posted_to_server).equals(TestSupport.dialogText()));
        ok();
        // After the post the invoice is marked synced, gets a PDF link ending in its number, and
        // its row switches to the normal background.
        assertEquals(1, db.getInvoice(number, "C1001").getSynced());
        assertTrue(db.getInvoice(number, "C1001").getPdfLink().endsWith("/" + number));
        assertEquals(R.drawable.item_list_bg, background(number));

        // Posting the same invoice again gives the same dialog, and the synced flag stays 1.
        tap(number, R.id.post);
        TestSupport.await(() -> main.getString(R.string.invoice_posted_to_server).equals(TestSupport.dialogText()));
        assertEquals(1, db.getInvoice(number, "C1001").getSynced());
    }

    @Test
    public void aPostTheStockRefusesIsMarkedAndMatchFindsItUnposted() {
        // Two invoices of the van's whole stock of sparkling water.
        String water = String.valueOf(db.getProductQuantity("P005"));
        String first = sell("P005", water);
        String second = sell("P005", water);
        // The first's upload does not run; the second's does.
        TestSupport.nextStarted(SyncService.class);
        upload();
        TestSupport.await(() -> db.getInvoice(second, "C1001").getSynced() == 1);

        tap(first, R.id.post);
        // Synced value 2 marks a post that the server refused, and the row then uses the
        // fake_postet_invoice background.
        TestSupport.await(() -> db.getInvoice(first, "C1001").getSynced() == 2);
        assertEquals(R.drawable.fake_postet_invoice, background(first));
        // Leaving and reopening sales brings up the has_fake_invoices dialog while such an invoice
        // exists.
        main.onBackPressed();
        TestSupport.idle();
        main.findViewById(R.id.sales).performClick();
        TestSupport.idle();
        assertEquals(main.getString(R.string.has_fake_invoices), TestSupport.dialogText());
        ok();

        salesTab().findViewById(R.id.match).performClick();
        // Match reports unposted invoices, resets the refused invoice to 0, and leaves the
        // uploaded invoice at 1.
        TestSupport.await(() -> main.getString(R.string.some_invoices_not_posted).equals(TestSupport.dialogText()));
        assertEquals(0, db.getInvoice(first, "C1001").getSynced());
        assertEquals(1, db.getInvoice(second, "C1001").getSynced());
        assertEquals(R.drawable.no_return_invoice_not_synced, background(first));
    }
}
