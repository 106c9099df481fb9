package com.teltezo.claimit.presentation.questionnaire;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: a new participant activates the app, reaches the dashboard after its sync and opens
 * the study's evening diary (its daily_questionnaire task) there; then drives the diary's screen.
 */
final class Diary {

    private Diary() {
    }

    /**
     * From the program's start to the diary's first page, as participant 123456789, on a
     * phone-sized screen: the dashboard's calendar leaves Robolectric's default one no room for
     * the task list.
     */
    static QuestionnaireActivity open() throws Exception {
        Screens.startHost();
        MainActivity main = Screens.activate("123456789", "Evening#Diary24");
        Screens.click(main, "Evening diary");
        return Screens.next(QuestionnaireActivity.class);
    }

    /** The question on show. */
    static QuestionView shown(QuestionnaireActivity diary) {
        // Idled first so pending scrolls and layouts have run.
        ShadowLooper.idleMainLooper();
        RecyclerView questions = diary.findViewById(R.id.questionsRV);
        LinearLayoutManager layout = (LinearLayoutManager) questions.getLayoutManager();
        // The question on show is taken to be the first visible item.
        return (QuestionView) layout.findViewByPosition(layout.findFirstVisibleItemPosition());
    }

    /** The answer view of the question on show (the fourth child, after title, definition, image). */
    @SuppressWarnings("unchecked")
    static <T extends View> T answer(QuestionnaireActivity diary) {
        return (T) shown(diary).getChildAt(3);
    }

    static String text(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses Next, which must be enabled. */
    static void next(QuestionnaireActivity diary) {
        ShadowLooper.idleMainLooper();
        View next = diary.findViewById(R.id.nextQuestionBTN);
        // performClick runs the listener even on a disabled view, so the enabled state is asserted
        // first.
        assertTrue("Next is enabled", next.isEnabled());
        next.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses Next up to the finish screen, then Finish. */
    static void finish(QuestionnaireActivity diary) {
        ViewFlipper pages = diary.findViewById(R.id.flipper);
        // Child 1 is taken as the question pages; the loop ends once the flipper shows any other
        // child. A disabled Next stops it with a failed assertion.
        while (pages.getDisplayedChild() == 1) {
            next(diary);
        }
        diary.findViewById(R.id.finishBTN).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dialog on show. */
    static android.app.Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the snackbar last shown under the root view, or null. */
    static String snackbar(View root) {
        ShadowLooper.idleMainLooper();
        TextView found = null;
        for (TextView view : all(root, TextView.class)) {
            if (view.getId() == com.google.android.material.R.id.snackbar_text) {
                // The last match in drawing order is kept, so the latest of several snackbars
                // wins.
                found = view;
            }
        }
        return found == null ? null : found.getText().toString();
    }

    /** Taps the clickable view that holds the given text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Walks up to the nearest ancestor with a click listener. If none exists up to the root,
        // the cast or the call fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static TextView find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // Only shown views with exactly this text count.
            if (view.isShown() && view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Every visible view of the given type under the root, in drawing order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // INVISIBLE and GONE views are skipped along with their subtrees.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The host runs the upload job the screen enqueued (SyncAPIService's work): here the test does
     * the host's part.
     */
    static void runUploadJob() throws Exception {
        SyncAPIService service = Robolectric.setupService(SyncAPIService.class);
        // Looked up on SyncAPIService itself, which declares its own onHandleWork.
        Method work = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** The diary task as the server holds it now, with the participant's dynamic variables. */
    static JSONObject serverTask(long id) throws Exception {
        String token = Screens.settings().getToken().getAccessToken();
        JSONObject data = new JSONObject(Screens.post("syncDataV2", "versionID=0&access_token=" + token)).getJSONObject("data");
        JSONArray tasks = data.getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            // Matched by "id", not "task_id". dynamic_variables sits beside the tasks in the
            // reply, so it is copied onto the task.
            if (tasks.getJSONObject(i).getLong("id") == id) {
                return tasks.getJSONObject(i).put("dynamic_variables", data.getString("dynamic_variables"));
            }
        }
        throw new AssertionError("no task " + id);
    }

    /** The answers stored on the diary's task row, by question id. */
    static Map<String, String> answers() throws Exception {
        // Row 3 is read as the diary's row. When question ids repeat, the last answer wins.
        JSONArray stored = new JSONArray(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().getAnswers());
        Map<String, String> answers = new HashMap<>();
        for (int i = 0; i < stored.length(); i++) {
            answers.put(stored.getJSONObject(i).getString("questionID"), stored.getJSONObject(i).getString("answer"));
        }
        return answers;
    }
}
