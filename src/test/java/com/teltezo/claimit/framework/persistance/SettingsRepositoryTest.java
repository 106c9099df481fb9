/*
 * Checks that values written through one SettingsRepository.instance can be read back through a
 * later instance() call. The values are a token, a user, the session-timeout and logged-in flags,
 * a timeout and the help-desk unread count. A second test checks the empty store: it gives a null
 * token but a non-null user whose fields are unset.
 */
package com.teltezo.claimit.framework.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings store keeps its values across SettingsRepository instances.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

    @Test
    public void keepsTokenUserSessionTimeoutAndHelpDeskValuesAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        ISettingsRepository writer = SettingsRepository.instance(context);
        // Gson fills the Token from JSON keys such as access_token and refresh_token; the reads
        // below need those keys to map onto the token's getters.
        writer.saveToken(new Gson().fromJson(
                "{\"access_token\":\"abc\",\"refresh_token\":\"r1\",\"trialID\":\"5\"}", Token.class));
        writer.setUser(new Gson().fromJson(
                "{\"participantID\":\"123456789\",\"subDomain\":\"http://127.0.0.1:8080/\",\"trialId\":\"5\"}",
                User.class));
        writer.setSessionTimeOut(true);
        writer.setLoggedIn(true);
        // The timeout is a long and must come back unchanged.
        writer.saveTimeout(300000L);
        writer.setUnreadITHelpDeskCount(4);

        // A separate instance() call; every value below must be readable through it.
        ISettingsRepository reader = SettingsRepository.instance(context);
        assertEquals("abc", reader.getToken().getAccessToken());
        assertEquals("r1", reader.getToken().getRefreshToken());
        assertEquals("123456789", reader.getUser().getParticipantID());
        assertEquals("http://127.0.0.1:8080/", reader.getUser().getSubDomain());
        assertTrue(reader.isSessionTimeOut());
        assertTrue(reader.isLoggedIn());
        assertEquals(300000L, reader.getTimeout());
        assertEquals(4, reader.getUnreadITHelpDeskCount());
    }

    @Test
    public void emptyStoreGivesNoTokenAndAnEmptyUser() {
        ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
        // With nothing saved, the token is null, so callers must check it before reading any
        // field.
        assertNull(settings.getToken());
        // The user, unlike the token, is never null when empty; only its fields are unset.
        assertNotNull(settings.getUser());
        assertNull(settings.getUser().getSubDomain());
    }
}
