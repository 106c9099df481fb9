package com.teltezo.claimit.presentation.displaymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message task and the EULA: DisplayMessageActivity as the task list and the activation open
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayMessageTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The task list hands over the task's row id; the completion text is looked up by it, so its
     * dynamic field is filled from the server's variables, and OK completes that row and uploads it.
     */
    @Test
    public void welcomeMessageShowsTheNameAndCompletesTheTask() throws Exception {
        Activity screen = Participant.startTask(Participant.activate(), "Welcome");

        WebView web = screen.findViewById(R.id.webView);
        assertEquals("<p>Welcome, Anna! Thank you for joining the study.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("Welcome", screen.getTitle().toString());
        assertEquals("Questions? Use the help desk.", ((TextView) screen.findViewById(R.id.tvEulaMsg)).getText().toString());

        screen.findViewById(R.id.btnOk).performClick();
        Participant.idle();
        Participant.runSyncJob();
        Participant.waitFor(screen::isFinishing);
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
    }

    /** The EULA link of the activation shows the server's text as given, with no button. */
    @Test
    public void eulaShowsTheServersText() throws Exception {
        Activity passCode = Participant.passwordPage();
        passCode.findViewById(R.id.tvEulaTask).performClick();
        Activity screen = Participant.start(Participant.nextStarted());

        assertEquals("End User Licence Agreement", screen.getTitle().toString());
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("By using this app you agree"));
        assertEquals(View.GONE, screen.findViewById(R.id.btnOk).getVisibility());
    }
}
