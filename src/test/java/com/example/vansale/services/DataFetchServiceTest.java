/*
 * Follows DataFetchService's staged first download. A receiver on the step broadcast records the
 * step number stored in Hawk each time one arrives, and row counts of the local tables show what
 * each run saved. One test runs all steps to 13. The other stops the stub server once the stock
 * step is answered, expects the download to stop at step 5 with the later tables empty, and then
 * expects a new login and start to resume from step 5 and fill those tables.
 */
package com.example.vansale.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataFetchServiceTest {

    private static final String STEP = "BACKGROUND_DATA_FETCH_STEP";
    /**
     * Every table here must hold at least one row after a full download.
     */
    private static final String[] TABLES = {"tbl_products_popup", "tbl_customers", "tbl_invoices", "tbl_return_invoices",
            "tbl_stock_list", "tbl_purchases", "tbl_returned_purchases", "tbl_products", "tbl_points_list",
            "tbl_quantity_offers_list", "tbl_notifications", "tbl_points_history"};
    /** Filled by the steps after the stock and by no other screen: purchases, their returns, products, notifications. */
    private static final String[] LATER_TABLES = {"tbl_purchases", "tbl_returned_purchases", "tbl_products", "tbl_notifications"};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Step values in the order the broadcasts arrive; the resume test clears the list between its
     * two runs.
     */
    private final List<Integer> steps = new ArrayList<>();

    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    /** Notes the stored step at each of the service's step broadcasts. */
    private void recordSteps() {
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The value is read when the broadcast arrives, so the list shows the step the
                // service had stored at that moment; 0 stands for no stored step.
                steps.add(Hawk.get(STEP, 0));
            }
        }, new IntentFilter(STEP));
    }

    /** Runs the download that MainActivity started, as the system would. */
    private void startDownload() {
        // Robolectric only records startService, so the service is built from the intent
        // MainActivity asked for and given one start command with flags 0 and start id 1.
        Robolectric.buildService(DataFetchService.class, TestSupport.nextStarted(DataFetchService.class)).create().startCommand(0, 1);
    }

    private long rows(String table) {
        // Counts all rows of the table in the app's current database.
        return DatabaseUtils.queryNumEntries(DatabaseManager.getInstance(app).getReadableDatabase(), table);
    }

    @Test
    public void theFirstLoginDownloadsEverythingStepByStep() {
        TestSupport.loginToMain();
        recordSteps();
        startDownload();
        // Step 13 is the last, so the complete list holds fourteen values, one per broadcast, from
        // 0 through 13.
        TestSupport.await(() -> Hawk.get(STEP, 0) == 13);

        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), steps);
        for (String table : TABLES)
            assertTrue(table, rows(table) > 0);
        // Each document comes with its items.
        assertEquals(2, DatabaseManager.getInstance(app).getInvoice("INVvan01000001", "C1001").getInvoiceItemsList().size());
        assertEquals(3, DatabaseManager.getInstance(app).getPurchaseInvoices("PINV-000301", "", "", 0).get(0).getPurchaseItems().size());
        assertNotNull(Hawk.get("LAST_CUSTOMER_UPDATE"));
    }

    @Test
    public void aFailedStepStopsTheDownloadAndTheNextStartResumesThere() {
        MainActivity main = TestSupport.loginToMain();
        recordSteps();
        startDownload();
        // The server goes away once the stock (step 4) has been answered, before purchases (step 5) ask.
        Dispatcher calls = RetrofitManager.getInstance().getClient().dispatcher();
        TestSupport.await(() -> {
            // Step 4 is stored and no call is running, so the stock answer has fully arrived
            // before the server goes away; stopping earlier could cut the stock step off instead
            // of the purchases step.
            boolean stockAnswered = Hawk.get(STEP, 0) == 4 && calls.runningCallsCount() == 0;
            if (stockAnswered)
                StubServer.stop();
            return stockAnswered;
        });
        TestSupport.await(() -> main.getString(R.string.failed_to_update_data).equals(TestSupport.dialogText()));
        // The stored step stays at the one that failed, 5, which is where the next start picks up.
        assertEquals(5, (int) Hawk.get(STEP, 0));
        assertTrue(rows("tbl_stock_list") > 0);
        for (String table : LATER_TABLES)
            assertEquals(table, 0, rows(table));

        // Back online, the next start of the app goes on from the purchases.
        TestSupport.restartServer();
        // Clearing the list lets the second run's broadcasts be checked on their own.
        steps.clear();
        TestSupport.loginToMain();
        startDownload();
        TestSupport.await(() -> Hawk.get(STEP, 0) == 13);
        // The list begins at 5 instead of 0, so steps 0 to 4 are not repeated after the resume.
        assertEquals(Arrays.asList(5, 6, 7, 8, 9, 10, 11, 12, 13), steps);
        for (String table : LATER_TABLES)
            assertTrue(table, rows(table) > 0);
    }
}
