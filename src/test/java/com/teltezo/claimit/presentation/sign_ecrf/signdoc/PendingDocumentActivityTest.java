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

/**
 * A document awaiting signature, opened from the signed-documents list: read, agreed to, signed
 * on the sign screen as an update of the document; the signed copy is then downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingDocumentActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    public void signsThePendingConsentAsAnUpdate() throws Exception {
        MainActivity main = Participant.login(false);
        Participant.openDocumentList(main);
        Participant.click(main.getWindow().getDecorView(), "Informed consent v1");
        PendingDocumentActivity pending = Screens.next(PendingDocumentActivity.class);
        View agree = pending.findViewById(R.id.btnAgree);
        Participant.await(agree::isEnabled, "the document is read to its last page");

        agree.performClick();
        assertTrue(pending.isFinishing());
        ConsentSignActivity sign = Screens.next(ConsentSignActivity.class);
        Participant.drawSignature(sign);
        Participant.enterPassword(Participant.PASSWORD);
        Participant.await(sign::isFinishing, "the signed update is stored and downloaded");
        String signed = Screens.settings().getUpdatedPdfFileUrl();
        assertTrue(signed.contains("signed-" + Participant.ID + "-101"));
    }
}
