/*
 * Tests the medication list task. After login and sync, it opens the list by server task id, adds
 * a drug found through the search with its strength, timing and dates, edits it, confirms the
 * list, and checks the upload. The other tests work on a task stored directly under row id 4 and
 * server id 104. They cover the date rules of the presenter and the form, soft delete that keeps a
 * removed entry stored but out of the shown list, and change log lookup by task and by entry.
 * storeTask and entry build that stored task and its JSON answers.
 */
package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.Screens.waitForText;
import static com.teltezo.claimit.Screens.waitUntil;
import static com.teltezo.claimit.presentation.medication.StudyTasks.runSyncJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.ChangeInMedicationLog;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

/**
 * The medication list task as the dashboard opens it after a sync; then the rules its screens rest
 * on, over a medication task stored as a sync leaves it: entry dates, soft delete with the list's
 * numbering, and the change logs.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationListTest {

    /**
     * The next calendar year as text, used to build future dates that the date checks must reject.
     */
    private static final String NEXT_YEAR = String.valueOf(new DateTime().getYear() + 1);

    @Test
    public void addsADrugFoundInTheSearchEditsItAndUploadsTheConfirmedList() throws Exception {
        TaskTable task = StudyTasks.loginAndSync(TaskTable.TaskType.medicine_list);
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the health complaint list, this list is opened with the server task id.
        ActivityController<MedicationListActivity> listScreen = Robolectric.buildActivity(MedicationListActivity.class,
                MedicationListActivity.getCallingIntent(app, task.getTaskId(), task.getDateTime())).setup();
        MedicationListActivity list = listScreen.get();
        assertEquals("My medication", list.getTitle().toString());
        list.findViewById(R.id.btnAdd).performClick();
        listScreen.pause();

        MedicationActivity form = Screens.next(MedicationActivity.class);
        // Submitting the empty form must first show the missing-name error.
        form.findViewById(R.id.btnSubmit).performClick();
        waitForText(form, form.getString(R.string.error_medicine_name));
        AutoCompleteTextView name = form.findViewById(R.id.atvMedicineName);
        name.setText("Ibu");
        // Typing a prefix fills the adapter with drugs found; selecting the first result completes
        // the field to Ibuprofen.
        waitUntil("the drugs found", () -> name.getAdapter() != null && name.getAdapter().getCount() > 0);
        name.setListSelection(0);
        name.performCompletion();
        assertEquals("Ibuprofen", name.getText().toString());
        Spinner dose = form.findViewById(R.id.doseUnitSpinner);
        // The chosen drug offers five strengths. Index 2 is picked, and the edit step below reads
        // it back as 400 mg.
        waitUntil("its strengths", () -> dose.getCount() == 5);
        dose.setSelection(2);
        ((Spinner) form.findViewById(R.id.doseTimeSpinner)).setSelection(2);
        form.findViewById(R.id.radioDiagnosisNo).performClick();
        ((Spinner) form.findViewById(R.id.monthSpinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.yearSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.yearEndSpinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.etReasonTreatment)).setText("Back pain");
        // Ended in January of the year it started in March.
        form.findViewById(R.id.btnSubmit).performClick();
        waitForText(form, form.getString(R.string.error_valid_date));
        ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(5);
        form.findViewById(R.id.btnSubmit).performClick();
        // The sync job uploads the entry before the form's state is checked.
        runSyncJob();
        assertTrue(form.isFinishing());

        listScreen.resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("one row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        listScreen.pause();
        MedicationActivity edit = Screens.next(MedicationActivity.class);
        Spinner editDose = edit.findViewById(R.id.doseUnitSpinner);
        // The stored drug id is looked up again to offer its strengths.
        waitUntil("its strengths", () -> editDose.getCount() == 5);
        // The strength picked at index 2 is restored as the selected item.
        assertEquals("400 mg", editDose.getSelectedItem());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Back pain after a fall");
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

        // The server's task holds one answer, the edited entry: the drug name, the dose unit under
        // the key dozeUnit, June as end month, and the new reason.
        JSONObject uploaded = StudyTasks.serverTask(task.getTaskId());
        assertEquals(1, uploaded.getInt("completed"));
        assertEquals(1, uploaded.getJSONArray("answers").length());
        JSONObject medication = uploaded.getJSONArray("answers").getJSONObject(0);
        assertEquals("Ibuprofen", medication.getString("name"));
        assertEquals("400 mg", medication.getString("dozeUnit"));
        assertEquals("Jun", medication.getString("endMonth"));
        assertEquals("Back pain after a fall", medication.getString("reason"));
    }

    /**
     * Stores the medication task as a sync would leave it: row id 4, server id 104, disableWHOAPI
     * true, two units, two daily frequencies, no_of_past_months_allowed of 12, and the given
     * answers JSON.
     */
    private static void storeTask(String answers) {
        TaskTable task = new TaskTable();
        task.setId(4);
        task.setTaskId(104);
        task.setTaskType(TaskTable.TaskType.medicine_list);
        task.setTaskTitle("My medication");
        task.setTaskDetails("{\"disableWHOAPI\":true,\"medication\":{\"units\":[\"mg\",\"tablet\"],"
                + "\"dailyFrequency\":[\"Once a day\",\"Twice a day\"],\"no_of_past_months_allowed\":12}}");
        task.setAnswers(answers);
        task.insert().blockingGet();
    }

    /**
     * Builds one answer for task 104 that starts and ends in January 2020 with a 500 mg unit; only
     * the identifier and the name differ between entries.
     */
    private static String entry(long identifier, String name) {
        return "{\"identifier\":" + identifier + ",\"name\":\"" + name + "\",\"startMonth\":\"Jan\",\"startYear\":\"2020\","
                + "\"endMonth\":\"Jan\",\"endYear\":\"2020\",\"currentlyTaking\":1,\"dozeUnit\":\"500 mg\",\"doze\":\"0\","
                + "\"quantity\":\"Once a day\",\"reason\":\"Pain\",\"taskID\":104}";
    }

    @Test
    public void datesMustLieInThePastInOrderAndWithinTheAllowedMonths() {
        // The presenter gets null for both constructor arguments, which these date checks run
        // without.
        MedicationPresenterImpl presenter = new MedicationPresenterImpl(null, null);
        // With true, only the first date is judged, and it must not lie in the future. With false,
        // the second date may neither precede the first nor lie in the future. An Unknown month
        // falls back to the years, so Mar 2021 against 2020 fails.
        assertTrue(presenter.isDateValid(true, "Jan, 2020", "Jan, 2020"));
        assertFalse(presenter.isDateValid(true, "Jan, " + NEXT_YEAR, "Jan, 2020"));
        assertTrue(presenter.isDateValid(false, "Mar, 2020", "Mar, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2020", "Jan, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2020", "Jan, " + NEXT_YEAR));
        assertTrue(presenter.isDateValid(false, "Unknown, 2020", "Mar, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2021", "Unknown, 2020"));

        // The month names stay English whatever language the participant uses.
        Locale locale = Locale.getDefault();
        // The German default is restored in finally so later tests keep their locale.
        Locale.setDefault(Locale.GERMAN);
        try {
            // The form reads the stored task 104, so the task is stored first with empty answers.
            storeTask("");
            MedicationActivity form = Robolectric.buildActivity(MedicationActivity.class,
                    MedicationActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 104, null, true)).setup().get();
            // Mar to Jun 2020 spans 3 months and passes. Jan 2020 to Mar 2021 spans 14, beyond the
            // 12 stored in the task, and fails. Two Unknown months two years apart fail. With
            // true, twenty years pass.
            assertTrue(form.isMonthDifferenceValid(false, "Mar, 2020", "Jun, 2020"));
            assertFalse(form.isMonthDifferenceValid(false, "Jan, 2020", "Mar, 2021"));
            assertFalse(form.isMonthDifferenceValid(false, "Unknown, 2018", "Unknown, 2020"));
            assertTrue(form.isMonthDifferenceValid(true, "Jan, 2000", "Jan, 2020"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRemovedEntryStaysStoredButLeavesTheListAndItsNumbering() throws Exception {
        // Two entries are stored: Aspirin with identifier 1 and Metformin with 2.
        storeTask("[" + entry(1, "Aspirin") + "," + entry(2, "Metformin") + "]");
        Application app = RuntimeEnvironment.getApplication();
        MedicationListActivity list = Robolectric.buildActivity(MedicationListActivity.class,
                MedicationListActivity.getCallingIntent(app, 104, null)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("two rows", () -> rows.getChildCount() == 2);
        // Removing the first row and confirming leaves one row shown. Both entries stay stored,
        // and the first stored one, Aspirin, now has a deletion time.
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("one row", () -> rows.getChildCount() == 1);
        List<Medication> stored = DatabaseHelper.getMedicationList(104L);
        assertEquals(2, stored.size());
        assertNotNull(stored.get(0).getDeletedAt());

        // Metformin is the first entry shown and the second one stored.
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        MedicationActivity edit = Screens.next(MedicationActivity.class);
        // The dose number shows 500 although the entry's doze field is 0, matching the 500 mg in
        // dozeUnit.
        assertEquals("500", ((EditText) edit.findViewById(R.id.etDoseNumber)).getText().toString());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Diabetes");
        // Saving edits Metformin in place: the stored order is unchanged, Aspirin keeps its
        // deletion time, and the second entry gets the new reason.
        edit.findViewById(R.id.btnSubmit).performClick();
        stored = DatabaseHelper.getMedicationList(104L);
        assertEquals("Aspirin", stored.get(0).getName());
        assertNotNull(stored.get(0).getDeletedAt());
        assertEquals("Diabetes", stored.get(1).getReason());
    }

    @Test
    public void changeLogsAreFoundByTaskAndByEntry() {
        // Each pair is an entry id and a task id. Entry 1 appears under both 104 and 105, so
        // finding one log needs both ids.
        long[][] keys = {{1, 104}, {2, 104}, {1, 105}};
        for (long[] key : keys) {
            ChangeInMedicationLog log = new ChangeInMedicationLog();
            log.autoID = key[0];
            log.taskID = key[1];
            log.title = "Entry " + key[0] + " of task " + key[1];
            // The day of March equals the entry id, giving each log a distinct submittedFor.
            log.submittedFor = new DateTime(2024, 3, (int) key[0], 0, 0);
            log.insert().blockingGet();
        }
        // By task, 104 has two logs and 105 has one. By entry and task, entry 1 of 105 comes back
        // with its title and date, while entry 3 of 104, never stored, gives null.
        assertEquals(2, DatabaseHelper.getChangeInMedicationLog(104L).size());
        assertEquals(1, DatabaseHelper.getChangeInMedicationLog(105L).size());
        ChangeInMedicationLog found = DatabaseHelper.getChangeInMedicationLog(1, 105);
        assertEquals("Entry 1 of task 105", found.title);
        assertEquals(new DateTime(2024, 3, 1, 0, 0), found.submittedFor);
        assertNull(DatabaseHelper.getChangeInMedicationLog(3, 104));
    }
}
