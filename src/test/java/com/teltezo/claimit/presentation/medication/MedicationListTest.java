package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.presentation.medication.StudyTasks.next;
import static com.teltezo.claimit.presentation.medication.StudyTasks.runSyncJob;
import static com.teltezo.claimit.presentation.medication.StudyTasks.shows;
import static com.teltezo.claimit.presentation.medication.StudyTasks.waitFor;
import static org.junit.Assert.assertEquals;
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
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The medication list task as the dashboard opens it after a sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationListTest {

    @Test
    public void addsADrugFoundInTheSearchEditsItAndUploadsTheConfirmedList() throws Exception {
        TaskTable task = StudyTasks.loginAndSync(TaskTable.TaskType.medicine_list);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MedicationListActivity> listScreen = Robolectric.buildActivity(MedicationListActivity.class,
                MedicationListActivity.getCallingIntent(app, task.getTaskId(), task.getDateTime())).setup();
        MedicationListActivity list = listScreen.get();
        assertEquals("My medication", list.getTitle().toString());
        list.findViewById(R.id.btnAdd).performClick();
        listScreen.pause();

        MedicationActivity form = Robolectric.buildActivity(MedicationActivity.class, next(app)).setup().get();
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shows(form, form.getString(R.string.error_medicine_name)));
        AutoCompleteTextView name = form.findViewById(R.id.atvMedicineName);
        name.setText("Ibu");
        waitFor(() -> name.getAdapter() != null && name.getAdapter().getCount() > 0);
        name.setListSelection(0);
        name.performCompletion();
        assertEquals("Ibuprofen", name.getText().toString());
        Spinner dose = form.findViewById(R.id.doseUnitSpinner);
        waitFor(() -> dose.getCount() == 5);
        dose.setSelection(2);
        ((Spinner) form.findViewById(R.id.doseTimeSpinner)).setSelection(2);
        form.findViewById(R.id.radioDiagnosisNo).performClick();
        ((Spinner) form.findViewById(R.id.monthSpinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.yearSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.yearEndSpinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.etReasonTreatment)).setText("Back pain");
        // Ended in January of the year it started in March.
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shows(form, form.getString(R.string.error_valid_date)));
        ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(5);
        form.findViewById(R.id.btnSubmit).performClick();
        runSyncJob();
        assertTrue(form.isFinishing());

        listScreen.resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        listScreen.pause();
        MedicationActivity edit = Robolectric.buildActivity(MedicationActivity.class, next(app)).setup().get();
        Spinner editDose = edit.findViewById(R.id.doseUnitSpinner);
        // The stored drug id is looked up again to offer its strengths.
        waitFor(() -> editDose.getCount() == 5);
        assertEquals("400 mg", editDose.getSelectedItem());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Back pain after a fall");
        edit.findViewById(R.id.btnSubmit).performClick();
        runSyncJob();
        assertTrue(edit.isFinishing());

        listScreen.resume();
        waitFor(() -> rows.getChildCount() == 1);
        ((CheckBox) list.findViewById(R.id.confirmationCheck)).setChecked(true);
        list.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runSyncJob();
        assertTrue(list.isFinishing());

        JSONObject uploaded = StudyTasks.serverTask(task.getTaskId());
        assertEquals(1, uploaded.getInt("completed"));
        assertEquals(1, uploaded.getJSONArray("answers").length());
        JSONObject medication = uploaded.getJSONArray("answers").getJSONObject(0);
        assertEquals("Ibuprofen", medication.getString("name"));
        assertEquals("400 mg", medication.getString("dozeUnit"));
        assertEquals("Twice a day", medication.getString("quantity"));
        assertEquals("Mar", medication.getString("startMonth"));
        assertEquals("Jun", medication.getString("endMonth"));
        assertEquals("Back pain after a fall", medication.getString("reason"));
    }
}
