package com.teltezo.claimit.presentation.displaymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message task and the EULA: DisplayMessageActivity as the dashboard and the activation open
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayMessageTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The dashboard's timeline (on a phone tall enough to show it) hands over the task's row id;
     * the completion text is looked up by it, so its dynamic field is filled from the server's
     * variables. OK asks the task's popup, whose answer is kept under its tag; the row is completed
     * and uploaded.
     */
    @Test
    @Config(qualifiers = "h900dp")
    public void welcomeMessageShowsTheNameAndCompletesTheTask() throws Exception {
        MainActivity main = Participant.activate();
        Participant.waitFor(() -> Participant.find(main.getWindow().getDecorView(), "Welcome") != null);
        Participant.click(main, "Welcome");
        Activity screen = Participant.start(Participant.nextStarted());

        WebView web = screen.findViewById(R.id.webView);
        assertEquals("<p>Welcome, Anna! Thank you for joining the study.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("Welcome", screen.getTitle().toString());
        assertEquals("Questions? Use the help desk.", ((TextView) screen.findViewById(R.id.tvEulaMsg)).getText().toString());

        screen.findViewById(R.id.btnOk).performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", popup.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Participant.idle();
        Participant.runSyncJob();
        Participant.waitFor(screen::isFinishing);
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
        assertEquals("success", Utils.getDynamicTagValue("read_information").getValue());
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
