/*
 * Tests selling from the sales screen's add button. The first test sells two products at the
 * customer's shop. It checks the new invoice number, the saved amount and lines, the salesman's
 * points and the upload through SyncService. The second test walks through each refusal: unknown
 * or disabled customer, too much stock, no position, out of region, bad or empty quantities. It
 * checks that none of them numbers an invoice or starts an upload, and then that the corrected
 * sale is stored. restartServer runs after each test.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Invoice;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Selling from the sales screen's add button, to the seeded customers of the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AddSalesInvoiceFragmentTest {

    @After
    public void forgetTheSales() {
        TestSupport.restartServer();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    private static String nextNumber(String last) {
        // The last six digits plus one, zero-padded behind "INVvan01", so INVvan01000009 becomes
        // INVvan01000010.
        return String.format(Locale.US, "INVvan01%06d", Long.parseLong(last.substring(last.length() - 6)) + 1);
    }

    @Test
    public void aSaleOfTwoProductsIsStoredNumberedAndPosted() {
        MainActivity main = TestSupport.loginToSell();
        // In Saleh Market, C1001.
        TestSupport.locate(31.9820, 35.8650);
        DatabaseManager db = DatabaseManager.getInstance(main);
        int juice = db.getProductQuantity("P001"), water = db.getProductQuantity("P004");
        // The expected number is worked out before the sale because the sale moves
        // LAST_INVOICE_NUMBER on.
        String number = nextNumber(Hawk.get("LAST_INVOICE_NUMBER"));

        TestSupport.sell(main, "C1001", "P001", "3", "P004", "2");

        // After saving, the home container shows the invoices list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof InvoicesFragment);
        assertEquals(number, Hawk.get("LAST_INVOICE_NUMBER"));
        Invoice saved = db.getInvoice(number, "C1001");
        // The invoice stays unsynced until SyncService uploads it.
        assertEquals(0, saved.getSynced());
        // The amount is 3 × 1.25 + 2 × 2.4 = 3.75 + 4.8 = 8.55, compared within 1e-9 to allow for
        // double rounding.
        assertEquals(3 * 1.25 + 2 * 2.4, saved.getAmount(), 1e-9);
        assertEquals(2, saved.getInvoiceItemsList().size());
        assertEquals("P001", saved.getInvoiceItemsList().get(0).getItemCode());
        assertEquals(3.0, saved.getInvoiceItemsList().get(0).getQuantity(), 0);
        assertEquals("P004", saved.getInvoiceItemsList().get(1).getItemCode());
        assertEquals(2.0, saved.getInvoiceItemsList().get(1).getQuantity(), 0);
        // The juice points offer gives the salesman 2 points for each orange juice.
        try (Cursor c = db.getReadableDatabase().rawQuery("select POINTS from tbl_points_history where INVOICE_REFF = ?", new String[]{number})) {
            // try-with-resources closes the cursor, and the row must exist before POINTS is read.
            assertTrue(c.moveToFirst());
            assertEquals(6, c.getInt(0));
        }

        // Saving starts SyncService with INSERT_INVOICE, which is run here by hand.
        Intent upload = TestSupport.nextStarted(SyncService.class);
        assertEquals("INSERT_INVOICE", upload.getStringExtra("SERVICE_ACTION"));
        Robolectric.buildService(SyncService.class, upload).create().startCommand(0, 1);
        TestSupport.await(() -> db.getInvoice(number, "C1001").getSynced() == 1);
        // The server answered with the invoice's own link.
        assertTrue(db.getInvoice(number, "C1001").getPdfLink().endsWith("/" + number));
        // Stock has gone down by exactly the sold quantities.
        assertEquals(juice - 3, db.getProductQuantity("P001"));
        assertEquals(water - 2, db.getProductQuantity("P004"));
    }

    @Test
    @Config(qualifiers = "h891dp")
    public void customersQuantitiesAndPlacesTheRulesForbidAreRefused() {
        MainActivity main = TestSupport.loginToSell();
        DatabaseManager db = DatabaseManager.getInstance(main);
        // The number before any attempt, used to prove that refused attempts number nothing.
        String last = Hawk.get("LAST_INVOICE_NUMBER");
        main.findViewById(R.id.sales).performClick();
        TestSupport.idle();
        main.findViewById(R.id.addSaleInvoice).performClick();
        TestSupport.idle();
        // The add form is the fragment now in the home container.
        View add = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();

        ((TextView) add.findViewById(R.id.customer_code)).setText("C9999");
        add.findViewById(R.id.go).performClick();
        assertEquals(main.getString(R.string.no_user_found), TestSupport.dialogText());
        ((TextView) add.findViewById(R.id.customer_code)).setText("C1011");
        add.findViewById(R.id.go).performClick();
        assertEquals(main.getString(R.string.customer_disabled), TestSupport.dialogText());
        // For a disabled customer the create button stays hidden.
        assertEquals(View.GONE, add.findViewById(R.id.create_invoice).getVisibility());

        // Saleh Market's QR card.
        add.findViewById(R.id.scanQR).performClick();
        // The scan for a result is answered with C1001 in SCAN_RESULT, which fills the code and
        // shows the create button.
        Intent scan = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "C1001"));
        TestSupport.idle();
        assertEquals("C1001", text(add, R.id.customer_code));
        assertEquals(View.VISIBLE, add.findViewById(R.id.create_invoice).getVisibility());

        // One more box of chips than the van holds, two water packs and ten juices, which earn one free.
        int chips = db.getProductQuantity("P006");
        add.findViewById(R.id.addProducts).performClick();
        TestSupport.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View product = TestSupport.row(picker.findViewById(R.id.products_list), R.id.code, "P006");
        ((TextView) product.findViewById(R.id.amount)).setText(String.valueOf(chips + 1));
        // Typing more chips than the van holds raises out_of_size_selection at once.
        assertEquals(main.getString(R.string.out_of_size_selection), TestSupport.dialogText());
        ((TextView) TestSupport.row(picker.findViewById(R.id.products_list), R.id.code, "P004").findViewById(R.id.amount)).setText("2");
        ((TextView) TestSupport.row(picker.findViewById(R.id.products_list), R.id.code, "P001").findViewById(R.id.amount)).setText("10");
        picker.findViewById(R.id.addProducts).performClick();
        // The form totals chips + 12 over the added products.
        assertEquals(String.valueOf(chips + 12), text(add, R.id.total_quantity));

        // No position yet.
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
        // Without a position the sale waits for one.
        assertEquals(main.getString(R.string.wait_to_get_location), TestSupport.dialogText());
        // In Zarqa, far from the customer, and the salesman may not sell out of his region.
        TestSupport.locate(32.0728, 36.0880);
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
        assertEquals(main.getString(R.string.selling_out_of_region), TestSupport.dialogText());
        ok();
        assertEquals(last, Hawk.get("LAST_INVOICE_NUMBER"));
        // The refused attempt neither advanced the invoice number nor started an upload.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // At the customer, with one box too many typed in the list, then three water packs: the chips still hold it back.
        TestSupport.locate(31.9820, 35.8650);
        RecyclerView added = add.findViewById(R.id.products_list);
        ((TextView) TestSupport.row(added, R.id.code, "P006").findViewById(R.id.quantity)).setText(String.valueOf(chips + 1));
        ((TextView) TestSupport.row(added, R.id.code, "P004").findViewById(R.id.quantity)).setText("3");
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
        // The over-stock chips block the sale with a toast, whatever the water quantity.
        assertEquals(main.getString(R.string.check_the_added_values), ShadowToast.getTextOfLatestToast());
        assertEquals(last, Hawk.get("LAST_INVOICE_NUMBER"));
        // He clears the water packs.
        ((TextView) TestSupport.row(added, R.id.code, "P004").findViewById(R.id.quantity)).setText("");

        // He opens the home from the menu and goes back at once, before the home's answers come.
        TestSupport.row(main.findViewById(R.id.menu), 0).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.getOnBackPressedDispatcher().onBackPressed();
        // The answers reach the home he left.
        Dispatcher calls = RetrofitManager.getInstance().getClient().dispatcher();
        // The looper is idled between two reads of the running-call count, so answers posted to
        // the main thread run. Any call they start is then counted before the wait ends.
        TestSupport.await(() -> {
            boolean none = calls.runningCallsCount() == 0;
            TestSupport.idle();
            return none && calls.runningCallsCount() == 0;
        });
        // The chips show what he may sell, and the water he cleared holds the sale back.
        add = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        added = add.findViewById(R.id.products_list);
        // The chips quantity has come back down to the van's stock and shows as a double, so 7
        // reads "7.0".
        assertEquals(String.valueOf((double) chips), text(TestSupport.row(added, R.id.code, "P006"), R.id.quantity));
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
        // The cleared water line is refused as a zero quantity.
        assertEquals(main.getString(R.string.item_with_zero_quantity), TestSupport.dialogText());
        ok();
        // Two water packs let the sale go, and the ten juices get their free one once.
        ((TextView) TestSupport.row(added, R.id.code, "P004").findViewById(R.id.quantity)).setText("2");
        add.findViewById(R.id.create_invoice).performClick();
        TestSupport.idle();
        // The stored invoice takes the number right after last because no refused attempt used
        // one.
        Invoice saved = db.getInvoice(nextNumber(last), "C1001");
        // The juice line holds 10 + 1 free = 11, so the free unit was added once across the
        // repeated attempts.
        assertEquals(11, saved.getInvoiceItemsList().get(0).getQuantity(), 0);
        assertEquals("P006", saved.getInvoiceItemsList().get(2).getItemCode());
        // The chips line, third, keeps the quantity cut back to the van's stock.
        assertEquals(chips, saved.getInvoiceItemsList().get(2).getQuantity(), 0);
    }
}
