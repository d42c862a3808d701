/*
 * Checks that connectivity changes reach the app: network() fakes the active network on the shadow
 * ConnectivityManager and sends the CONNECTIVITY_ACTION broadcast, the test waits for the
 * CONNECTION_STATUS flag in Hawk to follow, and downloadButton() then reads whether sale invoice
 * I000001 shows its PDF download button. The test must log in and run the first download before
 * calling downloadButton(), because that method uses the main field and the invoice list the
 * download fills. The last step stops the stub server, so it is restarted after each test.
 */
package com.example.vansale.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewSaleInvoiceActivity;
import com.example.vansale.fragments.SalesFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @After
    public void restoreServer() {
        // The test ends with the stub server stopped, so it is started again here; without this,
        // the next test would begin with no server.
        TestSupport.restartServer();
    }

    /** The phone's network comes or goes, and the system says so. */
    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network the shadow reports is changed here: Wi-Fi, with the connected
        // flag and both states set to match. The broadcast after it is what lets receivers
        // registered for CONNECTIVITY_ACTION notice the change.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Opens the first sale invoice from the sales list; returns its download button's visibility. */
    private int downloadButton() {
        main.findViewById(R.id.sales).performClick();
        // Runs the work posted by the click so the sales page is attached before its fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        View sales = null;
        // SalesFragment is looked up among the child fragments of the fragment in R.id.home; if
        // none matches, sales stays null and the next line throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments())
            if (f instanceof SalesFragment)
                sales = f.getView();
        RecyclerView list = sales.findViewById(R.id.invoices);
        // The list gets its adapter later, so the row is only searched for once the adapter is
        // set.
        TestSupport.await(() -> list.getAdapter() != null);
        TestSupport.row(list, R.id.code, "I000001").performClick();
        // Under Robolectric the tap only records the intent, so the invoice activity is built and
        // set up from that recorded intent.
        ViewSaleInvoiceActivity invoice = Robolectric.buildActivity(ViewSaleInvoiceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return invoice.findViewById(R.id.download).getVisibility();
    }

    @Test
    public void losingAndRegainingTheServerHidesAndShowsThePdfDownload() {
        main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();

        network(false);
        // The default of true keeps the wait going until the receiver has actually stored false,
        // so a missing key cannot pass the check.
        TestSupport.await(() -> !Hawk.get("CONNECTION_STATUS", true));
        assertEquals(View.GONE, downloadButton());

        network(true);
        TestSupport.await(() -> Hawk.get("CONNECTION_STATUS", false));
        assertEquals(View.VISIBLE, downloadButton());

        // A network that does not reach the server counts as no connection.
        StubServer.stop();
        // The system now reports a connected network but the server is down, so the status has to
        // come from reaching the server and not from the connected flag.
        network(true);
        TestSupport.await(() -> !Hawk.get("CONNECTION_STATUS", true));
        assertEquals(View.GONE, downloadButton());
    }
}
