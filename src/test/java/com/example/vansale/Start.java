package com.example.vansale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.vansale.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The start command's host (README): starts the stub server and the app's launcher under Robolectric and prints the
 * texts of the screen the app reaches. Given -Dusername and -Dpassword, it types them into the login screen, presses
 * login and prints the screen that opens. Left out of the test run; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        TestSupport.registerDevice();
        // The user allows storage when the splash asks.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        print(screen);
        String username = System.getProperty("username");
        if (username != null) {
            ((TextView) screen.findViewById(R.id.username)).setText(username);
            ((TextView) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.login).performClick();
            screen = next(screen);
            print(screen);
        }
    }

    // Runs the app until the screen starts another, then opens that one, as the system would.
    private Activity next(Activity screen) {
        try {
            TestSupport.await(() -> {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return Shadows.shadowOf(screen).peekNextStartedActivity() != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " stays, saying: " + TestSupport.dialogText());
        }
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Shadows.shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened;
    }

    private void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                System.out.println(shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
