package com.teltezo.claimit.presentation.documentsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The document signing task: the document is downloaded and shown; agree and disagree unlock on
 * its last page.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSignActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Opens the synced task as the dashboard does and waits until its last page is shown. */
    static DocumentSignActivity open(long taskId) throws Exception {
        TaskTable task = DatabaseHelper.getStageTask(taskId).blockingGet();
        DocumentSignActivity screen = Robolectric.buildActivity(DocumentSignActivity.class,
                DocumentSignActivity.getCallingIntent(RuntimeEnvironment.getApplication(), task.getId(), task.getTaskId())).setup().get();
        View agree = screen.findViewById(R.id.btnAgree);
        Participant.await(agree::isEnabled, "the document is read to its last page");
        return screen;
    }

    @Test
    public void disagreeSendsTheRejectionAndCloses() throws Exception {
        Participant.login(false);
        DocumentSignActivity screen = open(101);
        assertEquals("Informed consent", screen.getTitle().toString());

        screen.findViewById(R.id.btnDisagree).performClick();
        Participant.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null,
                "the disagree confirmation shows");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Participant.await(screen::isFinishing, "the rejection is sent");
    }

    /** In eIC mode agreeing saves the document itself on the task's row and mails a copy. */
    @Test
    public void eicDocumentIsSavedOnItsRowAndMailed() throws Exception {
        Participant.login(false);
        DocumentSignActivity screen = open(112);

        screen.findViewById(R.id.btnAgree).performClick();
        Participant.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null,
                "the signed copy is saved and an e-mail copy offered");
        TaskTable task = DatabaseHelper.getStageTask(112).blockingGet();
        assertTrue(task.isCompleted());
        assertTrue(task.getPath().contains("eIC_PDF_CONTENT"));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        Participant.await(screen::isFinishing, "the copy is uploaded and mailed");
        assertTrue(DatabaseHelper.getStageTask(112).blockingGet().getAnswers().contains("signed-" + Participant.ID + "-112"));
    }
}
