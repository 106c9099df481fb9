package com.teltezo.claimit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages as the host's messaging service hands them to the app. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ISettingsRepository settings = SettingsRepository.instance(app);

    @Before
    public void startServer() throws Exception {
        TestServer.start();
        TestLogin.initFirebase();
    }

    @Test
    public void newTokenIsKeptForTheLogin() {
        service().onNewToken("device-token-1");
        assertEquals("device-token-1", settings.getDeviceToken());
    }

    @Test
    public void messageIsNotifiedAndTheDashboardSyncsAgain() {
        MainActivity main = TestLogin.activate().get();
        TestLogin.waitForTimeline(main);
        // The participant has read the coordinator's message since the last sync, as far as the app knows.
        settings.setUnreadChatCount(0);

        service().onMessageReceived(new RemoteMessage.Builder("claimit@push").addData("title", "New task")
                .addData("body", "Your diary is open.").addData("notification_type", "task")
                .addData("notification_id", "7").build());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        assertEquals("New task", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your diary is open.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        TestLogin.waitFor(() -> settings.getUnreadChatCount() == 1);
    }

    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }
}
