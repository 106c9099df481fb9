package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A new participant (123456789 of the local study) activated from the program's start, and the
 * host's part around it for the document jobs: waits for work on other threads, dialogs, texts;
 * for the message, help, chat and task jobs: a drawer entry, a task started from the pending tasks.
 */
public final class Participant {

    /**
     * The local study's activation credentials for this participant. The sign tests type PASSWORD
     * at the sign screen's prompt, so it must stay the one the participant activates with.
     */
    public static final String ID = "123456789";
    public static final String PASSWORD = "Consent#2024ok";
    /** A participant who signed the consent's first version; the trial now holds its second. */
    public static final String UPDATE_ID = "456789123";
    public static final String UPDATE_PASSWORD = "Update#2024ok";

    private Participant() {
    }

    /**
     * Activates the participant from the launcher (Screens.startHost first); returns the main
     * screen once its first sync has stored the tasks. Fingerprint login: accepted or declined.
     */
    public static MainActivity login(boolean fingerprint) throws Exception {
        return login(ID, PASSWORD, fingerprint);
    }

    /** Activates another participant of the local study in the same way. */
    public static MainActivity login(String id, String password, boolean fingerprint) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activation, so the screens it opens already find storage access
        // given.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each test is a new process: no earlier test's screens on the event bus, and no job
        // scheduler of an earlier app kept by the job library.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The field is static, so the receiver is null. Cleared, the next EventBus.getDefault()
        // builds a new bus with no subscribers left from an earlier test.
        bus.set(null, null);
        // This static map keeps one enqueuer per service; emptied, the next enqueue builds one for
        // this test's application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Read before activating, so the wait below can tell the new sync from the version already
        // stored.
        int version = Screens.settings().getSyncVersion();
        MainActivity main = Screens.activate(id, password, fingerprint);
        // The sync stores the tasks, then the data version, and the withdrawal option last.
        await(() -> Screens.settings().getSyncVersion() != version && Screens.settings().showWithdrawTab(),
                "the first sync is stored");
        return main;
    }

    /** Opens a synced document task as the dashboard does; waits until its last page shows. */
    public static DocumentSignActivity openDocumentTask(long taskId) throws Exception {
        // blockingGet reads on this thread, so the task must already be stored by the login's
        // sync.
        TaskTable task = DatabaseHelper.getStageTask(taskId).blockingGet();
        DocumentSignActivity screen = Robolectric.buildActivity(DocumentSignActivity.class,
                DocumentSignActivity.getCallingIntent(RuntimeEnvironment.getApplication(), task.getId(), task.getTaskId())).setup().get();
        // Agree is enabled only once the document is read to its last page, which is what the wait
        // keys on.
        View agree = screen.findViewById(R.id.btnAgree);
        await(agree::isEnabled, "the document is read to its last page");
        return screen;
    }

    /** Opens the signed-documents list from the drawer and waits until the consent is listed. */
    public static void openDocumentList(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rvDrawer), main.getString(R.string.drawer_eic_document));
        await(() -> shows(main.getWindow().getDecorView(), "Informed consent v2"), "the documents are listed");
    }

    /** Signs on the pad of the sign screen and presses Done. */
    public static void drawSignature(Activity screen) {
        View pad = screen.findViewById(R.id.signaturePad);
        // All three events share one down time, 50 ms apart: a stroke from (20,30) through (60,50)
        // to (90,40). The pad thus holds a line, not a lone dot, before Done.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 90, 40, 0));
        screen.findViewById(R.id.btnDone).performClick();
    }

    /** Answers the password prompt of the sign screen. */
    public static void enterPassword(String password) throws InterruptedException {
        ((EditText) dialogView(R.id.etPassword)).setText(password);
        // The password field and Continue are looked up in whichever dialog shows them, so a
        // dialog still opening is waited for.
        dialogView(R.id.btnContinue).performClick();
    }

    /** The view of that id in the showing dialog, once a dialog with it shows. */
    public static View dialogView(int id) throws InterruptedException {
        // Read again on each try: the latest dialog counts only once it shows and holds the view.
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
        // One looper turn first, so views added meanwhile are laid out before the search.
        await(() -> true, "the screen is laid out");
        View view = find(root, text);
        // The text must show under root, in a view with a click listener or inside one. Otherwise
        // this throws rather than clicking nothing.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view under that root showing the text, or null. */
    public static View find(View root, String text) {
        // The whole text must match, not a part. The search is depth-first, so the first match in
        // child order wins.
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

    /** Runs the main looper, its clock going on, until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is on the wall clock, since each turn below moves the looper's own clock on
        // by 20 ms. That gives at most about 750 turns.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // An AssertionError, so a timeout fails the test and names what was awaited.
                throw new AssertionError("waited in vain until " + what);
            }
            // Runs what falls due in the next 20 ms of looper time. The sleep then gives sync and
            // job threads real time to post their results.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A frame passes: views changed meanwhile are laid out again.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Opens the drawer and taps one of its entries. */
    public static void drawer(MainActivity main, String entry) throws InterruptedException {
        // Opened without animation, so the entry is clickable at once.
        Screens.first(main.getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START, false);
        Screens.click(main, entry);
    }

    /** Presses Start on the task in the pending tasks and returns the screen that opens. */
    public static <T extends Activity> T startTask(MainActivity main, String title, Class<T> screen) throws Exception {
        RecyclerView list = main.findViewById(R.id.tasksRV);
        // The pending tasks are opened only if the list is not already on screen.
        if (!list.isShown()) {
            drawer(main, main.getString(R.string.drawer_pending_tasks));
        }
        // An array, as the lambda can only capture an effectively final variable, yet must hand
        // out the button.
        View[] start = new View[1];
        // The list may be rebuilt while it is read, so each try reads it again, row by row.
        Screens.waitUntil("the task " + title, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Rows off screen are not laid out, and findViewByPosition gives null for them.
                // Each row is scrolled to and a frame run first.
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row != null && title.contentEquals(((TextView) row.findViewById(R.id.titleTV)).getText())) {
                    start[0] = row.findViewById(R.id.startBTN);
                    return true;
                }
            }
            return false;
        });
        start[0].performClick();
        return Screens.next(screen);
    }
}
