/*
 * Logs in, which syncs the tasks, then opens the viewer for the PDF task's local row. The test
 * waits until the downloaded file shows its first page, then checks the page count, the title and
 * that the file was saved under App.filePath.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.Participant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The PDF task: opened from the synced task row, it downloads the task's PDF and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    public void downloadsAndShowsTheTaskPdf() throws Exception {
        Participant.login(false);
        // The viewer's intent takes the row id of stage task 108, not the task id itself.
        long rowId = DatabaseHelper.getStageTask(108).blockingGet().getId();
        PdfViewerActivity screen = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), rowId)).setup().get();

        // The page shows only after the download finishes, so the test polls until the current
        // page is 1.
        Participant.await(() -> screen.currentPage == 1, "the downloaded guide shows its first page");
        assertEquals(1, screen.totalPage);
        assertEquals("Study guide", screen.getTitle().toString());
        assertTrue(new File(App.filePath(), "study-guide.pdf").isFile());
    }
}
