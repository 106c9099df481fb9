package com.teltezo.claimit.presentation.medication.allergies;

import static com.teltezo.claimit.presentation.medication.StudyTasks.next;
import static com.teltezo.claimit.presentation.medication.StudyTasks.runSyncJob;
import static com.teltezo.claimit.presentation.medication.StudyTasks.shows;
import static com.teltezo.claimit.presentation.medication.StudyTasks.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.medication.StudyTasks;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The allergy list task as the dashboard opens it after a sync.
 */
@RunWith(RobolectricTestRunner.class)
public class AllergiesListTest {

    @Test
    public void addsAResolvedAllergyEditsItsCommentAndUploadsTheConfirmedList() throws Exception {
        TaskTable task = StudyTasks.loginAndSync(TaskTable.TaskType.allergy_list);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AllergiesListActivity> listScreen = Robolectric.buildActivity(AllergiesListActivity.class,
                AllergiesListActivity.getCallingIntent(app, task.getTaskId())).setup();
        AllergiesListActivity list = listScreen.get();
        assertEquals("My allergies", list.getTitle().toString());
        list.findViewById(R.id.btnAdd).performClick();
        listScreen.pause();

        AllergiesActivity form = Robolectric.buildActivity(AllergiesActivity.class, next(app)).setup().get();
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shows(form, form.getString(R.string.error_medicine_name)));
        ((EditText) form.findViewById(R.id.etMedicineName)).setText("Peanuts");
        form.findViewById(R.id.radioDiagnosisYes).performClick();
        ((Spinner) form.findViewById(R.id.monthSpinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.yearSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.yearEndSpinner)).setSelection(1);
        // Resolved in January of the year it started in March.
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shows(form, form.getString(R.string.end_date_validation)));
        ((Spinner) form.findViewById(R.id.monthEndSpinner)).setSelection(5);
        form.findViewById(R.id.btnSubmit).performClick();
        runSyncJob();
        assertTrue(form.isFinishing());

        listScreen.resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        listScreen.pause();
        AllergiesActivity edit = Robolectric.buildActivity(AllergiesActivity.class, next(app)).setup().get();
        assertEquals("Peanuts", ((EditText) edit.findViewById(R.id.etMedicineName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Hives");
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
        JSONObject allergy = uploaded.getJSONArray("answers").getJSONObject(0);
        assertEquals("Peanuts", allergy.getString("medicineName"));
        assertEquals(1, allergy.getInt("diagnosisResolved"));
        assertEquals("Jun", allergy.getString("endMonth"));
        assertEquals("Hives", allergy.getString("comment"));
    }
}
