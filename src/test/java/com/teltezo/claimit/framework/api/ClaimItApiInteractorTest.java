/*
 * Checks the two token paths between the app and the local test server. The first test stores a
 * past expiry and starts the main screen, then expects a stored expiry later than now and the same
 * access token. The second ends the session on the server, starts the main screen, and expects a
 * restart at login with the stored login cleared. Each test activates the participant through
 * Screens once setUp has started the host.
 */
package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teltezo.claimit.Screens;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: the interceptor refreshes an expired token before a call (through TokenRequest) and
 * logs the user out on the server's invalid-token answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimItApiInteractorTest {

    /**
     * Runs before each test, so each test activates its participant against a freshly started
     * host.
     */
    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheNextCallAndTheNewExpiryIsStored() throws Exception {
        Screens.activate("123456789", "Sleep&Pain2024");
        ISettingsRepository settings = Screens.settings();
        Token token = settings.getToken();
        // The value follows the pattern parsed further down, and saveToken writes it back so that
        // the store holds the past expiry.
        token.setExpiration("2020-01-01 00:00:00");
        settings.saveToken(token);

        // The start's version check is the next call.
        Screens.start(MainActivity.class);
        Token refreshed = settings.getToken();
        // The stored expiry is parsed as UTC with the same pattern, so isAfterNow only passes once
        // a later value has replaced the past one.
        DateTime expiry = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(refreshed.getExpiration());
        assertTrue(expiry.isAfterNow());
        // The refresh changes the expiry but keeps the access token string.
        assertEquals(token.getAccessToken(), refreshed.getAccessToken());
    }

    @Test
    public void theServersInvalidTokenAnswerLogsTheUserOut() throws Exception {
        Screens.activate("123456789", "Sleep&Pain2024");
        // The session ends on the server's side.
        Screens.post("logOut", "access_token=" + Screens.settings().getToken().getAccessToken());

        // The main screen's first sync is refused.
        Screens.start(MainActivity.class);
        // The refused sync must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK set, so the task
        // that held the main screen is cleared.
        Intent restart = Screens.started();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Screens.settings().isLoggedIn());
        // The login form groups the stored participant ID in threes: 123456789 shows as
        // 123-456-789.
        Screens.waitForText(Screens.loginForm(), "Participant ID: 123-456-789");
    }
}
