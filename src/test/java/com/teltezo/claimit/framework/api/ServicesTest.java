package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The background work: uploading completed tasks and sending the stage logs. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
    private final String server = System.getProperty("claimit.server.url");

    @Test
    public void completedTasksAreUploadedAndComeBackWithTheNextSync() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        // The consent has been signed on its screen, which keeps the signed document as its answer.
        TaskTable consent = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        consent.setCompleted(true);
        consent.setAnswers(SyncAPIService.createAnswerJSON(server + "files/consent.pdf", consent, settings));
        consent.update().blockingGet();
        // The welcome message is read and confirmed, its question answered.
        DisplayMessageActivity message = Participant.startTask(main, "Welcome", DisplayMessageActivity.class);
        message.findViewById(R.id.btnOk).performClick();
        Screens.click(message, "Yes");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((SyncAPIService) enqueued(SyncAPIService.class, SyncAPIService.JOB_ID)).onHandleWork(new Intent());
        Screens.waitUntil("the message closed", message::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, settings.getSyncVersion());
        // The upload opened the diary stage, so the server asks for a sync; the dashboard's brings
        // the tasks back with the uploaded answers.
        assertTrue(settings.isAutoRefreshEnable());
        Participant.click(main.findViewById(R.id.rvDrawer), main.getString(R.string.drawer_dashboard));
        Screens.waitUntil("the next sync", () -> settings.getSyncVersion() == 4 && "Diary".equals(settings.getActiveStageName()));
        TaskTable synced = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        assertTrue(synced.isCompleted() && synced.getAnswers().contains(server + "files/consent.pdf"));
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet().isCompleted());
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().isActive());
    }

    @Test
    public void stageLogsAreSentAndTheFailedOnesKept() throws Exception {
        Screens.startHost();
        Participant.login(false);
        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest(), new StageLogRequest()));
        ((StageLogService) enqueued(StageLogService.class, StageLogService.JOB_ID)).onHandleWork(new Intent());
        assertTrue(settings.getStageLogRequest().isEmpty());

        settings.saveStageLogRequest(Arrays.asList(new StageLogRequest()));
        TestServer.stop();
        Robolectric.buildService(StageLogService.class).create().get().onHandleWork(new Intent());
        assertEquals(1, settings.getStageLogRequest().size());
    }

    /** The host's job scheduler holds the service's job: the service is built to handle its work. */
    private static JobIntentService enqueued(Class<? extends JobIntentService> type, int jobId) {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(type.getName(), scheduler.getPendingJob(jobId).getService().getClassName());
        return Robolectric.buildService(type).create().get();
    }
}
