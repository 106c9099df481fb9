package com.teltezo.claimit.presentation.medication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.views.pinview.Pinview;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * For the task screen tests: participant 234567891 logs in from the launcher against the local
 * server and the dashboard syncs the study, as a new user would; then the host's part (the job
 * scheduler running the sync job a screen enqueues) and small lookups.
 */
public final class StudyTasks {

    private StudyTasks() {
    }

    /** Logs in from the program's start, lets the dashboard sync, returns the task of the type. */
    public static TaskTable loginAndSync(TaskTable.TaskType type) throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A fresh process: JobIntentService keeps the job scheduler of the app that first enqueued.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // As the host: its merged manifest names Firebase's messaging components and it starts
        // Firebase with its options (once per app: an earlier test's is dropped); this key is
        // unusable, so no token is requested from outside.
        ServiceInfo components = new ServiceInfo();
        components.packageName = app.getPackageName();
        components.name = ComponentDiscoveryService.class.getName();
        components.metaData = new Bundle();
        for (Class<?> registrar : new Class<?>[]{FirebaseMessagingRegistrar.class, FirebaseInstallationsRegistrar.class}) {
            components.metaData.putString("com.google.firebase.components:" + registrar.getName(), ComponentRegistrar.class.getName());
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(components);
        for (FirebaseApp previous : FirebaseApp.getApps(app)) {
            previous.delete();
        }
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("claimit-local").setApiKey("local").build());

        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginPassCodeActivity activation = Robolectric.buildActivity(LoginPassCodeActivity.class, next(app)).setup().get();
        Pinview pin = activation.findViewById(R.id.pinView);
        String participant = "234567891";
        for (int i = 0; i < participant.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(participant.substring(i, i + 1));
        }
        View enterPassword = activation.findViewById(R.id.btnEnterPassword);
        waitFor(enterPassword::isShown);
        enterPassword.performClick();
        ((EditText) activation.findViewById(R.id.etPassword)).setText("secret12");
        activation.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> activation.isFinishing() || fingerprintOffer(activation) != null);
        if (fingerprintOffer(activation) != null) {
            fingerprintOffer(activation).getDialog().findViewById(R.id.cancelButton).performClick();
        }
        Robolectric.buildActivity(MainActivity.class, next(app)).setup();
        // The sync rebuilds the tables on a worker thread and stores the data version last.
        waitFor(() -> SettingsRepository.instance(app).getSyncVersion() > 1);
        return task(type);
    }

    private static DialogFragment fingerprintOffer(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : (DialogFragment) fragments.get(0);
    }

    private static TaskTable task(TaskTable.TaskType type) {
        for (TaskTable task : DatabaseHelper.getTaskFromTaskTable()) {
            if (task.getTaskType() == type) {
                return task;
            }
        }
        return null;
    }

    /** The next activity the program starts. */
    public static Intent next(Application app) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The job scheduler's part for the one sync job a screen enqueued: the job is taken off and
     * SyncAPIService handles its work (the upload), then the main looper delivers the outcome.
     */
    public static void runSyncJob() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitFor(() -> !scheduler.getAllPendingJobs().isEmpty());
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(SyncAPIService.class.getName(), jobs.get(0).getService().getClassName());
        scheduler.cancelAll();
        SyncAPIService service = Robolectric.buildService(SyncAPIService.class).create().get();
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** The task as the server now holds it, from a fresh sync with the participant's token. */
    public static JSONObject serverTask(long taskId) throws Exception {
        String token = SettingsRepository.instance(RuntimeEnvironment.getApplication()).getToken().getAccessToken();
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("claimit.server.url") + "api/syncDataV2").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("access_token=" + token + "&versionID=0").getBytes(StandardCharsets.UTF_8));
        }
        JSONArray tasks = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                .getJSONObject("data").getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            if (tasks.getJSONObject(i).getLong("task_id") == taskId) {
                return tasks.getJSONObject(i);
            }
        }
        throw new AssertionError("no task " + taskId + " on the server");
    }

    /** Whether a shown text view of the activity (a snackbar's too) reads the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
