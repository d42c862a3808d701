/*
 * Opens the points redeem requests screen from the home screen after the first download. It
 * approves one request and rejects another, selecting each row by its invoice reference. After
 * each action it checks three things: the list on screen, the stub server's points history
 * (queried directly through RetrofitManager), and the local database. The stub server is restarted
 * after the test, so the statuses it changed do not reach later tests.
 */
package com.example.vansale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.utils.DatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointsRedeemRequestsActivityTest {

    // What the test changed on the server is undone for the tests after it.
    @After
    public void restoreServer() {
        // Approving and rejecting change stored statuses on the stub server; restarting reloads
        // its data at the same port.
        TestSupport.restartServer();
    }

    // The ids of the salesman's points history the server holds in this status (0 open, 1 requested, 2 redeemed).
    private static List<Integer> onServer(int status) {
        PointsHistoryRequest request = new PointsHistoryRequest();
        request.setUserId("501");
        // TestSupport.answer runs the main looper until the callback arrives, and fails the test
        // if the call fails.
        PointsHistoryResponse history = TestSupport.answer(cb -> RetrofitManager.getInstance().getPointsHistory(request, 1, status, cb));
        List<Integer> ids = new ArrayList<>();
        for (PointHistory entry : history.getPointsHistoryPackage().getPointHistory())
            ids.add(entry.getId());
        return ids;
    }

    // The ids of the stored points history with this redeemed value.
    private static List<Integer> stored(PointsRedeemRequestsActivity screen, String redeemed) {
        List<Integer> ids = new ArrayList<>();
        // Reads through the same DatabaseManager instance the screen writes to, so the screen's
        // updates are visible here.
        for (PointHistory entry : DatabaseManager.getInstance(screen).getPointsHistory("", "", "", redeemed, 0))
            ids.add(entry.getId());
        return ids;
    }

    private static void answered(PointsRedeemRequestsActivity screen, int message) {
        // The dialog appears only after the server answers, so this polls until its message
        // matches. Dismissing it makes dialogText return null until the next dialog shows.
        TestSupport.await(() -> screen.getString(message).equals(TestSupport.dialogText()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void approvingOneRequestAndDenyingAnotherReachTheServerAndTheDatabase() {
        MainActivity main = TestSupport.loginToMain();
        // The download stores the points history that the counter and the requests screen read.
        TestSupport.runFirstDownload();
        main.findViewById(R.id.points_history).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Waits until the counter shows the two requests before opening the screen.
        TestSupport.await(() -> ((TextView) main.findViewById(R.id.requests_counter)).getText().toString().equals("2"));
        main.findViewById(R.id.points_redeem).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        PointsRedeemRequestsActivity screen = Robolectric.buildActivity(PointsRedeemRequestsActivity.class, intent).setup().get();
        RecyclerView requests = screen.findViewById(R.id.invoices_list);
        TestSupport.await(() -> requests.getAdapter() != null);
        assertEquals(2, requests.getAdapter().getItemCount());

        screen.findViewById(R.id.approve).performClick();
        // Approving with no row selected only shows a prompt; both requests stay in the list.
        answered(screen, R.string.select_points_to_redeem);

        // 7004 is the request on invoice 2, 7005 the one on invoice 4.
        TestSupport.row(requests, R.id.invoice_ref, "INVvan01000002").findViewById(R.id.container).performClick();
        screen.findViewById(R.id.approve).performClick();
        answered(screen, R.string.success_redeem_points);
        // The approved request leaves the list, so 2 becomes 1.
        assertEquals(1, requests.getAdapter().getItemCount());
        assertTrue(onServer(2).contains(7004));
        assertTrue(stored(screen, "Yes").contains(7004));

        TestSupport.row(requests, R.id.invoice_ref, "INVvan01000004").findViewById(R.id.container).performClick();
        screen.findViewById(R.id.reject).performClick();
        answered(screen, R.string.reject_redeem_points);
        // Rejecting the last request empties the list, so the empty-state view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_requests).getVisibility());
        assertTrue(onServer(0).contains(7005));
        assertTrue(stored(screen, "No").contains(7005));
        // Neither request remains in the requested status.
        assertEquals(List.of(), onServer(1));
    }
}
