/*
 * Sets up DBFlow with AppDatabase under the name claimitDB before each test. The tests then insert
 * rows through each model's insert().blockingGet() and read them back through DatabaseHelper's
 * queries. They cover tasks, dynamic tags, questionnaire results, health complaints, the config
 * row and medication-change logs. A reset of the database must leave every table empty but still
 * writable. The last test covers missing rows, which give null or an empty list, and each table's
 * insert-conflict rule: a repeated task id is ignored, while a repeated tag name replaces the
 * older row.
 */
package com.teltezo.claimit.framework.persistance.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.framework.api.entity.User;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local database through DatabaseHelper, started and reset the way App does it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Model calls need an initialised FlowManager, so the database is set up before each test.
     */
    @Before
    public void initDatabase() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseConfig(new DatabaseConfig.Builder(AppDatabase.class)
                        .databaseName("claimitDB")
                        .build())
                .build());
    }

    /**
     * Inserts a task at once with the fixed type medicine_list and returns it, so a test can
     * change and update it. The id is the primary key, while taskId is what
     * getTaskFromTaskTable(long) searches by.
     */
    private static TaskTable task(long id, long taskId, int stageId, boolean active, boolean completed) {
        TaskTable task = new TaskTable();
        task.setId(id);
        task.setTaskId(taskId);
        task.setStageId(stageId);
        task.setActive(active);
        task.setCompleted(completed);
        task.setTaskType(TaskTable.TaskType.medicine_list);
        task.insert().blockingGet();
        return task;
    }

    @Test
    public void storesAndFindsTasks() {
        task(1, 100, 7, true, false);
        task(2, 200, 7, false, true);
        TaskTable submitted = task(3, 300, 8, false, false);
        submitted.setSubmittedAt("2024-01-31 10:00:00");
        submitted.setAnswers("[{\"identifier\":5,\"name\":\"Aspirin\"}]");
        assertTrue(submitted.update().blockingGet());

        // This looks up by taskId: 200 finds the row whose primary id is 2.
        assertEquals(2, DatabaseHelper.getTaskFromTaskTable(200).blockingGet().id);
        assertEquals(300, DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().taskId);
        // Stage 7 holds tasks 1 and 2, so the count is 2.
        assertEquals(2, DatabaseHelper.getStageTaskList(7).size());
        // Task 1 is the only active row, so its taskId, 100, comes back.
        assertEquals(100, DatabaseHelper.getActiveStageName().blockingGet().taskId);
        // Tasks 1 and 3 have the completed flag false, so the count is 2. Task 3 is also counted
        // as completed below because it has a submittedAt, so it appears in both lists.
        assertEquals(2, DatabaseHelper.getNonCompletedTaskFromTaskTable().size());
        // Completed means flagged completed or submitted.
        assertEquals(2, DatabaseHelper.getCompletedTaskFromTaskTable().size());
        // The medication list is parsed from task 300's answers JSON, and the name comes from the
        // "name" field.
        assertEquals("Aspirin", DatabaseHelper.getMedicationList(300L).get(0).getName());

        // Searching by taskId 100, this sets completed, clears active and keeps the task type.
        assertTrue(DatabaseHelper.completeAdHockTask(new DateTime(), 100));
        TaskTable done = DatabaseHelper.getTaskFromTaskTable(100).blockingGet();
        assertTrue(done.completed);
        assertFalse(done.active);
        assertEquals(TaskTable.TaskType.medicine_list, done.getTaskType());
    }

    @Test
    public void storesTagsResultsComplaintsConfigAndMedicationLogs() {
        DynamicTags tag = new DynamicTags();
        tag.setDynamicVariable("weight");
        tag.setValue("70");
        tag.insert().blockingGet();
        // Tags are looked up by their variable name.
        assertEquals("70", DatabaseHelper.getDynamicTags("weight").getValue());
        assertEquals(1, DatabaseHelper.getAllDynamicTags().size());

        LocalDate day = new LocalDate(2024, 1, 31);
        new QuestionnaireResult(day, "daily", "[1,2]", 40).insert().blockingGet();
        // A questionnaire result is keyed by its number (40 here) together with the day.
        assertEquals("[1,2]", DatabaseHelper.getQuestionnaireResult(40, day).getResponses());
        assertEquals(day, DatabaseHelper.getQuestionnaire(40).getDate());

        new HealthCompliantModel(9, 90, 555, "Headache", new DateTime(), null).insert().blockingGet();
        HealthCompliantModel deleted = new HealthCompliantModel(9, 90, 556, "Cough", new DateTime(), null);
        deleted.setDeletedAt(new DateTime());
        deleted.insert().blockingGet();
        assertEquals("Headache", DatabaseHelper.getHealthCompliant(555).getComplaintDescription());
        // The list by 9 leaves out the row with deletedAt set, while getAllHealthCompliant keeps
        // it, so the counts are 1 and 2.
        assertEquals(1, DatabaseHelper.getHealthCompliantList(9).size());
        assertEquals(2, DatabaseHelper.getAllHealthCompliant(9).size());

        User user = new User();
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        user.setParticipantID("123456789");
        DatabaseHelper.storeConfig(user);
        ConfigModel config = DatabaseHelper.getConfigModel().blockingGet();
        // The config row takes the user's participant ID as its UUID.
        assertEquals("123456789", config.UUID);
        config.setHelp("[{\"helpDeskID\":1}]");
        config.update().blockingGet();
        // The help JSON written through update() on the read row comes back on a fresh read.
        assertEquals("[{\"helpDeskID\":1}]", DatabaseHelper.getConfigModel().blockingGet().getHelp());

        ChangeInMedicationLog log = new ChangeInMedicationLog();
        log.autoID = 3;
        log.taskID = 60;
        log.title = "Dose changed";
        log.submittedOn = new DateTime(1706695200000L);
        log.insert().blockingGet();
        assertEquals(1, DatabaseHelper.getChangeInMedicationLog(60L).size());
        // A log is found by autoID and taskID together, and submittedOn keeps its exact
        // milliseconds.
        assertEquals(1706695200000L, DatabaseHelper.getChangeInMedicationLog(3, 60).submittedOn.getMillis());
    }

    @Test
    public void resetAsAppClearTablesEmptiesEveryTableAndStaysUsable() {
        task(1, 100, 7, true, false);
        DynamicTags tag = new DynamicTags();
        tag.setDynamicVariable("weight");
        tag.insert().blockingGet();
        DatabaseHelper.storeConfig(new User());

        // Resets the database the way App does.
        FlowManager.getDatabase(AppDatabase.class).reset();

        assertTrue(DatabaseHelper.getTaskFromTaskTable().isEmpty());
        assertTrue(DatabaseHelper.getAllDynamicTags().isEmpty());
        assertNull(DatabaseHelper.getConfigModel().blockingGet());
        // A new insert after the reset succeeds and is counted.
        task(1, 100, 7, true, false);
        assertEquals(1, DatabaseHelper.getTaskFromTaskTable().size());
    }

    @Test
    public void missingRowsGiveNullOrEmptyAndInsertsFollowTheirConflictRules() {
        // A missing row gives null from the single-row lookups and an empty list from
        // getMedicationList.
        assertNull(DatabaseHelper.getTaskFromTaskTable(404).blockingGet());
        assertNull(DatabaseHelper.getDynamicTags("none"));
        assertNull(DatabaseHelper.getConfigModel().blockingGet());
        assertTrue(DatabaseHelper.getMedicationList(404L).isEmpty());

        // A task with an existing id is ignored, and the first row stays.
        task(1, 100, 7, true, false);
        TaskTable duplicate = new TaskTable();
        duplicate.setId(1);
        duplicate.setTaskId(999);
        duplicate.setTaskType(TaskTable.TaskType.adhoc);
        // An insert that hits an existing primary id is ignored, and insert returns -1 rather than
        // throwing.
        assertEquals(-1L, (long) duplicate.insert().blockingGet());
        assertEquals(1, DatabaseHelper.getTaskFromTaskTable().size());

        // An autoincrement row gets its new id written back; a tag with the same name replaces
        // the older row.
        DynamicTags first = new DynamicTags();
        first.setDynamicVariable("weight");
        first.setValue("70");
        first.insert().blockingGet();
        // The id generated by autoincrement is written back into the model on insert.
        assertTrue(first.id > 0);
        DynamicTags second = new DynamicTags();
        second.setDynamicVariable("weight");
        second.setValue("72");
        second.insert().blockingGet();
        // The second tag with the same name replaced the first, so one row remains and it holds
        // "72".
        assertEquals(1, DatabaseHelper.getAllDynamicTags().size());
        assertEquals("72", DatabaseHelper.getDynamicTags("weight").getValue());
    }
}
