/*
 * Robolectric test against TestServer on a bare Application that checks the login token flow of
 * RetrofitManager. It logs in, shows that the settings call gets 401 before the token is stored in
 * Hawk, then stores it and reads the allowed-distance setting. Each callback is captured by
 * Recorder in an AtomicReference, and await polls that reference while idling the main looper.
 */
package com.example.vansale.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.example.vansale.TestServer;
import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;
import com.example.vansale.models.Setting;
import com.example.vansale.models.SettingsResponse;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitManagerTest {

    @Before
    public void setUp() {
        // TestServer.url() is called before Hawk is reset and before any RetrofitManager call; its
        // return value is not used.
        TestServer.url();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // Clearing Hawk removes any stored TOKEN, so the first settings call goes out without one.
        Hawk.deleteAll();
    }

    @Test
    public void loginGivesTokenThatTheNextCallSends() {
        LoginRequest request = new LoginRequest();
        request.setEmail(TestServer.USERNAME);
        request.setPassword(TestServer.PASSWORD);
        // Holds Object because Recorder stores either a Response or a Throwable.
        AtomicReference<Object> login = new AtomicReference<>();
        RetrofitManager.getInstance().login(request, new Recorder<>(login));
        Response<LoginResponse> loginResponse = await(login);
        assertTrue(loginResponse.body().isStatus());
        String token = loginResponse.body().getUserPackage().getToken();
        assertNotNull(token);

        // Without the token the server refuses the settings call.
        AtomicReference<Object> refused = new AtomicReference<>();
        RetrofitManager.getInstance().getVansaleSettings(new Recorder<>(refused));
        // The explicit type argument fixes T for await's unchecked cast.
        assertEquals(401, this.<SettingsResponse>await(refused).code());

        // As LoginPresenterImpl does; HeaderInterceptor then sends it as the bearer token.
        Hawk.put("TOKEN", token);
        AtomicReference<Object> settings = new AtomicReference<>();
        RetrofitManager.getInstance().getVansaleSettings(new Recorder<>(settings));
        SettingsResponse body = this.<SettingsResponse>await(settings).body();
        assertTrue(body.isStatus());
        String distance = null;
        // Keeps the value of the last setting with that name. If none matches, distance stays null
        // and the assertion fails.
        for (Setting setting : body.getSettings()) {
            if (setting.getName().equals("vansale_allowed_distance")) distance = setting.getValue();
        }
        assertEquals("500", distance);
    }

    /** Waits up to 10 s for a callback, idling the main looper in case Retrofit posts there. */
    @SuppressWarnings("unchecked")
    private <T> Response<T> await(AtomicReference<Object> result) {
        // The deadline is 10 000 ms from now, polled every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the null check below then fails
                // the test.
                Thread.currentThread().interrupt();
                break;
            }
        }
        Object value = result.get();
        // A failed call is rethrown as an AssertionError with the original cause attached.
        if (value instanceof Throwable) throw new AssertionError("call failed", (Throwable) value);
        // A null value means no callback arrived before the deadline.
        assertNotNull("no callback within 10 s", value);
        return (Response<T>) value;
    }

    /**
     * Stores whichever callback fires into the shared reference; each outcome overwrites it.
     */
    private static class Recorder<T> implements Callback<T> {
        private final AtomicReference<Object> result;

        Recorder(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            result.set(response);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            result.set(t);
        }
    }
}
