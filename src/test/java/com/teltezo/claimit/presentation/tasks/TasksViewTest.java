/*
 * Checks the pending-task list reached from the drawer. Each row's start button is pressed and the
 * activity it starts is recorded. The welcome message's intent is checked for its popup and video
 * flag. A participant on hold gets the hold message with the list hidden. row scrolls a position
 * into view and waits for its view holder, since RecyclerView binds only rows near the screen;
 * openList clicks the drawer entry and finds the TasksView in the main window.
 */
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
import com.teltezo.claimit.presentation.Participant;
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
        Screens.startHost();
        MainActivity main = Participant.login(false);
        TasksView tasks = openList(main);
        RecyclerView list = tasks.findViewById(R.id.tasksRV);
        // The count and rows are read only after the adapter is set.
        Screens.waitUntil("the list", () -> list.getAdapter() != null);
        assertEquals("12 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            row.findViewById(R.id.startBTN).performClick();
            // getNextStartedActivity takes the intent that this click started, or null when the
            // row starts no screen, which is recorded as "-".
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            opened.add(((TextView) row.findViewById(R.id.titleTV)).getText() + ": "
                    + (next == null ? "-" : next.getComponent().getShortClassName().replaceAll(".*\\.", "")));
        }
        // Order follows the adapter, so Remember your diary is the one row that starts no
        // activity.
        assertEquals(Arrays.asList("Informed consent: DocumentSignActivity", "Welcome: DisplayMessageActivity",
                "Evening diary: QuestionnaireActivity", "My medication: MedicationListActivity",
                "My allergies: AllergiesListActivity", "Health complaints: HealthCompliantListActivity",
                "Training: TrainingMediaListActivity", "Study guide: PdfViewerActivity", "Study web page: IHealthActivity",
                "Blood pressure: IHealthActivity", "Remember your diary: -", "Data protection notice: DocumentSignActivity"), opened);
    }

    @Test
    public void messageOpensWithItsPopupsAndVideoAsFromTheTimeline() throws Exception {
        Screens.startHost();
        MainActivity main = Participant.login(false);
        // The welcome message asks a question first; here it also shows a video.
        TaskTable welcome = DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet();
        welcome.setTaskDetails("{\"video_url\":\"http://127.0.0.1/welcome.mp4\"}");
        welcome.update().blockingGet();
        // Position 1 in the list is that welcome task.
        row(openList(main).findViewById(R.id.tasksRV), 1).findViewById(R.id.startBTN).performClick();
        Bundle message = shadowOf(main.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
        // The popup question travels as JSON text in the bundle, so it is matched by substring.
        assertTrue(message.getString("POPUP_JSON").contains("Have you read the information sheet?"));
        assertTrue(message.getBoolean("has_video"));
    }

    @Test
    public void participantOnHoldSeesTheMessageInsteadOfTasks() throws Exception {
        MainActivity main = activateOnHold();
        // The sync stores the hold, then its message.
        Screens.waitUntil("the hold", () -> !TextUtils.isEmpty(SettingsRepository.instance(main).getTrialOnHoldMessage()));
        TasksView tasks = openList(main);
        assertEquals("Your participation is on hold. Your study coordinator will contact you.",
                ((TextView) tasks.findViewById(R.id.tvEndTrialMsg)).getText().toString());
        // On hold, the task list is hidden and the count shows 0.
        assertEquals(View.GONE, tasks.findViewById(R.id.tasksRV).getVisibility());
        assertEquals("0 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
    }

    /** Participant 345678912, whose participation is on hold. */
    private static MainActivity activateOnHold() throws Exception {
        // Starts the host and activates the participant on hold instead of the default login.
        Screens.startHost();
        return Screens.activate("345678912", "Mills#2024okay");
    }

    /** The list's row at that position, scrolled into sight. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first lets RecyclerView bind a row that is off screen.
        list.scrollToPosition(position);
        // The view holder appears only after layout runs, so the test polls until it exists.
        Screens.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TasksView openList(MainActivity main) throws InterruptedException {
        // Clicks the pending-tasks entry in the drawer; the TasksView is then found in the main
        // window instead of a new activity.
        Participant.click(main.findViewById(R.id.rvDrawer), main.getString(R.string.drawer_pending_tasks));
        return Screens.first(main.getWindow().getDecorView(), TasksView.class);
    }
}
