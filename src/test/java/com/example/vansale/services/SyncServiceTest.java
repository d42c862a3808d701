/*
 * Tests SyncService, which uploads documents stored locally as unsynced. One test writes a sale, a
 * return and a revert straight into DatabaseManager with the synced flag at 0 and uploads them
 * from the side menu. The other makes sales while the stub server is down and checks that they
 * stay unsynced, that the invoice counter keeps running, and that they reach the server after it
 * returns. unsynced() counts the pending documents of all three kinds, and notOnTheServer() asks
 * the server's invoice check which references it lacks, so an empty answer means all of them
 * arrived.
 */
package com.example.vansale.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.SalesInvoiceCheckRequest;
import com.example.vansale.models.SalesInvoiceCheckResponse;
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

import retrofit2.Callback;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The database as the app has it now (logging in opens it afresh). */
    private DatabaseManager db() {
        return DatabaseManager.getInstance(app);
    }

    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    /**
     * One item at 1.25 and quantity 1, matching the 1.25 amount set on every document here.
     */
    private static ArrayList<InvoiceItem> oneOrangeJuice() {
        InvoiceItem item = new InvoiceItem();
        item.setItemId(1);
        item.setItemCode("P001");
        item.setItemName("Orange Juice 1L");
        item.setQuantity(1);
        item.setProductPrice("1.25");
        return new ArrayList<>(Arrays.asList(item));
    }

    /** A sale, a return and a revert made while the server was out of reach, as their screens store them. */
    private void storeUnsyncedDocuments() {
        Invoice sale = new Invoice();
        sale.setInvoiceReference("INVvan01000013");
        sale.setVendor("Ahmad Ali Saleh");
        sale.setVendorcode("C1001");
        sale.setAmount(1.25);
        sale.setCreatedAt(App.getCurrentDateTime());
        sale.setPostDate(App.getCurrentDateTime());
        sale.setInvoiceItemsList(oneOrangeJuice());
        // The second argument is the synced flag (DatabaseManagerTest reads back 1 after inserting
        // with 1), so 0 stores the sale as not yet uploaded.
        db().insertInvoices(new ArrayList<>(Arrays.asList(sale)), 0);
        // One return and one revert, so together with the sale unsynced() counts 3.
        db().insertReturnInvoices(new ArrayList<>(Arrays.asList(
                back("RINVvan01000003", "INVvan01000001", "C1001", "RETURN_INVOICE_TYPE_RETURN"),
                back("RINVvan01000004", "INVvan01000003", "C1003", "RETURN_INVOICE_TYPE_REVERT"))), 0);
    }

    private static ReturnInvoice back(String reference, String sale, String customer, String type) {
        ReturnInvoice invoice = new ReturnInvoice();
        invoice.setInvoiceReference(reference);
        invoice.setSaleInvoiceReference(sale);
        invoice.setVendorCode(customer);
        invoice.setAmount(1.25);
        invoice.setCreatedAt(App.getCurrentDateTime());
        invoice.setPostDate(App.getCurrentDateTime());
        invoice.setInvoiceReturnType(type);
        invoice.setInvoiceItems(oneOrangeJuice());
        return invoice;
    }

    /** Taps the side menu's upload item and runs the service it starts, as the system would. */
    private void uploadFromTheMenu(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.menu);
        TestSupport.row(menu, R.id.title, main.getString(R.string.upload_local_data)).performClick();
        // The menu tap only records the service start, so the service is built from that intent
        // and run once.
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
    }

    private int unsynced() {
        return db().getUnSyncedInvoices().size() + db().getUnSyncedReturnInvoices().size() + db().getUnSyncedRevertInvoices().size();
    }

    /** The references of these the server has not got. */
    private ArrayList<?> notOnTheServer(int returns, String... references) {
        // The first argument picks the kind of document: 0 is used for sales and 1 for return
        // documents below.
        SalesInvoiceCheckRequest check = new SalesInvoiceCheckRequest(returns, new ArrayList<>(Arrays.asList(references)));
        SalesInvoiceCheckResponse answer = TestSupport.answer((Callback<SalesInvoiceCheckResponse> callback) ->
                RetrofitManager.getInstance().salesInvoiceCheck(check, callback));
        return answer.getUnSyncedInvoices();
    }

    @Test
    public void oneUploadPostsTheUnsyncedSaleReturnAndRevert() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        storeUnsyncedDocuments();
        assertEquals(3, unsynced());

        uploadFromTheMenu(main);
        TestSupport.await(() -> main.getString(R.string.data_updated_successfully).equals(TestSupport.dialogText()));
        assertEquals(0, unsynced());
        // A successful upload leaves CONNECTION_STATUS true; the default of false makes a missing
        // key fail.
        assertTrue(Hawk.get("CONNECTION_STATUS", false));
        assertEquals(0, notOnTheServer(0, "INVvan01000013").size());
        assertEquals(0, notOnTheServer(1, "RINVvan01000003", "RINVvan01000004").size());
    }

    @Test
    public void salesMadeWithoutTheServerAreKeptUploadedLaterAndNumberedOn() {
        // Van03 has no document on the server yet.
        MainActivity main = TestSupport.loginToSell("van03", "van03pass");
        StubServer.stop();
        // In Saleh Market, C1001; each sale waits for a new position, and its upload fails.
        for (int sale = 0; sale < 2; sale++) {
            TestSupport.locate(31.9820, 35.8650);
            TestSupport.sell(main, "C1001", "P001", "1");
            // The service started after each sale is run at once; with the server stopped, its
            // upload fails and the sale stays unsynced.
            Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
        }
        // Numbering goes on locally without the server: the two sales get the counters 000001 and
        // 000002 after INV and the salesman's van03.
        assertEquals("INVvan03000002", Hawk.get("LAST_INVOICE_NUMBER"));

        uploadFromTheMenu(main);
        TestSupport.await(() -> main.getString(R.string.internet_connection_error).equals(TestSupport.dialogText()));
        assertEquals(2, unsynced());
        // The failed upload stores false; the default of true keeps a missing key from passing.
        assertEquals(false, Hawk.get("CONNECTION_STATUS", true));

        // The server is back: the salesman logs in again and uploads.
        TestSupport.restartServer();
        MainActivity again = TestSupport.loginToMain("van03", "van03pass");
        uploadFromTheMenu(again);
        TestSupport.await(() -> again.getString(R.string.data_updated_successfully).equals(TestSupport.dialogText()));
        assertEquals(0, unsynced());

        // The next sale follows the local ones and reaches the server.
        TestSupport.locate(31.9820, 35.8650);
        TestSupport.sell(again, "C1001", "P001", "1");
        // The counter continues after the two local sales, giving 000003.
        assertEquals("INVvan03000003", Hawk.get("LAST_INVOICE_NUMBER"));
        Robolectric.buildService(SyncService.class, TestSupport.nextStarted(SyncService.class)).create().startCommand(0, 1);
        // The service's upload runs on its own, so the test waits until nothing is left unsynced.
        TestSupport.await(() -> unsynced() == 0);
        assertEquals(0, notOnTheServer(0, "INVvan03000001", "INVvan03000002", "INVvan03000003").size());
    }
}
