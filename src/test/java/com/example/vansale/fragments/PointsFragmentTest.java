/*
 * Robolectric tests of the points offers list. One test searches by name and opens an offer's
 * items in ViewPointOffersActivity. The other narrows the list by status and by group.
 * openPointsOffers runs the first download, taps the home's points button and returns the list the
 * screen shows.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewPointOffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PointsFragmentTest {

    // From the home: the points button; returns its list.
    private static RecyclerView openPointsOffers(MainActivity main) {
        TestSupport.runFirstDownload();
        main.findViewById(R.id.points).performClick();
        TestSupport.idle();
        // The list is looked up after the click, once the points screen is showing; the home's
        // button has the same id.
        return main.findViewById(R.id.points);
    }

    @Test
    public void anOfferFoundByNameOpensItsItems() {
        MainActivity main = TestSupport.loginToMain();
        RecyclerView offers = openPointsOffers(main);
        // The offers running now, as the server sent them.
        assertEquals(2, offers.getAdapter().getItemCount());

        ((TextView) main.findViewById(R.id.general_search)).setText("rewards");
        main.findViewById(R.id.search).performClick();
        TestSupport.idle();
        assertEquals(1, offers.getAdapter().getItemCount());
        // The row's actions cell starts the details activity, and its intent is read just below.
        TestSupport.row(offers, R.id.name, "Customer rewards").findViewById(R.id.actions).performClick();

        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // The details activity is built from that intent so its items can be read.
        ViewPointOffersActivity details = Robolectric.buildActivity(ViewPointOffersActivity.class, intent).setup().get();
        RecyclerView items = details.findViewById(R.id.pointsOffer);
        assertEquals(1, items.getAdapter().getItemCount());
        TestSupport.row(items, R.id.product, "Mineral Water 600ml x12");
    }

    @Test
    public void theStatusAndTheGroupNarrowTheList() {
        MainActivity main = TestSupport.loginToMain();
        RecyclerView offers = openPointsOffers(main);
        // Both seeded offers are running now, so the expired and yet-to-start statuses leave
        // nothing.
        TestSupport.pickStatus(main, R.string.expired);
        assertEquals(0, offers.getAdapter().getItemCount());
        TestSupport.pickStatus(main, R.string.yet_to_start);
        assertEquals(0, offers.getAdapter().getItemCount());
        TestSupport.pickStatus(main, R.string.active);
        assertEquals(2, offers.getAdapter().getItemCount());

        // The customers, van-sale and all buttons each narrow the list. The two offers fall into
        // different groups, one each.
        main.findViewById(R.id.customers).performClick();
        assertEquals(1, offers.getAdapter().getItemCount());
        TestSupport.row(offers, R.id.name, "Customer rewards");
        main.findViewById(R.id.vansale).performClick();
        assertEquals(1, offers.getAdapter().getItemCount());
        TestSupport.row(offers, R.id.name, "Juice points");
        main.findViewById(R.id.all_offers).performClick();
        assertEquals(2, offers.getAdapter().getItemCount());
    }
}
