/*
 * Tests the ALSDK language store. Rows go into the Room LanguageDatabase on a worker thread and
 * are read back by key with getStringForKey. The tc value round-trips through setTc, getTc and
 * clearPreferences. getStrings fetches from the test server and keeps the highest tc among the
 * rows it returns. row builds a Language by setting its public fields, and insert blocks on the
 * writer thread so that later reads see the rows.
 */
package com.valretec.alsdkandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.teltezo.claimit.TestServer;
import com.valretec.alsdkandroid.database.LanguageDatabase;
import com.valretec.alsdkandroid.database.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The ALSDK string table in Room and the stored "tc" value.
 */
@RunWith(RobolectricTestRunner.class)
public class ALSDKTest {

    private static Language row(String key, String value, int tc) {
        Language language = new Language();
        language.key = key;
        language.value = value;
        language.tc = tc;
        return language;
    }

    /** Room refuses the main thread, so rows are written the way DataManager does: off it. */
    private static void insert(Context context, Language... rows) throws InterruptedException {
        // The DAO insert runs on a separate thread because Room rejects main-thread queries.
        Thread writer = new Thread(() ->
                LanguageDatabase.getDatabase(context).getLanguageDao().insertData(Arrays.asList(rows)));
        writer.start();
        // Joining makes the insert finish before the assertions read the table.
        writer.join();
    }

    @Test
    public void storedRowsAreFoundByKeyAndANewerRowReplacesTheOld() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        insert(context, row("welcome", "Hello", 3), row("logout", "Log out", 5));

        assertEquals("Hello", ALSDK.getStringForKey("welcome", context).value);
        assertEquals("Log out", ALSDK.getStringForKey("logout", context).value);
        // A key with no row gives null rather than an exception.
        assertNull(ALSDK.getStringForKey("no_such_key", context));

        // Inserting the same key again replaces the row, so the lookup returns the new value and
        // tc 9.
        insert(context, row("welcome", "Welcome back", 9));
        Language updated = ALSDK.getStringForKey("welcome", context);
        assertEquals("Welcome back", updated.value);
        assertEquals(9, updated.tc);
    }

    @Test
    public void tcIsZeroUntilSetAndAgainAfterClearPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored yet, getTc gives 0.
        assertEquals(Integer.valueOf(0), ALSDK.getTc(context));

        ALSDK.setTc(context, 42);
        assertEquals(Integer.valueOf(42), ALSDK.getTc(context));

        // clearPreferences brings tc back to its default of 0.
        ALSDK.clearPreferences(context);
        assertEquals(Integer.valueOf(0), ALSDK.getTc(context));
    }

    @Test
    public void getStringsFetchesTheTrialsTableAndKeepsItsHighestTc() throws Exception {
        // getStrings goes over the network, so the test server has to be started first.
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        List<Language> fetched = ALSDK.getStrings(context, 5, 0, "en");

        assertFalse(fetched.isEmpty());
        // Starting at 0 matches getTc's default, so the stored tc must equal the largest tc among
        // the fetched rows.
        int highest = 0;
        for (Language language : fetched) {
            highest = Math.max(highest, language.tc);
        }
        assertEquals(Integer.valueOf(highest), ALSDK.getTc(context));
        Language first = fetched.get(0);
        // The fetched rows are also stored locally, so the first one is found again by its key.
        assertEquals(first.value, ALSDK.getStringForKey(first.key, context).value);
    }
}
