package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A new participant (123456789 of the local study) activated from the program's start, and the
 * host's part around it: the started activities, waits for work on other threads, permissions.
 */
public final class Participant {

    public static final String ID = "123456789";
    public static final String PASSWORD = "Consent#2024ok";

    private Participant() {
    }

    /**
     * Activates the participant from the launcher; returns the main screen once its first sync has
     * stored the tasks. Fingerprint login is offered: accepted (the host's sensor matches) or not.
     */
    public static MainActivity login(boolean fingerprint) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's FirebaseApp, with no server keys, so that it reaches no Firebase host; the
        // components its libraries' manifests declare, as an installed app's merged manifest has.
        if (FirebaseApp.getApps(app).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = ComponentDiscoveryService.class.getName();
            discovery.metaData = new Bundle();
            for (Class<?> registrar : new Class<?>[]{FirebaseMessagingRegistrar.class, FirebaseInstallationsRegistrar.class}) {
                discovery.metaData.putString("com.google.firebase.components:" + registrar.getName(), ComponentRegistrar.class.getName());
            }
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build());
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each test is a new process: the job library's static cache of job schedulers, which
        // Robolectric keeps from earlier tests, starts empty.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        int version = SettingsRepository.instance(app).getSyncVersion();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity activation = start(LoginPassCodeActivity.class);
        LinearLayout pin = activation.findViewById(R.id.pinView);
        for (int i = 0; i < ID.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(ID.substring(i, i + 1));
        }
        View enterPassword = activation.findViewById(R.id.btnEnterPassword);
        await(enterPassword::isShown, "the participant ID is verified");
        enterPassword.performClick();
        ((EditText) activation.findViewById(R.id.etPassword)).setText(PASSWORD);
        ((EditText) activation.findViewById(R.id.etConfirmPassword)).setText(PASSWORD);
        activation.findViewById(R.id.btnLogin).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                || shadowOf(app).peekNextStartedActivity() != null, "the login answers");
        if (shadowOf(app).peekNextStartedActivity() == null) {
            ShadowDialog.getLatestDialog().findViewById(fingerprint ? R.id.enableButton : R.id.cancelButton).performClick();
        }
        if (fingerprint) {
            await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, "the fingerprint prompt shows");
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        }
        MainActivity main = (MainActivity) start(MainActivity.class);
        // The data version is stored once the synced tasks are.
        await(() -> SettingsRepository.instance(app).getSyncVersion() != version, "the first sync stores the tasks");
        return main;
    }

    /** Opens a synced document task as the dashboard does; waits until its last page shows. */
    public static DocumentSignActivity openDocumentTask(long taskId) throws Exception {
        TaskTable task = DatabaseHelper.getStageTask(taskId).blockingGet();
        DocumentSignActivity screen = Robolectric.buildActivity(DocumentSignActivity.class,
                DocumentSignActivity.getCallingIntent(RuntimeEnvironment.getApplication(), task.getId(), task.getTaskId())).setup().get();
        View agree = screen.findViewById(R.id.btnAgree);
        await(agree::isEnabled, "the document is read to its last page");
        return screen;
    }

    /** Opens the signed-documents list from the drawer and waits until the consent is listed. */
    public static void openDocumentList(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rvDrawer), main.getString(R.string.drawer_eic_document));
        await(() -> shows(main.getWindow().getDecorView(), "Informed consent v1"), "the documents are listed");
    }

    /** Signs on the pad of the sign screen and presses Done. */
    public static void drawSignature(Activity screen) {
        View pad = screen.findViewById(R.id.signaturePad);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 90, 40, 0));
        screen.findViewById(R.id.btnDone).performClick();
    }

    /** Answers the password prompt of the sign screen. */
    public static void enterPassword(String password) throws InterruptedException {
        ((EditText) dialogView(R.id.etPassword)).setText(password);
        dialogView(R.id.btnContinue).performClick();
    }

    /** The view of that id in the showing dialog, once a dialog with it shows. */
    public static View dialogView(int id) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, "a dialog with " + id + " shows");
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Whether a view under that root shows the text (a snackbar's, say). */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the text under that root as a finger would: its nearest clickable view. */
    public static void click(View root, String text) throws InterruptedException {
        await(() -> true, "the screen is laid out");
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view under that root showing the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the sync job the program queued on a worker thread, as the host's job scheduler would. */
    public static void runQueuedSync() throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        await(() -> !scheduler.getAllPendingJobs().isEmpty(), "a sync is queued");
        scheduler.cancelAll();
        SyncAPIService service = Robolectric.buildService(SyncAPIService.class).create().get();
        Method work = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                work.invoke(service, new Intent());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        await(() -> !worker.isAlive(), "the sync job ends");
    }

    /** Builds and shows the next activity of that class the program started. */
    public static Activity start(Class<? extends Activity> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    /** The next intent for that activity the program started, skipping others. */
    public static Intent next(Class<? extends Activity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()))) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        }, type.getSimpleName() + " is started");
        return found[0];
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain until " + what);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A frame passes: views changed meanwhile are laid out again.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }
}
