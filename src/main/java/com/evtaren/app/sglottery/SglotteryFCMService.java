/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SgLotteryActivity when tapped. onMessageReceived uses the message's notification payload if
 * there is one, and otherwise reads "title" and "body" from the data map. Both paths end in
 * showNotification, which builds the notification, creates its channel on Android 8.0 and later,
 * and posts it under a fixed id.
 */
package com.evtaren.app.sglottery;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class SglotteryFCMService extends FirebaseMessagingService {
	public static final String TAG = "SglotteryFCMService";
	@Override
	public void onNewToken(String token) {
        // do nothing
    }

	@Override
	public void onMessageReceived(RemoteMessage fcm) {
        RemoteMessage.Notification baseNotification = fcm.getNotification();

		if (baseNotification != null) {
            showNotification(baseNotification.getTitle(), baseNotification.getBody());
		} else if (fcm.getData() != null) {
            String title = fcm.getData().get("title");
            String body = fcm.getData().get("body");
            // A data message without a body posts nothing, while a missing title is allowed and
            // shown as an empty string by showNotification.
            if (body != null) {
                showNotification(title, body);
            }
        }
    }

    public final void showNotification(String title, String body) {
        Intent intent = new Intent(this, SgLotteryActivity.class);
        int intentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 together with FLAG_ONE_SHOT lets the tap intent fire once, and
        // FLAG_IMMUTABLE declares the mutability that newer Android versions require every
        // PendingIntent to state.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, intentFlags);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Sglottery notification")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title == null ? "" : title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and this channel id must match the one given to the
        // builder above or those versions will not show the notification; creating a channel that
        // already exists is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Sglottery notification",
                    "Sglottery notification",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed id 0, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
