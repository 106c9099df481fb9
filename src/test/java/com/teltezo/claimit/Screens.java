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
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.views.pinview.Pinview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test helper: the host (local server, push service) and a new user's moves through the screens.
 */
public final class Screens {

    /** The activities shown in this test, so that those which finish can be destroyed. */
    private static final List<ActivityController<?>> SHOWN = new ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the local server and the host's push service: the default FirebaseApp from the app's
     * values, as Firebase's init provider creates it on a phone (placeholders: no device token).
     */
    public static void startHost() throws IOException {
        SHOWN.clear();
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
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

    /** Recreates a shown activity as turning the phone does; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : SHOWN) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError(activity + " is not shown");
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
     * A new user's activation through the screens, fingerprint login turned on with the sensor or
     * declined; returns the main screen it opens.
     */
    public static MainActivity activate(String participantId, String password, boolean fingerprint) throws Exception {
        LoginPassCodeActivity screen = start(LoginPassCodeActivity.class);
        typePin(screen, participantId);
        click(screen, "Enter password");
        type(screen.findViewById(R.id.etPassword), password);
        EditText confirm = screen.findViewById(R.id.etConfirmPassword);
        if (confirm.isShown()) {
            type(confirm, password);
        }
        screen.findViewById(R.id.btnLogin).performClick();
        click(screen, fingerprint ? "Enable" : "Cancel");
        if (fingerprint) {
            touchTheSensor();
        }
        return next(MainActivity.class);
    }

    public static MainActivity activate(String participantId, String password) throws Exception {
        return activate(participantId, password, false);
    }

    /** A matching finger on the sensor while the biometric prompt shows. */
    public static void touchTheSensor() throws InterruptedException {
        waitUntil("the biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
    }

    /** The app was last left six minutes ago, more than the trial's five-minute session. */
    public static void leaveTheAppForSixMinutes() {
        settings().saveTimeout(System.currentTimeMillis() - 6 * 60_000L);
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
    public static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("claimit.server.url") + "api/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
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

    /** Waits until a view with the text shows, in the activity or a dialog, e.g. a snackbar's. */
    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        Predicate<View> wanted = v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
        View[] found = new View[1];
        waitUntil("\"" + text + "\"", () -> {
            found[0] = first(activity.getWindow().getDecorView(), wanted);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                found[0] = found[0] != null ? found[0] : first(dialog.getWindow().getDecorView(), wanted);
            }
            return found[0] != null;
        });
        return (TextView) found[0];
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

    /** The first shown view of the type under the given one; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View view, Class<T> type) {
        return (T) first(view, type::isInstance);
    }

    private static View first(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
