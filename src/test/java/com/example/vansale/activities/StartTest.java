/*
 * Tests of startup and login. splashGoesTo builds the splash screen and reports which activity it
 * starts, and the routing test checks that this is the login screen before login and the main
 * screen after it. Other tests check what a login keeps in Hawk and that each refused login shows
 * its message and stores no user. The last test checks that a push intent naming a page opens that
 * page in the home container.
 */
package com.example.vansale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.TestServer;
import com.example.vansale.fragments.HomeFragment;
import com.example.vansale.fragments.PointsFragment;
import com.example.vansale.models.UserPackage;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Class<?> splashGoesTo() {
        // The storage permission the splash asks for is granted beforehand.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What earlier screens started is not the splash's.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each try moves the main looper clock on by 500 ms so delayed work posted by the splash
        // runs. Peeking leaves the intent in place for the get that follows.
        TestSupport.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Shadows.shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The answer is the class the splash's intent targets, not the intent itself.
        return Shadows.shadowOf(next).getIntentClass();
    }

    @Test
    public void splashRoutesToLoginThenToMainOnceLoggedIn() {
        TestServer.url();
        assertEquals(LoginActivity.class, splashGoesTo());

        TestSupport.loginToMain();
        // The same splash now goes to the main screen because loginToMain has logged the salesman
        // in.
        assertEquals(MainActivity.class, splashGoesTo());
    }

    @Test
    public void loginOpensTheHomeAndKeepsTheSalesman() {
        MainActivity main = TestSupport.loginToMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof HomeFragment);
        // A successful login leaves the user package under USER, IS_LOGGED_IN set to true and a
        // TOKEN stored.
        UserPackage user = Hawk.get("USER");
        assertEquals(TestServer.USERNAME, user.getUsername());
        assertTrue(Hawk.get("IS_LOGGED_IN", false));
        assertTrue(Hawk.contains("TOKEN"));
    }

    @Test
    public void refusedLoginsShowTheirMessageAndStoreNoUser() {
        // Each case holds a username, a password and the name of the string resource whose text
        // the refusal dialog must show.
        String[][] cases = {
                {"", "", "empty_login_data"},
                {TestServer.USERNAME, "wrong", "login_failed"},
                {"van02", "van02pass", "vansale_data_disabled"},
                // No account skips the device check: this one is registered on another phone.
                {"va0009", "va0009pass", "not_valid_device"},
        };
        for (String[] c : cases) {
            LoginActivity login = TestSupport.login(c[0], c[1]);
            // The resource name is turned into its id through getIdentifier, so for example
            // "login_failed" yields R.string.login_failed.
            int message = login.getResources().getIdentifier(c[2], "string", login.getPackageName());
            TestSupport.await(() -> login.getString(message).equals(TestSupport.dialogText()));
            // A refused login must not leave a user in Hawk.
            assertFalse(Hawk.contains("USER"));
        }
        // A registered salesman on a device the server does not know.
        LoginActivity login = TestSupport.login(TestServer.USERNAME, TestServer.PASSWORD);
        // The device id is changed after the login call and before the wait, and the dialog
        // expected is not_valid_device.
        android.provider.Settings.Secure.putString(login.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "another-device");
        TestSupport.await(() -> login.getString(R.string.not_valid_device).equals(TestSupport.dialogText()));
        assertFalse(Hawk.contains("USER"));
    }

    @Test
    public void aPushOpensThePageItNames() {
        TestSupport.loginToMain();
        // The pageToOpen extra with POINTS_OFFER_PAGE plays the part of a push notification's
        // payload.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pageToOpen", "POINTS_OFFER_PAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After idling, the home container holds the points page instead of HomeFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PointsFragment);
    }
}
