/*
 * Activates participant 123456789 and stays away long enough that the app asks for the login form,
 * where the reset screen is opened. Three addresses are tried in turn: a malformed one that gets
 * the app's own error string, an unknown one, and a registered one, whose replies are checked as
 * literal texts. The test ends by checking that loginNowBTN closes the reset screen.
 */
package com.teltezo.claimit.presentation.password_reset;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6: forgot password, from the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    @Test
    public void theLoginFormsResetSendsTheInstructionsAndShowsTheServersMessage() throws Exception {
        Screens.activate("123456789", "Sleep&Pain2024");
        // The login form is only reachable after this absence; straight after activation the app
        // is past it.
        Screens.leaveTheAppForSixMinutes();
        LoginActivity login = Screens.loginForm();
        Screens.click(login, login.getString(R.string.reset_password));
        PasswordResetActivity reset = Screens.next(PasswordResetActivity.class);
        EditText email = reset.findViewById(R.id.emailET);

        Screens.type(email, "anna.p");
        reset.findViewById(R.id.resetPasswordBTN).performClick();
        // The malformed address is caught with the app's error resource.
        Screens.waitForText(reset, reset.getString(R.string.error_wrong_email));

        Screens.type(email, "nobody@example.com");
        reset.findViewById(R.id.resetPasswordBTN).performClick();
        Screens.waitForText(reset, "No participant is registered with this e-mail address.");

        Screens.type(email, "anna.p@example.com");
        reset.findViewById(R.id.resetPasswordBTN).performClick();
        Screens.waitForText(reset, "We have sent instructions to set a new password to anna.p@example.com.");
        reset.findViewById(R.id.loginNowBTN).performClick();
        assertTrue(reset.isFinishing());
    }
}
