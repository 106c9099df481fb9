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

/**
 * The document notice: the dashboard's message opens it while a document awaits signing, and its
 * button leads to the signed-documents list.
 */
@RunWith(RobolectricTestRunner.class)
public class EIcDocumentMessageActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    public void noticeLeadsToTheDocumentList() throws Exception {
        MainActivity main = Participant.login(false);
        main.findViewById(R.id.tvEndTrialMsg).performClick();
        EIcDocumentMessageActivity notice = Screens.next(EIcDocumentMessageActivity.class);
        assertTrue(Participant.shows(notice.getWindow().getDecorView(), "You have a document to sign."));

        notice.findViewById(R.id.btnUpdateDoc).performClick();
        assertTrue(notice.isFinishing());
        View list = main.getWindow().getDecorView();
        Participant.await(() -> Participant.shows(list, "Informed consent v1") && Participant.shows(list, "Data protection notice v1"),
                "the documents to sign are listed");
    }
}
