/*
 * Parses questionnaire JSON into questions, saves a finished questionnaire's answers into its task
 * row, and chooses the message shown after completion. Most methods first load the task row
 * through getTaskFromTaskTable, which blocks on the database lookup, so the work runs on the
 * calling thread; only sendQuestionnaireMail moves to the io scheduler. saveQuestionnaire builds a
 * JSON answer array, records dynamic tags for answered questions and marks the task completed.
 * needToCheckCompletionMessage then reads the task details JSON to pick a message. The injected
 * repository supplies the user, token, current task model and the sync flag.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireInteractor extends BaseInteractor implements QuestionnaireContract.Interactor {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    ISettingsRepository repository;

    @Inject
    public QuestionnaireInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    /**
     * Single.just with no scheduler parses and calls listener.onNext on the caller's thread before
     * this returns. The time argument is not read. A Gson parse error goes to RxJava's global
     * error handler, not to the listener.
     */
    @Override
    public void getQuestions(String questionsJson, DateTime time, Listener<List<Question>> listener) {
        Single.just(questionsJson)
                .map(s -> {
                    // The anonymous TypeToken subclass keeps the generic ArrayList<Question> type,
                    // which erasure would otherwise lose, so Gson builds Question objects.
                    Type type = new TypeToken<ArrayList<Question>>() {
                    }.getType();
                    return (List<Question>) new Gson().fromJson(s, type);
                })
                .subscribe(listener::onNext);
    }

    /**
     * The answer array is filled only for non-treatment tasks; otherwise "[]" is stored. Either
     * way the row is marked completed and inactive, given the completed date, and updated
     * synchronously. A successful update gives onNext(true); a failed one gives onError.
     */
    @Override
    public void saveQuestionnaire(long taskId, String questionsJson, Map<Question, String> answers, List<Question> allQuestions, List<Question> visibleQuestions, DateTime completedDate, boolean isNonTreatmentTask, Listener<Boolean> listener) {
        TaskTable taskFromTaskTable = getTaskFromTaskTable(taskId);
        // need to convert answers to JSON String
        JSONArray jsonArray = new JSONArray();
        if (isNonTreatmentTask) {
            // Hidden questions are collected first and removed afterwards, because removing from
            // keySet while iterating it would throw ConcurrentModificationException. The caller's
            // answers map itself loses these entries.
            List<Question> removedList = new ArrayList<>();
            for (Question question : answers.keySet()) {
                if (!visibleQuestions.contains(question))
                    removedList.add(question);
            }
            if (!removedList.isEmpty()) {
                for (Question question : removedList) {
                    answers.remove(question);
                }
            }
            // One timestamp, taken once, is shared by every entry in the array.
            DateTime questionDate = new DateTime();
            // Loops over allQuestions, not only the visible ones, so hidden questions still get an
            // entry with an empty answer. Example: all A, B, C; visible A, C; answers A=1, B=2. B
            // is pruned, giving A "1", B "", C "".
            for (Question question : allQuestions) {
                JSONObject jsonObject = new JSONObject();
                // Runs before the JSON step. The temporary tag is cleared first, but
                // storeDynamicTag skips empty answers, so a hidden question ends with no tag at
                // all.
                if (question.getDynamicTag() != null && !question.isStopDynamicTagUpdate()) {
                    Utils.removeTempDynamic(taskFromTaskTable.getTaskId(), question);
                    storeDynamicTag(question, taskFromTaskTable.getTaskId(), answers.get(question), taskFromTaskTable);
                }
                // A JSONException drops only this question's entry; the loop continues.
                try {
                    // Pattern uses a 24-hour clock with seconds.
                    jsonObject.put("questionDate", questionDate.toString("yyyy-MM-dd HH:mm:ss"));
                    jsonObject.put("questionID", question.getId());
                    if (answers.get(question) != null) {
                        jsonObject.put("answer", answers.get(question));
                    } else {
                        jsonObject.put("answer", "");
                    }
                    jsonObject.put("question", question.getQuestion());
                    if (question.getQuestionEng() != null) {
                        jsonObject.put("question_eng", question.getQuestionEng());
                    }
                    if (question.getDetailHeader() != null)
                        jsonObject.put("detail_header", question.getDetailHeader());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        taskFromTaskTable.setAnswers(jsonArray.toString());
        taskFromTaskTable.setCompleted(true);
        taskFromTaskTable.setActive(false);
        taskFromTaskTable.setCompletedDate(completedDate);
        // Blocks until the database update finishes.
        if (taskFromTaskTable.update().blockingGet()) {
            listener.onNext(true);
        } else {
            listener.onError(new Throwable("Something went wrong! couldn't able to save the data."));
        }
    }

    /**
     * Returns without writing for a null or empty answer. Long.parseLong throws
     * NumberFormatException for a non-numeric question id. That exception leaves saveQuestionnaire
     * before the task row is updated. The insert runs synchronously.
     */
    private void storeDynamicTag(Question question, long taskID, String answerId, TaskTable taskTable) {
        if (TextUtils.isEmpty(answerId))
            return;
        DateTime timestamp = new DateTime();
        DynamicTags dynamicTags = new DynamicTags();
        dynamicTags.setDynamicVariable(question.getDynamicTag());
        dynamicTags.setValue(answerId);
        dynamicTags.setTaskID(taskID);
        dynamicTags.setTimestamp(timestamp);
        dynamicTags.setQuestionID(Long.parseLong(question.getId()));
        Long id = dynamicTags.insert()
                .blockingGet();
    }

    /**
     * Checks in order: a hold questionnaire, then the active-trial-days placeholder. The first
     * match sends a message. Every other path without an exception, including the
     * questionnaireUpdate flag, ends with onNext(null).
     */
    @Override
    public void needToCheckCompletionMessage(long taskId, List<Question> questions, Map<Question, String> answers, Listener<DailyQuestionnaire> listener) {
        TaskTable task = getTaskFromTaskTable(taskId);
        String taskDetails = task.getTaskDetails();
        try {
            if (!TextUtils.isEmpty(taskDetails)) {
                JSONObject taskDetailJson = new JSONObject(taskDetails);
                // Reloads and reparses the same task details. Invalid JSON lands in the catch
                // below and yields null.
                if (isHoldQuestionnaireTask(taskId)) {
                    // Sync is flagged for any hold task, even when no filter matches.
                    repository.setNeedToSync(true);
                    // The array name comes from getKey. For {"app_filter_type":"x","x":[...]} the
                    // array "x" is read; without that key, "filter" is read.
                    JSONArray filterJsonArray = taskDetailJson.getJSONArray(getKey(taskDetailJson));
                    DailyQuestionnaire dailyQuestionnaire;
                    for (int i = 0; i < filterJsonArray.length(); i++) {
                        JSONObject jsonObject = filterJsonArray.getJSONObject(i);
                        for (Question question : questions) {
                            // Only "==" conditions are checked. Filters form the outer loop and
                            // questions the inner, so the first listed filter that matches wins. A
                            // missing key throws JSONException, which gives null.
                            if (jsonObject.getString("condition").equalsIgnoreCase("==")) {
                                String questionId = jsonObject.getString("questionId");
                                String answerId = jsonObject.getString("answer");
                                // An unanswered question yields null here, and
                                // equalsIgnoreCase(null) is false.
                                if (questionId.equalsIgnoreCase(question.getId()) && answerId.equalsIgnoreCase(answers.get(question))) {
                                    String message = jsonObject.getString("message");
                                    dailyQuestionnaire = new DailyQuestionnaire();
                                    dailyQuestionnaire.setMessage(message);
                                    dailyQuestionnaire.setResImage(R.drawable.ic_under_observation);

                                    listener.onNext(dailyQuestionnaire);
                                    return;
                                }
                            }
                        }
                    }
                } else if (isHasDynamicVariable(task)) {
                    CurrentTaskModel currentTaskModel = repository.getCurrentTaskModel();
                    if (currentTaskModel != null) {
                        long startTime = currentTaskModel.getStartTime();
                        // Both dates are truncated to midnight in the default zone, and 1 is added
                        // so the start day counts as day 1. Started today gives 1; started
                        // yesterday gives 2.
                        int daysBetween = Days.daysBetween(new DateTime(startTime).withTimeAtStartOfDay()
                                , new DateTime().withTimeAtStartOfDay()).getDays() + 1;
                        String replacedText = task.getCompletionMessage().replace("{{active_trial_days}}", String.valueOf(daysBetween));
                        DailyQuestionnaire dailyQuestionnaire = new DailyQuestionnaire();
                        dailyQuestionnaire.setMessage(replacedText);
                        dailyQuestionnaire.setResImage(R.drawable.ic_done);
                        listener.onNext(dailyQuestionnaire);
                        return;
                    }
                } else if (taskDetailJson.optBoolean("questionnaireUpdate", false)){
                    listener.onNext(null);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onNext(null);
    }

    private boolean isHasDynamicVariable(TaskTable taskTable) {
        return (taskTable.getCompletionMessage()).contains("{{active_trial_days}}");
    }

    /**
     * Returns the value of app_filter_type, which names the filter array, or the literal "filter"
     * when that key is absent.
     */
    private String getKey(JSONObject jsonObject) throws JSONException {
        String key = "";
        if (jsonObject.has("app_filter_type")) {
            key = jsonObject.getString("app_filter_type");
        } else {
            key = "filter";
        }
        return key;
    }

    @Override
    public String getLanguage() {
        return repository.getUser().getLanguage();
    }

    /**
     * True when app_filter_type exists, or when filter exists and subType equals
     * hold_questionnaire, ignoring case. Throws JSONException if the details are not a JSON
     * object.
     */
    private boolean isHoldQuestionnaireTask(long taskId) throws JSONException {
        boolean isHold = false;
        TaskTable taskFromTaskTable = getTaskFromTaskTable(taskId);
        String taskDetails = taskFromTaskTable.getTaskDetails();
        JSONObject jsonObject = new JSONObject(taskDetails);
        boolean subTypeFlag = jsonObject.has("subType");
        if (jsonObject.has("app_filter_type")) {
            isHold = true;
        } else if (jsonObject.has("filter") && subTypeFlag && jsonObject.optString("subType").equalsIgnoreCase("hold_questionnaire")) {
            isHold = true;
        }
        return isHold;
    }

    /**
     * Synchronous primary-key lookup shared by most methods here.
     */
    @Override
    public TaskTable getTaskFromTaskTable(long taskId) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
    }

    @Override
    public int getTrialId() {
        // Returns -1 when no token is stored. A non-numeric trial ID throws NumberFormatException.
        Token token = repository.getToken();
        return token != null ? Integer.parseInt(token.getTrialID()) : -1;
    }

    @Override
    public TaskDetails getTaskDetails(long taskId) {
        TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        return new Gson().fromJson(table.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public void sendQuestionnaireMail(long taskId, Listener<String> listener) {
        TaskTable taskFromTaskTable = getTaskFromTaskTable(taskId);
        Token token = repository.getToken();
        claimITApi.sendQuestionnaireCMail(taskFromTaskTable.getTaskId(), token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
