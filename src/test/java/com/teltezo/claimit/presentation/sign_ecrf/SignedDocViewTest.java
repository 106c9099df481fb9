/*
 * Signs a pending notice for one participant and then uses that notice's row in the
 * signed-documents list. Preview and print each ask for a password in a dialog, and the mailed
 * copy is confirmed in a dialog. Signing has to come first, since the test waits for the row's
 * preview action to show before using it. option finds an action view within the notice's own row,
 * and enterDocumentPassword waits for the password dialog, fills it and confirms it.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.sign_ecrf.print.PrintJobMonitorService;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The signed-documents list: a document signed (here the notice, as its pending update) can be
 * previewed and printed after the participant ID is given as its password, and mailed.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedDocViewTest {

    /**
     * This row title both opens the pending notice and locates its row in the signed list.
     */
    private static final String NOTICE = "Data protection notice v1";

    @Before
    public void startServer() throws Exception {
        // The test host has to be running before login.
        Screens.startHost();
    }

    @Test
    public void signedDocumentIsPreviewedMailedAndPrinted() throws Exception {
        MainActivity main = Participant.login(false);
        View screen = main.getWindow().getDecorView();
        Participant.openDocumentList(main);
        Participant.click(screen, NOTICE);
        // Clicking the notice opens the pending document screen, where agree stays disabled until
        // the last page.
        PendingDocumentActivity pending = Screens.next(PendingDocumentActivity.class);
        View agree = pending.findViewById(R.id.btnAgree);
        Participant.await(agree::isEnabled, "the notice is read to its last page");
        agree.performClick();
        // The pending screen finishing is the signal that the signed notice was stored and
        // downloaded.
        Participant.await(pending::isFinishing, "the signed notice is stored and downloaded");
        // Going to the dashboard and reopening the list shows the notice with its signed actions.
        Participant.click(main.findViewById(R.id.rvDrawer), main.getString(R.string.drawer_dashboard));
        Participant.openDocumentList(main);
        Participant.await(() -> option(screen, R.id.tvPreview).isShown(), "the notice is listed as signed");

        option(screen, R.id.tvPreview).performClick();
        // A wrong password leaves the preview unopened and puts the mismatch text into the latest
        // dialog.
        enterDocumentPassword("987654321");
        assertTrue(Participant.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The password does not match."));
        // The participant ID is the document password, and with it the viewer intent is started.
        enterDocumentPassword(Participant.ID);
        // The extras carry the title and the local path of the file to show; the path must exist
        // as a file.
        Intent preview = Screens.started();
        assertEquals("Data protection notice", preview.getStringExtra("title"));
        assertTrue(new File(preview.getStringExtra("filename")).isFile());
        // Building the viewer from that same intent shows the title reaches the screen.
        assertEquals("Data protection notice", Robolectric.buildActivity(PdfViewerActivity.class, preview).setup().get().getTitle());

        // Email reports its result in a dialog, which is dismissed with its positive button so
        // later steps see a fresh dialog.
        option(screen, R.id.tvEmail).performClick();
        Participant.await(() -> Participant.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "The document has been sent to anna.p@example.com."), "the copy is mailed");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Print asks for the same password as preview.
        option(screen, R.id.tvPrint).performClick();
        enterDocumentPassword(Participant.ID);
        // getNextStartedService removes one started service per call, so the poll keeps taking
        // services until the monitor's class shows up.
        Participant.await(() -> {
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return service != null && service.getComponent().getClassName().equals(PrintJobMonitorService.class.getName());
        }, "the print job is handed over with its monitor");
        // Printing also leaves a file at the app's temp path.
        assertTrue(new File(Utils.getTempFilePath(main)).isFile());
    }

    /** The action of that id on the notice's row. */
    private static View option(View screen, int id) {
        // The text view holding the title sits inside the row, so the loop walks up parents until
        // it reaches the row root rootCL.
        View row = Participant.find(screen, NOTICE);
        while (row.getId() != R.id.rootCL) {
            row = (View) row.getParent();
        }
        // The search is limited to that row, so an action with the same id on another row is not
        // returned.
        return row.findViewById(id);
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, types the password into the first
     * child of the custom view's first child, and confirms with the positive button.
     */
    private static void enterDocumentPassword(String password) throws InterruptedException {
        Participant.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(),
                "the document password is asked");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's own view: the password field above its error line.
        ViewGroup field = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) field.getChildAt(0)).setText(password);
        // The positive button submits the password, for both the wrong and the right attempt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
