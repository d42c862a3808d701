/*
 * Robolectric tests of the home screen: the banner slider and its dots, the offers and points it
 * stores, its navigation buttons, hiding and reshowing the offers section, the customer-download
 * error dialog, and opening while the server is down. Most tests wait for asynchronous loading
 * with TestSupport.await, using offersStored, sliderFilled or settle as the condition. State
 * crosses activities through the database and Hawk keys, which the tests set or read directly.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.KeyValueObject;
import com.example.vansale.utils.DatabaseManager;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The descriptions of the four banners that should be showing. Comparing sets ignores page
     * order and duplicates.
     */
    private static final Set<String> TODAYS_BANNERS = Set.of("Buy 10 juice bottles, get 1 free",
            "Earn points on every juice sale", "Your customers earn points on water", "Good sales this week");

    /** The descriptions on the slider's pages, swiping through all of them. */
    private static Set<String> sliderPages(MainActivity main) {
        // The pager keeps only the current page and its neighbours as child views. So each index
        // is made current, and every child present is read. A set removes pages read more than
        // once.
        ViewPager slider = main.findViewById(R.id.offer_slider);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < slider.getAdapter().getCount(); i++) {
            // false jumps straight to the page, with no smooth scroll to wait for.
            slider.setCurrentItem(i, false);
            // Idling lets the pager lay out the new page before its children are read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < slider.getChildCount(); c++)
                shown.add(((TextView) slider.getChildAt(c).findViewById(R.id.details)).getText().toString());
        }
        return shown;
    }

    private static boolean offersStored(DatabaseManager db) {
        // Uses empty filters and "all". The seed gives 3 quantity offers and 2 points entries.
        return db.getQuantityOffersList("", "", "", new KeyValueObject(), "all").size() == 3
                && db.getPointsList("", "", "", new KeyValueObject(), "all").size() == 2;
    }

    /** Waits until the screen has the answers of all the calls it made, as the salesman would. */
    private static void settle() {
        // No call may still be running in the OkHttp client's dispatcher, and the main looper must
        // have nothing left to run. Both are needed because answers arrive on the network side and
        // are shown on the main thread.
        TestSupport.await(() -> RetrofitManager.getInstance().getClient().dispatcher().runningCallsCount() == 0
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @Test
    public void theHomeShowsTodaysBannersAndStoresTheOffers() {
        MainActivity main = TestSupport.loginToMain();
        DatabaseManager db = DatabaseManager.getInstance(main);
        // The test waits for the stored offers, the redeem-request count in Hawk and a filled
        // slider before checking any of them.
        TestSupport.await(() -> offersStored(db) && Hawk.contains("POINTS_REDEEM_REQUESTS")
                && sliderFilled(main));

        assertEquals(View.VISIBLE, main.findViewById(R.id.offers_section).getVisibility());
        assertEquals(TODAYS_BANNERS, sliderPages(main));
        // There is one dot per banner.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.dots)).getChildCount());
        // The salesman's approved points (status 1): 18 and 12.
        assertEquals(2, (int) Hawk.get("POINTS_REDEEM_REQUESTS"));
        // 18 + 12 = 30.
        assertEquals(30, db.getTotalVanSalePoints());
    }

    @Test
    public void bannersAddedSinceTheLastVisitCanBeSwipedThrough() {
        MainActivity first = TestSupport.loginToMain();
        DatabaseManager db = DatabaseManager.getInstance(first);
        TestSupport.await(() -> db.getBannersList().size() == 4);
        // Cutting the stored banners down to the first one stands for what an earlier visit saved.
        // A new home must still reach all four.
        db.insertBannersList(new ArrayList<>(db.getBannersList().subList(0, 1)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter grows back to four pages once the server's banners arrive.
        TestSupport.await(() -> ((ViewPager) main.findViewById(R.id.offer_slider)).getAdapter().getCount() == 4);
        assertEquals(TODAYS_BANNERS, sliderPages(main));
    }

    @Test
    public void theButtonsOpenEverySection() {
        MainActivity main = TestSupport.loginToMain();
        // Each pair is a home button and the fragment it must show.
        Object[][] buttons = {
                {R.id.sales, InvoicesFragment.class}, {R.id.stock, StockFragment.class},
                {R.id.points, PointsFragment.class}, {R.id.quantity_offers, QuantityOffersFragment.class},
                {R.id.purchases, PurchasesFragment.class}, {R.id.customers, CustomersFragment.class},
                {R.id.points_history, PointsSectionFragment.class}, {R.id.profile, ProfileFragment.class},
                {R.id.about, AboutAppFragment.class}, {R.id.notifications, NotificationsFragment.class},
                {R.id.reports, ReportsFragment.class}, {R.id.products, ProductsFragment.class},
                {R.id.reports_page, ChartFragment.class},
        };
        for (Object[] b : buttons) {
            main.findViewById((int) b[0]).performClick();
            settle();
            assertEquals(b[1], shown(main).getClass());
            // Going back returns to the home, where the next button is.
            main.onBackPressed();
            settle();
            assertTrue(shown(main) instanceof HomeFragment);
        }
    }

    @Test
    public void closedOffersStayHiddenForTheReopenTime() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.await(() -> sliderFilled(main));
        // The section is hidden at once, with no idling.
        main.findViewById(R.id.close_offers).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.offers_section).getVisibility());

        // Coming back to the home within the time keeps them hidden.
        main.findViewById(R.id.about).performClick();
        // Idling lets the about screen replace the home before going back.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        // Nine seconds in, the section is still inside the reopen time and stays hidden.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.GONE, main.findViewById(R.id.offers_section).getVisibility());

        // slider_reopen_time is "10" seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.offers_section).getVisibility());
        // Showing the section again also sets the Hawk flag back to true.
        assertTrue(Hawk.get("SHOW_OFFERS_SECTION", false));
    }

    @Test
    public void closedOffersShowAgainWhenTheAppStartsAnew() {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.await(() -> sliderFilled(main));
        main.findViewById(R.id.close_offers).performClick();
        // The app ends before the reopen time, and is started again.
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.findViewById(R.id.offers_section).getVisibility());
    }

    @Test
    public void aFailedCustomerDownloadIsReportedOnce() {
        TestSupport.loginToMain();
        // The flag is set as if an earlier customer download had failed.
        Hawk.put("ERROR_FETCHING_CUSTOMERS", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.issue_fetching_customers), TestSupport.dialogText());

        ShadowDialog.getLatestDialog().dismiss();
        // A second activity, started after the dialog was dismissed, shows no dialog. So the error
        // is reported once.
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestSupport.dialogText());
    }

    @Test
    public void withTheServerDownTheHomeOpensFromTheDatabase() {
        MainActivity first = TestSupport.loginToMain();
        DatabaseManager db = DatabaseManager.getInstance(first);
        // The offers and banners must be in the database before the server stops, since the
        // offline home reads them.
        TestSupport.await(() -> offersStored(db) && db.getBannersList().size() == 4);
        StubServer.stop();
        try {
            // The app is opened again.
            Hawk.put("DID_LOAD_FROM_SERVER", false);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.await(() -> Hawk.get("DID_LOAD_FROM_SERVER", false));
            assertTrue(shown(main) instanceof HomeFragment);
            assertEquals(View.VISIBLE, main.findViewById(R.id.offers_section).getVisibility());
            assertEquals(TODAYS_BANNERS, sliderPages(main));
            assertTrue(offersStored(db));
        } finally {
            // The server is restarted even when an assertion fails, so the tests after this one
            // still have a server.
            TestSupport.restartServer();
        }
    }

    // The slider gets its adapter once the server's banners are in.
    private static boolean sliderFilled(MainActivity main) {
        ViewPager slider = main.findViewById(R.id.offer_slider);
        // The adapter stays null until then, so both the null check and the count are needed.
        return slider.getAdapter() != null && slider.getAdapter().getCount() > 0;
    }
}
