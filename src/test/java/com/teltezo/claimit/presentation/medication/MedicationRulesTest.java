package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.presentation.medication.StudyTasks.next;
import static com.teltezo.claimit.presentation.medication.StudyTasks.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.ChangeInMedicationLog;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

/**
 * The rules the medication screens rest on, over a medication task stored as a sync leaves it:
 * entry dates, soft delete with the list's numbering, duplicates, and the change logs.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationRulesTest {

    private static final String NEXT_YEAR = String.valueOf(new DateTime().getYear() + 1);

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

    private static String entry(long identifier, String name) {
        return "{\"identifier\":" + identifier + ",\"name\":\"" + name + "\",\"startMonth\":\"Jan\",\"startYear\":\"2020\","
                + "\"endMonth\":\"Jan\",\"endYear\":\"2020\",\"currentlyTaking\":1,\"dozeUnit\":\"500 mg\",\"doze\":\"0\","
                + "\"quantity\":\"Once a day\",\"reason\":\"Pain\",\"taskID\":104}";
    }

    @Test
    public void datesMustLieInThePastInOrderAndWithinTheAllowedMonths() {
        MedicationPresenterImpl presenter = new MedicationPresenterImpl(null, null);
        assertTrue(presenter.isDateValid(true, "Jan, 2020", "Jan, 2020"));
        assertFalse(presenter.isDateValid(true, "Jan, " + NEXT_YEAR, "Jan, 2020"));
        assertTrue(presenter.isDateValid(false, "Mar, 2020", "Mar, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2020", "Jan, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2020", "Jan, " + NEXT_YEAR));
        assertTrue(presenter.isDateValid(false, "Unknown, 2020", "Mar, 2020"));
        assertFalse(presenter.isDateValid(false, "Mar, 2021", "Unknown, 2020"));

        // The month names stay English whatever language the participant uses.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMAN);
        try {
            storeTask("");
            MedicationActivity form = Robolectric.buildActivity(MedicationActivity.class,
                    MedicationActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 104, null, true)).setup().get();
            assertTrue(form.isMonthDifferenceValid(false, "Mar, 2020", "Jun, 2020"));
            assertFalse(form.isMonthDifferenceValid(false, "Jan, 2020", "Mar, 2021"));
            assertFalse(form.isMonthDifferenceValid(false, "Unknown, 2018", "Unknown, 2020"));
            assertTrue(form.isMonthDifferenceValid(true, "Jan, 2000", "Jan, 2020"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRemovedEntryStaysStoredButLeavesTheListTheEditIndexAndTheDuplicateCheck() throws Exception {
        storeTask("[" + entry(1, "Aspirin") + "," + entry(2, "Metformin") + "]");
        Application app = RuntimeEnvironment.getApplication();
        MedicationListActivity list = Robolectric.buildActivity(MedicationListActivity.class,
                MedicationListActivity.getCallingIntent(app, 104, null)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        List<Medication> stored = DatabaseHelper.getMedicationList(104L);
        assertEquals(2, stored.size());
        assertNotNull(stored.get(0).getDeletedAt());

        // Metformin is the first entry shown and the second one stored.
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        MedicationActivity edit = Robolectric.buildActivity(MedicationActivity.class, next(app)).setup().get();
        assertEquals("500", ((EditText) edit.findViewById(R.id.etDoseNumber)).getText().toString());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Diabetes");
        edit.findViewById(R.id.btnSubmit).performClick();
        stored = DatabaseHelper.getMedicationList(104L);
        assertEquals("Aspirin", stored.get(0).getName());
        assertNotNull(stored.get(0).getDeletedAt());
        assertEquals("Diabetes", stored.get(1).getReason());

        list.findViewById(R.id.btnAdd).performClick();
        MedicationActivity add = Robolectric.buildActivity(MedicationActivity.class, next(app)).setup().get();
        ((EditText) add.findViewById(R.id.etMedicineName)).setText("METFORMIN");
        ((EditText) add.findViewById(R.id.etDoseNumber)).setText("1");
        ((Spinner) add.findViewById(R.id.unitSpinner)).setSelection(2);
        ((Spinner) add.findViewById(R.id.doseTimeSpinner)).setSelection(1);
        ((EditText) add.findViewById(R.id.etReasonTreatment)).setText("Pain");
        add.findViewById(R.id.btnSubmit).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(add.getString(R.string.medication_vald_msg), message.getText().toString());
        assertEquals(2, DatabaseHelper.getMedicationList(104L).size());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.etMedicineName)).setText("aspirin");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals(3, DatabaseHelper.getMedicationList(104L).size());
    }

    @Test
    public void changeLogsAreFoundByTaskAndByEntry() {
        long[][] keys = {{1, 104}, {2, 104}, {1, 105}};
        for (long[] key : keys) {
            ChangeInMedicationLog log = new ChangeInMedicationLog();
            log.autoID = key[0];
            log.taskID = key[1];
            log.title = "Entry " + key[0] + " of task " + key[1];
            log.submittedFor = new DateTime(2024, 3, (int) key[0], 0, 0);
            log.insert().blockingGet();
        }
        assertEquals(2, DatabaseHelper.getChangeInMedicationLog(104L).size());
        assertEquals(1, DatabaseHelper.getChangeInMedicationLog(105L).size());
        ChangeInMedicationLog found = DatabaseHelper.getChangeInMedicationLog(1, 105);
        assertEquals("Entry 1 of task 105", found.title);
        assertEquals(new DateTime(2024, 3, 1, 0, 0), found.submittedFor);
        assertNull(DatabaseHelper.getChangeInMedicationLog(3, 104));
    }
}
