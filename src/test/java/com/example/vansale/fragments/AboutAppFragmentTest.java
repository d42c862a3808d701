/*
 * Logs in, opens the about page and checks that the web view was loaded with the server's about
 * HTML and that the version label reads "Version 66". The same id names the tapped entry and the
 * WebView, so after idling the lookup must reach the WebView first or the cast fails.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppFragmentTest {

    @Test
    public void aboutShowsTheServersAboutSettingAndTheVersion() {
        MainActivity main = TestSupport.loginToMain();
        main.findViewById(R.id.about).performClick();
        // Idling runs the fragment switch the click queued.
        shadowOf(Looper.getMainLooper()).idle();
        WebView about = main.findViewById(R.id.about);
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.startsWith("<h2>Vansale</h2><p>Van sales for the company's salesmen"));
        assertEquals("Version 66", ((TextView) main.findViewById(R.id.app_version)).getText().toString());
    }
}
