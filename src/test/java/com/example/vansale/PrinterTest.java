/*
 * Robolectric tests that log in, run the first download, open one invoice from the sales list and
 * press print, then check what reaches a Bluetooth printer set up through TestSupport. The first
 * test decodes the printed bytes: a reset-and-centre prefix, then a raster of the header drawable
 * sized from its pixels, then left-aligned UTF-8 text whose parts must appear in a fixed order.
 * The second test checks that when no printer can be reached, print shows one warning per screen
 * visit, even when connecting blocks before it fails. Printer.closePrinter runs after each test so
 * no connection carries over.
 */
package com.example.vansale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewSaleInvoiceActivity;
import com.example.vansale.fragments.SalesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

/** Printing a sale invoice from its view (C1002's INVvan01000011 of the first download). */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    /**
     * Must match the app's warning exactly, since dialogText is compared with equals.
     */
    private static final String WARNING = "No paired Bluetooth printer could be reached. Pair and switch on the printer, then print again.";

    /**
     * Set by openSales, which each test calls first.
     */
    private MainActivity main;

    @After
    public void closePrinter() {
        Printer.closePrinter();
    }

    /**
     * Runs every task queued on the main looper, so clicks and posted UI work finish before the
     * asserts.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void openSales() {
        main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        // idle afterwards so the transaction that shows the sales list has run.
        main.findViewById(R.id.sales).performClick();
        idle();
    }

    /** Taps the invoice's row in the sales list; returns the view it opens. */
    private ActivityController<ViewSaleInvoiceActivity> view(String shortReference) {
        SalesFragment sales = null;
        // The sales list is a child of the fragment in R.id.home, so the search runs in that
        // fragment's child manager; if no SalesFragment is found, sales stays null and the next
        // line throws.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments())
            if (f instanceof SalesFragment)
                sales = (SalesFragment) f;
        TestSupport.row(sales.getView().findViewById(R.id.invoices), R.id.code, shortReference).performClick();
        // Under Robolectric the click only records the Intent, so the view activity is built from
        // it and driven to resumed by setup.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ViewSaleInvoiceActivity.class, intent).setup();
    }

    @Test
    public void printingASaleInvoiceSendsTheHeaderThenItsLinesToThePairedPrinter() {
        openSales();
        InputStream printer = TestSupport.pairPrinter();
        ActivityController<ViewSaleInvoiceActivity> view = view("I000011");
        view.get().findViewById(R.id.print).performClick();
        // The print button must be disabled right after the click.
        assertFalse(view.get().findViewById(R.id.print).isEnabled());
        byte[] job = TestSupport.printed(printer);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled off the bitmap keeps the drawable's pixel size instead of a density-scaled
        // copy.
        options.inScaled = false;
        Bitmap header = BitmapFactory.decodeResource(main.getResources(), R.drawable.header, options);
        // Each raster row packs eight dots into a byte, rounded up: a 384-dot width gives 48 bytes
        // and a 385-dot width gives 49.
        int rowBytes = (header.getWidth() + 7) / 8, height = header.getHeight();
        // ESC @, centred, GS v 0 with the header's size, its raster, then left aligned.
        byte[] start = {0x1B, '@', 0x1B, 'a', 1, 0x1D, 'v', '0', 0, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)};
        // Only the prefix is compared; both sizes go low byte first, so a 48-byte, 200-row image
        // ends the prefix with 48, 0, 200, 0.
        assertEquals(Arrays.toString(start), Arrays.toString(Arrays.copyOf(job, start.length)));
        // One bit a dot, dark dots set: in the middle row the header's square is dark, the paper right of its bar white.
        int middle = start.length + height / 2 * rowBytes;
        // middle is the first byte of the middle row, and byte 3 covers dots 24 to 31, which must
        // all be set.
        assertEquals((byte) 0xFF, job[middle + 3]);
        // The second-to-last byte of the same row covers dots near the right edge, which must all
        // be clear.
        assertEquals(0, job[middle + rowBytes - 2]);
        // The text starts after the prefix and rowBytes times height raster bytes, and it opens
        // with the left-align command.
        int text = start.length + rowBytes * height;
        assertEquals(Arrays.toString(new byte[]{0x1B, 'a', 0}), Arrays.toString(Arrays.copyOfRange(job, text, text + 3)));

        String body = new String(job, text + 3, job.length - text - 3, StandardCharsets.UTF_8);
        String[] inOrder = {"Date Time", "INVvan01000011", "Seller Data", "Buyer Data", "Name: Sami", "Name: Naser Grocery",
                "Invoice Details", "1  Apple Juice 1L", "6.0", "2  Chocolate Wafer x24", "Total 7.0", "Powered By @ACME"};
        // at moves past each match, so each part must occur after the previous one, not just
        // anywhere in the body.
        int at = 0;
        for (String part : inOrder) {
            int next = body.indexOf(part, at);
            assertTrue(part + " after " + at, next >= at);
            at = next + part.length();
        }
        // Leaving the screen closes the connection.
        view.pause();
        // Waits until the socket that printerSocket returns is no longer connected.
        TestSupport.await(() -> !printerSocket().isConnected());
    }

    private static BluetoothSocket printerSocket() {
        try {
            // Builds the socket for a fixed device address and service UUID; the tests read its
            // state and block its connect through it.
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC")
                    .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        } catch (IOException e) {
            // createRfcommSocketToServiceRecord declares IOException, so it is turned into a test
            // failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutAReachablePrinterPrintingNeitherThrowsNorBlocksAndWarnsOncePerVisit() throws IOException {
        openSales();
        // Bluetooth is allowed, but no printer is paired.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<ViewSaleInvoiceActivity> view = view("I000011");
        View print = view.get().findViewById(R.id.print);
        print.performClick();
        idle();
        assertEquals(WARNING, TestSupport.dialogText());
        // Counts the dialogs shown so far, so later presses can be checked to add none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Moving the clock three seconds ahead shows that the second press stays silent for the
        // whole visit, not just briefly.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print.performClick();
        idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The view is fully destroyed so that the next call to view() begins a new visit.
        view.pause().stop().destroy();

        // The next visit warns again. Now the paired printer is switched off: connecting hangs, then fails.
        TestSupport.pairPrinter();
        BluetoothSocket socket = printerSocket();
        Shadows.shadowOf(socket).blockConnect();
        view = view("I000011");
        view.get().findViewById(R.id.print).performClick();
        idle();
        // The click has returned and no new dialog is shown while connect hangs, so print did not
        // block the main thread.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Closing the socket ends the blocked connect with a failure, which must bring the warning
        // back for this new visit.
        socket.close();
        TestSupport.await(() -> ShadowDialog.getShownDialogs().size() > dialogs && WARNING.equals(TestSupport.dialogText()));
    }
}
