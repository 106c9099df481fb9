package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * A new participant of the local study as the tests meet them: activated from the launcher
 * (participant ID, the password set twice, the fingerprint offer cancelled), on the main screen
 * after its first sync; with the host's parts the screens rely on (Firebase, the job scheduler).
 */
public final class Participant {

    private static final String ID = "123456789";
    private static final String PASSWORD = "Diary-Study-2024";

    private Participant() {
    }

    /** From the launcher to the activation's password page (the participant ID accepted). */
    public static Activity passwordPage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        startFirebase(app);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity passCode = start(nextStarted());
        ViewGroup pin = passCode.findViewById(R.id.pinView);
        for (int i = 0; i < pin.getChildCount(); i++) {
            ((EditText) pin.getChildAt(i)).setText(ID.substring(i, i + 1));
        }
        View enterPassword = passCode.findViewById(R.id.btnEnterPassword);
        waitFor(enterPassword::isShown);
        enterPassword.performClick();
        return passCode;
    }

    /** Activates the participant and returns the main screen once its first sync is shown. */
    public static MainActivity activate() throws InterruptedException {
        FragmentActivity passCode = (FragmentActivity) passwordPage();
        ((EditText) passCode.findViewById(R.id.etPassword)).setText(PASSWORD);
        ((EditText) passCode.findViewById(R.id.etConfirmPassword)).setText(PASSWORD);
        passCode.findViewById(R.id.btnLogin).performClick();
        Intent main = null;
        long end = System.currentTimeMillis() + 10_000;
        while (main == null && System.currentTimeMillis() < end) {
            idle();
            for (Fragment f : passCode.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    f.getView().findViewById(R.id.cancelButton).performClick();
                }
            }
            main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        MainActivity activity = (MainActivity) start(main);
        // The first sync rebuilds the tables, then the drawer is redrawn with what the sync allows.
        String information = activity.getString(R.string.drawer_information);
        waitFor(() -> find(activity.getWindow().getDecorView(), information) != null);
        return activity;
    }

    /** Opens the pending tasks from the drawer, presses Start on the task and returns its screen. */
    public static Activity startTask(MainActivity main, String title) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.tasksRV);
        if (!list.isShown()) {
            click(main, main.getString(R.string.drawer_pending_tasks));
        }
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.titleTV)).getText())) {
                row.findViewById(R.id.startBTN).performClick();
                return start(nextStarted());
            }
        }
        throw new AssertionError("no task " + title);
    }

    /** Clicks the clickable view that holds the given text. */
    public static void click(Activity activity, String text) throws InterruptedException {
        idle();
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text);
        }
        view.performClick();
        idle();
    }

    /** The first text view under the view that shows the text. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app starts, waited for up to 10 s. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The host's part of the job the app enqueued for SyncAPIService: the scheduler holds it, then
     * runs its work (here on the test's thread).
     */
    public static void runSyncJob() throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(SyncAPIService.class.getName()))
                .findFirst().orElseThrow(() -> new AssertionError("no sync job enqueued"));
        scheduler.cancel(job.getId());
        Method work = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(SyncAPIService.class).create().get(), new Intent());
    }

    /** Runs the main looper (letting io threads work) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            idle();
        }
    }

    public static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The host's part of Firebase: the component registrars a built app's merged manifest lists,
     * and the app initialized with local options (an API key Firebase refuses before it sends
     * anything, so nothing leaves the machine).
     */
    private static void startFirebase(Application app) {
        if (!FirebaseApp.getApps(app).isEmpty()) {
            return;
        }
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.packageName = app.getPackageName();
        discovery.applicationInfo = app.getApplicationInfo();
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"messaging.FirebaseMessagingRegistrar",
                "installations.FirebaseInstallationsRegistrar", "datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar,
                    ComponentRegistrar.class.getName());
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build());
    }
}
