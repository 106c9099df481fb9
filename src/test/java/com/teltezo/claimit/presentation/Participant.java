package com.teltezo.claimit.presentation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * What the message, help, chat and task tests share on top of Screens: the new participant (in a
 * fresh process) after the first sync, a drawer entry, a task started from the pending tasks.
 */
public final class Participant {

    private Participant() {
    }

    /** Activates the new participant; returns the main screen once the first sync is stored. */
    public static MainActivity activate() throws Exception {
        // A fresh process: no earlier test's screens on the event bus, and no job scheduler of an
        // earlier app kept by JobIntentService.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        MainActivity main = Screens.activate("123456789", "Diary-Study-2024");
        // The first sync rebuilds the tables, then the drawer is redrawn with what the sync allows.
        String information = main.getString(R.string.drawer_information);
        Screens.waitUntil("the first sync", () -> find(main.getWindow().getDecorView(), information) != null);
        return main;
    }

    /** Opens the drawer and taps one of its entries. */
    public static void drawer(MainActivity main, String entry) throws InterruptedException {
        Screens.first(main.getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START, false);
        Screens.click(main, entry);
    }

    /** Presses Start on the task in the pending tasks and returns the screen that opens. */
    public static <T extends Activity> T startTask(MainActivity main, String title, Class<T> screen) throws Exception {
        RecyclerView list = main.findViewById(R.id.tasksRV);
        if (!list.isShown()) {
            drawer(main, main.getString(R.string.drawer_pending_tasks));
        }
        View[] start = new View[1];
        // The list may be rebuilt while it is read, so each try reads it again, row by row.
        Screens.waitUntil("the task " + title, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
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

    /** The text view under the view that shows the text, on screen or not; null if none. */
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
}
