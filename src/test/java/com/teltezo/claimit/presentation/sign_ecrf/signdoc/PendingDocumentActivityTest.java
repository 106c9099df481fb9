package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An updated document, opened from the signed-documents list: the participant who signed the
 * consent's first version reads the second, agrees and signs it on the sign screen as an update;
 * the signed copy is downloaded, and the next sync brings the stage's tasks back to the dashboard
 * (on a phone tall enough to show them).
 */
@RunWith(RobolectricTestRunner.class)
public class PendingDocumentActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void signsTheUpdatedConsentAndTheTasksComeBack() throws Exception {
        // This participant signed the consent's first version, and the second is pending.
        MainActivity main = Participant.login(Participant.UPDATE_ID, Participant.UPDATE_PASSWORD, false);
        Participant.openDocumentList(main);
        Screens.click(main, "Informed consent v2");
        PendingDocumentActivity pending = Screens.next(PendingDocumentActivity.class);
        View agree = pending.findViewById(R.id.btnAgree);
        Participant.await(agree::isEnabled, "the document is read to its last page");

        agree.performClick();
        // Agree closes this screen and opens the sign screen, as the consent needs a signature.
        assertTrue(pending.isFinishing());
        ConsentSignActivity sign = Screens.next(ConsentSignActivity.class);
        Participant.drawSignature(sign);
        // The signature is confirmed with the login password.
        Participant.enterPassword(Participant.UPDATE_PASSWORD);
        Participant.await(sign::isFinishing, "the signed update is stored and downloaded");
        String signed = Screens.settings().getUpdatedPdfFileUrl();
        // The signed copy's name holds the participant ID and 101.
        assertTrue(signed.contains("signed-" + Participant.UPDATE_ID + "-101"));

        Participant.drawer(main, main.getString(R.string.drawer_dashboard));
        // The Welcome task is back on the dashboard after the sync.
        Screens.waitForText(main, "Welcome");
    }
}
