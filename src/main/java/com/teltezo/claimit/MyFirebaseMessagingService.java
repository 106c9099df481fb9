/*
 * Handles push messaging. For each incoming message it picks a title and body, shows them as a
 * system notification whose id comes from the "notification_id" data key, then posts an
 * EventTypeNotification on the default EventBus for any subscribed screen. New device tokens go
 * straight to the injected settings repository, which onCreate fills before the service receives
 * callbacks.
 */
package com.teltezo.claimit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.presentation.App;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Push messages from the host's messaging service: a new device token is saved for the next
 * login; a message is shown as a notification and posted as an {@link EventTypeNotification}
 * (data keys "notification_type", "coordinator_type", "notification_id") for the dashboard and
 * the chat screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Channel id used both by the channel created on Android O and later and by every notification
     * built here.
     */
    private static final String CHANNEL_ID = "claimit_notifications";

    @Inject
    ISettingsRepository mISettingsRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills mISettingsRepository from the app's component; onNewToken reads that field, so
        // this must happen before any callback.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        mISettingsRepository.saveDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and body come from the data map first; a notification payload, when present,
        // replaces both, even with null values.
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        // A missing or non-numeric id becomes 0, so all such messages share one notification slot
        // and each replaces the last.
        int notificationID = parseInt(data.get("notification_id"));
        showNotification(notificationID, title, body);

        String coordinatorType = data.get("coordinator_type");
        // A missing coordinator type is sent as "0"; the notification type is passed on as given
        // and may be null.
        EventBus.getDefault().post(new EventTypeNotification(coordinatorType == null ? "0" : coordinatorType,
                notificationID, data.get("notification_type")));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as bad text, so "12" gives 12
     * while null or "abc" gives 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showNotification(int id, String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one whose id already exists makes no second
        // channel, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The notification id doubles as the request code, so messages with different ids keep
        // separate pending intents, while FLAG_UPDATE_CURRENT refreshes one that shares an id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A null title falls back to the app name; auto-cancel removes the notification once
        // tapped, which opens the app's launch activity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title == null ? getString(R.string.app_name) : title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting with an id already on screen replaces that notification.
        manager.notify(id, builder.build());
    }
}
