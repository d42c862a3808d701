/*
 * Robolectric tests that fill in and save the new-customer form, starting from the home screen
 * after login and the first download. The map round trip is played by hand: the intent the form
 * starts for a result is used to build GetAddressFromMapActivity, and that activity's result code
 * and intent are handed back to MainActivity. Results are checked in three places: the dialog
 * text, the local database through DatabaseManager, and the server's customer list fetched through
 * RetrofitManager. Server changes a test makes are undone by restoreServer after each test.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.GetAddressFromMapActivity;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Customer;
import com.example.vansale.models.CustomersResponse;
import com.example.vansale.services.LocationService;
import com.example.vansale.utils.DatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreateCustomerFragmentTest {

    // What the test changed on the server is undone for the tests after it.
    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    // From the home: customers, then the add button.
    private static MainActivity openForm() {
        // The permission is granted before login. The first test expects the form to have started
        // LocationService, and it reads the phone's position from that service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = TestSupport.loginToMain();
        TestSupport.runFirstDownload();
        main.findViewById(R.id.customers).performClick();
        TestSupport.idle();
        main.findViewById(R.id.add_customer).performClick();
        TestSupport.idle();
        // Later lookups such as text(main, R.id.address) go through the activity, so this check
        // makes sure they read the form's views and not the customers list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof CreateCustomerFragment);
        return main;
    }

    /**
     * The text is set directly, with no key events. The cast to TextView also covers EditText
     * fields.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    // Opens the map from the form, shows where it starts, confirms, and hands the pick back to the form.
    private static String pickOnMap(MainActivity main) {
        main.findViewById(R.id.open_map).performClick();
        TestSupport.idle();
        // This takes the recorded intent off the queue. The same intent object is passed back to
        // receiveResult, which is how the result is matched to the request the form made.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GetAddressFromMapActivity.class.getName(), started.intent.getComponent().getClassName());
        // The map is built from the form's own intent, so whatever the form put in it reaches the
        // map, including where the map starts.
        GetAddressFromMapActivity map = Robolectric.buildActivity(GetAddressFromMapActivity.class, started.intent).setup().get();
        String start = text(map, R.id.picked_address);
        map.findViewById(R.id.confirm).performClick();
        // Confirming must finish the map activity; only then are the result code and intent read
        // from it.
        assertTrue(map.isFinishing());
        Shadows.shadowOf(main).receiveResult(started.intent, Shadows.shadowOf(map).getResultCode(), Shadows.shadowOf(map).getResultIntent());
        TestSupport.idle();
        return start;
    }

    /**
     * The whole customer list is fetched on each call, and the call's callback is turned into a
     * return value by TestSupport.answer. The first customer with an equal shop name is returned,
     * or null if none matches. Calling equals on the argument keeps a customer with a null shop
     * name from throwing.
     */
    private static Customer onServer(String shopName) {
        CustomersResponse all = TestSupport.answer(cb -> RetrofitManager.getInstance().getAllCustomersNew(cb));
        for (Customer customer : all.getCustomers().getCustomersList())
            if (shopName.equals(customer.getShopName()))
                return customer;
        return null;
    }

    @Test
    public void aCustomerWithAPlacePickedOnTheMapIsCreatedOnTheServerAndStored() {
        MainActivity main = openForm();
        // The form runs the location service; the phone's position is where the map starts.
        Robolectric.buildService(LocationService.class, TestSupport.nextStarted(LocationService.class)).create().startCommand(0, 1);
        // This feeds a position to the service started above, before the map opens.
        TestSupport.locate(31.95, 35.91);
        assertEquals("31.95,35.91", pickOnMap(main));
        // The form shows the same pick with a space after the comma, while the map shows it
        // without one. The typed value below uses the form without a space.
        assertEquals("31.95, 35.91", text(main, R.id.address));

        // A typed place is where the map starts next time.
        type(main, R.id.address, "31.9611,35.8802");
        assertEquals("31.9611,35.8802", pickOnMap(main));

        type(main, R.id.shop_name, "Nimer Corner Shop");
        type(main, R.id.first_name, "Tala");
        type(main, R.id.last_name, "Nimer");
        type(main, R.id.email, "tala.nimer@mail.example");
        type(main, R.id.phone, "0791234567");
        ((Spinner) main.findViewById(R.id.region)).setSelection(1);
        // Idling lets the spinner's selection reach the form before save reads it. Index 1 is
        // expected to reach the server as "Amman South".
        TestSupport.idle();
        main.findViewById(R.id.save).performClick();
        // The create call answers asynchronously, so the test polls until the success dialog
        // carries that exact text.
        TestSupport.await(() -> main.getString(R.string.success_create_customer).equals(TestSupport.dialogText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // Pressing the dialog's positive button leaves the form for the customers list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof CustomersFragment);
        assertTrue(DatabaseManager.getInstance(main).customerEmailExists("tala.nimer@mail.example"));
        Customer created = onServer("Nimer Corner Shop");
        assertNotNull(created);
        assertEquals("31.9611,35.8802", created.getGeoAddress());
        assertEquals("Amman South", created.getRegion());
        // The stored row, found by the server's code, has the server's id. This shows the local
        // copy was written from the server's answer.
        assertEquals(created.getId(), DatabaseManager.getInstance(main).getCustomerByCode(created.getCode()).getId());
    }

    @Test
    public void anIncompleteOrWrongFormIsRefusedAndNothingIsSent() {
        MainActivity main = openForm();
        // Each row types into one field and then saves. A null field types nothing. A null refusal
        // types without saving, so the change is carried into the next row's save. For example,
        // the row that sets phone to "0791234568" does not save, and the next save, with email
        // "rana.odeh", must show insert_valid_email. The expected refusals also fix the order in
        // which the form checks its fields.
        String[][] steps = {
                // field, text typed before saving, the refusal shown
                {null, null, "select_customer_location_from_map"},
                {"address", "31.95,35.91", "required_fileds"},
                {"shop_name", "Odeh Corner", "required_fileds"},
                {"first_name", "Rana", "required_fileds"},
                {"last_name", "Odeh", "required_fileds"},
                {"phone", "0791", "phone_number_invalid"},
                {"phone", "0791234568", null},
                {"email", "rana.odeh", "insert_valid_email"},
                {"email", "saleh.market@mail.example", "email_already_in_use"},
                {"email", "", null},
                {"phone2", "12345", "phone_number_invalid"},
        };
        for (String[] step : steps) {
            if (step[0] != null)
                type(main, main.getResources().getIdentifier(step[0], "id", main.getPackageName()), step[1]);
            if (step[2] == null)
                continue;
            main.findViewById(R.id.save).performClick();
            TestSupport.idle();
            // The expected refusal text is found the same way, from the string resource name.
            String refusal = main.getString(main.getResources().getIdentifier(step[2], "string", main.getPackageName()));
            assertEquals(refusal, TestSupport.dialogText());
            // The dialog is dismissed so that the next step's refusal is read from a new dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Every save in the table was refused, so no customer with this shop name may exist on the
        // server.
        assertEquals(null, onServer("Odeh Corner"));
    }
}
