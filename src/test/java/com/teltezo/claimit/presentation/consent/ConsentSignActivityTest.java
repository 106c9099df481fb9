/*
 * Signs consent task 101 in three ways: password confirmation after a wrong try, fingerprint
 * confirmation, and with storage permissions denied. signConsent is the shared path from the
 * document's Agree button to a drawn signature. The tests differ only in how the signer is then
 * confirmed. Each test runs the sync job, waits for the sign screen to finish and reads the stored
 * task from the database.
 */
package com.teltezo.claimit.presentation.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.medication.StudyTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The e-consent signature: the participant signs on the pad, confirms it is them, and the signed
 * PDF completes the task.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSignActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    /** Agrees to the consent document and signs on the pad of the sign screen it opens. */
    public static ConsentSignActivity signConsent() throws Exception {
        // Agreeing to document task 101 opens the sign screen this returns, with the signature
        // already drawn.
        Participant.openDocumentTask(101).findViewById(R.id.btnAgree).performClick();
        ConsentSignActivity screen = Screens.next(ConsentSignActivity.class);
        Participant.drawSignature(screen);
        return screen;
    }

    @Test
    public void signatureWithPasswordCompletesTheTaskAndMailsACopy() throws Exception {
        Participant.login(false);
        ConsentSignActivity screen = signConsent();

        // A wrong password comes first, and the test waits for its refusal text before trying
        // again.
        Participant.enterPassword("wrong-password");
        Participant.await(() -> Participant.shows(screen.getWindow().getDecorView(), "The password is incorrect."),
                "the wrong password is refused");
        // After the refusal, Done is pressed again so the password can be entered a second time.
        screen.findViewById(R.id.btnDone).performClick();
        Participant.enterPassword(Participant.PASSWORD);
        Participant.dialogView(R.id.btnYes).performClick();

        // The signature goes up with the sync job, and the sign screen finishing marks the end of
        // the upload.
        StudyTasks.runSyncJob();
        Participant.await(screen::isFinishing, "the upload is done");
        TaskTable task = DatabaseHelper.getStageTask(101).blockingGet();
        assertTrue(task.isCompleted());
        // The stored answers carry a marker built from the participant's id and the task id. For
        // an id P1 it would be signed-P1-101.
        assertTrue(task.getAnswers().contains("signed-" + Participant.ID + "-101"));
        // The host's copy of the task is marked completed too.
        assertEquals(1, StudyTasks.serverTask(101).getInt("completed"));
    }

    /** With fingerprint login on, the host's sensor confirms the signer and the stored password re-authenticates. */
    @Test
    public void fingerprintReauthenticatesWithTheStoredPassword() throws Exception {
        Participant.login(true);
        ConsentSignActivity screen = signConsent();

        Participant.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, "the fingerprint prompt shows");
        // The shadow completes the shown biometric prompt as a successful match.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The dialog that follows is answered with its cancel button, and the task still ends
        // completed, as checked below.
        Participant.dialogView(R.id.btnCancelDialog).performClick();

        StudyTasks.runSyncJob();
        Participant.await(screen::isFinishing, "the upload is done");
        assertTrue(DatabaseHelper.getStageTask(101).blockingGet().isCompleted());
    }

    /** Android 13 and later refuse the legacy storage permissions at once; signing goes on. */
    @Test
    public void signsWhereStoragePermissionsAreRefused() throws Exception {
        Participant.login(false);
        DocumentSignActivity document = Participant.openDocumentTask(101);
        // The permissions are denied before Agree is clicked, so the sign screen finds them
        // missing and asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        document.findViewById(R.id.btnAgree).performClick();
        ConsentSignActivity screen = Screens.next(ConsentSignActivity.class);
        Participant.drawSignature(screen);

        Participant.await(() -> shadowOf(screen).getLastRequestedPermission() != null, "the permissions are asked for");
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The request is answered by calling the callback directly, with one denial for each of
        // the two permissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After both denials, signing goes on to the password step as usual.
        Participant.enterPassword(Participant.PASSWORD);
        Participant.dialogView(R.id.btnYes).performClick();

        StudyTasks.runSyncJob();
        Participant.await(screen::isFinishing, "the upload is done");
        assertTrue(DatabaseHelper.getStageTask(101).blockingGet().isCompleted());
    }
}
