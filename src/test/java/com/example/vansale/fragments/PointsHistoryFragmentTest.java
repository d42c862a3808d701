/*
 * Robolectric test of the points section. It checks the balance and the number of requests, opens
 * the history, switches its status filter, searches it, and picks a status from the status dialog.
 * Every figure comes from the first download of the seeded points.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointsHistoryFragmentTest {

    private static String text(MainActivity main, int view) {
        return ((TextView) main.findViewById(view)).getText().toString();
    }

    @Test
    public void theSectionShowsTheBalanceAndRequestsAndTheHistoryFiltersByStatus() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        main.findViewById(R.id.points_history).performClick();
        TestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PointsSectionFragment);
        // The open and the requested points (40 + 24 + 32, 18 + 12), not the redeemed 20; the two requests.
        assertEquals("126", text(main, R.id.total_vansale_points_val));
        // The counter is filled later than the balance, so the test polls for it.
        TestSupport.await(() -> text(main, R.id.requests_counter).equals("2"));

        main.findViewById(R.id.my_points).performClick();
        TestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PointsHistoryFragment);
        RecyclerView history = main.findViewById(R.id.points);
        // "All" lists what is neither redeemed nor open: the two requested entries, 18 + 12.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("30", text(main, R.id.total_points));
        // Redeemed shows the one 20-point entry, and the total follows the filter.
        main.findViewById(R.id.redeemed).performClick();
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("20", text(main, R.id.total_points));
        // Not-redeemed shows the three open entries: 40 + 24 + 32 = 96.
        main.findViewById(R.id.not_redeemed).performClick();
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("96", text(main, R.id.total_points));
        ((TextView) main.findViewById(R.id.general_search)).setText("C1003");
        main.findViewById(R.id.search).performClick();
        assertEquals(1, history.getAdapter().getItemCount());
        // The search runs on the not-redeemed list still selected and leaves C1003's entry of 24.
        assertEquals("24", text(main, R.id.total_points));

        // The status button offers the redemption statuses.
        main.findViewById(R.id.status).performClick();
        TestSupport.idle();
        Dialog statuses = ShadowDialog.getLatestDialog();
        assertTrue(statuses.isShowing());
        RecyclerView list = statuses.findViewById(R.id.history);
        // The dialog lists four redemption statuses.
        assertEquals(4, list.getAdapter().getItemCount());
        TestSupport.row(list, R.id.reff, main.getString(R.string.request_redeem)).performClick();
        TestSupport.idle();
        // Picking a status closes the dialog and puts the status's name on the button.
        assertFalse(statuses.isShowing());
        assertEquals(main.getString(R.string.request_redeem), text(main, R.id.status));
    }
}
