/*
 * Drives the task list screen. init checks connectivity, then the trial-hold setting, and only
 * then asks the interactor for tasks; the callback stores the emitted list and shows the tasks
 * read from DatabaseHelper with their count. showCompletedTasks redraws from the database once a
 * list is stored, onStart maps a tapped task's type to the matching navigation call on the view,
 * and startDisplayMessage builds the Bundle for display-message tasks from the row and its JSON
 * details. The stored tasks list is the only state shared between calls.
 */
package com.teltezo.claimit.presentation.tasks;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

class TasksPresenterImpl implements TasksContract.Presenter {

    private final TasksContract.View view;
    private final TasksContract.Interactor interactor;
    /**
     * Starts empty rather than null so showCompletedTasks can call isEmpty before init's callback
     * has run; each onNext replaces it rather than appending.
     */
    private List<TaskTable> tasks = new ArrayList<>();

    public TasksPresenterImpl(TasksView view, TasksInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void init() {
        // The order of checks decides what the user sees: when offline with the trial on hold,
        // only the retry view appears, because the network check comes first.
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
        } else if (interactor.isTrialOnHold()) {
            view.showTrialOnHoldMessage(interactor.getTrialOnHoldMessage());
            // While the trial is on hold no tasks are loaded, so the pending counter is forced to
            // zero.
            view.showPendingTasks(0);
        } else {
            // LocalDate.now() takes today's date in the device's default time zone.
            interactor.getTasks(LocalDate.now(),
                    new Listener<List<TaskTable>>() {
                        @Override
                        public void onNext(List<TaskTable> taskTables) {
                            super.onNext(taskTables);
                            tasks = taskTables;
                            // The shown list and the pending count both come from processTasksNew,
                            // not from the emitted list, so with 4 rows in the database the view
                            // shows 4 tasks and a pending count of 4.
                            List<TaskTable> processedList = processTasksNew(false);
                            view.displayTasks(processedList, false);
                            view.showPendingTasks(processedList.size());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Only the message reaches the view, and it is null for a Throwable
                            // created without one.
                            view.showError(throwable.getMessage());
                        }
                    });
        }
    }

    private List<TaskTable> processTasksNew(boolean showCompleted) {
        // Reads the task rows synchronously on the calling thread, which for init's callback is
        // the main thread.
        return DatabaseHelper.getTaskFromTaskTable();
    }

    @Override
    public void showCompletedTasks(boolean showCompleted) {
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
        } else {
            // Nothing is redrawn until init's callback has stored a non-empty list, so calling
            // this earlier has no effect.
            if (!tasks.isEmpty()) {
                view.displayTasks(processTasksNew(showCompleted), showCompleted);
            }
        }
    }

    @Override
    public void onStart(TaskTable taskTable) {
        // Task types without a case here are ignored without any message, and a null type makes
        // the switch throw NullPointerException.
        switch (taskTable.getTaskType()) {
            case document_sign:
                view.navigateToDocumentSignScreen(taskTable.getId(), taskTable.getDateTime(), taskTable.getTaskId());
                break;
            case daily_questionnaire:
                view.navigateToQuestionnaireScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case display_message:
                startDisplayMessage(taskTable);
                break;
            case medicine_list:
                // Medicine and allergy screens receive the task id, whereas most other screens
                // receive the row id.
                view.navigateToMedicineScreen(taskTable.getTaskId(), taskTable.getDateTime());
                break;
            case allergy_list:
                view.navigateToAllergyScreen(taskTable.getTaskId(), taskTable.getDateTime());
                break;
            case ihealth:
            // ihealth and web_view fall through to the same screen.
            case web_view:
                view.navigateToIHealth(taskTable.getId(), taskTable.getDateTime());
                break;
            case participate_training_module:
                view.navigateToParticipateTraining(taskTable.getId(), taskTable.getDateTime());
                break;
            case health_compliant_form:
                view.navigateToHealthCompliant(taskTable.getId(), taskTable.getDateTime());
                break;
            case pdf_view:
                view.navigateToPDFScreen(taskTable.getId(), taskTable.getDateTime());
                break;
        }
    }

    @Override
    public boolean isDocumentRedirect() {
        return interactor.isDocumentRedirect();
    }

    @Override
    public void showRetryError(boolean status) {
        interactor.showRetryError(status);
    }

    private void startDisplayMessage(TaskTable taskTable) {
        // Row-derived extras go in first; the JSON-derived ones follow and can be partly missing
        // if parsing fails.
        Bundle extras = new Bundle();
        extras.putLong("id", taskTable.getId());
        extras.putBoolean("admin_action", taskTable.isApprovalRequired());
        extras.putBoolean("admin_action_approve", taskTable.isApproved());
        extras.putString("POPUP_JSON", taskTable.getPopups());
        try {
            // If the details are not valid JSON, the catch below skips every JSON-derived extra,
            // including has_video, but title, msg and text are still added and navigation still
            // happens.
            JSONObject jsonObject = new JSONObject(taskTable.getTaskDetails());
            if (jsonObject.has("showButton"))
                extras.putBoolean("show_button",
                        jsonObject.optBoolean("showButton"));
            // Only the key's presence matters: any value, even false, turns the help bar on.
            if (jsonObject.has("showInBackend"))
                extras.putBoolean("show_help_bar", true);
            if (jsonObject.has("hideChatOption"))
                extras.putBoolean("hide_chat_option",
                        jsonObject.optBoolean("hideChatOption"));
            // show_footer_text and footer_msg are set together, so the flag is only true when a
            // footer message is present.
            if (jsonObject.has("footerText")) {
                extras.putBoolean("show_footer_text", true);
                extras.putString("footer_msg", jsonObject.getString("footerText"));
            }

            if (jsonObject.has("video_url"))
                extras.putString("video_url",
                        jsonObject.optString("video_url"));//add video_url
            // Written whenever parsing succeeds, so the display screen gets an explicit false when
            // there is no video; for example {"video_url":"v"} yields video_url "v" and has_video
            // true.
            extras.putBoolean("has_video", jsonObject.has("video_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extras.putString("title", taskTable.getTaskTitle());
        extras.putString("msg", taskTable.getCompletionMessage());
        extras.putString("text", taskTable.getCompletionButtonTitle());

        view.navigateToDisplayScreen(extras);
    }


}
