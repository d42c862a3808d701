/*
 * Logs in against the stub server, finds a banner in the home screen's offer slider by its
 * description, taps it, and opens whatever activity the tap started. Each test then checks the
 * fields and product lists that OfferDetailsActivity shows. tapBanner returns the started Intent,
 * or null when the tap starts nothing. open expects a non-null Intent aimed at
 * OfferDetailsActivity. texts reads only the rows a list has laid out, in the order they appear on
 * screen.
 */
package com.example.vansale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.R;
import com.example.vansale.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailsActivityTest {

    /** Swipes the home's slider to the banner with this description and taps the view (0: the page); returns what it started. */
    private static Intent tapBanner(MainActivity main, String description, int viewId) {
        ViewPager slider = main.findViewById(R.id.offer_slider);
        // The slider's adapter fills only after the server's answer arrives on the main looper.
        // The wait needs both a non-null adapter and at least one page, or it times out after 10
        // s.
        TestSupport.await(() -> slider.getAdapter() != null && slider.getAdapter().getCount() > 0);
        for (int i = 0; i < slider.getAdapter().getCount(); i++) {
            // Passing false jumps straight to the page without animating. The idle then lets the
            // pager lay out its children.
            slider.setCurrentItem(i, false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The pager can hold more than one page as children, so every attached child is
            // checked, not only the current one.
            for (int c = 0; c < slider.getChildCount(); c++) {
                View page = slider.getChildAt(c);
                if (((TextView) page.findViewById(R.id.details)).getText().toString().equals(description)) {
                    // Clearing first means the next read returns only what this tap started.
                    // Without it, an activity started earlier would be returned, and the
                    // unlinked-banner check would never see null.
                    Shadows.shadowOf(main).clearNextStartedActivities();
                    (viewId == 0 ? page : page.findViewById(viewId)).performClick();
                    // This is null when the tap starts nothing; the last assertion of the second
                    // test relies on that.
                    return Shadows.shadowOf(main).getNextStartedActivity();
                }
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no banner " + description);
        return null;
    }

    private static OfferDetailsActivity open(Intent intent) {
        assertEquals(OfferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        OfferDetailsActivity offer = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        // Runs the work the activity posted while starting, such as filling its lists.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return offer;
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts only the rows the list has attached, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static String text(OfferDetailsActivity offer, int id) {
        return ((TextView) offer.findViewById(id)).getText().toString();
    }

    @Test
    public void aBannerOpensItsQuantityOfferWithItsItems() {
        MainActivity main = TestSupport.loginToMain();
        OfferDetailsActivity offer = open(tapBanner(main, "Buy 10 juice bottles, get 1 free", R.id.details));

        assertEquals("Juice week", text(offer, R.id.offerName));
        assertEquals("Buy 10 juice bottles, get 1 free", text(offer, R.id.details));
        assertEquals("10", text(offer, R.id.condition_quantity));
        assertEquals("1.0", text(offer, R.id.offer_quantity));
        assertEquals("1", text(offer, R.id.invoice_quantity));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.offerImage).getVisibility());
        assertEquals(List.of("Orange Juice 1L", "Apple Juice 1L"), texts(offer.findViewById(R.id.offer_products_list), R.id.textview));
        assertEquals(List.of("Orange Juice 1L"), texts(offer.findViewById(R.id.priority_products_list), R.id.textview));
    }

    @Test
    public void pointsAndVideoBannersOpenTheirOfferAndUnlinkedOnesNothing() {
        MainActivity main = TestSupport.loginToMain();

        // This banner is tapped on its viewOffer view. The next one passes 0 and is tapped on the
        // page itself.
        OfferDetailsActivity offer = open(tapBanner(main, "Your customers earn points on water", R.id.viewOffer));
        assertEquals("Customer rewards", text(offer, R.id.offerName));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.offerVideo).getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.offerImage).getVisibility());
        RecyclerView items = offer.findViewById(R.id.pointsOffer);
        assertEquals(List.of("Mineral Water 600ml x12"), texts(items, R.id.product));
        assertEquals(List.of("1"), texts(items, R.id.points));

        offer = open(tapBanner(main, "Earn points on every juice sale", 0));
        assertEquals(List.of("Orange Juice 1L", "Apple Juice 1L"), texts(offer.findViewById(R.id.pointsOffer), R.id.product));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.offerImage).getVisibility());

        // "NULL" as the link name: no offer behind the banner.
        assertNull(tapBanner(main, "Good sales this week", 0));
    }
}
