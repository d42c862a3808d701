/*
 * Before each test, the server is restarted, the salesman logs in and the first download runs. A
 * test then taps a home button and reads the fragment placed in R.id.home. The local idle moves
 * the main looper's clock forward by 100 ms, and type and click call it after each action so that
 * the screen catches up. For purchases, page finds the tab's child fragment by class. Details
 * screens are built from the intent the tapped row started.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.activities.ViewPurchaseDetailsActivity;
import com.example.vansale.activities.ViewReturnedPurchaseActivity;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.utils.DatabaseManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The products, stock and purchases screens from the home's buttons, over the first download from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProductsStockPurchasesTest {

    /**
     * Each test gets a fresh activity from the method below.
     */
    private MainActivity main;

    @Before
    public void loginAndDownload() {
        // The seed's stock and purchases, whatever tests ran before.
        TestSupport.restartServer();
        main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
    }

    // Runs the main looper a little, so the screen draws a frame.
    private static void idle() {
        // idleFor moves the clock forward, so work posted with a delay of up to 100 ms also runs,
        // not only work that is already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment tapHome(int button) {
        main.findViewById(button).performClick();
        idle();
        // This returns whatever fragment R.id.home holds after the tap.
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void type(View screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        // Idling after setText lets a search that runs while typing update the list. The product
        // and stock searches work this way, with no search button pressed.
        idle();
    }

    private static void click(View screen, int button) {
        screen.findViewById(button).performClick();
        idle();
    }

    @Test
    public void theSliderShowsThePromoProductsAndTheSearchFindsOne() {
        View screen = tapHome(R.id.products).getView();
        ViewPager slider = screen.findViewById(R.id.products_pager);
        RecyclerView products = screen.findViewById(R.id.products);
        // The slider has one page per promo product, 7 in all, and the list has the same 7
        // products.
        assertEquals(7, slider.getAdapter().getCount());
        // The first page's texts in view order: name, code, description, and price with its
        // currency.
        assertEquals(Arrays.asList("Orange Juice 1L", "P001", "Fresh orange juice, 1 litre bottle", "1.10 IQD"), TestSupport.texts(slider.getChildAt(0)));
        assertEquals(7, rows(products));

        type(screen, R.id.general_search, "mango");
        assertEquals(1, rows(products));
        // The row's texts in view order; a view with no text gives "".
        assertEquals(Arrays.asList("P003", "Mango Juice 250ml x24", "", "Juice", "8.20", "Box of 24 mango juice cans"), TestSupport.texts(TestSupport.row(products, 0)));
    }

    @Test
    public void theStockSearchSumsTheQuantitiesItFinds() {
        View screen = tapHome(R.id.stock).getView();
        RecyclerView items = screen.findViewById(R.id.stock_items);
        TextView title = screen.findViewById(R.id.title);
        assertEquals(7, rows(items));
        // The title ends with the total quantity of the rows shown, after two spaces: 625.0 for
        // all 7, 260.0 for the 3 juice rows.
        assertEquals(main.getString(R.string.stock_list) + "  (625.0)", title.getText().toString());

        type(screen, R.id.general_search, "juice");
        assertEquals(3, rows(items));
        // A stock row reads: position, code, name, quantity.
        assertEquals(Arrays.asList("1", "P001", "Orange Juice 1L", "120.0"), TestSupport.texts(TestSupport.row(items, 0)));
        assertEquals(main.getString(R.string.stock_list) + "  (260.0)", title.getText().toString());

        click(screen, R.id.clear);
        assertEquals(7, rows(items));
        // Clearing restores every row and the full total.
        assertEquals(main.getString(R.string.stock_list) + "  (625.0)", title.getText().toString());
    }

    /**
     * The purchases screen keeps its tabs as child fragments, so they are searched there by class.
     * The AssertionError names the page that was not created.
     */
    private <T extends Fragment> View page(Fragment purchases, Class<T> type) {
        for (Fragment f : purchases.getChildFragmentManager().getFragments())
            if (type.isInstance(f))
                return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void aPurchaseFoundByReferenceOpensItsDetailsAndItsPdf() throws Exception {
        View screen = page(tapHome(R.id.purchases), PurchasesInvoicesFragment.class);
        RecyclerView invoices = screen.findViewById(R.id.invoices);
        assertEquals(3, rows(invoices));
        type(screen, R.id.general_search, "000302");
        // The purchases search runs only when the search button is pressed.
        click(screen, R.id.search);
        assertEquals(1, rows(invoices));
        assertEquals("PINV-000302", TestSupport.texts(TestSupport.row(invoices, 0)).get(0));

        TestSupport.row(invoices, 0).performClick();
        // Tapping the row starts the details activity, built below from its intent.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ViewPurchaseDetailsActivity details = Robolectric.buildActivity(ViewPurchaseDetailsActivity.class, intent).setup().get();
        idle();
        assertEquals(3, rows(details.findViewById(R.id.purchaseItems)));
        assertEquals("80.0", ((TextView) details.findViewById(R.id.total_quantity)).getText().toString());
        // The totals are the sums over the 3 items.
        assertEquals("553.0", ((TextView) details.findViewById(R.id.total_amount)).getText().toString());

        // The permission is granted so the download goes ahead without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.download).performClick();
        TestSupport.await(() -> details.getString(R.string.invoice_downloaded_successfully).equals(TestSupport.dialogText()));
        // The file is read as ISO_8859_1 so that each byte maps to one character, and the PDF
        // header and its text can be matched as strings.
        String pdf = new String(Files.readAllBytes(new File(details.getExternalFilesDir(null), "Downloads/PINV-000302.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Purchase invoice PINV-000302"));
    }

    @Test
    public void aReturnedPurchaseFoundByReferenceOpensItsDetails() {
        Fragment purchases = tapHome(R.id.purchases);
        ((TabLayout) purchases.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling after the tab switch lets the returned-purchases page create its view before page
        // looks for it.
        idle();
        View screen = page(purchases, ReturnedPurchasesFragment.class);
        RecyclerView invoices = screen.findViewById(R.id.invoices);
        type(screen, R.id.general_search, "PRET-000041");
        click(screen, R.id.search);
        assertEquals(1, rows(invoices));

        TestSupport.row(invoices, 0).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ViewReturnedPurchaseActivity details = Robolectric.buildActivity(ViewReturnedPurchaseActivity.class, intent).setup().get();
        idle();
        assertEquals(1, rows(details.findViewById(R.id.purchaseItems)));
        assertEquals("4.0", ((TextView) details.findViewById(R.id.total_quantity)).getText().toString());
        assertEquals("26.0", ((TextView) details.findViewById(R.id.total_amount)).getText().toString());
    }

    /**
     * The date has the form year-month-day. The month is lowered by one for DatePickerDialog's
     * zero-based months, so "03" becomes 2.
     */
    private void pickDate(View screen, int field, String date) {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = date.split("-");
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // A phone's height, so the list has room below the search form.
    @Test
    @Config(qualifiers = "h800dp")
    public void purchasesFilterByDayAndLoadThirtyAtATime() {
        View screen = page(tapHome(R.id.purchases), PurchasesInvoicesFragment.class);
        RecyclerView invoices = screen.findViewById(R.id.invoices);
        // Row 2 is the last of the 3 seeded purchases, PINV-000301. Its last text is its day, in
        // the form pickDate parses.
        List<String> oldest = TestSupport.texts(TestSupport.row(invoices, 2));
        assertEquals("PINV-000301", oldest.get(0));
        String day = oldest.get(oldest.size() - 1);
        pickDate(screen, R.id.from_date, day);
        pickDate(screen, R.id.to_date, day);
        // Choosing the same day for both ends leaves only that purchase.
        assertEquals(1, rows(invoices));
        assertEquals(oldest, TestSupport.texts(TestSupport.row(invoices, 0)));

        // More purchases, stored as the download stores them.
        ArrayList<PurchaseInvoice> more = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            PurchaseInvoice invoice = new PurchaseInvoice();
            // The references run from PINV-900000 to PINV-900039.
            invoice.setInvoiceReference(String.format("PINV-9%05d", i));
            invoice.setCreatedAt("2000-01-01T10:00:00.000000+03:00");
            more.add(invoice);
        }
        DatabaseManager.getInstance(main).insertPurchasesInvoices(more, 0);
        click(screen, R.id.clear);
        // Clearing drops the date range. The first page shows 30 of the 43 purchases.
        assertEquals(30, rows(invoices));
        invoices.scrollToPosition(29);
        idle();
        // Scrolling to the last row of the first page loads the next page: 30 + 13 = 43, that is 3
        // seeded purchases plus 40 added.
        assertEquals(43, rows(invoices));
    }
}
