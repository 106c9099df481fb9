/*
 * Drives the health complaint task through Robolectric in two ways. The first test logs in and
 * syncs, opens the list screen by the task's row id, adds a complaint, edits it, and checks both
 * the stored row and the answers the server received. The second test inserts a task and two
 * complaints straight into the database, removes one through the list, and checks that it is kept
 * with a deletion time. While the add or edit form runs, the list is paused, and it is resumed
 * before its rows are read. runSyncJob follows each submit, so the server's copy already holds the
 * answers when the test reads it.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import static com.teltezo.claimit.Screens.waitForText;
import static com.teltezo.claimit.Screens.waitUntil;
import static com.teltezo.claimit.presentation.medication.StudyTasks.runSyncJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;
import com.teltezo.claimit.presentation.medication.StudyTasks;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The health complaint task as the dashboard opens it after a sync (by the task's row id); then
 * soft delete of a complaint over a complaint task stored as a sync leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCompliantListTest {

    @Test
    public void addsAComplaintEditsItAndUploadsTheEntries() throws Exception {
        // loginAndSync returns the synced task of the given type. Its getId() is the local row id,
        // used below to open the list and to read the stored complaints. Its getTaskId() is the
        // server's id, used to match the stored row and the upload.
        TaskTable task = StudyTasks.loginAndSync(TaskTable.TaskType.health_compliant_form);
        Application app = RuntimeEnvironment.getApplication();
        // This list is opened with the row id, not the server task id.
        ActivityController<HealthCompliantListActivity> listScreen = Robolectric.buildActivity(HealthCompliantListActivity.class,
                HealthCompliantListActivity.getCallingIntent(app, task.getId(), task.getDateTime())).setup();
        HealthCompliantListActivity list = listScreen.get();
        assertEquals("Health complaints", list.getTitle().toString());
        // Pausing the list follows the lifecycle of an activity covered by another one; resume()
        // further down brings it back before its rows are checked.
        list.findViewById(R.id.btnAddEntry).performClick();
        listScreen.pause();

        // The form opened by the click is taken here, and its question text shows the task's
        // wording was loaded.
        HealthCompliantAddActivity add = Screens.next(HealthCompliantAddActivity.class);
        assertEquals("What is the complaint, since when and how strong?",
                ((TextView) add.findViewById(R.id.question_one)).getText().toString().trim());
        // Submitting with an empty note must show the prompt and keep the form open, so the later
        // isFinishing check proves the second submit was the accepted one.
        add.findViewById(R.id.submitBTN).performClick();
        waitForText(add, "Please describe your complaint.");
        ((EditText) add.findViewById(R.id.noteET)).setText("Headache since Monday");
        add.findViewById(R.id.submitBTN).performClick();
        // The sync job uploads the entry before the form's state is checked and long before the
        // server copy is read at the end.
        runSyncJob();
        assertTrue(add.isFinishing());

        listScreen.resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Complaint rows are numbered from 1, so the single entry is titled Complaint 1.
        waitUntil("one row", () -> rows.getChildCount() == 1);
        waitForText(list, "Complaint 1");
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        listScreen.pause();
        HealthCompliantAddActivity edit = Screens.next(HealthCompliantAddActivity.class);
        EditText note = edit.findViewById(R.id.noteET);
        // The edit form fills in the stored note; waiting for it before typing keeps the fill from
        // replacing the new text.
        waitUntil("the stored text", () -> note.getText().toString().equals("Headache since Monday"));
        note.setText("Headache since Monday, worse today");
        edit.findViewById(R.id.submitBTN).performClick();
        runSyncJob();
        assertTrue(edit.isFinishing());

        // The edit must update the one stored complaint, not add a second. That row carries the
        // server task id even though it is looked up by the row id.
        List<HealthCompliantModel> stored = DatabaseHelper.getAllHealthCompliant(task.getId());
        assertEquals(1, stored.size());
        assertEquals(task.getTaskId(), stored.get(0).getTaskID());
        // The server copy holds one answer with the edited description, the same identifier as the
        // local row so the two can be matched, and a last_updated field.
        JSONArray uploaded = StudyTasks.serverTask(task.getTaskId()).getJSONArray("answers");
        assertEquals(1, uploaded.length());
        assertEquals("Headache since Monday, worse today", uploaded.getJSONObject(0).getString("compliant_description"));
        assertEquals(stored.get(0).getIdentifier(), uploaded.getJSONObject(0).getLong("identifier"));
        assertTrue(uploaded.getJSONObject(0).has("last_updated"));
    }

    @Test
    public void aRemovedComplaintIsKeptWithItsDeletionTimeAndMarksTheTaskForUpload() throws Exception {
        // Stores a task as a sync would leave it, with row id 6 and server id 106. Its entryTitle
        // pattern gives row names such as Complaint 1.
        TaskTable task = new TaskTable();
        task.setId(6);
        task.setTaskId(106);
        task.setTaskType(TaskTable.TaskType.health_compliant_form);
        task.setTaskTitle("Health complaints");
        task.setTaskDetails("{\"entryTitle\":\"Complaint %d\"}");
        task.insert().blockingGet();
        // Two complaints, identifiers 1001 and 1002, are linked to row 6 and task 106, and both
        // start without a deletion time.
        new HealthCompliantModel(6, 106, 1001, "Headache", new DateTime(), null).insert().blockingGet();
        new HealthCompliantModel(6, 106, 1002, "Cough", new DateTime(), null).insert().blockingGet();

        // The intent carries row id 6 and a null date time.
        HealthCompliantListActivity list = Robolectric.buildActivity(HealthCompliantListActivity.class,
                HealthCompliantListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 6, null)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("two rows", () -> rows.getChildCount() == 2);
        // Removal asks for confirmation; only after the dialog's positive button is clicked does
        // the list drop to one row.
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("one row", () -> rows.getChildCount() == 1);

        // getAllHealthCompliant still returns both complaints, so the removal is soft. 1001 gets a
        // deletion time, 1002 keeps none, and getHealthCompliantList holds only Cough.
        List<HealthCompliantModel> all = DatabaseHelper.getAllHealthCompliant(6);
        assertEquals(2, all.size());
        assertNotNull(DatabaseHelper.getHealthCompliant(1001).getDeletedAt());
        assertNull(DatabaseHelper.getHealthCompliant(1002).getDeletedAt());
        assertEquals("Cough", DatabaseHelper.getHealthCompliantList(6).get(0).getComplaintDescription());
        // The removal also sets the task's submittedAt, which the test treats as marking the task
        // for the next upload.
        assertNotNull(DatabaseHelper.getTaskFromTaskTablePrimaryID(6).blockingGet().getSubmittedAt());
    }
}
