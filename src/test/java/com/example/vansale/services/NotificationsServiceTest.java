/*
 * Tests NotificationsService as a Firebase messaging service. Data messages are handed to
 * onMessageReceived, the notification it posts is found by comparing the shadow
 * NotificationManager's list before and after, and firing its content intent starts a MainActivity
 * whose page in R.id.home must match the message type. The same test then opens the notifications
 * list to check that all three messages were stored. A second test checks that onNewToken keeps
 * the token in Hawk before login and that the token is cleared once it is sent while logged in.
 */
package com.example.vansale.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.fragments.NotificationsFragment;
import com.example.vansale.fragments.PointsFragment;
import com.example.vansale.fragments.QuantityOffersFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands a data message to the service as Firebase would and returns the notification it shows. */
    private Notification receive(String id, String title, String type) {
        // The id is also used as the last digit of the day in last_sent_at, so a higher id gives a
        // later time; this works only for one-digit ids.
        RemoteMessage.Builder message = new RemoteMessage.Builder("vansale@fcm.googleapis.com")
                .addData("title", title).addData("body", title + " body")
                .addData("last_sent_at", "2025-01-0" + id + "T10:00:00").addData("notification_id", id);
        // The type key is left out entirely for a message without a type, the plain case.
        if (type != null)
            message.addData("type", type);
        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        List<Notification> before = manager.getAllNotifications();
        // A new service is created for each message and onMessageReceived is called on it
        // directly, as Firebase would.
        Robolectric.buildService(NotificationsService.class).create().get().onMessageReceived(message.build());
        List<Notification> shown = new ArrayList<>(manager.getAllNotifications());
        // Removing the earlier notifications leaves only the one just posted; get(0) throws if the
        // service posted nothing.
        shown.removeAll(before);
        return shown.get(0);
    }

    /** Taps the notification and returns the page of the MainActivity it starts. */
    private Fragment tap(Notification notification) throws PendingIntent.CanceledException {
        // Firing the PendingIntent only records the activity start, so MainActivity is built from
        // that intent and set up, and the looper is idled so its page is attached.
        notification.contentIntent.send();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private String itemTitle(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, which is why
        // the test measures and lays out the list first.
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
        return title.getText().toString();
    }

    @Test
    public void eachPushIsStoredShownAndOpensItsOwnPage() throws Exception {
        MainActivity main = TestSupport.loginToMain();

        Notification quantity = receive("1", "Water deal", "quantity");
        Notification points = receive("2", "Double points", "points");
        // contentView is a RemoteViews, so it is inflated into a throwaway parent to read the
        // title the notification shows.
        TextView title = points.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.title);
        assertEquals("Double points", title.getText().toString());
        Notification plain = receive("3", "Stock loaded", null);

        // Each notification opens its own message's page, the older ones after the newer too.
        assertTrue(tap(plain) instanceof NotificationsFragment);
        assertTrue(tap(points) instanceof PointsFragment);
        assertTrue(tap(quantity) instanceof QuantityOffersFragment);

        main.findViewById(R.id.notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.notifications);
        list.measure(0, 0);
        // A 480 by 1600 layout gives the list room to bind all three rows, so positions 0 and 2
        // both have view holders.
        list.layout(0, 0, 480, 1600);
        assertEquals(3, list.getAdapter().getItemCount());
        // The latest message, id 3, comes first and the oldest, id 1, sits at position 2.
        assertEquals("Stock loaded", itemTitle(list, 0));
        assertEquals("Water deal", itemTitle(list, 2));
    }

    @Test
    public void aNewTokenIsSentOnlyWhenLoggedIn() {
        NotificationsService service = Robolectric.buildService(NotificationsService.class).create().get();
        service.onNewToken("token-before-login");
        shadowOf(Looper.getMainLooper()).idle();
        // With no user logged in, the token is only kept in Hawk.
        assertEquals("token-before-login", Hawk.get("FIRE_BASE_TOKEN"));

        TestSupport.loginToMain();
        service.onNewToken("token-after-login");
        // The server's acceptance clears the kept token.
        TestSupport.await(() -> !Hawk.contains("FIRE_BASE_TOKEN"));
    }
}
