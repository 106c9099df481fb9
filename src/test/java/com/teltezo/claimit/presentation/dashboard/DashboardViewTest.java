/*
 * Checks what the dashboard shows after login: stored task types, toolbar and section titles,
 * month labels, the week strip and the folded month calendar. activate logs in and waits for the
 * timeline to fill, so every test starts from a dashboard with data. month() formats a day as the
 * month label is expected to read. tap() and the touch pair in the fold test send a down and then
 * an up event to click. inSight counts a view as on screen only when it is shown and part of it is
 * visible.
 */
package com.teltezo.claimit.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.timeline.TimelineView;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

/** The dashboard: the sync on the way in, the week and month calendar, and the month's fold. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewTest {

    /**
     * Set in activate before every test.
     */
    private MainActivity main;

    @Before
    public void activate() throws Exception {
        Screens.startHost();
        main = Participant.login(false);
        TimelineView timeline = Screens.first(main.getWindow().getDecorView(), TimelineView.class);
        // A non-empty timeline is the sign that the dashboard has its data.
        Screens.waitUntil("the timeline", () -> timeline.getAdapter().getItemCount() > 0);
    }

    @Test
    public void syncStoresTheStudyAndTheDashboardShowsItsStageAndMonth() throws Exception {
        Set<TaskTable.TaskType> types = new HashSet<>();
        for (TaskTable task : DatabaseHelper.getTaskFromTaskTable()) {
            types.add(task.getTaskType());
        }
        // The HashSet collapses repeats, so this counts distinct task types, eleven, not tasks.
        assertEquals("every type of the study's tasks", 11, types.size());
        // The toolbar date uses the system configuration's locale and is compared upper-cased,
        // followed by " - Enrolment".
        String today = LocalDate.now().toString("dd MMM yyyy", Resources.getSystem().getConfiguration().locale);
        assertEquals(today.toUpperCase() + " - Enrolment", toolbarTitle());
        assertEquals("Getting started", text(R.id.tvSectionTitle));
        String month = month(LocalDate.now());
        assertEquals(month, text(R.id.currentMonth));
        // The week strip's content description carries the same month text.
        assertEquals(month, main.findViewById(R.id.calendarOverview).getContentDescription());
    }

    @Test
    public void weekAndMonthCalendarMarkTheTaskDaysAndFollowTheParticipant() throws Exception {
        CompactCalendarView month = main.findViewById(R.id.compactCalendarView);
        // The diary starts today, in a stage that highlights its task days.
        Screens.waitUntil("today marked", () -> month.getEvents(LocalDate.now().toDate()).size() == 1);
        ViewGroup week = main.findViewById(R.id.calendarOverview);
        // Joda numbers Monday 1 to Sunday 7, and minus one gives today's cell in a strip starting
        // on Monday. On a Wednesday, 3 gives index 2 and the tapped cell is 3. On a Sunday, (6 +
        // 1) % 7 wraps to cell 0.
        int today = LocalDate.now().getDayOfWeek() - 1;
        week.getChildAt((today + 1) % 7).performClick();
        // The tapped day takes the primary colour, and today's cell returns to the window
        // background.
        assertEquals(color(R.color.colorPrimary), background(week.getChildAt((today + 1) % 7)));
        assertEquals(color(R.color.window_bg), background(week.getChildAt(today)));
        // Scrolling the month calendar right moves its label one month ahead.
        month.scrollRight();
        assertEquals(month(LocalDate.now().plusMonths(1)), text(R.id.currentMonth));
        // Opening the folded month calendar hides the week strip; closing it shows it again.
        View panel = main.findViewById(R.id.expandableLayout);
        tap(panel);
        // The strip becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, week.getVisibility());
        tap(panel);
        assertEquals(View.VISIBLE, week.getVisibility());
    }

    @Test
    public void theMonthIsFoldedUnderItsHandleUntilTheHandleIsTapped() throws Exception {
        // The condition is already true, so this call only lets layout settle before the checks.
        Participant.await(() -> true, "the dashboard is laid out");
        View week = main.findViewById(R.id.calendarOverview);
        View handle = main.findViewById(R.id.bottomArrow);
        View month = main.findViewById(R.id.compactCalendarView);
        View title = main.findViewById(R.id.currentMonth);
        assertTrue(inSight(week) && inSight(handle) && inSight(main.findViewById(R.id.timelineView)));
        // While folded, neither the month calendar nor its title is on screen.
        assertFalse(inSight(month) || inSight(title));
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        View screen = main.getWindow().getDecorView();
        // The touch goes through the decor view, 5 pixels inside the handle's corner in window
        // coordinates, so it is dispatched through the whole hierarchy rather than sent to the
        // handle itself.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // The up event comes 10 ms after the down, which completes the tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        Participant.await(() -> true, "the dashboard is laid out again");
        assertTrue(inSight(month) && inSight(title));
        // Unfolding the month leaves the week strip not shown.
        assertFalse(week.isShown());
    }

    private static boolean inSight(View view) {
        // isShown also checks the ancestors. getGlobalVisibleRect is false when no part of the
        // view is visible on screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String month(LocalDate day) {
        // This uses the app's locale, unlike the toolbar date, which uses the system
        // configuration's.
        return new SimpleDateFormat("MMMM - yyyy", App.getCurrentLocale()).format(day.toDate());
    }

    private static void tap(View view) {
        // The coordinates are relative to the view itself, 5 pixels inside its top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private String toolbarTitle() {
        return Screens.first(main.getWindow().getDecorView(), Toolbar.class).getTitle().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(main, id);
    }

    private static int background(View view) {
        // The background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
