package com.teltezo.claimit.presentation.healthcompliant;

import static com.teltezo.claimit.presentation.medication.StudyTasks.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Soft delete of a health complaint over a complaint task stored as a sync leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCompliantRulesTest {

    @Test
    public void aRemovedComplaintIsKeptWithItsDeletionTimeAndMarksTheTaskForUpload() throws Exception {
        TaskTable task = new TaskTable();
        task.setId(6);
        task.setTaskId(106);
        task.setTaskType(TaskTable.TaskType.health_compliant_form);
        task.setTaskTitle("Health complaints");
        task.setTaskDetails("{\"entryTitle\":\"Complaint %d\"}");
        task.insert().blockingGet();
        new HealthCompliantModel(6, 106, 1001, "Headache", new DateTime(), null).insert().blockingGet();
        new HealthCompliantModel(6, 106, 1002, "Cough", new DateTime(), null).insert().blockingGet();

        HealthCompliantListActivity list = Robolectric.buildActivity(HealthCompliantListActivity.class,
                HealthCompliantListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 6, null)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);

        List<HealthCompliantModel> all = DatabaseHelper.getAllHealthCompliant(6);
        assertEquals(2, all.size());
        assertNotNull(DatabaseHelper.getHealthCompliant(1001).getDeletedAt());
        assertNull(DatabaseHelper.getHealthCompliant(1002).getDeletedAt());
        assertEquals("Cough", DatabaseHelper.getHealthCompliantList(6).get(0).getComplaintDescription());
        assertNotNull(DatabaseHelper.getTaskFromTaskTablePrimaryID(6).blockingGet().getSubmittedAt());
    }
}
