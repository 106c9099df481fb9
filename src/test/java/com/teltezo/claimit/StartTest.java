/*
 * Boots the app under Robolectric against a fresh local server and checks the launcher flow. The
 * Application must be App with its component ready, and LoginActivity must first show child 0 of
 * its ViewFlipper. It must then start LoginPassCodeActivity, which is built from that same intent.
 * The visible texts of the screen reached are printed and its drawn pixels saved as a PNG, with
 * native graphics mode giving real pixels. nextStartedActivity is shared with Screens, which waits
 * through it.
 */
package com.teltezo.claimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The program's start in its host (README's start command runs this class): the manifest's App,
 * the local study server, the launcher past its splash; the screen it then shows is printed and
 * saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void startServer() throws IOException {
        // Runs before each test, so every test starts against a restarted server at the configured
        // URL.
        TestServer.start();
    }

    @Test
    public void startsWithTheSplashThenActivationForANewInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertNotNull(App.getAppComponent());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewFlipper flipper = find(login, ViewFlipper.class);
        // Screens.loginForm waits for child 1 as the login form, so here child 0 is the splash.
        assertEquals("the splash shows first", 0, flipper.getDisplayedChild());

        Intent next = nextStartedActivity(app, 10_000);
        assertEquals(LoginPassCodeActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the captured intent keeps any extras LoginActivity put in it.
        show(Robolectric.buildActivity(LoginPassCodeActivity.class, next).setup().get());
    }

    /** Runs the main looper until the showing activity starts another, for at most the given time. */
    public static Intent nextStartedActivity(Application app, long millis) throws InterruptedException {
        // The deadline is wall-clock time. With 10_000 the loop gives up after about ten seconds,
        // checking every 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        // Falling out of the loop means nothing started in time, which fails the calling test.
        throw new AssertionError("no activity started within " + millis + " ms");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity activity, Class<T> type) {
        return (T) first(activity.getWindow().getDecorView(), type);
    }

    /**
     * Unlike Screens.first, this search ignores visibility. It returns the first match
     * depth-first, a parent before its children, and null when there is none.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the showing screen's texts and saves it as target/start.png. */
    static void show(Activity activity) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Showing " + activity.getClass().getSimpleName() + ":" + texts);
        // The root must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, its target folder must already
        // exist, and each run overwrites the file.
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each other text goes on its own indented line after the
        // "Showing" header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
