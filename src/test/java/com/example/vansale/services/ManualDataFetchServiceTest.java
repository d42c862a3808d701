/*
 * Tests the sync started from the side menu. The test taps the menu item, builds
 * ManualDataFetchService from the intent that was recorded, and waits for the result dialog while
 * advancing the main looper's clock. The success case first changes data on the stub server
 * through RetrofitManager, adding a customer and approving a points redemption, then checks that
 * the sync copies both into the local database. The failure case stops the server and expects the
 * connection error message.
 */
package com.example.vansale.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.CreateCustomerRequest;
import com.example.vansale.models.CreateCustomerResponse;
import com.example.vansale.utils.DatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import retrofit2.Callback;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ManualDataFetchServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The database as the app has it now (logging in opens it afresh). */
    private DatabaseManager db() {
        return DatabaseManager.getInstance(app);
    }

    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    /** Taps the side menu's sync item and runs the service it starts, as the system would. */
    private void syncFromTheMenu(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.menu);
        TestSupport.row(menu, R.id.title, main.getString(R.string.sync_data)).performClick();
        // Robolectric only records the start, so the service is built from the recorded intent and
        // given one start command.
        Robolectric.buildService(ManualDataFetchService.class, TestSupport.nextStarted(ManualDataFetchService.class)).create().startCommand(0, 1);
    }

    private void awaitDialog(MainActivity main, int message) {
        TestSupport.await(() -> {
            // The sync waits 5 s between the purchases and the customers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return main.getString(message).equals(TestSupport.dialogText());
        });
    }

    @Test
    public void theManualSyncAddsTheServersNewAndChangedCustomers() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        // Points held locally before the redemption, the baseline for the drop of 10 checked at
        // the end.
        int points = db().getCustomerByCode("C1001").getTotalPoints();

        // Changes made on the server from elsewhere (the office, another device).
        CreateCustomerRequest shop = new CreateCustomerRequest();
        shop.setShopName("Corner Shop");
        shop.setFirstName("Maha");
        shop.setLastName("Salem");
        shop.setPhone("0791000099");
        shop.setRegionIds(new int[]{1});
        CreateCustomerResponse created = TestSupport.answer((Callback<CreateCustomerResponse> callback) -> RetrofitManager.getInstance().createCustomer(shop, callback));
        // The server assigns the customer code, and that code is then used to look the customer up
        // locally.
        String code = created.getCustomer().getCode();
        // An id of -1 means the customer is not in the local database yet, because only the server
        // has it so far.
        assertEquals(-1, db().getCustomerByCode(code).getId());
        // C1001's 10 points of invoice 1 are redeemed: the customer changes on the server.
        TestSupport.answer((Callback<BaseServiceResponse> callback) -> RetrofitManager.getInstance().createRedeemPointsRequest(new int[]{7101}, callback));
        TestSupport.answer((Callback<BaseServiceResponse> callback) -> RetrofitManager.getInstance().redeemPointsRequestAction(new int[]{7101}, "approve", callback));

        syncFromTheMenu(main);
        awaitDialog(main, R.string.data_updated_successfully);
        assertEquals("Corner Shop", db().getCustomerByCode(code).getShopName());
        // Only the sync can bring the server's 10-point redemption into the local record.
        assertEquals(points - 10, db().getCustomerByCode("C1001").getTotalPoints());
    }

    @Test
    public void aServerFailureEndsTheSyncWithAnError() {
        MainActivity main = TestSupport.loginToMain();
        // The server is stopped before the tap, so the sync's requests fail and it ends on the
        // connection error dialog.
        StubServer.stop();
        syncFromTheMenu(main);
        awaitDialog(main, R.string.internet_connection_error);
    }
}
