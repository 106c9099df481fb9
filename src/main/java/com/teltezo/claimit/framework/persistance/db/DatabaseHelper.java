/*
 * Static helpers that run DBFlow queries against the task, questionnaire, tag, medication, health
 * and config tables. Most build a select, wrap it with RXSQLite and block the calling thread with
 * blockingGet, returning null or an empty list when nothing matches. The methods that return Maybe
 * leave subscribing or blocking to the caller. Medication and allergy lists are decoded with Gson
 * from the JSON array stored in a task row's answers, and the completion methods load a TaskTable
 * row, change its flags and write it back.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;

public class DatabaseHelper {

    /**
     * Not instantiable; every member is static.
     */
    private DatabaseHelper() {
    }

    private static SimpleDateFormat simpleDateFormat;

    /**
     * Created on first use and then shared by every call. The fixed pattern with the English
     * locale gives a 24-hour year-month-day time string that does not depend on the device locale.
     */
    private static SimpleDateFormat getSimpleDateFormat() {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        }
        return simpleDateFormat;
    }

    /**
     * Appends a log of the completed task (the row of this primary ID) to the stage-log queue that
     * StageLogService sends: its task ID, its stage and the completion time, which is the DateTime
     * handed in, else now.
     */
    public static void storeTaskCompletionLog(long taskId, Object rawQuestions, ISettingsRepository settingsRepository) {
        // The row must exist: blockingGet returns null for an empty Maybe, and the task is
        // dereferenced a few lines below.
        TaskTable task = getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        Date completed = rawQuestions instanceof DateTime ? ((DateTime) rawQuestions).toDate() : new Date();
        // The stored list is read, appended to and saved back whole, so saving without reading
        // first would drop logs queued earlier.
        List<StageLogRequest> logs = settingsRepository.getStageLogRequest();
        logs.add(new StageLogRequest(task.getTaskId(), task.getStageId(), getSimpleDateFormat().format(completed)));
        settingsRepository.saveStageLogRequest(logs);
    }


    public static boolean completeAdHockTask(DateTime date, long taskId) {
        // Looks the row up by its taskId column, not its primary id. It then writes the completion
        // date and the completed and inactive flags in one update and returns whether that update
        // succeeded.
        TaskTable task = getTaskFromTaskTable(taskId).blockingGet();
        task.setCompletedDate(date);
        task.setCompleted(true);
        task.setActive(false);
        return task.update().blockingGet();
    }

    /**
     * Marks the task as completed and no longer active.
     *
     * @param date   DateTime
     * @param taskId Task ID
     */
    public static void updateTaskTable(long taskId, DateTime date) {
        // Uses the same taskId lookup as completeAdHockTask. The update is awaited, but its result
        // is not returned.
        TaskTable task = getTaskFromTaskTable(taskId).blockingGet();
        task.setCompleted(true);
        task.setActive(false);
        task.update().blockingGet();
    }

    public static QuestionnaireResult getQuestionnaireResult(long taskId, LocalDate date) {
        // querySingle yields one row matching both the task and the date, or null when none does.
        return RXSQLite.rx(SQLite.select()
                .from(QuestionnaireResult.class)
                .where(QuestionnaireResult_Table.taskID.eq(taskId))
                .and(QuestionnaireResult_Table.Date.eq(date)))
                .querySingle().blockingGet();
    }

    public static QuestionnaireResult getQuestionnaire(long taskId) {
        return RXSQLite.rx(SQLite.select()
                .from(QuestionnaireResult.class)
                .where(QuestionnaireResult_Table.taskID.eq(taskId)))
                .querySingle().blockingGet();
    }

    public static DynamicTags getDynamicTags(String dat) {
        // Looks a tag up by its variable name; if several rows match, only one is returned.
        return RXSQLite.rx(SQLite.select()
                .from(DynamicTags.class)
                .where(DynamicTags_Table.dynamicVariable.eq(dat)))
                .querySingle().blockingGet();
    }

    public static List<DynamicTags> getAllDynamicTags() {
        return RXSQLite.rx(SQLite.select()
                .from(DynamicTags.class)).queryList().blockingGet();
    }

    public static List<TaskTable> getTaskFromTaskTable() {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class))
                .queryList().blockingGet();
    }

    public static List<QuestionnaireResult> getQuestionnaires() {
        return RXSQLite.rx(SQLite.select()
                .from(QuestionnaireResult.class))
                .queryList().blockingGet();
    }

    public static List<TaskTable> getNonCompletedTaskFromTaskTable() {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.completed.eq(false)))
                .queryList().blockingGet();
    }

    public static List<TaskTable> getCompletedTaskFromTaskTable() {
        // A task counts as completed when its flag is set or when it has a submission time, even
        // if the flag is still false.
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.completed.eq(true))
                .or(TaskTable_Table.submittedAt.isNotNull()))
                .queryList().blockingGet();
    }

    /**
     * Matches the taskId column, while getTaskFromTaskTablePrimaryID below matches the id column.
     * Both leave the Maybe for the caller to block on or subscribe to.
     */
    public static Maybe<TaskTable> getTaskFromTaskTable(long taskID) {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.taskId.eq(taskID)))
                .querySingle();
    }


    public static Maybe<TaskTable> getTaskFromTaskTablePrimaryID(long taskID) {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.id.eq(taskID)))
                .querySingle();
    }

    public static Maybe<TaskTable> getStageTask(long stageID) {
        // Matches the value passed against the taskId column; getMedicationList and
        // getAllergiesList hand their task ID here.
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.taskId.eq(stageID)))
                .querySingle();
    }

    public static List<TaskTable> getStageTaskList(int stageID) {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.stageId.eq(stageID)))
                .queryList().blockingGet();
    }

    /**
     * taskID is unboxed when passed to getStageTask, so a null argument throws
     * NullPointerException.
     */
    public static List<Medication> getMedicationList(Long taskID) {
        List<Medication> medicationList = new ArrayList<>();

        Maybe<TaskTable> medicationTask = getStageTask(taskID);
        TaskTable medicationTaskTable = medicationTask.blockingGet();

        // No row, or no stored answers, gives a new empty list rather than null.
        if (medicationTaskTable == null || TextUtils.isEmpty(medicationTaskTable.getAnswers())) {
            return new ArrayList<>();
        }

        try {
            // Parsing into JSONArray checks that the answers form a JSON array. Malformed text
            // throws JSONException, which is caught below, so the empty list from the start is
            // returned.
            JSONArray medicationArray = new JSONArray(medicationTaskTable.getAnswers());

            // The anonymous TypeToken subclass keeps the generic List<Medication> type, which Gson
            // needs to build Medication elements.
            Type medicationType = new TypeToken<List<Medication>>() {
            }.getType();
            medicationList = new GsonBuilder().serializeNulls().create().fromJson(medicationArray.toString(), medicationType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return medicationList;
    }

    public static List<ChangeInMedicationLog> getChangeInMedicationLog(Long taskID) {
        return RXSQLite.rx(SQLite.select()
                .from(ChangeInMedicationLog.class)
                .where(ChangeInMedicationLog_Table.taskID.eq(taskID)))
                .queryList().blockingGet();
    }

    /**
     * Overload of the list query above. It needs both the task ID and the row's autoID to match,
     * and it returns a single row or null.
     */
    public static ChangeInMedicationLog getChangeInMedicationLog(long AUTO_ID, long taskId) {
        return RXSQLite.rx(SQLite.select()
                .from(ChangeInMedicationLog.class)
                .where(ChangeInMedicationLog_Table.taskID.eq(taskId))
                .and(ChangeInMedicationLog_Table.autoID.eq(AUTO_ID)))
                .querySingle().blockingGet();
    }

    public static List<Allergies> getAllergiesList(Long taskID) {
        List<Allergies> allergiesList = new ArrayList<>();

        Maybe<TaskTable> medicationTask = getStageTask(taskID);
        TaskTable taskTable = medicationTask.blockingGet();

        if (taskTable == null || TextUtils.isEmpty(taskTable.getAnswers())) {
            return new ArrayList<>();
        }

        try {
            JSONArray medicationArray = new JSONArray(taskTable.getAnswers());

            Type allergyType = new TypeToken<List<Allergies>>() {
            }.getType();
            allergiesList = new GsonBuilder().serializeNulls().create().fromJson(medicationArray.toString(), allergyType);

            // Only allergies that have not been deleted
            return Observable.fromIterable(allergiesList).filter(
                    allergyObj -> TextUtils.isEmpty(allergyObj.getDeletedAt())).toList().blockingGet();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only through JSONException, which is thrown before allergiesList is reassigned,
        // so this returns the empty list created at the start.
        return allergiesList;
    }

    public static HealthCompliantModel getHealthCompliant(long recordId) {
        return RXSQLite.rx(SQLite.select()
                .from(HealthCompliantModel.class)
                .where(HealthCompliantModel_Table.identifier.eq(recordId)))
                .querySingle().blockingGet();
    }

    public static List<HealthCompliantModel> getHealthCompliantList(long id) {
        // Leaves out rows that have a deletedAt value; getAllHealthCompliant below returns those
        // rows as well.
        return RXSQLite.rx(SQLite.select()
                .from(HealthCompliantModel.class)
                .where(HealthCompliantModel_Table.mID.eq(id))
                .and(HealthCompliantModel_Table.deletedAt.isNull()))
                .queryList().blockingGet();
    }

    public static HealthCompliantModel getHealthCompliantWithTaskID(long identifier, long mID) {
        // Both identifier and mID must match; returns null when no such row exists.
        return RXSQLite.rx(SQLite.select()
                .from(HealthCompliantModel.class)
                .where(HealthCompliantModel_Table.identifier.eq(identifier))
                .and(HealthCompliantModel_Table.mID.eq(mID)))
                .querySingle().blockingGet();
    }

    public static List<HealthCompliantModel> getAllHealthCompliant(long id) {
        return RXSQLite.rx(SQLite.select()
                .from(HealthCompliantModel.class)
                .where(HealthCompliantModel_Table.mID.eq(id)))
                .queryList().blockingGet();
    }

    public static Maybe<TaskTable> getActiveStageName() {
        // Takes the row flagged active; if several are flagged, querySingle returns just one of
        // them.
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.active.eq(true)))
                .querySingle();
    }

    public static Maybe<ConfigModel> getConfigModel() {
        // limit(1) keeps at most one row, and the Maybe completes empty when no config has been
        // stored.
        return RXSQLite.rx(SQLite.select().from(ConfigModel.class).limit(1)).querySingle();
    }

    public static Maybe<TaskTable> getTaskFromTaskTableByStageId(int stageID) {
        return RXSQLite.rx(SQLite.select()
                .from(TaskTable.class)
                .where(TaskTable_Table.stageId.eq(stageID)))
                .querySingle();
    }

    public static void storeConfig(User user) {
        // Blocks until the insert finishes. ConfigModel_Table inserts with OR IGNORE, so a
        // conflicting row is skipped instead of raising an error.
        new ConfigModel(user.getFirstName(), user.getLastName(), user.getParticipantID()).insert().blockingGet();
    }

    public static List<TaskTable> getDocTasks() {
        return null;
    }
}
