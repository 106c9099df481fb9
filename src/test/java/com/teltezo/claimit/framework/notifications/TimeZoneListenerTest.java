/*
 * Checks that a time-zone broadcast only counts as a change when the new zone differs from the one
 * stored at login. A broadcast with the login zone leaves the change flag false. A real switch
 * sets the flag and keeps the login zone as the old zone.
 */
package com.teltezo.claimit.framework.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

/** The device's time zone changing after the participant has logged in. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneListenerTest {

    @Test
    public void changeOfZoneIsRecordedWithTheZoneOfTheLogin() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        ISettingsRepository settings = SettingsRepository.instance(main);
        String login = settings.getTimeZone();
        // The broadcast names the login's own zone; idling the main looper delivers it before the
        // flag is read.
        main.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", login));
        ShadowLooper.idleMainLooper();
        assertFalse(settings.isTimezoneChange());

        TimeZone device = TimeZone.getDefault();
        // Picks a zone that surely differs from the login zone: Europe/Berlin when the login was
        // in Asia/Tokyo, otherwise Asia/Tokyo.
        String other = "Asia/Tokyo".equals(login) ? "Europe/Berlin" : "Asia/Tokyo";
        try {
            // The host changes the device's zone, then tells the apps.
            TimeZone.setDefault(TimeZone.getTimeZone(other));
            // Joda-Time keeps its own default zone apart from java.util's, so both are switched
            // before the broadcast.
            DateTimeZone.setDefault(DateTimeZone.forID(other));
            main.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", other));
            ShadowLooper.idleMainLooper();
        } finally {
            // Both defaults are restored in finally, so a failure here does not leave later code
            // in the JVM running in the other zone.
            TimeZone.setDefault(device);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(device));
        }
        assertTrue(settings.isTimezoneChange());
        // The recorded old zone is the one stored at login, not the device zone that was in force
        // before the switch.
        assertEquals(login, settings.getOldTimeZone());
    }
}
