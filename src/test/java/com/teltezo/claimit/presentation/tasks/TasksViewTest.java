package com.teltezo.claimit.presentation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.main.MainScreen;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pending-task list from the drawer: its tasks, each opening the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class TasksViewTest {

    @Test
    public void listOpensEachTaskOnTheScreenOfItsType() throws Exception {
        MainActivity main = MainScreen.activate();
        TasksView tasks = openList(main);
        RecyclerView list = tasks.findViewById(R.id.tasksRV);
        Screens.waitUntil("the list", () -> list.getAdapter() != null);
        assertEquals("12 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = MainScreen.row(list, i);
            row.findViewById(R.id.startBTN).performClick();
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            opened.add(((TextView) row.findViewById(R.id.titleTV)).getText() + ": "
                    + (next == null ? "-" : next.getComponent().getShortClassName().replaceAll(".*\\.", "")));
        }
        assertEquals(Arrays.asList("Informed consent: DocumentSignActivity", "Welcome: DisplayMessageActivity",
                "Evening diary: QuestionnaireActivity", "My medication: MedicationListActivity",
                "My allergies: AllergiesListActivity", "Health complaints: HealthCompliantListActivity",
                "Training: TrainingMediaListActivity", "Study guide: PdfViewerActivity", "Study web page: IHealthActivity",
                "Blood pressure: IHealthActivity", "Remember your diary: -", "Data protection notice: DocumentSignActivity"), opened);
    }

    @Test
    public void messageOpensWithItsPopupsAndVideoAsFromTheTimeline() throws Exception {
        MainActivity main = MainScreen.activate();
        TaskTable welcome = DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet();
        welcome.setPopups("[{\"title\":\"Done?\",\"successButton\":\"Yes\",\"taskCompletion\":\"success\"}]");
        welcome.setTaskDetails("{\"video_url\":\"http://127.0.0.1/welcome.mp4\"}");
        welcome.update().blockingGet();
        MainScreen.row(openList(main).findViewById(R.id.tasksRV), 1).findViewById(R.id.startBTN).performClick();
        Bundle message = shadowOf(main.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(welcome.getPopups(), message.getString("POPUP_JSON"));
        assertTrue(message.getBoolean("has_video"));
    }

    @Test
    public void participantOnHoldSeesTheMessageInsteadOfTasks() throws Exception {
        MainActivity main = MainScreen.activate(MainScreen.ON_HOLD, "secret12");
        // The sync stores the hold, then its message.
        Screens.waitUntil("the hold", () -> !TextUtils.isEmpty(SettingsRepository.instance(main).getTrialOnHoldMessage()));
        TasksView tasks = openList(main);
        assertEquals("Your participation is on hold. Your study coordinator will contact you.",
                ((TextView) tasks.findViewById(R.id.tvEndTrialMsg)).getText().toString());
        assertEquals(View.GONE, tasks.findViewById(R.id.tasksRV).getVisibility());
        assertEquals("0 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
    }

    private static TasksView openList(MainActivity main) {
        MainScreen.openDrawerItem(main, R.string.drawer_pending_tasks);
        return Screens.first(main.getWindow().getDecorView(), TasksView.class);
    }
}
