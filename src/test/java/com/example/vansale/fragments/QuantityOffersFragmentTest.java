/*
 * Checks the quantity offers list reached from the home screen: a name search, the details
 * activity of the found offer, and the narrowing by status and by group. openQuantityOffers runs
 * TestSupport.runFirstDownload before the screen opens, and the three offers asserted are what the
 * list shows after it. The h800dp configuration keeps the rows on screen so TestSupport.row can
 * find them.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewQuantityOfferDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

// A phone tall enough for the list under the screen's filters.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class QuantityOffersFragmentTest {

    // From the home: the quantity offers button; returns its list.
    private static RecyclerView openQuantityOffers(MainActivity main) {
        TestSupport.runFirstDownload();
        main.findViewById(R.id.quantity_offers).performClick();
        TestSupport.idle();
        // The same id names the home's button and, once the click's transaction has run, the
        // offers RecyclerView, so it is looked up again here.
        return main.findViewById(R.id.quantity_offers);
    }

    @Test
    public void anOfferFoundByNameOpensItsDetails() {
        MainActivity main = TestSupport.loginToMain();
        RecyclerView offers = openQuantityOffers(main);
        assertEquals(3, offers.getAdapter().getItemCount());

        ((TextView) main.findViewById(R.id.general_search)).setText("water");
        main.findViewById(R.id.search).performClick();
        TestSupport.idle();
        assertEquals(1, offers.getAdapter().getItemCount());
        // The details activity is not started by Robolectric; its intent is taken from the shadow
        // below and the activity is built from it.
        TestSupport.row(offers, R.id.name, "Water pack deal").findViewById(R.id.actions).performClick();

        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ViewQuantityOfferDetailsActivity details = Robolectric.buildActivity(ViewQuantityOfferDetailsActivity.class, intent).setup().get();
        assertEquals("5", ((TextView) details.findViewById(R.id.condition_quantity)).getText().toString());
        // The offer quantity shows "1.0" while the condition and invoice quantities show whole
        // numbers.
        assertEquals("1.0", ((TextView) details.findViewById(R.id.offer_quantity)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.invoice_quantity)).getText().toString());
        RecyclerView products = details.findViewById(R.id.offer_products_list);
        assertEquals(1, products.getAdapter().getItemCount());
        TestSupport.row(products, R.id.textview, "Mineral Water 600ml x12");
    }

    @Test
    public void theStatusAndTheGroupNarrowTheList() {
        MainActivity main = TestSupport.loginToMain();
        RecyclerView offers = openQuantityOffers(main);
        // Each status leaves exactly one of the three offers, a different one each time; "all"
        // brings back three.
        TestSupport.pickStatus(main, R.string.expired);
        assertEquals(1, offers.getAdapter().getItemCount());
        TestSupport.row(offers, R.id.name, "Water pack deal");
        TestSupport.pickStatus(main, R.string.yet_to_start);
        assertEquals(1, offers.getAdapter().getItemCount());
        TestSupport.row(offers, R.id.name, "Snacks mix");
        TestSupport.pickStatus(main, R.string.active);
        assertEquals(1, offers.getAdapter().getItemCount());
        TestSupport.row(offers, R.id.name, "Juice week");
        TestSupport.pickStatus(main, R.string.all);
        assertEquals(3, offers.getAdapter().getItemCount());

        // Group 1 (customers) holds the juice and snacks offers, group 2 (van sale) none.
        main.findViewById(R.id.customers).performClick();
        // Counted without idling, so the group buttons filter the adapter at once.
        assertEquals(2, offers.getAdapter().getItemCount());
        main.findViewById(R.id.vansale).performClick();
        assertEquals(0, offers.getAdapter().getItemCount());
        main.findViewById(R.id.all_offers).performClick();
        assertEquals(3, offers.getAdapter().getItemCount());
    }
}
