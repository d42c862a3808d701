/*
 * Robolectric tests drive the customer points redemption screen against the test server. The first
 * test reaches the screen from a customer's row. It checks the refusals for an empty code and an
 * unknown code, switches customer by a QR scan result and redeems. The second opens the screen
 * directly as a salesman who may not redeem. Both end by asking the server through onServer which
 * history entries are open or requested, and restoreServer restarts the server after each test.
 */
package com.example.vansale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedeemCustomerPointsActivityTest {

    // What the test changed on the server is undone for the tests after it.
    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    // The ids of the user's points history the server holds in this status (0 open, 1 requested).
    private static List<Integer> onServer(int userId, int status) {
        // The user id goes into the request as text, and TestSupport.answer supplies the callback
        // for getPointsHistory and hands back the PointsHistoryResponse it receives.
        PointsHistoryRequest request = new PointsHistoryRequest();
        request.setUserId(String.valueOf(userId));
        PointsHistoryResponse history = TestSupport.answer(cb -> RetrofitManager.getInstance().getPointsHistory(request, 1, status, cb));
        // Ids are kept in the server's order, and the tests compare them against List.of in that
        // order.
        List<Integer> ids = new ArrayList<>();
        for (PointHistory entry : history.getPointsHistoryPackage().getPointHistory())
            ids.add(entry.getId());
        return ids;
    }

    // Types the code, presses go and waits for the customer's points.
    private static RecyclerView showPoints(RedeemCustomerPointsActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.customer_code)).setText(code);
        screen.findViewById(R.id.go).performClick();
        RecyclerView points = screen.findViewById(R.id.pointsList);
        // The wait ends only when the list has an adapter and no dialog text is present, so a
        // refusal dialog here keeps the wait from ending.
        TestSupport.await(() -> points.getAdapter() != null && TestSupport.dialogText() == null);
        return points;
    }

    private static void refused(RedeemCustomerPointsActivity screen, int message) {
        // Idling the main looper lets the dialog raised by the click appear before its text is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(message), TestSupport.dialogText());
        // Dismissing it matters because later waits such as showPoints need dialogText() to be
        // null again.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aRedeemRequestForACustomersOldPointsReachesTheServer() {
        // The first download fills the local data that the customers list is built from.
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        main.findViewById(R.id.customers).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView customers = main.findViewById(R.id.customers);
        // The actions button on the "Naser Grocery" row must start the redemption screen, and the
        // intent it started is reused to build that screen.
        TestSupport.row(customers, R.id.id, "Naser Grocery").findViewById(R.id.actions).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemCustomerPointsActivity.class.getName(), intent.getComponent().getClassName());
        RedeemCustomerPointsActivity screen = Robolectric.buildActivity(RedeemCustomerPointsActivity.class, intent).setup().get();

        // An empty code is refused before any customer is looked up.
        screen.findViewById(R.id.go).performClick();
        refused(screen, R.string.fill_customer_code);
        ((TextView) screen.findViewById(R.id.customer_code)).setText("C9999");
        screen.findViewById(R.id.go).performClick();
        refused(screen, R.string.no_user_found);

        // All of another customer's points chosen, then this customer's: nothing of his is chosen yet.
        showPoints(screen, "C1001");
        screen.findViewById(R.id.select_all_label).performClick();
        // His code scanned from his QR.
        screen.findViewById(R.id.scanQR).performClick();
        // The scan launched for a result is answered by hand, with the code in the SCAN_RESULT
        // extra, as a scanner would return it.
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        Shadows.shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "C1002"));
        RecyclerView points = screen.findViewById(R.id.pointsList);
        // Once no dialog is shown, the scanned customer's points have loaded without a refusal.
        TestSupport.await(() -> TestSupport.dialogText() == null);
        assertEquals("C1002", ((TextView) screen.findViewById(R.id.customer_code)).getText().toString());
        assertEquals("Omar Naser", ((TextView) screen.findViewById(R.id.customerName)).getText().toString());
        // Of his two entries only the one older than 48 hours (7104) can be redeemed.
        assertEquals(1, points.getAdapter().getItemCount());
        // The total reads 0 after two spaces because the select-all made for C1001 does not carry
        // over to the new customer.
        assertEquals(screen.getString(R.string.total_points) + "  0", ((TextView) screen.findViewById(R.id.totalPoints)).getText().toString());
        screen.findViewById(R.id.redeem).performClick();
        // Redeeming with nothing chosen is refused before any request is sent.
        refused(screen, R.string.no_points_selected);

        // The box is unticked for him: one tick chooses all his points.
        screen.findViewById(R.id.select_all_label).performClick();
        // Ticking once chooses entry 7104 alone, and its 5 points make up the total.
        assertEquals(screen.getString(R.string.total_points) + "  5", ((TextView) screen.findViewById(R.id.totalPoints)).getText().toString());
        screen.findViewById(R.id.redeem).performClick();
        // The wait lasts until the server has answered and the success dialog is shown.
        TestSupport.await(() -> screen.getString(R.string.points_redeemed_successfully).equals(TestSupport.dialogText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After idling, pressing OK on the success dialog has finished the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // User 2 now has 7104 requested, 7103 is still open, and user 1 has nothing requested.
        assertEquals(List.of(7104), onServer(2, 1));
        assertEquals(List.of(7103), onServer(2, 0));
        assertEquals(List.of(), onServer(1, 1));
    }

    @Test
    public void aSalesmanWhoMayNotRedeemIsRefused() {
        TestSupport.loginToMain("van03", "van03pass");
        TestSupport.runFirstDownload();
        // No button leads him here; the screen refuses him all the same.
        RedeemCustomerPointsActivity screen = Robolectric.buildActivity(RedeemCustomerPointsActivity.class).setup().get();
        showPoints(screen, "C1001");
        screen.findViewById(R.id.select_all_label).performClick();
        screen.findViewById(R.id.redeem).performClick();
        // Even with all points chosen, the refusal comes and nothing reaches the server for user
        // 1.
        refused(screen, R.string.not_allowed_to_redeem);
        assertEquals(List.of(), onServer(1, 1));
    }
}
