/*
 * Turns each incoming Firebase message into a stored record and a custom-layout notification, and
 * keeps the messaging token in step with the server. A message is first saved through
 * DatabaseManager. Its data payload then fills the title and body of both the collapsed and
 * expanded views, and its type decides which page MainActivity is asked to open. A new token is
 * always saved in Hawk; when the user is logged in, it is also sent to the server and cleared from
 * Hawk once the server reports success, so a token left in Hawk is one the server has not
 * confirmed.
 */
package com.example.vansale.services;

import static com.example.vansale.utils.Constants.DEFAULT_LANGUAGE;
import static com.example.vansale.utils.Constants.FIRE_BASE_TOKEN;
import static com.example.vansale.utils.Constants.IS_LOGGED_IN;
import static com.example.vansale.utils.Constants.LANGUAGE;
import static com.example.vansale.utils.Constants.LANGUAGE_AR;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.example.vansale.R;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.UpdateFirebaseTokenRequest;
import com.example.vansale.utils.Constants;
import com.example.vansale.utils.DatabaseManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        showNotificatin(message);
    }

    private void showNotificatin(RemoteMessage message) {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fgmm);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.expanded_notification);

        // The message is stored before any part of the notification is built, so it is kept even
        // if posting the notification fails later.
        DatabaseManager.getInstance(this).insertNotification(message);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");

        builder.setWhen(Calendar.getInstance().getTimeInMillis());

        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);

        // DEFAULT_LANGUAGE has the same value as LANGUAGE_AR, so a device with no saved language
        // gets the Arabic app name.
        String language = Hawk.get(LANGUAGE, DEFAULT_LANGUAGE);

        String messageType = message.getData().get("type");

        // A type of "points" opens POINTS_OFFER_PAGE, any other non-null type opens
        // "quantitiesOffer", and a message without a type opens "notifications".
        if (messageType != null) {
            if (messageType.equals("points")) {
                notificationIntent.putExtra("pageToOpen", Constants.POINTS_OFFER_PAGE);

            } else {
                notificationIntent.putExtra("pageToOpen", "quantitiesOffer");
            }
        } else {
            notificationIntent.putExtra("pageToOpen", "notifications");
        }


        if (language.equals(LANGUAGE_AR)) {

            contentView.setTextViewText(R.id.app_name, "المندوب");
            expandedView.setTextViewText(R.id.app_name, "المندوب");

        } else {
            contentView.setTextViewText(R.id.app_name, "Vansale");
            expandedView.setTextViewText(R.id.app_name, "Vansale");

        }

        // Title and body come from the data map, not from a notification payload; a missing key
        // leaves that text null.
        contentView.setTextViewText(R.id.title, message.getData().get("title"));
        contentView.setTextViewText(R.id.details, message.getData().get("body"));

        expandedView.setTextViewText(R.id.title, message.getData().get("title"));
        expandedView.setTextViewText(R.id.details, message.getData().get("body"));

        // Ids fall in 0 to 49999, and posting under an id whose notification is still shown
        // replaces that notification.
        int notificationId = (new Random()).nextInt(50000);

        // The notification's id is also its PendingIntent's request code, so each notification
        // keeps the pageToOpen of its own message.
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setSmallIcon(R.drawable.fgmm)
                .setLargeIcon(bitmap)
                .setCustomBigContentView(expandedView)
                .setCustomContentView(contentView)
                .setPriority(Notification.PRIORITY_MAX);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a channel is required. Recreating an existing channel id keeps its first
        // importance, and this channel id replaces the "notify_001" given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(
                    "Your_channel_id", "Channel human readable title", importance);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId("Your_channel_id");
        }

        notificationManager.notify(notificationId, builder.build());

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Hawk.put(FIRE_BASE_TOKEN, token);
        // The token is saved before this check, so a logged-out device still keeps it in Hawk.
        Boolean isLoggedIn = Hawk.get(IS_LOGGED_IN, false);
        if (isLoggedIn) {

            UpdateFirebaseTokenRequest updateFirebaseTokenRequest = new UpdateFirebaseTokenRequest();
            updateFirebaseTokenRequest.setNewToken(token);
            RetrofitManager.getInstance().updateToken(updateFirebaseTokenRequest, new Callback<BaseServiceResponse>() {
                @Override
                public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                    // response.body() is null for non-2xx replies, so only a parsed body whose
                    // status is true clears the token.
                    if (response.body() != null && response.body().isStatus()){
                        Hawk.put(FIRE_BASE_TOKEN, null);
                    }
                }

                // A failed call leaves the token in Hawk.
                @Override
                public void onFailure(Call<BaseServiceResponse> call, Throwable t) {

                }
            });
        }
    }

}
