package com.teltezo.claimit.presentation.dashboard;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The document notice: while a new version of a signed document awaits signing, the dashboard's
 * timeline (on a phone tall enough to show it) holds only the stage's empty row; a tap on it opens
 * the notice, whose button leads to the signed-documents list.
 */
@RunWith(RobolectricTestRunner.class)
public class EIcDocumentMessageActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    /**
     * A tall screen, so the stage's empty row is on screen to be clicked.
     */
    @Test
    @Config(qualifiers = "h900dp")
    public void theEmptyRowOpensTheNoticeWhichLeadsToTheDocumentList() throws Exception {
        // This participant signed the first version of the consent, so a new version awaits
        // signing.
        MainActivity main = Participant.login(Participant.UPDATE_ID, Participant.UPDATE_PASSWORD, false);
        // "Enrolment complete" is the stage's empty row, the timeline's only row.
        Screens.click(main, "Enrolment complete");
        EIcDocumentMessageActivity notice = Screens.next(EIcDocumentMessageActivity.class);
        Screens.waitForText(notice, "Informed consent has a new version. Please sign it to go on with the study.");

        notice.findViewById(R.id.btnUpdateDoc).performClick();
        // The notice closes as soon as its button is pressed.
        assertTrue(notice.isFinishing());
        View list = main.getWindow().getDecorView();
        // The list is looked for on the main screen, since the notice has closed.
        Participant.await(() -> Participant.shows(list, "Informed consent v2"), "the document to sign is listed");
    }
}
