package com.teltezo.claimit.presentation.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * For the tests of the main screen and the services: a new participant's way in through the
 * screens (Screens) in a fresh process, up to the first sync; the drawer's items and list rows.
 */
public final class MainScreen {

    /** A new participant; and one on hold, whose password is "secret12". */
    public static final String NEW = "123456789";
    public static final String ON_HOLD = "345678912";

    private MainScreen() {
    }

    public static MainActivity activate() throws Exception {
        return activate(NEW, "Sleep#Diary5");
    }

    /** Activates from the program's start; returns the main screen once its first sync is stored. */
    public static MainActivity activate(String participant, String password) throws Exception {
        // A fresh process: no earlier test's screens on the event bus, and no job scheduler of an
        // earlier app kept by JobIntentService.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Screens.startHost();
        MainActivity main = Screens.activate(participant, password);
        // The sync rebuilds the tables on a worker thread and stores the data version last.
        Screens.waitUntil("the first sync", () -> Screens.settings().getSyncVersion() > 1);
        return main;
    }

    /** Taps the drawer's item with that label. */
    public static void openDrawerItem(Activity main, int labelId) {
        RecyclerView items = main.findViewById(R.id.rvDrawer);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (main.getString(labelId).contentEquals(((TextView) row.findViewById(R.id.drawerItemName)).getText())) {
                row.findViewById(R.id.drawerItemContainer).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no drawer item " + main.getString(labelId));
    }

    /** The list's row at that position, scrolled into sight. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Screens.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
