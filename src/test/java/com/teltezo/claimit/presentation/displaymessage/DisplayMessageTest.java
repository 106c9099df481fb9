package com.teltezo.claimit.presentation.displaymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.medication.StudyTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The message task and the EULA: DisplayMessageActivity as the dashboard and the activation open
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayMessageTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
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
        // A tall screen, so the Welcome row is on screen to be clicked.
        MainActivity main = Participant.login(false);
        Screens.click(main, "Welcome");
        DisplayMessageActivity screen = Screens.next(DisplayMessageActivity.class);

        WebView web = screen.findViewById(R.id.webView);
        // The name comes from the server's variables, filled into the completion text's dynamic
        // field.
        assertEquals("<p>Welcome, Anna! Thank you for joining the study.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("Welcome", screen.getTitle().toString());
        Screens.waitForText(screen, "Questions? Use the help desk.");

        // OK does not close the screen: it asks the task's popup first.
        Screens.click(screen, "OK");
        Screens.waitForText(screen, "Have you read the information sheet?");
        Screens.click(screen, "Yes");
        // Completion is uploaded by the sync job, run here by hand; the screen finishes once the
        // upload is done.
        StudyTasks.runSyncJob();
        Screens.waitUntil("the upload to close the screen", screen::isFinishing);
        // Row 2 is the Welcome task's primary id.
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
        // The popup's answer is kept under the tag read_information.
        assertEquals("success", Utils.getDynamicTagValue("read_information").getValue());
    }

    /** The EULA link of the activation shows the server's text as given, with no button. */
    @Test
    public void eulaShowsTheServersText() throws Exception {
        LoginPassCodeActivity activation = Screens.start(LoginPassCodeActivity.class);
        // The PIN typed for the activation is the participant's ID.
        Screens.typePin(activation, "123456789");
        Screens.click(activation, "Enter password");
        Screens.click(activation, "End User Licence Agreement");
        DisplayMessageActivity screen = Screens.next(DisplayMessageActivity.class);

        assertEquals("End User Licence Agreement", screen.getTitle().toString());
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("By using this app you agree"));
        // The EULA gets no OK button.
        assertEquals(View.GONE, screen.findViewById(R.id.btnOk).getVisibility());
    }
}
