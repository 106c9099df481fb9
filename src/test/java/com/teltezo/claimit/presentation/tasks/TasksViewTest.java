package com.teltezo.claimit.presentation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The pending-task list, opened from the drawer: its tasks, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class TasksViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void listOpensEachTaskOnTheScreenOfItsType() {
        MainActivity main = TestLogin.activate().get();
        TasksView tasks = openList(main);
        RecyclerView list = tasks.findViewById(R.id.tasksRV);
        assertEquals("11 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        Map<String, String> opened = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            row.findViewById(R.id.startBTN).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            opened.put(((TextView) row.findViewById(R.id.titleTV)).getText().toString(),
                    next == null ? "" : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("Informed consent", "DocumentSignActivity");
        expected.put("Welcome", "DisplayMessageActivity");
        expected.put("Evening diary", "QuestionnaireActivity");
        expected.put("My medication", "MedicationListActivity");
        expected.put("My allergies", "AllergiesListActivity");
        expected.put("Health complaints", "HealthCompliantListActivity");
        expected.put("Training", "TrainingMediaListActivity");
        expected.put("Study guide", "PdfViewerActivity");
        expected.put("Study web page", "IHealthActivity");
        expected.put("Blood pressure", "IHealthActivity");
        expected.put("Remember your diary", "");
        assertEquals(expected, opened);
    }

    @Test
    public void messageOpensWithItsPopupsAndVideoAsFromTheTimeline() {
        MainActivity main = TestLogin.activate().get();
        TaskTable welcome = DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet();
        welcome.setPopups("[{\"title\":\"Done?\",\"successButton\":\"Yes\",\"taskCompletion\":\"success\"}]");
        welcome.setTaskDetails("{\"video_url\":\"http://127.0.0.1/welcome.mp4\"}");
        welcome.update().blockingGet();
        RecyclerView list = openList(main).findViewById(R.id.tasksRV);
        row(list, 1).findViewById(R.id.startBTN).performClick();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayMessageActivity.class.getName(), message.getComponent().getClassName());
        Bundle extras = message.getBundleExtra("bundle");
        assertEquals(welcome.getPopups(), extras.getString("POPUP_JSON"));
        assertTrue(extras.getBoolean("has_video"));
    }

    @Test
    public void participantOnHoldSeesTheMessageInsteadOfTasks() {
        MainActivity main = TestLogin.activate(TestLogin.ON_HOLD, "secret12").get();
        TestLogin.waitFor(() -> SettingsRepository.instance(app).isTrialOnHold());
        TasksView tasks = openList(main);
        assertEquals("Your participation is on hold. Your study coordinator will contact you.",
                ((TextView) tasks.findViewById(R.id.tvEndTrialMsg)).getText().toString());
        assertEquals(View.GONE, tasks.findViewById(R.id.tasksRV).getVisibility());
        assertEquals("0 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
    }

    private static TasksView openList(MainActivity main) {
        TestLogin.openDrawerItem(main, R.string.drawer_pending_tasks);
        TasksView tasks = TestLogin.first(main.getWindow().getDecorView(), TasksView.class);
        RecyclerView list = tasks.findViewById(R.id.tasksRV);
        TestLogin.waitFor(() -> list.getAdapter() != null || !list.isShown());
        return tasks;
    }

    /** The row at that position, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestLogin.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
