/*
 * The first test drives the allergy list task end to end: it activates and syncs, adds an allergy
 * through the form, edits it, confirms the list, and then reads the task back from the server.
 * Each submit enqueues one sync job, and runSyncJob lets SyncAPIService handle it before the test
 * checks that the screen is finishing. The other two tests skip the server. storeTask puts task
 * 105 straight into the local table, with answers in the JSON shape a sync leaves, and the test
 * reads the result back through DatabaseHelper.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import static com.teltezo.claimit.Screens.waitForText;
import static com.teltezo.claimit.Screens.waitUntil;
import static com.teltezo.claimit.presentation.medication.StudyTasks.runSyncJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.medication.StudyTasks;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The allergy list task as the dashboard opens it after a sync; then the rules its screens rest on,
 * over an allergy task stored as a sync leaves it: soft delete, duplicates and the allowed span of
 * a resolved allergy.
 */
@RunWith(RobolectricTestRunner.class)
public class AllergiesListTest {

    @Test
    public void addsAResolvedAllergyEditsItsCommentAndUploadsTheConfirmedList() throws Exception {
        // The task id of the synced allergy_list task is the one value that ties together the list
        // screen, the form and the later server lookup.
        TaskTable task = StudyTasks.loginAndSync(TaskTable.TaskType.allergy_list);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AllergiesListActivity> listScreen = Robolectric.buildActivity(AllergiesListActivity.class,
                AllergiesListActivity.getCallingIntent(app, task.getTaskId())).setup();
        AllergiesListActivity list = listScreen.get();
        assertEquals("My allergies", list.getTitle().toString());
        list.findViewById(R.id.btnAdd).performClick();
        // The list is paused while a form is in front and resumed once the form has finished; only
        // then does the test wait for its rows.
        listScreen.pause();

        AllergiesActivity form = Screens.next(AllergiesActivity.class);
        // An empty submit must show the missing-name error, and nothing goes on to the sync job.
        form.findViewById(R.id.btnSubmit).performClick();
        waitForText(form, form.getString(R.string.error_medicine_name));
        ((EditText) form.findViewById(R.id.etMedicineName)).setText("Peanuts");
        // This marks the allergy as resolved, which brings the end month and year into the check;
        // the server later reports diagnosisResolved 1.
        form.findViewById(R.id.radioDiagnosisYes).performClick();
        ((Spinner) form.findViewById(R.id.monthSpinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.yearSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.yearEndSpinner)).setSelection(1);
        // Resolved in January of the year it started in March.
        form.findViewById(R.id.btnSubmit).performClick();
        // The start is month index 2 and the end keeps month index 0, both in the same year, so
        // the end falls before the start and the form refuses it.
        waitForText(form, form.getString(R.string.end_date_validation));
        ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(5);
        // End month index 5 is June, which the server later reports as "Jun".
        form.findViewById(R.id.btnSubmit).performClick();
        // isFinishing is checked only after runSyncJob has run the upload and idled the main
        // looper, so the form closes after that outcome.
        runSyncJob();
        assertTrue(form.isFinishing());

        listScreen.resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows appear only after the resumed list has loaded them, so the test polls for them
        // instead of reading the view at once.
        waitUntil("one row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        listScreen.pause();
        AllergiesActivity edit = Screens.next(AllergiesActivity.class);
        assertEquals("Peanuts", ((EditText) edit.findViewById(R.id.etMedicineName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Hives");
        edit.findViewById(R.id.btnSubmit).performClick();
        runSyncJob();
        assertTrue(edit.isFinishing());

        listScreen.resume();
        waitUntil("one row", () -> rows.getChildCount() == 1);
        ((CheckBox) list.findViewById(R.id.confirmationCheck)).setChecked(true);
        list.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runSyncJob();
        assertTrue(list.isFinishing());

        // serverTask runs a fresh sync with the participant's token and matches on task_id, so it
        // sees the server's copy, not the local row.
        JSONObject uploaded = StudyTasks.serverTask(task.getTaskId());
        assertEquals(1, uploaded.getInt("completed"));
        // One answer means the edit replaced the entry instead of adding a second one.
        assertEquals(1, uploaded.getJSONArray("answers").length());
        JSONObject allergy = uploaded.getJSONArray("answers").getJSONObject(0);
        assertEquals("Peanuts", allergy.getString("medicineName"));
        assertEquals(1, allergy.getInt("diagnosisResolved"));
        assertEquals("Jun", allergy.getString("endMonth"));
        assertEquals("Hives", allergy.getString("comment"));
    }

    /**
     * Builds the answers array with one entry per name, each unresolved, with an empty comment and
     * starting and ending in January of the current year. A comma goes before every entry but the
     * first, since only "[" has been written at that point. For example, ("Peanuts", "Pollen")
     * gives two objects separated by one comma.
     */
    private static void storeTask(String... names) {
        StringBuilder answers = new StringBuilder("[");
        for (String name : names) {
            answers.append(answers.length() > 1 ? "," : "").append("{\"medicineName\":\"").append(name)
                    .append("\",\"startMonth\":\"Jan\",\"startYear\":\"").append(new DateTime().getYear())
                    .append("\",\"endMonth\":\"Jan\",\"endYear\":\"").append(new DateTime().getYear())
                    .append("\",\"diagnosisResolved\":0,\"comment\":\"\"}");
        }
        TaskTable task = new TaskTable();
        task.setId(5);
        task.setTaskId(105);
        task.setTaskType(TaskTable.TaskType.allergy_list);
        task.setTaskTitle("My allergies");
        // Six past months is the limit that the span check in the third test is held against.
        task.setTaskDetails("{\"no_of_past_months_allowed\":6}");
        task.setAnswers(answers.append("]").toString());
        // blockingGet waits for the insert, so the screens opened next find row 105.
        task.insert().blockingGet();
    }

    @Test
    public void aRemovedAllergyStaysStoredWithItsDeletionTimeButLeavesTheList() throws Exception {
        // Pollen is the second entry, so it is the one left in the list after Peanuts is removed.
        storeTask("Peanuts", "Pollen");
        AllergiesListActivity list = Robolectric.buildActivity(AllergiesListActivity.class,
                AllergiesListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("two rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("one row", () -> rows.getChildCount() == 1);

        // The raw answers still hold both entries: removal only sets deletedAt on the first one.
        Allergies[] stored = new Gson().fromJson(DatabaseHelper.getTaskFromTaskTable(105).blockingGet().getAnswers(), Allergies[].class);
        assertEquals(2, stored.length);
        assertFalse(TextUtils.isEmpty(stored[0].getDeletedAt()));
        assertTrue(TextUtils.isEmpty(stored[1].getDeletedAt()));
        // getAllergiesList leaves out the entry with a deletedAt, so the list shows only Pollen.
        assertEquals(1, DatabaseHelper.getAllergiesList(105L).size());
        assertEquals("Pollen", DatabaseHelper.getAllergiesList(105L).get(0).getMedicineName());
    }

    @Test
    public void theFormRefusesADuplicateAndAResolvedSpanLongerThanAllowed() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is switched to German, and the finally block puts back the one that
        // was saved, even when an assertion fails.
        Locale.setDefault(Locale.GERMAN);
        try {
            storeTask("Pollen");
            AllergiesActivity form = Robolectric.buildActivity(AllergiesActivity.class,
                    AllergiesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105)).setup().get();
            ((EditText) form.findViewById(R.id.etMedicineName)).setText("Pollen");
            // "Pollen" is already stored for task 105, so the form answers with the duplicate
            // dialog, and the dialog is dismissed before the next step.
            form.findViewById(R.id.btnSubmit).performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(form.getString(R.string.medication_vald_msg), message.getText().toString());
            ShadowDialog.getLatestDialog().dismiss();

            // Resolved from January to December of last year: eleven months, six are allowed.
            form.findViewById(R.id.radioDiagnosisYes).performClick();
            ((Spinner) form.findViewById(R.id.yearSpinner)).setSelection(1);
            ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(11);
            ((Spinner) form.findViewById(R.id.yearEndSpinner)).setSelection(1);
            form.findViewById(R.id.btnSubmit).performClick();
            waitForText(form, form.getString(R.string.month_validation));
            // The refused span stores nothing, so Pollen is still the only entry.
            assertEquals(1, DatabaseHelper.getAllergiesList(105L).size());

            ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(2);
            // January to March of last year is two months, within six, so this submit stores a
            // second entry.
            form.findViewById(R.id.btnSubmit).performClick();
            assertEquals(2, DatabaseHelper.getAllergiesList(105L).size());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
