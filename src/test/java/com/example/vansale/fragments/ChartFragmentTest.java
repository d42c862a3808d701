/*
 * Tests the reports chart. The first test opens it after login and waits for the server's target
 * of 5000. It then checks each figure against the VansaleTargetPackage stored in Hawk and returns
 * to the home page. The second puts a hand-made target in Hawk before opening the page. It checks
 * that those cached values show at once and that the server's answer later replaces both the
 * screen and the cache.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.models.GroupTarget;
import com.example.vansale.models.VansaleTargetPackage;
import com.example.vansale.utils.Utils;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String money(String value) {
        // The target's totals are strings, so they are parsed first and then formatted the way the
        // screen formats them.
        return Utils.formatToDecimal(Double.parseDouble(value));
    }

    @Test
    public void theChartShowsTheSalesTarget() {
        MainActivity main = TestSupport.loginToMain();
        main.findViewById(R.id.reports_page).performClick();
        // The Gold group's target is 5000 points.
        TestSupport.await(() -> main.findViewById(R.id.target_sales_value) != null
                && text(main, R.id.target_sales_value).equals("5,000.00"));
        // The reports tab must have put ChartFragment in the home container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof ChartFragment);

        VansaleTargetPackage target = Hawk.get("VANSALE_TARGET");
        assertEquals(money(target.getTotalSalesInvoices()), text(main, R.id.stat1));
        assertEquals(money(target.getTotalPurchasesInvocies()), text(main, R.id.stat2));
        assertEquals(money(target.getTotalSalesBoxes()), text(main, R.id.stat3));
        assertEquals(money(target.getTotalPurchasesBoxes()), text(main, R.id.stat4));
        assertEquals(Utils.formatToDecimal(target.getTotalSalesPoints()), text(main, R.id.total_sales_value));
        // The progress is the points times 100 over the 5000 target named above, followed by a
        // percent sign.
        assertEquals(target.getTotalSalesPoints() * 100 / 5000 + "%", text(main, R.id.progress_percent));

        main.findViewById(R.id.menu_page).performClick();
        // The menu page switches the home container back to HomeFragment.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof HomeFragment);
    }

    @Test
    public void theCachedTargetShowsUntilTheServerAnswers() {
        MainActivity main = TestSupport.loginToMain();
        // The cached target sets only the sales invoices, the points, the group target and two
        // coloured ranges, and leaves every other figure unset.
        VansaleTargetPackage cached = new VansaleTargetPackage();
        cached.setTotalSalesInvoices("1234.5");
        cached.setTotalSalesPoints(750);
        cached.setGroupTarget(1000);
        ArrayList<GroupTarget> ranges = new ArrayList<>();
        for (long range : new long[]{300, 700}) {
            GroupTarget t = new GroupTarget();
            t.setRange(range);
            t.setColorCode("#F88358");
            ranges.add(t);
        }
        cached.setGroupTargets(ranges);
        Hawk.put("VANSALE_TARGET", cached);

        main.findViewById(R.id.reports_page).performClick();
        // Committing the transaction at once shows the page before any server answer arrives, so
        // the cached values are what is read.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals("1,234.50", text(main, R.id.stat1));
        // The purchases figure was never set and shows as 0.00.
        assertEquals("0.00", text(main, R.id.stat2));
        assertEquals("750.00", text(main, R.id.total_sales_value));
        // The progress is 750 × 100 / 1000 = 75 percent.
        assertEquals("75%", text(main, R.id.progress_percent));
        assertEquals("1,000.00", text(main, R.id.target_sales_value));

        // The server's answer replaces the cached 1000 with 5000 on screen and in Hawk.
        TestSupport.await(() -> text(main, R.id.target_sales_value).equals("5,000.00"));
        assertEquals(5000, ((VansaleTargetPackage) Hawk.get("VANSALE_TARGET")).getGroupTarget());
    }
}
