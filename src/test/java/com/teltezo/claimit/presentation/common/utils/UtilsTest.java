/*
 * Calls static Utils helpers directly, with no screens or host: the password policy and its
 * message, the md5 text, string-table lookup with fallback, the null-time round trip and the
 * braced-variable parser. Only the string lookup touches storage, and it inserts one language row
 * first.
 */
package com.teltezo.claimit.presentation.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valretec.alsdkandroid.database.LanguageDatabase;
import com.valretec.alsdkandroid.database.model.Language;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The Utils rules that login, texts, uploads and questionnaires rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void passwordPolicyWantsTwelveCharactersOfFourKinds() {
        // One password passes. Each following case breaks one rule: eleven characters, no upper
        // case, no lower case, no digit, and no special character.
        assertTrue(Utils.isValidPassword("Abcdefgh123!"));
        assertFalse(Utils.isValidPassword("Abcdefg123!"));
        assertFalse(Utils.isValidPassword("abcdefgh123!"));
        assertFalse(Utils.isValidPassword("ABCDEFGH123!"));
        assertFalse(Utils.isValidPassword("Abcdefghijk!"));
        assertFalse(Utils.isValidPassword("Abcdefgh1234"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", Utils.isValidPasswordMessage(context, "Abcdefgh123!").toString());
        // This input lacks both an upper-case letter and a special character, and the message has
        // two lines, one for each unmet rule.
        assertEquals(2, Utils.isValidPasswordMessage(context, "abcdefgh1234").toString().split("\n").length);
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("5f933566e6a228758725650790720349", Utils.md5("password"));
    }

    @Test
    public void textComesFromTheStringTableElseTheInput() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Language row = new Language();
        row.key = "welcome";
        row.value = "Willkommen";
        // The insert runs on its own thread, and join() waits for it, so the row is stored before
        // the lookups below.
        Thread writer = new Thread(() -> LanguageDatabase.getDatabase(context).getLanguageDao()
                .insertData(Collections.singletonList(row)));
        writer.start();
        writer.join();

        assertEquals("Willkommen", Utils.getStringKeyValue(context, "welcome"));
        // With no row for the key, the input itself comes back.
        assertEquals("Some server text", Utils.getStringKeyValue(context, "Some server text"));
    }

    @Test
    public void noTimeMeansNow() {
        // Converting null and back gives a time within five seconds of the clock.
        DateTime written = Utils.convertTimeZoneToDateTime(Utils.convertDateTimeToTimeZone(null));
        assertTrue(Math.abs(written.getMillis() - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void dynamicVariableNameIsTheFirstBracedName() {
        // Only the first of the two tags is returned, without its braces. Text with no tag gives
        // "".
        assertEquals("first_name", Utils.getDynamicVariableName("Hello {{first_name}}, {{site}}"));
        assertEquals("", Utils.getDynamicVariableName("No tag here"));
    }
}
