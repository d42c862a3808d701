package com.example.vansale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.example.vansale.activities.LoginActivity;
import com.example.vansale.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * What the tests share: waiting as the main looper runs the server's answers, the login a salesman
 * makes on this device, and the text of the dialog on screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** This device's serial, as the login screen shows it and the server has registered it. */
    public static void registerDevice() {
        TestServer.url();
        // The user allows the phone state the login screen asks for to show the serial.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, TestServer.DEVICE_SERIAL);
    }

    /**
     * DatabaseManager keeps one instance, and FileProvider its folders, for the whole run, where a
     * device starts each test's app afresh: forget those of an earlier test.
     */
    public static void freshDatabase() {
        try {
            java.lang.reflect.Field instance = com.example.vansale.utils.DatabaseManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stub server afresh from its data at the same address; its logins are forgotten. */
    public static void restartServer() {
        try {
            stub.StubServer.start(java.net.URI.create(TestServer.url()).getPort());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the credentials into the login screen and presses login. */
    public static LoginActivity login(String username, String password) {
        registerDevice();
        freshDatabase();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.username)).setText(username);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** Logs in as the seeded salesman and opens the screen the login starts. */
    public static MainActivity loginToMain() {
        return loginToMain(TestServer.USERNAME, TestServer.PASSWORD);
    }

    /** Logs in as this salesman of the stub's data and opens the screen the login starts. */
    public static MainActivity loginToMain(String username, String password) {
        LoginActivity login = login(username, password);
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Runs the first download that MainActivity started, as the system would, to its end. */
    public static void runFirstDownload() {
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertTrue("no download started", intent != null);
        } while (!com.example.vansale.services.DataFetchService.class.getName().equals(intent.getComponent().getClassName()));
        Robolectric.buildService(com.example.vansale.services.DataFetchService.class, intent).create().startCommand(0, 1);
        await(() -> com.orhanobut.hawk.Hawk.get("BACKGROUND_DATA_FETCH_STEP", 0) == 13);
    }

    /** The next started service of this class, the others before it skipped; fails if there is none. */
    public static Intent nextStarted(Class<? extends android.app.Service> service) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertTrue(service.getSimpleName() + " not started", intent != null);
        } while (!service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /**
     * Logs in with the location allowed, as the salesman did before, runs the first download and
     * then the location service MainActivity started. The phone has no position until locate().
     */
    public static MainActivity loginToSell() {
        return loginToSell(TestServer.USERNAME, TestServer.PASSWORD);
    }

    public static MainActivity loginToSell(String username, String password) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = loginToMain(username, password);
        runFirstDownload();
        Intent location = nextStarted(com.example.vansale.services.LocationService.class);
        Robolectric.buildService(com.example.vansale.services.LocationService.class, location).create().startCommand(0, 1);
        return main;
    }

    /** The GPS reports the phone at this point, some seconds after its last fix. */
    public static void locate(double latitude, double longitude) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(fix);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the home or the sales screen: add a sale invoice, the customer's code, in the picker the
     * quantities of the products (code, quantity, code, quantity...), create. Returns the add screen.
     */
    public static android.view.View sell(MainActivity main, String customerCode, String... codesAndQuantities) {
        if (main.findViewById(R.id.sales) != null)
            main.findViewById(R.id.sales).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.addSaleInvoice).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.view.View add = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        ((TextView) add.findViewById(R.id.customer_code)).setText(customerCode);
        add.findViewById(R.id.go).performClick();
        add.findViewById(R.id.addProducts).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < codesAndQuantities.length; i += 2) {
            android.view.View product = row(picker.findViewById(R.id.products_list), R.id.code, codesAndQuantities[i]);
            ((TextView) product.findViewById(R.id.amount)).setText(codesAndQuantities[i + 1]);
        }
        picker.findViewById(R.id.addProducts).performClick();
        add.findViewById(R.id.create_invoice).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /** The row of the list whose view viewId shows text, scrolled into view; fails if there is none. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(viewId)).getText().toString()))
                return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Pairs a Bluetooth printer, as the salesman does in the system settings; returns what it receives. */
    public static java.io.InputStream pairPrinter() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        android.bluetooth.BluetoothDevice printer = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(printer));
        try {
            // The device hands out one socket, the one the app connects to; its pipe holds a few documents.
            android.bluetooth.BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            java.io.PipedOutputStream toPrinter = new java.io.PipedOutputStream();
            java.io.InputStream received = new java.io.PipedInputStream(toPrinter, 1 << 16);
            Shadows.shadowOf(socket).setOutputStream(toPrinter);
            return received;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes the printer received for one document, up to the paper feed after its last line. */
    public static byte[] printed(java.io.InputStream printer) {
        java.io.ByteArrayOutputStream job = new java.io.ByteArrayOutputStream();
        await(() -> {
            try {
                while (printer.available() > 0)
                    job.write(printer.read());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            String text = new String(job.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
            return text.contains("Powered By @ACME") && text.endsWith("\n\n\n\n\n\n\n\n\n\n\n");
        });
        return job.toByteArray();
    }

    /** The body of the server's answer to a call made through RetrofitManager: answer(cb -> manager.call(..., cb)). */
    public static <T> T answer(java.util.function.Consumer<retrofit2.Callback<T>> call) {
        java.util.concurrent.atomic.AtomicReference<retrofit2.Response<T>> answer = new java.util.concurrent.atomic.AtomicReference<>();
        call.accept(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> c, retrofit2.Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(retrofit2.Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        await(() -> answer.get() != null);
        return answer.get().body();
    }

    /** The texts of a view and all views inside it, in order. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The row the list shows at a position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a status in the offers' status dialog and sees the button show it. */
    public static void pickStatus(MainActivity main, int status) {
        main.findViewById(R.id.status).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.history), R.id.reff, main.getString(status)).performClick();
        idle();
        assertEquals(main.getString(status), ((TextView) main.findViewById(R.id.status)).getText().toString());
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
