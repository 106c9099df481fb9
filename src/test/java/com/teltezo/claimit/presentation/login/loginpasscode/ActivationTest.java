/*
 * Tests first-time activation through LoginPassCodeActivity. A valid participant ID with a
 * password ends logged in, with an access token and the stored password. An invalid ID shows the
 * failure page, whose Try again returns to the ID prompt. The password step opens the licence
 * agreement and enforces both the password rules and the confirmation match.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: first-time activation with the participant ID, the new password and the EULA.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    @Test
    public void aNewUserVerifiesTheIdSetsAPasswordAndReachesTheMainScreen() throws Exception {
        // activate runs the whole flow; afterwards the user counts as logged in and no longer as
        // first-time.
        Screens.activate("123456789", "Sleep&Pain2024");

        ISettingsRepository settings = Screens.settings();
        assertTrue(settings.isLoggedIn());
        assertFalse(settings.isUserFirstTime());
        assertNotNull(settings.getToken().getAccessToken());
        assertEquals("Sleep&Pain2024", settings.getUser().getPassword());
    }

    @Test
    public void aWrongIdShowsTheFailPageAndTryAgainGoesBackToTheId() throws Exception {
        LoginPassCodeActivity screen = Screens.start(LoginPassCodeActivity.class);
        // An ID the server rejects shows the failure text. After Try again, the participant ID
        // prompt is back and the user is still first-time.
        Screens.typePin(screen, "999999999");
        Screens.waitForText(screen, "The participant ID is not valid.");
        Screens.click(screen, "Try again");
        Screens.waitForText(screen, screen.getString(R.string.participant_id));
        assertTrue(Screens.settings().isUserFirstTime());
    }

    @Test
    public void theEulaOpensAndANewPasswordMustKeepTheRulesAndMatchItsConfirmation() throws Exception {
        LoginPassCodeActivity screen = Screens.start(LoginPassCodeActivity.class);
        Screens.typePin(screen, "123456789");
        Screens.waitForText(screen, "Trial Sleep and Pain Diary Study");
        Screens.click(screen, "Enter password");
        // The licence link starts DisplayMessageActivity with its title inside the bundle extra
        // named bundle.
        Screens.click(screen, "End User Licence Agreement");
        Intent eula = Screens.started();
        assertEquals(DisplayMessageActivity.class.getName(), eula.getComponent().getClassName());
        assertEquals("End User Licence Agreement", eula.getBundleExtra("bundle").getString("title"));

        EditText password = screen.findViewById(R.id.etPassword);
        EditText confirm = screen.findViewById(R.id.etConfirmPassword);

        // A five-character password fails the rules, and the dynamic rules text must mention 12.
        Screens.type(password, "short");
        Screens.type(confirm, "short");
        screen.findViewById(R.id.btnLogin).performClick();
        TextView rules = screen.findViewById(R.id.tvInvalidPasswordMessageDynamic);
        assertTrue(rules.getText().toString().contains("12"));

        // A valid password with a different confirmation shows only the mismatch message and
        // empties the rules text. No token is stored, because activation did not go through.
        Screens.type(password, "Sleep&Pain2024");
        Screens.type(confirm, "Sleep&Pain2025");
        screen.findViewById(R.id.btnLogin).performClick();
        Screens.waitForText(screen, screen.getString(R.string.password_unmatch));
        assertEquals("", rules.getText().toString());
        assertNull(Screens.settings().getToken());
    }
}
