/*
 * Drives the messaging service against the local server and a logged-in participant. A new token
 * must end up stored in settings. A data message must both post a notification and, after a sync,
 * bring the unread chat count to 1. The dashboard timeline is awaited first so the initial sync is
 * over before the count is reset to zero.
 */
package com.teltezo.claimit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.timeline.TimelineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages and tokens, as the host's messaging service hands them to the app. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void tokenIsKeptAndAMessageIsNotifiedAndSyncsTheDashboard() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        ISettingsRepository settings = SettingsRepository.instance(main);
        // create() runs the service's onCreate before the test calls its callbacks directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("device-token-1");
        assertEquals("device-token-1", settings.getDeviceToken());

        // Once the dashboard has shown the first sync, the participant reads the coordinator's message.
        TimelineView timeline = Screens.first(main.getWindow().getDecorView(), TimelineView.class);
        // With the first sync finished, any count it writes lands before the reset below, so the
        // final wait cannot pass on that sync's value.
        Screens.waitUntil("the timeline", () -> timeline.getAdapter().getItemCount() > 0);
        settings.setUnreadChatCount(0);
        service.onMessageReceived(new RemoteMessage.Builder("claimit@push").addData("title", "New task")
                .addData("body", "Your diary is open.").addData("notification_type", "task")
                .addData("notification_id", "7").build());
        // The "notification_id" value 7 from the message data is the id looked up on the shadow
        // NotificationManager.
        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        assertEquals("New task", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your diary is open.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The count starts at zero after the reset, so reaching 1 shows that a sync ran after the
        // message.
        Screens.waitUntil("the sync's count", () -> settings.getUnreadChatCount() == 1);
    }
}
