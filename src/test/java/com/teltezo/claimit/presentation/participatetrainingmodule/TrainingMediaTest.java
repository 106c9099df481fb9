package com.teltezo.claimit.presentation.participatetrainingmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The training task: its media list, then one medium played.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingMediaTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /**
     * The task list hands over the row id, and the list screen looks its task up by that row id
     * (a lookup by task id finds no task and the screen fails to open).
     */
    @Test
    public void listsTheTasksMediaAndPlaysOne() throws Exception {
        // The task row titled "Training" opens the media list for this participant.
        TrainingMediaListActivity list = Participant.startTask(Participant.login(false), "Training", TrainingMediaListActivity.class);
        assertEquals("Training", list.getTitle().toString());
        Screens.waitForText(list, "Watch or read the training material.");

        Screens.click(list, "How the diary works");
        MediaPlayerActivity player = Screens.next(MediaPlayerActivity.class);
        assertEquals("Study guide", player.getTitle().toString());
        Screens.waitForText(player, "How the diary works");
        // The expected URL is the host's base, from the claimit.server.url property, joined with
        // the medium's file path.
        assertEquals(System.getProperty("claimit.server.url") + "files/study-guide.pdf",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
