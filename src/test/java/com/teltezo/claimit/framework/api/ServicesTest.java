package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The background work: uploading completed tasks and sending the stage logs. The test runs the
 * enqueued work as the host's job scheduler would (under Robolectric, JobIntentService keeps the
 * scheduler of the first test's app, so the enqueueing itself is not seen).
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
    private String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void completedTasksAreUploadedAndComeBackWithTheNextSync() {
        MainActivity main = TestLogin.activate().get();
        // The consent has been signed on its screen, which keeps the signed document as its answer.
        TaskTable consent = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        consent.setCompleted(true);
        consent.setAnswers(SyncAPIService.createAnswerJSON(server + "files/consent.pdf", consent, settings));
        consent.update().blockingGet();
        // The welcome message is read and confirmed.
        TestLogin.openDrawerItem(main, R.string.drawer_pending_tasks);
        TestLogin.row(main.findViewById(R.id.tasksRV), 1).findViewById(R.id.startBTN).performClick();
        DisplayMessageActivity message = Robolectric.buildActivity(DisplayMessageActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        message.findViewById(R.id.btnOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Robolectric.buildService(SyncAPIService.class).create().get().onHandleWork(new Intent());
        TestLogin.waitFor(() -> message.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, settings.getSyncVersion());
        // The upload opened the diary stage, so the server asks for a sync; the dashboard's brings
        // the tasks back with the uploaded answers.
        assertTrue(settings.isAutoRefreshEnable());
        TestLogin.openDrawerItem(main, R.string.drawer_dashboard);
        TestLogin.waitFor(() -> settings.getSyncVersion() == 4 && "Diary".equals(settings.getActiveStageName()));
        TaskTable synced = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        assertTrue(synced.isCompleted() && synced.getAnswers().contains(server + "files/consent.pdf"));
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().isActive());
    }

    @Test
    public void stageLogsAreSentAndTheFailedOnesKept() {
        TestLogin.activate();
        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest(), new StageLogRequest()));
        sendStageLogs();
        assertTrue(settings.getStageLogRequest().isEmpty());

        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest()));
        TestServer.stop();
        sendStageLogs();
        assertEquals(1, settings.getStageLogRequest().size());
    }

    private static void sendStageLogs() {
        Robolectric.buildService(StageLogService.class).create().get().onHandleWork(new Intent());
    }
}
