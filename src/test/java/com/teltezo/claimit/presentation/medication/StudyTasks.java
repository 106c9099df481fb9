package com.teltezo.claimit.presentation.medication;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * For the task screen tests: participant 234567891 activates from the program's start and the
 * dashboard syncs the study; the job scheduler's part for the sync job a screen enqueues; the task
 * as the server holds it.
 */
public final class StudyTasks {

    /**
     * Static helpers only.
     */
    private StudyTasks() {
    }

    /** Activates, lets the dashboard sync and returns the synced task of the type. */
    public static TaskTable loginAndSync(TaskTable.TaskType type) throws Exception {
        // A fresh process: no earlier test's screens on the event bus, and no job scheduler of an
        // earlier app kept by JobIntentService.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the field cleared, EventBus.getDefault() builds a new bus, and screens registered
        // by earlier tests are gone.
        bus.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Screens.startHost();
        Screens.activate("234567891", "Keller#2024ok");
        // The sync rebuilds the tables on a worker thread and stores the data version last.
        Screens.waitUntil("the first sync", () -> Screens.settings().getSyncVersion() > 1);
        // The tables are read only after the version is stored, so the synced tasks are complete.
        for (TaskTable task : DatabaseHelper.getTaskFromTaskTable()) {
            if (task.getTaskType() == type) {
                return task;
            }
        }
        throw new AssertionError("no " + type + " task synced");
    }

    /**
     * The job scheduler's part for the one sync job a screen enqueued: the job is taken off and
     * SyncAPIService handles its work (the upload), then the main looper delivers the outcome.
     */
    public static void runSyncJob() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The stage-log job the main screen enqueues is not the screen's.
        scheduler.cancel(StageLogService.JOB_ID);
        Screens.waitUntil("the sync job", () -> !scheduler.getAllPendingJobs().isEmpty());
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Exactly one pending job: a second enqueue, or one left behind, fails the test.
        assertEquals(1, jobs.size());
        assertEquals(SyncAPIService.class.getName(), jobs.get(0).getService().getClassName());
        // Cleared before the work runs, so the next call finds only the job enqueued after it.
        scheduler.cancelAll();
        SyncAPIService service = Robolectric.buildService(SyncAPIService.class).create().get();
        // onHandleWork is protected, so it is reached by reflection and called directly, bypassing
        // the scheduler.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        // The outcome is posted to the main looper, and idling it delivers the outcome before
        // callers check isFinishing.
        ShadowLooper.idleMainLooper();
    }

    /** The task as the server now holds it, from a fresh sync with the participant's token. */
    public static JSONObject serverTask(long taskId) throws Exception {
        String reply = Screens.post("syncDataV2", "versionID=0&access_token=" + Screens.settings().getToken().getAccessToken());
        JSONArray tasks = new JSONObject(reply).getJSONObject("data").getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            // Matched by task_id, the server's task id, not the local row id.
            if (tasks.getJSONObject(i).getLong("task_id") == taskId) {
                return tasks.getJSONObject(i);
            }
        }
        throw new AssertionError("no task " + taskId + " on the server");
    }
}
