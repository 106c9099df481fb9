package com.teltezo.claimit.framework.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;

import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

/** The device's time zone changing after the participant has logged in. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneListenerTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void changeOfZoneIsRecordedWithTheZoneOfTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ISettingsRepository settings = SettingsRepository.instance(app);
        TestLogin.activate();
        String login = settings.getTimeZone();
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", login));
        ShadowLooper.idleMainLooper();
        assertFalse(settings.isTimezoneChange());

        TimeZone device = TimeZone.getDefault();
        String other = "Asia/Tokyo".equals(login) ? "Europe/Berlin" : "Asia/Tokyo";
        try {
            // The host changes the device's zone, then tells the apps.
            TimeZone.setDefault(TimeZone.getTimeZone(other));
            DateTimeZone.setDefault(DateTimeZone.forID(other));
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", other));
            ShadowLooper.idleMainLooper();
        } finally {
            TimeZone.setDefault(device);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(device));
        }
        assertTrue(settings.isTimezoneChange());
        assertEquals(login, settings.getOldTimeZone());
    }
}
