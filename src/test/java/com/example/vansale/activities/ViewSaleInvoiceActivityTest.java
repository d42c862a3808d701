/*
 * Tests a sale invoice shown from its row in the sales tab. sell logs in, sells to C1001 at his
 * shop's position and fills the main and db fields, so it must run before open. After the upload
 * through SyncService, open taps the invoice's row and builds the activity from the intent the tap
 * started. One test checks the free-unit line and the totals, and the other downloads and opens
 * the PDF, then reverts the invoice and uploads the return.
 */
package com.example.vansale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.fragments.SalesFragment;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/** A sale invoice opened from its row in the sales tab. */
@RunWith(RobolectricTestRunner.class)
public class ViewSaleInvoiceActivityTest {

    /**
     * Set by sell, and read by open and the tests afterwards.
     */
    private MainActivity main;
    private DatabaseManager db;

    @After
    public void forgetTheSales() {
        TestSupport.restartServer();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Logs in and sells to C1001 in his shop; returns the invoice's number. */
    private String sell(String... codesAndQuantities) {
        main = TestSupport.loginToSell();
        db = DatabaseManager.getInstance(main);
        // These coordinates are C1001's shop, so the sale is made in place.
        TestSupport.locate(31.9820, 35.8650);
        TestSupport.sell(main, "C1001", codesAndQuantities);
        // The sale has advanced LAST_INVOICE_NUMBER, so it now holds this invoice's number.
        return Hawk.get("LAST_INVOICE_NUMBER");
    }

    /** A text of the screen itself; the lines have views of the same ids. */
    private static String screenText(ViewSaleInvoiceActivity view, int id) {
        // The parent of the items list is the screen's own layout, and searching only its direct
        // children skips the item lines' views that share the same ids.
        ViewGroup screen = (ViewGroup) view.findViewById(R.id.invoice_items).getParent();
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == id)
                return ((TextView) screen.getChildAt(i)).getText().toString();
        throw new AssertionError("not on the screen");
    }

    /** Taps the invoice's row in the sales tab; returns the screen it starts. */
    private ViewSaleInvoiceActivity open(String number) {
        // The sales tab must be the first child fragment of the home fragment.
        Fragment sales = main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments().get(0);
        assertTrue(sales instanceof SalesFragment);
        RecyclerView invoices = sales.getView().findViewById(R.id.invoices);
        TestSupport.await(() -> invoices.getAdapter() != null);
        // Rows show the number with "INVvan01" shortened to "I", so INVvan01000123 appears as
        // I000123.
        TestSupport.row(invoices, R.id.code, number.replace("INVvan01", "I")).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ViewSaleInvoiceActivity.class, intent).setup().get();
    }

    @Test
    public void anOfferSaleIsUploadedAndShowsItsFreeUnitApartAndItsTotals() {
        // Ten orange juices earn one free by the juice week offer; juices earn the salesman points.
        String number = sell("P001", "10", "P002", "2");
        // Stock is read before the upload so the drop can be measured afterwards.
        int juice = db.getProductQuantity("P001");
        // The SyncService intent the sale started is run by hand, and the invoice counts as
        // uploaded once its synced flag is 1.
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
        TestSupport.await(() -> db.getInvoice(number, "C1001").getSynced() == 1);
        // The free one leaves the van too.
        assertEquals(juice - 11, db.getProductQuantity("P001"));
        ViewSaleInvoiceActivity view = open(number);
        assertEquals(view.getString(R.string.invoice_number) + "\n" + number.replace("INVvan01", "I"), screenText(view, R.id.invoice_number));
        assertEquals(view.getString(R.string.cust_code) + "\nC1001", screenText(view, R.id.buyer_code));
        RecyclerView lines = view.findViewById(R.id.invoice_items);
        // The free unit has its own line at price 0.0, apart from the ten paid juices, which makes
        // three lines.
        assertEquals(3, lines.getAdapter().getItemCount());
        String[] expected = {"P001 1.0 0.0", "P001 10.0 1.25", "P002 2.0 1.25"};
        for (int i = 0; i < expected.length; i++) {
            // Scrolling and idling binds the holder at position i, and
            // findViewHolderForAdapterPosition returns null for a position that is not bound.
            lines.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View line = lines.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i], text(line, R.id.code) + " " + text(line, R.id.quantity) + " " + text(line, R.id.price));
        }
        // The total price is 10 × 1.25 + 2 × 1.25 = 15.0, so the free unit adds nothing.
        assertEquals(view.getString(R.string.total_price) + "   15.0", screenText(view, R.id.total_price));
        // The total quantity is 1 + 10 + 2 = 13.0, which counts the free unit.
        assertEquals(view.getString(R.string.total_quantity) + "   13.0", screenText(view, R.id.total_quantity));
        assertEquals(view.getString(R.string.total_points) + "   22", screenText(view, R.id.total_points));
    }

    @Test
    public void thePdfIsDownloadedThenOpenedAndTheInvoiceReverted() throws Exception {
        String number = sell("P001", "2");
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
        TestSupport.await(() -> db.getInvoice(number, "C1001").getSynced() == 1);
        ViewSaleInvoiceActivity view = open(number);

        // Allowed when the splash screen asked.
        Shadows.shadowOf(view.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view.findViewById(R.id.download).performClick();
        // The PDF is expected under the app's external files directory, in Downloads, named after
        // the full invoice number.
        File pdf = new File(view.getExternalFilesDir(null), "Downloads/" + number + ".pdf");
        TestSupport.await(() -> view.getString(R.string.invoice_downloaded_successfully).equals(TestSupport.dialogText()));
        // ISO-8859-1 maps each byte to one character, so the check reads the raw "%PDF" header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // Already there: it is opened.
        view.findViewById(R.id.download).performClick();
        Intent opened = Shadows.shadowOf(view).getNextStartedActivity();
        // Opening goes through a content URI from the app's provider, not a file path.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals("content://com.example.vansale.provider/downloads/" + number + ".pdf", opened.getData().toString());

        String last = Hawk.get("LAST_RETURN_INVOICE_NUMBER");
        // The return number is the last six digits plus one behind "RINVvan01", so RINVvan01000041
        // is followed by RINVvan01000042.
        String revert = String.format(Locale.US, "RINVvan01%06d", Long.parseLong(last.substring(last.length() - 6)) + 1);
        view.findViewById(R.id.revert).performClick();
        assertEquals(view.getString(R.string.invoice_reverted_successfully), ShadowToast.getTextOfLatestToast());
        // The next return takes the number after this one.
        assertEquals(revert, Hawk.get("LAST_RETURN_INVOICE_NUMBER"));
        // Reverting marks the local invoice and starts a REVERT_INVOICE upload carrying the new
        // return number.
        assertEquals(1, db.getInvoice(number, "C1001").getIsReverted());
        Intent upload = TestSupport.nextStarted(SyncService.class);
        assertEquals("REVERT_INVOICE", upload.getStringExtra("SERVICE_ACTION"));
        assertEquals(revert, upload.getStringExtra("RETURN_INVOICE_REFERENCE"));
        Robolectric.buildService(SyncService.class, upload).create().startCommand(0, 1);
        // The return invoice stored under the sale's number counts as uploaded once its first
        // entry is synced.
        TestSupport.await(() -> db.getDailyReturnInvoicesListInPeriod(number).get(0).getIsSynced() == 1);
        assertTrue(db.getDailyReturnInvoicesListInPeriod(number).get(0).getPdfLink().endsWith("/" + revert));
    }
}
