/*
 * Runs as queued background work that collects completed tasks from the local database, turns each
 * into a TaskRequest according to its task type, and sends them together with diagnostics and
 * dynamic tags in one Upload call. onHandleWork sets the first-stage flag and then runs
 * updateDataV2, which hands each task to a per-type helper; every helper builds its request
 * through addTask. A document-sign task may first upload its PDF and store the returned URL as the
 * task's answer. callUpdateAPI sends the batch, stores the server's sync version on success and
 * reports the outcome through an EventBus UploadEvent.
 */
package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.RetryAfterTimeoutWithDelay;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;
import com.teltezo.claimit.framework.api.entity.request.DynamicTagModel;
import com.teltezo.claimit.framework.api.entity.request.StageRequest;
import com.teltezo.claimit.framework.api.entity.request.TaskRequest;
import com.teltezo.claimit.framework.api.entity.request.Upload;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SyncAPIService extends JobIntentService {
    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 1000;
    /**
     * API used for the single upload call; set by the injection in the constructor.
     */
    @Inject
    IClaimITApi mIClaimITApi;
    /**
     * Supplies the token, sync version, participant ID and PDF page size, and receives the new
     * sync version and auto-refresh flag after a successful upload.
     */
    @Inject
    ISettingsRepository mISettingsRepository;

    /**
     * Injection runs in the constructor, so both fields are set before the system delivers any
     * work to onHandleWork; without it they would be null there.
     */
    public SyncAPIService() {
        App.getAppComponent().inject(this);
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // Every call passes the same JOB_ID, so all enqueued intents go to one job queue for this
        // service.
        enqueueWork(context, SyncAPIService.class, JOB_ID, work);
    }

    /**
     * Formats epoch milliseconds in the device's default time zone with a numeric offset; for
     * example, 0 on a device set to UTC gives "1970-01-01 00:00:00 +0000".
     */
    public static String getDate(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Builds the stored answer for a signed document: the task title, the uploaded file URL passed
     * in as fileName, and the unformatted participant ID under "password". Returns null only when
     * a put throws.
     */
    public static String createAnswerJSON(String fileName, TaskTable
            taskTable, ISettingsRepository iSettingsRepository) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", taskTable.getTaskTitle());
            jsonObject.put("file_name", fileName);
            jsonObject.put("password", iSettingsRepository.getParticipantIDNoFormat());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Set before the sync starts, so the flag holds even when the upload later fails.
        mISettingsRepository.setFirstStageTask(true);
        updateDataV2();
    }

    private void updateDataV2() {
        List<TaskTable> tasks = DatabaseHelper.getCompletedTaskFromTaskTable();
        List<TaskRequest> taskRequestList = new ArrayList<>();
        ArrayList<StageRequest> stages = new ArrayList<>();
        Token token = mISettingsRepository.getToken();
        // Each task adds at most one request. Task types without a case here are skipped, and a
        // failed document upload or a JSON error drops only that task.
        for (TaskTable taskTable : tasks) {
            switch (taskTable.taskType) {
                case document_sign:
                    updateDocumentSignTask(taskTable, token, taskRequestList);
                    break;
                case daily_questionnaire:
                    dailyQuestionnaireTaskRequest(taskTable, taskRequestList);
                    break;
                case medicine_list:
                case allergy_list:
                    // Medicine and allergy lists send their stored answers unchanged.
                    TaskRequest medicationListRequest = addTask(taskTable, taskTable.getAnswers());
                    taskRequestList.add(medicationListRequest);
                    break;
                case display_message:
                    // Display messages carry no answer; addTask stores "" for it.
                    TaskRequest displayMSGRequest = addTask(taskTable, "");
                    taskRequestList.add(displayMSGRequest);
                    break;
                case health_compliant_form:
                    // Complaints are looked up by the task's local id and serialized as the task's
                    // answer; an empty list gives "".
                    List<HealthCompliantModel> healthCompliantModels = DatabaseHelper.getHealthCompliantList(taskTable.getId());
                    try {
                        String jsonOfComplaints = createHealthCompliantJSON(healthCompliantModels);
                        taskRequestList.add(addTask(taskTable, jsonOfComplaints));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
        // Runs even when no task produced a request, so diagnostics and dynamic tags are still
        // sent.
        callUpdateAPI(token, stages, taskRequestList);
    }

    /**
     * Sends the stored sync version with the batch and replaces it with the version from a
     * successful response. That version and the auto-refresh flag are the only settings this call
     * writes.
     */
    private void callUpdateAPI(Token token, List<StageRequest> list, List<TaskRequest> taskRequestList) {

        String accessToken = token.getAccessToken();
        Diagnostics diagnostics = Utils.getDiagnostics(this, mISettingsRepository);
        List<DynamicTagModel> dynamicTags = getDynamicTags();
        Upload upload = new Upload(Utils.convertDateTimeToTimeZone(null), accessToken,
                mISettingsRepository.getSyncVersion(), list, taskRequestList, diagnostics, dynamicTags, "alsdk");
        // No scheduler is set here, so the observer runs on whichever thread the API Observable
        // emits on. Retries are governed by RetryAfterTimeoutWithDelay.
        mIClaimITApi.onUpdateData(upload)
                .retryWhen(new RetryAfterTimeoutWithDelay(3, 2000))
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // msg stays empty on success. status starts false, so a parse error
                        // reports failure.
                        String msg = "";
                        boolean status = false;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean success = jsonObject.getBoolean("status");
                            // On success, data.version becomes the new sync version. needToSync,
                            // when present, sets auto-refresh; when absent, auto-refresh keeps its
                            // previous value.
                            if (success) {
                                // Success
                                int version = jsonObject.getJSONObject("data").getInt("version");
                                mISettingsRepository.setSyncVersion(version);
                                if (jsonObject.getJSONObject("data").has("needToSync")) {
                                    mISettingsRepository.setAutoRefresh(jsonObject.getJSONObject("data").optBoolean("needToSync"));
                                }
                            } else {
                                // On failure, only the first parsed ErrorObj's message is
                                // reported; an empty errors array leaves msg empty.
                                JSONArray jsonArray = jsonObject.getJSONArray("errors");
                                if (jsonArray.length() > 0) {
                                    Type listType = new TypeToken<List<ErrorObj>>() {
                                    }.getType();
                                    List<ErrorObj> user = new Gson().fromJson(jsonArray.toString(), listType);
                                    if (user != null && !user.isEmpty()) {
                                        msg = user.get(0).getMessage();
                                    }
                                }

                            }
                            status = success;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body, or missing status, data or version keys, reports
                            // failure with the parser's message.
                            msg = e.getLocalizedMessage();
                        }
                        // Exactly one event is posted per response received.
                        EventBus.getDefault().post(new UploadEvent(status, msg));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error, or an error left after retrying, reports false with the
                        // throwable's message.
                        e.printStackTrace();
                        EventBus.getDefault().post(new UploadEvent(false, e.getLocalizedMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Daily questionnaires are sent like list tasks, with their stored answers unchanged.
     */
    private void dailyQuestionnaireTaskRequest(TaskTable taskTable, List<TaskRequest> taskRequestList) {
        TaskRequest medicationListRequest = addTask(taskTable, taskTable.getAnswers());
        taskRequestList.add(medicationListRequest);
    }

    /**
     * The upload happens only when a file path exists and no answer is stored yet. Once the answer
     * holds the URL, later syncs resend that answer without uploading the file again.
     */
    private void updateDocumentSignTask(TaskTable taskTable, Token token, List<TaskRequest> taskRequestList) {
        TaskRequest askQuestionsRequest;
        if (!TextUtils.isEmpty(taskTable.getPath()) && TextUtils.isEmpty(taskTable.getAnswers())) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The width and height of the stored PDF rectangle go with the upload; if a put
                // fails, the object is sent partly filled.
                jsonObject.put("width", mISettingsRepository.getPdfFileRectangleObject().getWidth());
                jsonObject.put("height", mISettingsRepository.getPdfFileRectangleObject().getHeight());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Blocking HTTP upload on this worker thread; the response is then parsed for
            // data.url.
            String response = Utils.uploadPdfFileHttpUrlConnection(mISettingsRepository, token, jsonObject, taskTable.getTaskId(),
                    taskTable.getDocumentContent());
            String url = getURL(response);
            if (!TextUtils.isEmpty(url)) {
                // The answer is saved and blockingGet waits for the save before the request is
                // built, so the next sync takes the else branch.
                taskTable.setAnswers(createAnswerJSON(url, taskTable, mISettingsRepository));
                taskTable.update().blockingGet();
                askQuestionsRequest = addTask(taskTable, taskTable.getAnswers());
                taskRequestList.add(askQuestionsRequest);
            } else {
                // A failed upload posts its own event and leaves this task out of the batch; the
                // remaining tasks are still sent.
                EventBus.getDefault().post(new UploadEvent(false, "Failed to upload file please try again"));
            }

        } else {
            askQuestionsRequest = addTask(taskTable, taskTable.getAnswers());
            taskRequestList.add(askQuestionsRequest);
        }
    }

    /**
     * Writes one object per complaint. getSubmittedOn must be non-null. last_updated and
     * deleted_at appear only when set, and deleted_at is formatted through Utils rather than the
     * inline pattern.
     */
    private String createHealthCompliantJSON(List<HealthCompliantModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        JSONObject object = null;
        for (HealthCompliantModel model : list) {
            object = new JSONObject();
            object.put("identifier", model.getIdentifier());
            object.put("compliant_description", model.getComplaintDescription());
            object.put("submitted_on", model.getSubmittedOn().toString("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH));
            if (model.getUpdatedOn() != null) {
                object.put("last_updated", model.getUpdatedOn().toString("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH));
            }
            if (model.getDeletedAt() != null)
                object.put("deleted_at", Utils.convertDateTimeWithoutTimeZone(model.getDeletedAt()));
            array.put(object);
        }
        // An empty list gives "" instead of "[]", and addTask keeps it as "".
        if (array.length() > 0)
            return array.toString();
        return "";
    }

    /**
     * Copies each stored tag into a request model. A null or empty result gives an empty list,
     * never null.
     */
    private List<DynamicTagModel> getDynamicTags() {
        List<DynamicTags> dynamicTags = DatabaseHelper.getAllDynamicTags();
        List<DynamicTagModel> dynamicTagList = new ArrayList<>();
        if (dynamicTags != null && !dynamicTags.isEmpty()) {
            for (DynamicTags dynamicTag : dynamicTags) {
                dynamicTagList.add(new DynamicTagModel(dynamicTag.getDynamicVariable(), dynamicTag.getValue(),
                        dynamicTag.getTaskID(), dynamicTag.getQuestionID()));
            }
        }
        return dynamicTagList;
    }

    /**
     * Maps one task row to a request. timesCompleted is always 1, and completedDate is the current
     * time when the batch is built. Null or empty popups and answers become "", so neither is sent
     * as null.
     */
    private TaskRequest addTask(TaskTable tasks, String answer) {
        TaskRequest taskTableModel = new TaskRequest();
        taskTableModel.setStageID(tasks.getStageId());
        taskTableModel.setCompleted(tasks.isCompleted());
        if (TextUtils.isEmpty(tasks.getPopups())) {
            taskTableModel.setPopups("");
        } else taskTableModel.setPopups(tasks.getPopups());
        taskTableModel.setTaskID(tasks.getTaskId());
        taskTableModel.setActive(tasks.isActive());
        taskTableModel.setTimesCompleted(1);
        taskTableModel.setSubmittedAt(tasks.getSubmittedAt());
        taskTableModel.setCompletedDate(Utils.convertDateTimeToTimeZone(new DateTime()));
        taskTableModel.setMustComplete(tasks.isMustComplete());
        taskTableModel.setStageCompletion(tasks.isStageCompletion());
        taskTableModel.setDependencyTaskID(tasks.getDependencyTaskId());
        taskTableModel.setTimeDependent(tasks.isTimeDependent());
        if (TextUtils.isEmpty(answer)) taskTableModel.setAnswers("");
        else taskTableModel.setAnswers(answer);
        taskTableModel.setCompleteButton(tasks.getCompletionButtonTitle());
        taskTableModel.setCompletionMessage(tasks.getCompletionMessage());
        // These three default to "". The task date is filled only when isTaskDate is true, and the
        // active times only when both start and end are set; if only one of them is set, both stay
        // "".
        taskTableModel.setActiveStartTime("");
        taskTableModel.setActiveEndTime("");
        taskTableModel.setTaskDate("");
        taskTableModel.setTaskTitle(tasks.getTaskTitle());
        if (tasks.isTaskDate()) {
            taskTableModel.setTaskDate(Utils.convertDateTimeToTimeZone(tasks.getDate()
                    .toDateTimeAtStartOfDay()));
        }
        if (tasks.getActiveStartTime() != null && tasks.getActiveEndTime() != null) {
            taskTableModel.setActiveStartTime(Utils.convertDateTimeToTimeZone
                    (tasks.getActiveStartTime()));
            taskTableModel.setActiveEndTime(Utils.convertDateTimeToTimeZone(
                    tasks.getActiveEndTime()));
        }
        taskTableModel.setGroupID(tasks.getGroupId());
        taskTableModel.setDependencyGroupID(tasks.getDependencyGroupId());

        // The server ID is taken from the row's getId, the same id used to look up complaints.
        taskTableModel.setServerID(tasks.getId());
        taskTableModel.setTaskFields(tasks.getTaskFields());
        taskTableModel.setApprovalRequired(tasks.isApprovalRequired());
        taskTableModel.setTaskType(tasks.getTaskType().name());
        taskTableModel.setTaskDetails(tasks.getTaskDetails());
        return taskTableModel;
    }

    /**
     * Returns data.url when status is true. A false status or an unparseable response returns "",
     * which the caller treats as an upload failure.
     */
    private String getURL(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                return jsonObject.getJSONObject("data").getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
