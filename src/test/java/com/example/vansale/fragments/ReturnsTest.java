/*
 * Tests returns made from the sales screen's second tab: partial and full returns through the
 * add-return screen, the stock, points and flags they change in DatabaseManager, their upload by
 * SyncService, printing, and the list's matching and posting against the server. Each test starts
 * from openReturns, which uses first-download invoices, or sellThenOpenReturns, which makes and
 * uploads a fresh sale to C1001; both set main and db, which the helpers then read. The helpers
 * follow the screen's order: addReturn, go, choose, line edits, then create. After each test the
 * server is restarted and the printer closed.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.Printer;
import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewReturnInvoiceActivity;
import com.example.vansale.activities.ViewSaleInvoiceActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Returns from the sales screen's second tab, on a sale made to C1001 or on sale invoices of the
 * first download: C1012's INVvan01000009 (1 mango, 4 water, 1 water returned before), C1003's
 * INVvan01000012 (6 water, 1 chips) and C1010's INVvan01000010.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that every line of a return is on screen at once.
@Config(qualifiers = "w411dp-h891dp")
public class ReturnsTest {

    // Ten orange juices (2 points each for the salesman) and one more free by the juice week offer, and a wafer.
    private static final String[] SALE = {"P001", "10", "P007", "1"};

    /**
     * Set by openReturns or sellThenOpenReturns; the helpers dereference both fields.
     */
    private MainActivity main;
    private DatabaseManager db;

    @After
    public void forgetTheReturnsAndThePrinter() {
        TestSupport.restartServer();
        Printer.closePrinter();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Logs in, runs the first download and opens the returned sales tab. */
    private ReturnedSalesFragment openReturns() {
        main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        db = DatabaseManager.getInstance(main);
        main.findViewById(R.id.sales).performClick();
        TestSupport.idle();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.idle();
        return returnsTab();
    }

    /**
     * Logs in, sells these to C1001 in his shop, uploads the sale and opens the returned sales tab;
     * returns the sale's number.
     */
    private String sellThenOpenReturns(String... codesAndQuantities) {
        main = TestSupport.loginToSell();
        db = DatabaseManager.getInstance(main);
        TestSupport.locate(31.9820, 35.8650);
        TestSupport.sell(main, "C1001", codesAndQuantities);
        String number = Hawk.get("LAST_INVOICE_NUMBER");
        // The service is not started by Robolectric; the intent the app started is taken and the
        // service is run by hand.
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
        // Returns are made only once the sale is marked synced in the database.
        TestSupport.await(() -> db.getInvoice(number, "C1001").getSynced() == 1);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.idle();
        return number;
    }

    private ReturnedSalesFragment returnsTab() {
        // The tabs are child fragments of the fragment in R.id.home, so the search goes through
        // its child manager.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments())
            if (f instanceof ReturnedSalesFragment)
                return (ReturnedSalesFragment) f;
        throw new AssertionError("no returned sales tab");
    }

    /** Taps "add return"; returns the new screen. */
    private View addReturn() {
        returnsTab().getView().findViewById(R.id.addReturnSaleInvoice).performClick();
        TestSupport.idle();
        // The add-return screen replaces the sales screen in R.id.home.
        return main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
    }

    private void go(View add, String customerCode) {
        ((EditText) add.findViewById(R.id.customer_code)).setText(customerCode);
        add.findViewById(R.id.go).performClick();
        TestSupport.idle();
    }

    /** Opens the customer's invoice choice; returns its list. */
    private RecyclerView invoiceChoices(View add) {
        add.findViewById(R.id.select_invoice).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.invoices_list);
    }

    /** The choice's row of the sale invoice (shown with its date), or null. */
    private static View offered(RecyclerView choices, String saleReference) {
        for (int i = 0; i < choices.getChildCount(); i++)
            if (text(choices.getChildAt(i), R.id.reff).startsWith(saleReference + " "))
                return choices.getChildAt(i);
        return null;
    }

    private void choose(View add, String saleReference) {
        offered(invoiceChoices(add), saleReference).performClick();
        TestSupport.idle();
    }

    private static View line(View add, String itemCode) {
        return TestSupport.row(add.findViewById(R.id.invoice_items), R.id.code, itemCode);
    }

    private static EditText quantity(View add, String itemCode) {
        return line(add, itemCode).findViewById(R.id.quantity);
    }

    private void create(View add) {
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
    }

    /** The newest return of the sale invoice. */
    private ReturnInvoice latestReturnOf(String saleReference) {
        // Throws if the sale has no return stored yet.
        return db.getDailyReturnInvoicesListInPeriod(saleReference).get(0);
    }

    private int salesmanPoints(String saleReference) {
        // try-with-resources closes the cursor; the assertion fails the test when the sale has no
        // points row.
        try (Cursor c = db.getReadableDatabase().rawQuery("select POINTS from tbl_points_history where INVOICE_REFF = ?", new String[]{saleReference})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /** Taps the row's actions, then "post", the one item its menu shows in the popup window opened last. */
    private static void post(View row) {
        row.findViewById(R.id.actions).performClick();
        TestSupport.idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup menu is the last root view registered, and its ListView is found depth-first
        // inside it.
        String[] roots = windows.getViewRootNames();
        ListView menu = findList(windows.getRootView(roots[roots.length - 1]));
        assertEquals(1, menu.getAdapter().getCount());
        menu.performItemClick(null, 0, menu.getItemIdAtPosition(0));
    }

    private static ListView findList(View view) {
        // Returns the first ListView met depth-first, parent before children, or null.
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null)
                    return list;
            }
        return null;
    }

    @Test
    public void aPartialReturnIsStoredAndUploadedAndPutsTheItemsBackInStock() {
        String sale = sellThenOpenReturns(SALE);
        // Stock is read before the return so the upload's effect can be checked as a difference.
        int stock = db.getProductQuantity("P001");
        View add = addReturn();
        go(add, "C1001");
        choose(add, sale);
        line(add, "P007").findViewById(R.id.remove).performClick();
        TestSupport.idle();
        // Ten paid and one free: the ten can be returned.
        assertEquals("10.0", quantity(add, "P001").getText().toString());
        quantity(add, "P001").setText("2");
        assertEquals("2", text(add, R.id.total_quantity));
        // 2 x 1.25 = 2.5.
        assertEquals("2.5", text(add, R.id.price_grand_total));
        create(add);

        assertEquals(main.getString(R.string.return_invoice_added_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof InvoicesFragment);
        ReturnInvoice saved = latestReturnOf(sale);
        assertEquals("RETURN_INVOICE_TYPE_RETURN", saved.getInvoiceReturnType());
        assertEquals(2.5, saved.getAmount(), 0);
        assertEquals(0, saved.getIsSynced());
        assertEquals(1, saved.getInvoiceItems().size());
        InvoiceItem item = saved.getInvoiceItems().get(0);
        assertEquals("P001", item.getItemCode());
        assertEquals(2.0, item.getQuantity(), 0);
        // 20 points over 11 units make 1 a unit.
        assertEquals(2, item.getSellerPoints());
        assertEquals(1, db.getInvoice(sale, "C1001").getIsReturned());
        assertEquals(0, db.getInvoice(sale, "C1001").getIsReverted());
        // The sale's 20 points lose the 2 given back by the return.
        assertEquals(20 - 2, salesmanPoints(sale));

        Intent upload = TestSupport.nextStarted(SyncService.class);
        assertEquals("INSERT_RETURN_INVOICE", upload.getStringExtra("SERVICE_ACTION"));
        Robolectric.buildService(SyncService.class, upload).create().startCommand(0, 1);
        TestSupport.await(() -> latestReturnOf(sale).getIsSynced() == 1);
        // The link the server answered with.
        assertTrue(latestReturnOf(sale).getPdfLink().endsWith("/" + saved.getInvoiceReference()));
        // The stock rises by the 2 units returned.
        assertEquals(stock + 2, db.getProductQuantity("P001"));
    }

    @Test
    public void aFullReturnOfWhatIsLeftMarksTheSaleReverted() {
        openReturns();
        View add = addReturn();
        // The customer's code read from his QR card.
        add.findViewById(R.id.scanQR).performClick();
        Intent scan = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // The scan result is handed back under the "SCAN_RESULT" extra of the activity the scan
        // button started.
        Shadows.shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "C1012"));
        TestSupport.idle();
        assertEquals("C1012", text(add, R.id.customer_code));
        choose(add, "INVvan01000009");
        assertEquals("1.0", quantity(add, "P003").getText().toString());
        // One of the four was returned before.
        assertEquals("3.0", quantity(add, "P004").getText().toString());
        create(add);

        ReturnInvoice saved = latestReturnOf("INVvan01000009");
        // 9.0 for the mango plus 3 x 2.4 for the water, 16.2.
        assertEquals(9.0 + 3 * 2.4, saved.getAmount(), 1e-9);
        // With every unit left returned, the sale is marked reverted.
        assertEquals(1, db.getInvoice("INVvan01000009", "C1012").getIsReverted());
        add = addReturn();
        go(add, "C1012");
        // A reverted sale is no longer offered for return.
        assertNull(offered(invoiceChoices(add), "INVvan01000009"));
    }

    @Test
    public void aQuantityWithADecimalPointUpdatesPointsAndTotals() {
        String sale = sellThenOpenReturns(SALE);
        View add = addReturn();
        go(add, "C1001");
        choose(add, sale);
        quantity(add, "P001").setText("1.0");
        // 1 x 1.25 for the orange juice line.
        assertEquals("1.25", text(line(add, "P001"), R.id.total_price));
        // 1 orange juice plus the 1 wafer, which stays on the return this time.
        assertEquals("2", text(add, R.id.total_quantity));
        // String.valueOf of the double sum, so the total is compared with Java's formatting of
        // 1.25 + 5.8.
        assertEquals(String.valueOf(1.25 + 5.8), text(add, R.id.price_grand_total));
        create(add);

        ReturnInvoice saved = latestReturnOf(sale);
        assertEquals(1.25 + 5.8, saved.getAmount(), 0);
        // One unit returned gives back one point: 20 - 1 = 19.
        assertEquals(1, saved.getInvoiceItems().get(0).getSellerPoints());
        assertEquals(20 - 1, salesmanPoints(sale));
    }

    @Test
    public void unknownCustomersAndQuantitiesOverTheReturnableAreRefused() {
        openReturns();
        View add = addReturn();
        go(add, "C9999");
        // An unknown customer gets a message and the create button stays hidden.
        assertEquals(main.getString(R.string.no_user_found), TestSupport.dialogText());
        assertEquals(View.GONE, add.findViewById(R.id.create_invoice).getVisibility());

        go(add, "C1012");
        choose(add, "INVvan01000009");
        quantity(add, "P004").setText("2");
        // 2 is accepted; 4 exceeds the 3 returnable (4 sold, 1 returned before), so the message
        // names 3.0 and the field is reset to it.
        quantity(add, "P004").setText("4");
        assertEquals(main.getString(R.string.out_of_allowed) + "\n" + main.getString(R.string.available_amount_to_return) + " 3.0",
                TestSupport.dialogText());
        assertEquals("3.0", quantity(add, "P004").getText().toString());
        // With the mango removed, the saved return's first item is the water.
        line(add, "P003").findViewById(R.id.remove).performClick();
        TestSupport.idle();
        create(add);
        assertEquals(3.0, latestReturnOf("INVvan01000009").getInvoiceItems().get(0).getQuantity(), 0);
    }

    @Test
    public void aReturnOfAHundredPacksIsPrinted() {
        String sale = sellThenOpenReturns("P004", "100");
        InputStream printer = TestSupport.pairPrinter();
        View add = addReturn();
        go(add, "C1001");
        choose(add, sale);
        create(add);
        String printed = new String(TestSupport.printed(printer), StandardCharsets.ISO_8859_1);
        // 100 packs at 2.4 make 240.0, printed after the quantity 100.0.
        assertTrue(printed.contains("\t\tTotal 100.0240.0\n"));
    }

    @Test
    public void theListMatchesReturnsWithTheServerAndPostsAnUnpostedOne() {
        openReturns();
        View add = addReturn();
        go(add, "C1003");
        choose(add, "INVvan01000012");
        line(add, "P004").findViewById(R.id.remove).performClick();
        TestSupport.idle();
        create(add);
        String reference = latestReturnOf("INVvan01000012").getInvoiceReference();
        View list = returnsTab().getView();
        // The list shows the reference with "RINVvan01" replaced by "RI".
        View row = TestSupport.row(list.findViewById(R.id.invoices), R.id.code, reference.replace("RINVvan01", "RI"));
        assertEquals("I000012", text(row, R.id.original_code));
        assertEquals("C1003", text(row, R.id.customer_code));
        // Only the chips line is left once the water line is removed.
        assertEquals("7.2", text(row, R.id.price));

        // With the filter on, a short reference narrows the list to its return.
        list.findViewById(R.id.filter).performClick();
        ((EditText) list.findViewById(R.id.general_search)).setText(reference.replace("RINVvan01", "ri"));
        RecyclerView rows = list.findViewById(R.id.invoices);
        assertEquals(1, rows.getAdapter().getItemCount());
        row = TestSupport.row(rows, R.id.code, reference.replace("RINVvan01", "RI"));

        list.findViewById(R.id.match).performClick();
        // The new return has not been uploaded, so matching reports unposted returns.
        TestSupport.await(() -> main.getString(R.string.some_invoices_not_posted).equals(TestSupport.dialogText()));

        post(row);
        TestSupport.await(() -> main.getString(R.string.sync_return_invoice_success).equals(TestSupport.dialogText()));
        assertEquals(1, latestReturnOf("INVvan01000012").getIsSynced());

        list.findViewById(R.id.match).performClick();
        // After the post every return matches the server.
        TestSupport.await(() -> main.getString(R.string.all_invoices_synced).equals(TestSupport.dialogText()));

        // The phone turned while the answer is on its way: it finds the screen gone, and nothing crashes.
        list.findViewById(R.id.match).performClick();
        // Clicked without idling so the match request is still running when recreate destroys the
        // screen; the test ends when the dispatcher has no running calls.
        main.recreate();
        TestSupport.await(() -> RetrofitManager.getInstance().getClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void aRevertNotYetPostedIsPostedFromItsRow() {
        openReturns();
        // C1010's INVvan01000010 reverted from its view; its upload has not run.
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        TestSupport.idle();
        View sales = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments())
            if (f instanceof SalesFragment)
                sales = f.getView();
        // The view activity is built from the intent the row's click started.
        TestSupport.row(sales.findViewById(R.id.invoices), R.id.code, "I000010").performClick();
        ViewSaleInvoiceActivity view = Robolectric.buildActivity(ViewSaleInvoiceActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        view.findViewById(R.id.revert).performClick();
        ReturnInvoice revert = latestReturnOf("INVvan01000010");
        assertEquals("RETURN_INVOICE_TYPE_REVERT", revert.getInvoiceReturnType());
        // The revert is stored as a return of type REVERT, not yet uploaded.
        assertEquals(0, revert.getIsSynced());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The list reads the database again 5 s after it shows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        post(TestSupport.row(returnsTab().getView().findViewById(R.id.invoices), R.id.code, revert.getInvoiceReference().replace("RINVvan01", "RI")));
        TestSupport.await(() -> main.getString(R.string.sync_return_invoice_success).equals(TestSupport.dialogText()));
        assertEquals(1, latestReturnOf("INVvan01000010").getIsSynced());
        assertTrue(latestReturnOf("INVvan01000010").getPdfLink().endsWith("/" + revert.getInvoiceReference()));
    }

    @Test
    public void theViewShowsAReturnDownloadsItsPdfAndPrintsIt() throws IOException {
        openReturns();
        // RI000001 is a return from the first download, made on C1012's INVvan01000009.
        View row = TestSupport.row(returnsTab().getView().findViewById(R.id.invoices), R.id.code, "RI000001");
        row.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ViewReturnInvoiceActivity view = Robolectric.buildActivity(ViewReturnInvoiceActivity.class, intent).setup().get();
        View screen = view.findViewById(android.R.id.content);
        // Label and value are shown as one text, split by a newline.
        assertEquals(view.getString(R.string.invoice_number) + "\nRI000001", text(screen, R.id.invoice_number));
        assertEquals(view.getString(R.string.cust_code) + "\nC1012", text(screen, R.id.buyer_code));
        View line = TestSupport.row(view.findViewById(R.id.invoice_items), R.id.id, "P004");
        assertEquals("1.0", text(line, R.id.quantity));
        assertEquals("2.4", text(line, R.id.total_price));
        // The screen's own total, not the line's: both views are called total_price.
        ViewGroup footer = (ViewGroup) view.findViewById(R.id.total_points).getParent();
        for (int i = 0; i < footer.getChildCount(); i++)
            if (footer.getChildAt(i).getId() == R.id.total_price)
                assertEquals(view.getString(R.string.total_price) + "   2.4", ((TextView) footer.getChildAt(i)).getText().toString());

        // The download is tapped only after the storage permission is granted.
        Shadows.shadowOf(view.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view.findViewById(R.id.download).performClick();
        TestSupport.await(() -> view.getString(R.string.invoice_downloaded_successfully).equals(TestSupport.dialogText()));
        // The file is named after the full reference, not the short one the list shows.
        File pdf = new File(view.getExternalFilesDir(null), "Downloads/RINVvan01000001.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        InputStream printer = TestSupport.pairPrinter();
        view.findViewById(R.id.print).performClick();
        String printed = new String(TestSupport.printed(printer), StandardCharsets.ISO_8859_1);
        // Lines after the first "____" are split; index 2 is the header and index 3 its values.
        String[] lines = printed.substring(printed.indexOf("____")).split("\n");
        // The header and its values fill the 68 columns of the paper.
        assertTrue(lines[2].startsWith("Date Time") && lines[2].contains("Return Reference"));
        assertEquals(68, lines[2].length());
        assertEquals(68, lines[3].length());
        assertTrue(lines[3].contains("RINVvan01000001"));
        assertTrue(printed.contains("INVvan01000009"));
        // The item name comes after the "Invoice Details" heading.
        assertTrue(printed.indexOf("Mineral Water 600ml x12") > printed.indexOf("Invoice Details"));
    }
}
