/*
 * Drives the dashboard screen: onCreate formats the month title, wires the calendar listeners and
 * loads event dates through the interactor, and day and month changes are passed on to the view.
 * onSync checks the network and fetches a server response, then syncResponseParser parses it on a
 * new thread. That parse stores unread counts, hold state and other flags through the interactor.
 * When the server's data version is higher than the stored one, it also rebuilds the local task
 * tables from the response. The parse returns 1 or 2, and back on the main thread 1 calls
 * fetchNextTasks while 2 shows a retry view.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.response.Answer;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.response.SyncResponse;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardPresenterImpl extends BasePresenter implements DashboardContract.Presenter {

    private final DashboardContract.View view;
    /**
     * Parses task active start and end times, which must carry a zone offset after the seconds,
     * for example "+0000".
     */
    private final DateTimeFormatter dateFormatWithZ = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    private final DashboardContract.Interactor interactor;
    /**
     * Built in onCreate with the app's current locale and null before that, so monthChanged
     * depends on onCreate having run first.
     */
    private SimpleDateFormat dateFormatForMonth;

    DashboardPresenterImpl(DashboardView view, DashboardInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(Date dateForScrollTo) {
        // Read before the asynchronous day load so the same model reaches setEvents when the dates
        // arrive.
        CurrentTaskModel currentTaskModel = interactor.getCurrentTaskModel();
        dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", App.getCurrentLocale());
        // The preview and the title both use the "MMMM - yyyy" pattern: the full month name in the
        // current locale, a dash, then the four-digit year.
        view.setCalendarPreview(dateFormatForMonth.format(dateForScrollTo));
        view.setCurrentMonthTitle(dateFormatForMonth.format(dateForScrollTo));
        view.shouldSelectFirstDayOfMonthOnScroll(false);
        view.setCalendarListeners();
        interactor.getDays(new Listener<List<Date>>() {
            @Override
            public void onNext(List<Date> dates) {
                super.onNext(dates);
                view.setEvents(dates, currentTaskModel);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so on a failed load the view receives no events.
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    @Override
    public void monthChanged(Date firstDayOfNewMonth) {
        view.setCurrentMonthTitle(dateFormatForMonth.format(firstDayOfNewMonth));
    }

    @Override
    public void daySelected(Date selectedDay) {
        view.getTasksByDate(selectedDay);
        // fromDateFields takes the year, month and day of the Date as seen in the default time
        // zone.
        view.changeMainTitle(LocalDate.fromDateFields(selectedDay));
    }

    @Override
    public void listenerSet() {
        // Once the listeners are set, the main title starts at today's date.
        view.changeMainTitle(LocalDate.now());
        view.setUpSectionStage(interactor.getSectionModel());
    }

    @Override
    public void onSync() {
        // Without a network the request is never made, and the retry view appears without the
        // progress indicator ever being shown.
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
        } else {
            view.showProgress();
            interactor.onSync(new Listener<String>() {
                @Override
                public void onNext(String response) {
                    super.onNext(response);
                    // The progress indicator stays visible until syncResponseParser's observer
                    // hides it.
                    syncResponseParser(response);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    view.hideProgress();
                    view.showRetryView(e);
                }
            });
        }
    }

    /**
     * Runs the parse off the main thread through a one-item Observable. The map returns 1 for any
     * response that parses, whether its status is true or false, and 2 when a JSONException is
     * caught. Any other exception, such as an index or number-format error, reaches onError
     * instead.
     */
    private void syncResponseParser(String response) {
        Observable.just(response)
                .subscribeOn(Schedulers.newThread())
                .map(s -> {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        boolean status = jsonObject.getBoolean("status");
                        if (status) {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");

                            SyncResponse syncResponse = new Gson().fromJson(dataJsonObject.toString(), SyncResponse.class);
                            // Compared below with the locally stored version to decide whether the
                            // task tables are rebuilt.
                            int currentDataVersionInt = syncResponse.getCurrentDataVersion();

                            //------------check unread count---------------//
                            interactor.setUnreadChatCount(dataJsonObject.optInt("chat_unread_count"));
                            // optInt yields 0 for an absent key, so a missing count is stored as
                            // zero rather than keeping the old value.
                            interactor.setUnreadTaskCount(dataJsonObject.optInt("task_unread_count"));
                            interactor.setUnreadItHelpChatCount(dataJsonObject.optInt("unread_ITHelpDesk_chat"));

                            //------------update user on hold value---------------//
                            boolean on_hold = dataJsonObject.optBoolean("on_hold");
                            String on_hold_message = dataJsonObject.optString("on_hold_message");
                            // Hold state is written on every response with status true, whatever
                            // the data version.
                            interactor.setTrialOnHold(on_hold, on_hold_message);

                            // Example: with 5 stored and 6 from the server, tables and variables
                            // are refreshed. With 6 and 6, only the counts and hold state above
                            // change.
                            if (interactor.getVersion() < currentDataVersionInt) {
                                if (!syncResponse.getTaskRequestList().isEmpty()) {
                                    interactor.setHasActiveTask(true);
                                    // Stage details are saved first, then startParsing clears the
                                    // tables and refills them from the task list.
                                    saveStageName(syncResponse);
                                    startParsing(syncResponse);
                                } else {
                                    interactor.setHasActiveTask(false);
                                    boolean isTrialCompleted = dataJsonObject.optBoolean("is_trial_completed");
                                    // The trial completion flag is passed on only when the server
                                    // returns no tasks.
                                    interactor.isAllStageCompleted(isTrialCompleted);
                                    saveStageName(syncResponse);
                                }
                                // Runs for both branches and stores the new data version.
                                manageVariables(syncResponse, dataJsonObject);
                            }
                        } else {
                            // A false status still has its "data" object read for hold details. If
                            // that object is missing, getJSONObject throws and the result becomes
                            // 2.
                            isUserOnHold(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return 2;
                    }
                    return 1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        view.hideProgress();
                        // 1 means the JSON was parsed, so the view moves on to load the next
                        // tasks.
                        if (integer == 1) {
                            view.fetchNextTasks();
                        } else {
                            view.showRetryView(new Throwable("Something went wrong!"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgress();
                        view.showRetryView(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * When the response is on hold or the trial is completed, the first stage is set as the
     * current stage and section header, so the stage list must not be empty then. After that,
     * every stage with active equal to 1 is saved in list order, after the first-stage calls.
     */
    private void saveStageName(SyncResponse syncResponse) {
        if (syncResponse.isOnHold()) {
            setCurrentTaskModelWhenNoTask(syncResponse.getStageRequestList().get(0));
            saveSectionHeaderDetails(syncResponse.getStageRequestList().get(0));

        }
        if (syncResponse.isTrialCompleted()) {
            setCurrentTaskModelWhenNoTask(syncResponse.getStageRequestList().get(0));
            saveSectionHeaderDetails(syncResponse.getStageRequestList().get(0));
        }
        for (StageResponse stageResponse : syncResponse.getStageRequestList()) {
            if (stageResponse.getActive() == 1) {
                interactor.saveActiveStageName(stageResponse.getName());
                setCurrentTaskModelWhenNoTask(stageResponse);
                saveSectionHeaderDetails(stageResponse);
            }
        }
    }

    private void saveSectionHeaderDetails(StageResponse stageResponse) {
        interactor.setSectionHeaderDetails(stageResponse);
    }

    private void setCurrentTaskModelWhenNoTask(StageResponse stageRequest) {
        interactor.setCurrentTaskModelWhenNoTask(stageRequest);
    }

    /**
     * Hold state is written twice: first from the parsed SyncResponse, then from the raw JSON
     * fields, and the raw values are the last ones written.
     */
    private void manageVariables(SyncResponse syncResponse, JSONObject jsonObject) throws JSONException {
        interactor.storeVersion(syncResponse.getCurrentDataVersion());
        interactor.setTrialOnHold(syncResponse.isOnHold(), syncResponse.getOnHoldMessage());
        interactor.setIsDocumentRedirect(jsonObject.optBoolean("document_redirect"));
        interactor.setTrialCompletionMessage(jsonObject.optString("trial_completion_message"));
        interactor.setEICDocumentMessage(jsonObject.optString("alert_message"));
        interactor.setQuestionnaireData(jsonObject.optString("dynamic_variables"));
        // Throws if "variable_data" is absent. By then the version and earlier flags are already
        // stored, and the parse result becomes 2.
        JSONObject variableJsonObject = jsonObject.getJSONObject("variable_data");
        boolean on_hold = jsonObject.optBoolean("on_hold");
        String on_hold_message = jsonObject.optString("on_hold_message");
        interactor.setTrialOnHold(on_hold, on_hold_message);
        interactor.setStudyContentVisibility(jsonObject.optBoolean("showStudyContent"));
        interactor.storeVariableData(variableJsonObject.toString());
        interactor.setWithdrawTabVisibility(jsonObject.optBoolean("showWithdrawOption"));
        // Copies the same variable JSON string onto the response object as well as into the
        // interactor's store.
        syncResponse.setVariableData(variableJsonObject.toString());
    }


    /**
     * Acts only when "data" contains "on_hold". An absent "currentDataVersion" makes optInt return
     * 0, and 0 is stored as the version.
     */
    private void isUserOnHold(JSONObject responses) throws JSONException {
        JSONObject jsonObject = responses.getJSONObject("data");
        if (jsonObject.has("on_hold")) {
            int currentDataVersionInt = jsonObject.optInt("currentDataVersion");
            interactor.storeVersion(currentDataVersionInt);
            boolean on_hold = jsonObject.optBoolean("on_hold");
            String on_hold_message = jsonObject.optString("on_hold_message");
            interactor.setTrialOnHold(on_hold, on_hold_message);
            interactor.setQuestionnaireData(jsonObject.optString("dynamic_variables"));
            interactor.setIsDocumentRedirect(jsonObject.optBoolean("document_redirect"));
            interactor.setEICDocumentMessage(jsonObject.optString("alert_message"));
        }
    }

    @Override
    public boolean isDocumentRedirect() {
        return interactor.isDocumentRedirect();
    }

    @Override
    public void refreshAdapter() {
        // A refresh reruns the whole sync, including the network check and the progress indicator.
        onSync();
    }

    private void startParsing(SyncResponse syncResponse) {
        try {
            updateDatabase(syncResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The config row is read before App.clearTables and inserted again afterwards, so it outlives
     * the wipe. blockingGet waits on the sync worker thread. Each task is then mapped field by
     * field into a TaskTable row.
     */
    private void updateDatabase(SyncResponse syncResponse) throws JSONException {
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        App.clearTables();

        configModel.insert().subscribe();

        for (TaskResponse taskRequest : syncResponse.getTaskRequestList()) {
            // The stage search repeats for every task, and the last stage with active equal to 1
            // wins.
            StageResponse activeStage = null;
            for (StageResponse stageRequest : syncResponse.getStageRequestList()) {
                if (stageRequest.getActive() == 1) {
                    activeStage = stageRequest;
                }
            }

            TaskTable taskTable = new TaskTable();
            taskTable.setParticipantId(taskRequest.getParticipantID());
            if (activeStage != null) {
                taskTable.setStageName(activeStage.getName());
                taskTable.setStageDetails(activeStage.getStageDetails());
            }
            taskTable.setTaskType(taskRequest.getTaskType());
            // A stage ID of 0 is treated as absent and leaves the row's stage ID unset.
            if (taskRequest.getStageID() != 0) {
                taskTable.setStageId(taskRequest.getStageID());
            }
            taskTable.setId(taskRequest.getId());
            taskTable.setTaskId(taskRequest.getTaskID());
            if (!TextUtils.isEmpty(taskRequest.getTaskTitle())) {
                // For this one trial and task ID pair, the task's label is stored as the title
                // instead of its title.
                if (interactor.getTrialID() == 27 && taskRequest.getTaskID() == 1040400L) {
                    taskTable.setTaskTitle(taskRequest.getLabel());
                } else {
                    taskTable.setTaskTitle(taskRequest.getTaskTitle());
                }
            }
            // Answers are stored as Gson JSON only when the list is non-empty; otherwise the field
            // is left unset.
            if (!taskRequest.getAnswer().isEmpty()) {
                taskTable.setAnswers(new Gson().toJson(taskRequest.getAnswer()));
            }
            if (!TextUtils.isEmpty(taskRequest.getSubmittedAt())) {
                taskTable.setSubmittedAt(taskRequest.getSubmittedAt());
            }
            taskTable.setMustComplete(taskRequest.getMustComplete() == 1);
            taskTable.setStageCompletion(taskRequest.getStageCompletion() == 1);
            taskTable.setTimeDependent(taskRequest.getTimeDependent() == 1);
            if (!TextUtils.isEmpty(taskRequest.getCompletionMessage())) {
                taskTable.setCompletionMessage(taskRequest.getCompletionMessage());
            }
            if (!TextUtils.isEmpty(taskRequest.getCompletionbuttonTitle())) {
                taskTable.setCompletionButtonTitle(taskRequest.getCompletionbuttonTitle());
            }
            taskTable.setDependencyTaskId(taskRequest.getDependencyTaskID());
            taskTable.setDocumentContent(taskRequest.getDocumentContent());
            taskTable.setGroupId(taskRequest.getGroupID());
            taskTable.setTaskDetails(taskRequest.getTaskDetails());
            taskTable.setTaskIcon(taskRequest.getTaskIcon());
            taskTable.setColor(taskRequest.getColor());
            if (!TextUtils.isEmpty(taskRequest.getPopups())) {
                // Popups are round-tripped through JSONArray, so invalid JSON throws
                // JSONException. startParsing catches it, and the rest of the task list is
                // skipped.
                JSONArray jsonArray = new JSONArray(taskRequest.getPopups());
                taskTable.setPopups(jsonArray.toString());
            }
            if (!TextUtils.isEmpty(taskRequest.getTaskFields())) {
                taskTable.setTaskFields(taskRequest.getTaskFields());
            }
            taskTable.setActive(taskRequest.getActive() == 1);
            taskTable.setCompleted(taskRequest.getCompleted() == 1);
            taskTable.setApprovalRequired(taskRequest.getApprovalRequired() == 1);
            taskTable.setApproved(taskRequest.getApproved() == 1);
            taskTable.setDependencyTaskId(taskRequest.getDependencyGroupID());
            if (!TextUtils.isEmpty(taskRequest.getActiveEndTime())) {
                // If the string does not match the pattern, Joda throws IllegalArgumentException,
                // which goes to the observer's onError.
                taskTable.setActiveEndTime(dateFormatWithZ.parseDateTime(taskRequest.getActiveEndTime()));
            }
            if (!TextUtils.isEmpty(taskRequest.getActiveStartTime())) {
                taskTable.setActiveStartTime(dateFormatWithZ.parseDateTime(taskRequest.getActiveStartTime()));
            }
            taskTable.setCompleted(taskRequest.getCompleted() == 1);
            // Health-compliant answer rows are inserted before the task row itself.
            if (taskTable.getTaskType() == TaskTable.TaskType.health_compliant_form) {
                updateHealthCompliant(taskRequest, taskRequest.getAnswer());
            }
            taskTable.insert().subscribe();
        }
    }

    /**
     * Inserts one HealthCompliantModel per answer, linked to the task by its id and task ID. Each
     * answer identifier must be a numeric string, otherwise Long.parseLong throws
     * NumberFormatException.
     */
    private void updateHealthCompliant(TaskResponse taskRequest, List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            HealthCompliantModel healthCompliantModel = new HealthCompliantModel();
            healthCompliantModel.setComplaintDescription(answers.get(i).getCompliantDescription());
            healthCompliantModel.setSubmittedOn(Utils.convertTimeZoneToDateTime(answers.get(i).getSubmittedTestFormOn()));
            if (!TextUtils.isEmpty(answers.get(i).getLastUpdatedOn())) {
                healthCompliantModel.setUpdatedOn(Utils.convertTimeZoneToDateTime(answers.get(i).getLastUpdatedOn()));
            }
            healthCompliantModel.setmID(taskRequest.getId());
            healthCompliantModel.setIdentifier(Long.parseLong(answers.get(i).getIdentifier()));
            healthCompliantModel.setTaskID(taskRequest.getTaskID());
            healthCompliantModel.insert().subscribe();
        }
    }

    @Override
    public void checkForAutoRefresh() {
        // Syncs only when the interactor reports auto refresh as enabled; otherwise nothing
        // happens.
        if (interactor.isAutoRefreshEnable()) {
            onSync();
        }
    }

    @Override
    public void showRetryError(boolean status) {
        interactor.showRetryError(status);
    }
}
