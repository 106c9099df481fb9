package com.teltezo.claimit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.views.pinview.Pinview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the host (local server, push service) and a new user's moves through the screens.
 */
public final class Screens {

    /** The activities shown in this test, so that those which finish can be destroyed. */
    private static final List<ActivityController<?>> SHOWN = new ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the local server and the host's push service (a FirebaseApp without a project, so
     * it gives no device token).
     */
    public static void startHost() throws IOException {
        SHOWN.clear();
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:0:android:0").build());
        }
    }

    /** The intent of the next activity the program starts, waiting up to ten seconds. */
    public static Intent started() throws InterruptedException {
        return StartTest.nextStartedActivity(RuntimeEnvironment.getApplication(), 10_000);
    }

    /** Shows an activity as the host does, after destroying those that have finished. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        for (Iterator<ActivityController<?>> i = SHOWN.iterator(); i.hasNext(); ) {
            ActivityController<?> controller = i.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                i.remove();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SHOWN.add(controller);
        return controller.get();
    }

    /** Follows the next started activity and shows it. */
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = started();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return show(expected, intent);
    }

    /** The program's start: the launcher, then the screen it opens after the splash. */
    public static <T extends Activity> T start(Class<T> expected) throws Exception {
        show(LoginActivity.class, null);
        return next(expected);
    }

    /**
     * A new user's activation through the screens, fingerprint login declined; returns the main
     * screen it opens.
     */
    public static MainActivity activate(String participantId, String password) throws Exception {
        LoginPassCodeActivity screen = start(LoginPassCodeActivity.class);
        typePin(screen, participantId);
        click(screen, "Enter password");
        type(screen.findViewById(R.id.etPassword), password);
        EditText confirm = screen.findViewById(R.id.etConfirmPassword);
        if (confirm.isShown()) {
            type(confirm, password);
        }
        screen.findViewById(R.id.btnLogin).performClick();
        click(screen, "Cancel");
        return next(MainActivity.class);
    }

    /** The start of a known user whose session has ended: the login form after the splash. */
    public static LoginActivity loginForm() throws InterruptedException {
        LoginActivity login = show(LoginActivity.class, null);
        ViewFlipper flipper = first(login.getWindow().getDecorView(), ViewFlipper.class);
        waitUntil("the login form", () -> flipper.getDisplayedChild() == 1);
        return login;
    }

    public static ISettingsRepository settings() {
        return SettingsRepository.instance(RuntimeEnvironment.getApplication());
    }

    /** Posts a form to the local server, as another of its clients would; returns the reply. */
    public static String post(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("claimit.server.url") + "api/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The shown view whose text is the given one, in the activity or a dialog of it; null if none. */
    public static TextView text(Activity activity, String text) {
        for (View root : roots(activity)) {
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the text shows, e.g. a message in a snackbar. */
    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\"", () -> text(activity, text) != null);
        return text(activity, text);
    }

    /** Clicks the shown view with that text, or the first clickable view around it. */
    public static void click(Activity activity, String text) throws InterruptedException {
        View view = waitForText(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Types a participant ID into the PIN boxes, as the user does digit by digit. */
    public static void typePin(Activity activity, String participantId) {
        ViewGroup pinview = first(activity.getWindow().getDecorView(), Pinview.class);
        for (int i = 0; i < participantId.length(); i++) {
            ((EditText) pinview.getChildAt(i)).setText(participantId.substring(i, i + 1));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialogs, then the activity. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
