package com.teltezo.claimit.presentation.questionnaire;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionView;
import com.teltezo.claimit.presentation.views.pinview.Pinview;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a new participant activates the app, reaches the dashboard after its sync and opens
 * the study's evening diary (its daily_questionnaire task) there; then drives the diary's screen.
 */
final class Diary {

    private Diary() {
    }

    /** From the program's start to the diary's first page, as participant 123456789. */
    static QuestionnaireActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        firebase(app);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity activation = Robolectric.buildActivity(LoginPassCodeActivity.class, next(app)).setup().get();
        Pinview pin = activation.findViewById(R.id.pinView);
        for (int i = 0; i < 9; i++) {
            ((EditText) pin.getChildAt(i)).setText(String.valueOf("123456789".charAt(i)));
        }
        View enterPassword = activation.findViewById(R.id.btnEnterPassword);
        waitFor(enterPassword::isShown);
        enterPassword.performClick();
        ((TextView) activation.findViewById(R.id.etPassword)).setText("Evening#Diary24");
        ((TextView) activation.findViewById(R.id.etConfirmPassword)).setText("Evening#Diary24");
        activation.findViewById(R.id.btnLogin).performClick();
        // Where the sensor can be used, fingerprint login is offered: the participant declines.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(app).peekNextStartedActivity() != null);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next(app)).setup().get();
        waitFor(() -> find(main.findViewById(R.id.timelineView), "Evening diary") != null);
        click(main.findViewById(R.id.timelineView), "Evening diary");
        return Robolectric.buildActivity(QuestionnaireActivity.class, next(app)).setup().get();
    }

    /**
     * Firebase as the host's merged manifest would set it up. The API key is one Firebase refuses,
     * so its installations client fails before it would go on the network.
     */
    private static void firebase(Application app) {
        if (!FirebaseApp.getApps(app).isEmpty()) {
            return; // Firebase keeps its app for the whole test run
        }
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
    }

    /** The question on show. */
    static QuestionView shown(QuestionnaireActivity diary) {
        ShadowLooper.idleMainLooper();
        RecyclerView questions = diary.findViewById(R.id.questionsRV);
        LinearLayoutManager layout = (LinearLayoutManager) questions.getLayoutManager();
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
        assertTrue("Next is enabled", next.isEnabled());
        next.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses Next up to the finish screen, then Finish. */
    static void finish(QuestionnaireActivity diary) {
        ViewFlipper pages = diary.findViewById(R.id.flipper);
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
                found = view;
            }
        }
        return found == null ? null : found.getText().toString();
    }

    /** Taps the clickable view that holds the given text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static TextView find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Every visible view of the given type under the root, in drawing order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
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
        Method work = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** The diary task as the server holds it now, fetched with the participant's token. */
    static JSONObject serverTask(long id) throws Exception {
        String token = SettingsRepository.instance(RuntimeEnvironment.getApplication()).getToken().getAccessToken();
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("claimit.server.url") + "api/syncDataV2").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("access_token=" + URLEncoder.encode(token, "UTF-8") + "&versionID=0").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            JSONArray tasks = data.getJSONArray("tasks");
            for (int i = 0; i < tasks.length(); i++) {
                if (tasks.getJSONObject(i).getLong("id") == id) {
                    return tasks.getJSONObject(i).put("dynamic_variables", data.getString("dynamic_variables"));
                }
            }
        }
        throw new AssertionError("no task " + id);
    }

    /** The answers stored on the diary's task row, by question id. */
    static Map<String, String> answers() throws Exception {
        JSONArray stored = new JSONArray(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().getAnswers());
        Map<String, String> answers = new HashMap<>();
        for (int i = 0; i < stored.length(); i++) {
            answers.put(stored.getJSONObject(i).getString("questionID"), stored.getJSONObject(i).getString("answer"));
        }
        return answers;
    }

    static Intent next(Application app) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
