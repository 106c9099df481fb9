/*
 * Exercises account actions reached from the main screen's drawer after activation: fingerprint
 * login switched on with the sensor and off in Settings, a password change from the profile,
 * logout, the inactivity timeout, and labels in the participant's language. The drawer helper
 * opens the drawer and then taps an entry by its text. Each test activates a participant before
 * using the drawer.
 */
package com.teltezo.claimit.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Jobs 5 (the settings switch), 7, 8, 9 and 11: the account from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Password used at activation; the password-change test checks it stays stored after a wrong
     * old password is given.
     */
    private static final String PASSWORD = "Sleep&Pain2024";

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /** Opens the drawer and taps one of its entries. */
    private static void drawer(MainActivity main, String entry) throws InterruptedException {
        // The drawer opens without animation (false) so its entries are on screen for the click
        // that follows.
        Screens.first(main.getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START, false);
        Screens.click(main, entry);
    }

    @Test
    public void fingerprintLoginIsTurnedOnWithTheSensorAndOffInTheSettings() throws Exception {
        MainActivity main = Screens.activate("123456789", PASSWORD);
        drawer(main, "Settings");
        CompoundButton toggle = main.findViewById(R.id.fingerprintSwitch);
        // Tapping the switch asks for confirmation; after Enable and a sensor touch, the switch
        // must turn on.
        toggle.performClick();
        Screens.click(main, "Enable");
        Screens.touchTheSensor();
        Screens.waitUntil("the switch on", toggle::isChecked);
        // The setting is read after returning to the dashboard. It must be on here and off after
        // the second tap.
        drawer(main, "Dashboard");
        ISettingsRepository settings = Screens.settings();
        assertTrue(settings.isFingerPrintLoginEnable());

        drawer(main, "Settings");
        toggle.performClick();
        drawer(main, "Dashboard");
        assertFalse(settings.isFingerPrintLoginEnable());
    }

    @Test
    public void aPasswordChangeNeedsTheRightOldPasswordAndIsThenStored() throws Exception {
        MainActivity main = Screens.activate("123456789", PASSWORD);
        drawer(main, "Profile");
        Screens.click(main, main.getString(R.string.change_password));

        // With a wrong current password the change is refused and the activation password stays
        // stored. With the right one, the new password replaces it.
        Screens.type(main.findViewById(R.id.etCurrentPassword), "Wrong&Pain2024");
        Screens.type(main.findViewById(R.id.etNewPassword), "Better&Sleep2025");
        Screens.type(main.findViewById(R.id.etConfirmPassword), "Better&Sleep2025");
        main.findViewById(R.id.tvUpdatePassword).performClick();
        Screens.waitForText(main, "The old password is incorrect.");
        assertEquals(PASSWORD, Screens.settings().getUser().getPassword());

        Screens.type(main.findViewById(R.id.etCurrentPassword), PASSWORD);
        Screens.type(main.findViewById(R.id.etNewPassword), "Better&Sleep2025");
        Screens.type(main.findViewById(R.id.etConfirmPassword), "Better&Sleep2025");
        main.findViewById(R.id.tvUpdatePassword).performClick();
        Screens.waitForText(main, "Your password has been changed.");
        assertEquals("Better&Sleep2025", Screens.settings().getUser().getPassword());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndClearsTheLocalData() throws Exception {
        MainActivity main = Screens.activate("123456789", PASSWORD);
        // The access token is kept before logout so it can be tried against the server afterwards.
        String accessToken = Screens.settings().getToken().getAccessToken();
        drawer(main, "Log out");

        Screens.next(LoginActivity.class);
        assertNull(Screens.settings().getToken());
        assertFalse(Screens.settings().isLoggedIn());
        // The server must refuse the old token on a sync call, which shows the session ended there
        // and not only on the device.
        assertTrue(Screens.post("syncDataV2", "access_token=" + accessToken).contains("Access token provided is not valid."));
        // With the local data gone, the participant ID is asked for again.
        Screens.next(LoginPassCodeActivity.class);
    }

    @Test
    public void fiveMinutesWithoutATouchSendTheUserToTheLoginForm() throws Exception {
        MainActivity main = Screens.activate("123456789", PASSWORD);
        // Four idle minutes, a touch, then four more must start nothing, so the touch restarts the
        // count even though eight minutes have passed. One more minute, five since the touch,
        // opens the login form with session_time_out set and logs the user out.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        main.onUserInteraction();
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.settings().isLoggedIn());

        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Intent timedOut = Screens.started();
        assertEquals(LoginActivity.class.getName(), timedOut.getComponent().getClassName());
        assertTrue(timedOut.getBooleanExtra("session_time_out", false));
        assertFalse(Screens.settings().isLoggedIn());
        LoginActivity login = Screens.loginForm();
        Screens.waitForText(login, "Participant ID: 123-456-789");
    }

    @Test
    public void afterLoginTheLabelsShowTheTrialsTextsInTheParticipantsLanguage() throws Exception {
        // This participant's texts are German: the password hint, the login button and the
        // drawer's dashboard entry are expected in German.
        Screens.activate("234567891", "Keller#2024ok");
        Screens.leaveTheAppForSixMinutes();
        LoginActivity login = Screens.loginForm();
        EditText password = login.findViewById(R.id.etPassword);
        assertEquals("Passwort eingeben", password.getHint().toString());
        Screens.type(password, "Keller#2024ok");
        Screens.click(login, "Anmelden");
        drawer(Screens.next(MainActivity.class), "Übersicht");
    }
}
