/*
 * Covers the login screen for a participant already activated with the password below. The tests
 * check where a start leads while the session lasts and after it times out, and how a newer app
 * version on the server blocks the start behind an update dialog. They also check that the
 * password form rejects empty, short and wrong entries, and that fingerprint login enabled at
 * activation logs in. Each test starts the test host before activating the participant ID.
 */
package com.teltezo.claimit.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 1, 2, 4 and 5: where the start goes, the forced update, the password and the fingerprint
 * login of a known user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The password set at activation in every test; the password test finally logs in with it.
     */
    private static final String PASSWORD = "Sleep&Pain2024";

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    @Test
    public void theStartGoesToTheMainScreenWhileTheSessionLastsAndToTheLoginFormAfter() throws Exception {
        // After six minutes away the session has ended, so the next start shows the login form
        // with the formatted participant ID, and the settings report logged out.
        Screens.activate("123456789", PASSWORD);
        Screens.start(MainActivity.class);

        Screens.leaveTheAppForSixMinutes();
        LoginActivity login = Screens.loginForm();
        Screens.waitForText(login, "Participant ID: 123-456-789");
        assertFalse(Screens.settings().isLoggedIn());
    }

    @Test
    public void aNewerVersionOnTheServerForcesTheUpdateAndStopsTheStart() throws Exception {
        Screens.activate("123456789", PASSWORD);
        // The admin post sets the server's Android app version, which the test expects to be newer
        // than the app under test.
        Screens.post("admin/appVersion", "device_type=android&version_no=4");

        LoginActivity login = Screens.show(LoginActivity.class, null);
        Screens.waitForText(login, "A new version of the app is available.");
        // The wait plus idling the main looper lets delayed steps of the start run; no activity
        // may have been started afterwards.
        Thread.sleep(2_500);
        ShadowLooper.idleMainLooper();
        assertNull("the start stops", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The first AlertDialog shown is taken as the update prompt. Its positive button must
        // start a view intent whose link ends with the study guide path.
        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(AlertDialog.class::isInstance).findFirst().get();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = Screens.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("files/study-guide.pdf"));
    }

    @Test
    public void theLoginFormRejectsEmptyShortAndWrongPasswordsAndOpensTheMainScreenWithTheRightOne() throws Exception {
        Screens.activate("123456789", PASSWORD);
        Screens.leaveTheAppForSixMinutes();
        LoginActivity login = Screens.loginForm();
        EditText password = login.findViewById(R.id.etPassword);

        // The checks run in order. An empty field gives the wrong-password text, the ten-character
        // Sleep&Pain gives the length error, and a full-length wrong password gives the server's
        // incorrect message. The user stays logged out until the right password is entered.
        login.findViewById(R.id.btnLogin).performClick();
        Screens.waitForText(login, login.getString(R.string.error_wrong_password));
        Screens.type(password, "Sleep&Pain");
        login.findViewById(R.id.btnLogin).performClick();
        Screens.waitForText(login, login.getString(R.string.password_length_error));
        Screens.type(password, "Sleep&Pain2025");
        login.findViewById(R.id.btnLogin).performClick();
        Screens.waitForText(login, "The password is incorrect.");
        assertFalse(Screens.settings().isLoggedIn());

        Screens.type(password, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Screens.next(MainActivity.class);
        assertTrue(Screens.settings().isLoggedIn());
    }

    @Test
    public void fingerprintLoginTurnedOnAtActivationLogsInAtTheNextStart() throws Exception {
        // The third argument turns fingerprint login on during activation, as the settings check
        // right after confirms.
        Screens.activate("123456789", PASSWORD, true);
        ISettingsRepository settings = Screens.settings();
        assertTrue(settings.isFingerPrintLoginEnable());

        Screens.leaveTheAppForSixMinutes();
        Screens.loginForm();
        // Once the session has timed out, a sensor touch on the login form alone must reach the
        // main screen.
        Screens.touchTheSensor();
        Screens.next(MainActivity.class);
        assertTrue(settings.isLoggedIn());
    }
}
