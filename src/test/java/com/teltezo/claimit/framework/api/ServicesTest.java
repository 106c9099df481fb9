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
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.consent.ConsentSignActivityTest;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The background work: uploading completed tasks and sending the stage logs. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
    /**
     * The study server's base URL. Uploaded answers hold file URLs under it, so the synced answers
     * can be matched by plain string search.
     */
    private final String server = System.getProperty("claimit.server.url");

    @Test
    public void completedTasksAreUploadedAndComeBackWithTheNextSync() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        // The consent has been signed on its screen, which keeps the signed document as its answer.
        TaskTable consent = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        // In the fresh study, primary id 1 is the consent task.
        consent.setCompleted(true);
        // The answer JSON keeps the signed document's URL. The check after the sync looks for this
        // exact string.
        consent.setAnswers(SyncAPIService.createAnswerJSON(server + "files/consent.pdf", consent, settings));
        consent.update().blockingGet();
        // The welcome message is read and confirmed, its question answered.
        DisplayMessageActivity message = answerWelcome(main);
        // The confirmation dialog stays up until the upload has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((SyncAPIService) enqueued(SyncAPIService.class, SyncAPIService.JOB_ID)).onHandleWork(new Intent());
        // onHandleWork was called directly, so the upload has run on this thread by this point.
        Screens.waitUntil("the message closed", message::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The version is 3 after the upload and 4 once the dashboard's sync has come back.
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

    /**
     * Answering the welcome message and signing the consent each queue a log of the task; the
     * stage-log job the main screen enqueued sends them to the server.
     */
    @Test
    public void completedTasksAreLoggedAndTheStageLogJobSendsTheLogs() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        answerWelcome(main);
        ConsentSignActivityTest.signConsent();
        Participant.enterPassword(Participant.PASSWORD);
        Participant.await(() -> DatabaseHelper.getStageTask(101).blockingGet().isCompleted(), "the consent is signed");

        ((StageLogService) enqueued(StageLogService.class, StageLogService.JOB_ID)).onHandleWork(new Intent());
        // The server's admin endpoint returns, as a JSON array, the logs it received for the
        // participant.
        JSONArray logs = new JSONArray(Screens.post("admin/stageLogs", "participant_id=" + Participant.ID));
        // The logs arrive in the order they were queued: the welcome answer (task 102) before the
        // consent (task 101, stage 1).
        assertEquals(2, logs.length());
        assertEquals(102, logs.getJSONObject(0).getLong("taskID"));
        assertEquals(101, logs.getJSONObject(1).getLong("taskID"));
        assertEquals(1, logs.getJSONObject(1).getInt("stageID"));
        // Logs that were sent are removed from the local queue.
        assertTrue(settings.getStageLogRequest().isEmpty());
    }

    @Test
    public void aStageLogThatCannotBeSentIsKept() throws Exception {
        Screens.startHost();
        answerWelcome(Participant.login(false));
        // With the server stopped the send fails, and the one log queued by the welcome answer has
        // to stay queued.
        TestServer.stop();
        Robolectric.buildService(StageLogService.class).create().get().onHandleWork(new Intent());
        assertEquals(1, settings.getStageLogRequest().size());
    }

    /** Opens the welcome message from the task list, confirms it and answers its question. */
    private static DisplayMessageActivity answerWelcome(MainActivity main) throws Exception {
        DisplayMessageActivity message = Participant.startTask(main, "Welcome", DisplayMessageActivity.class);
        message.findViewById(R.id.btnOk).performClick();
        Screens.click(message, "Yes");
        return message;
    }

    /** The host's job scheduler holds the service's job: the service is built to handle its work. */
    private static JobIntentService enqueued(Class<? extends JobIntentService> type, int jobId) {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getPendingJob returns null when no job with that id is pending, so a job that was never
        // enqueued fails here.
        assertEquals(type.getName(), scheduler.getPendingJob(jobId).getService().getClassName());
        return Robolectric.buildService(type).create().get();
    }
}
