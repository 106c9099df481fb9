package com.teltezo.claimit.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.week.WeekView;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.EnumSet;
import java.util.Set;

/** The dashboard: the sync on the way in, and the week and month calendar. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewTest {

    private MainActivity main;

    @Before
    public void activate() throws Exception {
        TestServer.start();
        main = TestLogin.activate().get();
        TestLogin.waitForTimeline(main);
    }

    @Test
    public void syncStoresTheStudyAndTheDashboardShowsItsStageAndDate() {
        Set<TaskTable.TaskType> types = EnumSet.noneOf(TaskTable.TaskType.class);
        for (TaskTable task : DatabaseHelper.getTaskFromTaskTable()) {
            types.add(task.getTaskType());
        }
        assertEquals(EnumSet.of(TaskTable.TaskType.document_sign, TaskTable.TaskType.display_message,
                TaskTable.TaskType.daily_questionnaire, TaskTable.TaskType.medicine_list, TaskTable.TaskType.allergy_list,
                TaskTable.TaskType.health_compliant_form, TaskTable.TaskType.participate_training_module,
                TaskTable.TaskType.pdf_view, TaskTable.TaskType.web_view, TaskTable.TaskType.ihealth,
                TaskTable.TaskType.dm), types);
        ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());
        assertEquals(2, settings.getSyncVersion());
        assertEquals("Enrolment", settings.getActiveStageName());
        assertEquals(1, settings.getUnreadChatCount());
        assertEquals(1, settings.getUnreadITHelpDeskCount());
        assertEquals(false, settings.isTrialOnHold());

        String today = LocalDate.now().toString("dd MMM yyyy", Resources.getSystem().getConfiguration().locale).toUpperCase();
        assertEquals(today + " - Enrolment", toolbar().getTitle().toString());
        assertEquals("Getting started", ((TextView) main.findViewById(R.id.tvSectionTitle)).getText().toString());
        String month = new SimpleDateFormat("MMMM - yyyy", App.getCurrentLocale()).format(new java.util.Date());
        assertEquals(month, ((TextView) main.findViewById(R.id.currentMonth)).getText().toString());
        assertEquals(month, main.findViewById(R.id.calendarOverview).getContentDescription());
    }

    @Test
    public void weekStripAndMonthCalendarMarkTaskDaysAndFollowTheParticipant() {
        CompactCalendarView month = main.findViewById(R.id.compactCalendarView);
        // The diary starts today, in a stage that highlights its task days.
        assertEquals(1, month.getEvents(LocalDate.now().toDate()).size());
        ViewGroup week = (WeekView) main.findViewById(R.id.calendarOverview);
        assertEquals(7, week.getChildCount());
        int today = LocalDate.now().getDayOfWeek() - 1;
        int other = (today + 1) % 7;
        week.getChildAt(other).performClick();
        assertEquals(color(R.color.colorPrimary), background(week.getChildAt(other)));
        assertEquals(color(R.color.window_bg), background(week.getChildAt(today)));
        assertTrue(toolbar().getTitle().toString().endsWith(" - Enrolment"));

        month.scrollRight();
        String next = new SimpleDateFormat("MMMM - yyyy", App.getCurrentLocale()).format(LocalDate.now().plusMonths(1).toDate());
        assertEquals(next, ((TextView) main.findViewById(R.id.currentMonth)).getText().toString());

        // Opening the folded month calendar hides the week strip; closing it shows it again.
        View panel = main.findViewById(R.id.expandableLayout);
        tap(panel);
        assertEquals(View.INVISIBLE, week.getVisibility());
        tap(panel);
        assertEquals(View.VISIBLE, week.getVisibility());
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private Toolbar toolbar() {
        return TestLogin.first(main.getWindow().getDecorView(), Toolbar.class);
    }

    private int color(int id) {
        return ContextCompat.getColor(main, id);
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
