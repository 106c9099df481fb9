package com.teltezo.claimit.presentation.participatetrainingmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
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

    private String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * The task list hands over the row id, and the list screen looks its task up by that row id
     * (a lookup by task id finds no task and the screen fails to open).
     */
    @Test
    public void listsTheTasksMediaAndPlaysOne() throws Exception {
        Activity list = Participant.startTask(Participant.activate(), "Training");
        assertEquals("Training", list.getTitle().toString());
        assertEquals("Watch or read the training material.", ((TextView) list.findViewById(R.id.tvDescriptionText)).getText().toString());

        Participant.click(list, "How the diary works");
        Activity player = Participant.start(Participant.nextStarted());
        assertEquals("Study guide", player.getTitle().toString());
        assertEquals("How the diary works", ((TextView) player.findViewById(R.id.tvDescriptionText)).getText().toString());
        assertEquals(server + "files/study-guide.pdf", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
