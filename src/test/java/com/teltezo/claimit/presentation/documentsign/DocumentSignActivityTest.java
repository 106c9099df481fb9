/*
 * Opens document tasks after login and checks both answers. Declining task 101 is confirmed in a
 * dialog and closes the screen with a notice. Agreeing to eIC task 112 completes the stored task
 * with the document on its path before the mail dialog is answered. Answering Yes then leads to an
 * upload that adds the signature marker to the task's answers.
 */
package com.teltezo.claimit.presentation.documentsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The document signing task: the document is downloaded and shown; agree and disagree unlock on
 * its last page.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSignActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    public void disagreeSendsTheRejectionAndCloses() throws Exception {
        Participant.login(false);
        DocumentSignActivity screen = Participant.openDocumentTask(101);
        assertEquals("Informed consent", screen.getTitle().toString());

        screen.findViewById(R.id.btnDisagree).performClick();
        // Disagreeing asks for confirmation before the rejection is sent.
        Participant.dialogView(R.id.btnConfirm).performClick();
        Participant.await(screen::isFinishing, "the rejection is sent");
        // The notice is looked up on the finishing screen's own window.
        assertTrue(Participant.shows(screen.getWindow().getDecorView(),
                "You declined the document. Your study coordinator has been informed."));
    }

    /** In eIC mode agreeing saves the document itself on the task's row and mails a copy. */
    @Test
    public void eicDocumentIsSavedOnItsRowAndMailed() throws Exception {
        Participant.login(false);
        DocumentSignActivity screen = Participant.openDocumentTask(112);

        screen.findViewById(R.id.btnAgree).performClick();
        View mailCopy = Participant.dialogView(R.id.btnYes);
        // The task is read right after Agree, before the dialog is answered, so completion and the
        // saved document are stored by then.
        TaskTable task = DatabaseHelper.getStageTask(112).blockingGet();
        assertTrue(task.isCompleted());
        assertTrue(task.getPath().contains("eIC_PDF_CONTENT"));

        mailCopy.performClick();
        Participant.await(screen::isFinishing, "the copy is uploaded and mailed");
        // The task is read again after Yes, and the marker with the participant's id and task 112
        // is in its answers.
        assertTrue(DatabaseHelper.getStageTask(112).blockingGet().getAnswers().contains("signed-" + Participant.ID + "-112"));
    }
}
