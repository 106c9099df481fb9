package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.timeline.TimelineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The background work: uploading completed tasks and sending the stage logs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ISettingsRepository settings = SettingsRepository.instance(app);
    private String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void completedTasksAreUploadedAndComeBackWithTheNextSync() {
        ActivityController<MainActivity> main = TestLogin.activate();
        TestLogin.waitForTimeline(main.get());
        // The consent has been signed on its screen, which keeps the signed document as its answer.
        TaskTable consent = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        consent.setCompleted(true);
        consent.setAnswers(SyncAPIService.createAnswerJSON(server + "files/consent.pdf", consent, settings));
        consent.update().blockingGet();

        // The welcome message is read and confirmed from the timeline.
        row(TestLogin.first(main.get().getWindow().getDecorView(), TimelineView.class), "Welcome").performClick();
        DisplayMessageActivity message = Robolectric.buildActivity(DisplayMessageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        message.findViewById(R.id.btnOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runJob(SyncAPIService.class);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(message.isFinishing());
        assertEquals(3, settings.getSyncVersion());
        // The upload unlocked the diary stage, so the server asks for a sync: back on the
        // dashboard it fetches the new state with the uploaded answers.
        assertTrue(settings.isAutoRefreshEnable());
        main.pause().stop().restart().start().resume();
        TestLogin.waitFor(() -> settings.getSyncVersion() == 4 && "Diary".equals(settings.getActiveStageName()));
        TaskTable synced = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        assertTrue(synced.isCompleted());
        assertTrue(synced.getAnswers().contains(server + "files/consent.pdf"));
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().isActive());
    }

    @Test
    public void stageLogsAreSentAndTheFailedOnesKept() {
        TestLogin.activate();
        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest(), new StageLogRequest()));
        runJob(StageLogService.class);
        assertTrue(settings.getStageLogRequest().isEmpty());

        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest()));
        TestServer.stop();
        runJob(StageLogService.class);
        assertEquals(1, settings.getStageLogRequest().size());
    }

    /**
     * Runs the work the program enqueued, as the host's job scheduler would. (Under Robolectric the
     * enqueueing itself is not seen: JobIntentService keeps the scheduler of the first test's app.)
     */
    private static void runJob(Class<? extends JobIntentService> type) {
        JobIntentService service = Robolectric.buildService(type).create().get();
        if (service instanceof SyncAPIService) {
            ((SyncAPIService) service).onHandleWork(new Intent());
        } else {
            ((StageLogService) service).onHandleWork(new Intent());
        }
        TestLogin.waitFor(() -> true);
    }

    /** The timeline's row with that title, scrolled into sight. */
    private static View row(TimelineView timeline, String title) {
        for (int i = 0; i < timeline.getAdapter().getItemCount(); i++) {
            int position = i;
            timeline.scrollToPosition(position);
            TestLogin.waitFor(() -> timeline.findViewHolderForAdapterPosition(position) != null);
            View row = timeline.findViewHolderForAdapterPosition(position).itemView;
            TextView text = row.findViewById(R.id.tvTitle);
            if (text != null && title.contentEquals(text.getText())) {
                return row.findViewById(R.id.rootCL);
            }
        }
        throw new AssertionError("no timeline row " + title);
    }
}
