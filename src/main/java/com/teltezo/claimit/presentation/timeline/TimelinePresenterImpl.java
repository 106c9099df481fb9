/*
 * Drives the timeline screen. It loads the current stage's tasks through the interactor, attaches
 * title and description text looked up through Utils.getStringKeyValue, then orders the tasks and
 * groups them under section headers before handing the list to the view. The interactor call and
 * the grouping run on the RxJava io scheduler, and the work switches to the main thread before the
 * view is touched. On the main thread, trial state (on hold, all stages complete) takes precedence
 * over the loaded tasks. Header rows and empty-message rows are synthetic TaskTable objects marked
 * by header type, mixed into the same list as real tasks. Tapping a task routes it to a screen
 * chosen by its task type.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no mutable state of its own; data comes from the interactor and DatabaseHelper, and output
 * goes to the view.
 */
class TimelinePresenterImpl implements TimelineContract.Presenter {


    /**
     * Header-type markers for synthetic rows: 1 for a section header, 2 for the empty or
     * completion row added when the to-do section has no tasks.
     */
    private static final int TASK_HEADER = 1;
    private static final int TASK_EMPTY_ITEM = 2;
    /**
     * Compared case-insensitively. The to-do section also receives every task whose details lack a
     * sectionTag key, and it is the only section whose header stays when empty.
     */
    private static final String SECTION_TO_DO_TAG = "to-do";
    /**
     * Key read from each task's taskDetails JSON to pick the section it belongs to.
     */
    private static final String SECTION_TAG = "sectionTag";

    private final TimelineContract.Interactor interactor;
    private final TimelineContract.View view;


    /**
     * Takes the concrete view and interactor but keeps them only as contract interfaces.
     */
    TimelinePresenterImpl(TimelineView view, TimelineInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void onCreate() {

    }


    @Override
    public void stageTaskItemClick(TaskTable task) {
        TaskTable.TaskType type = task.getTaskType();

        // Types not listed here do nothing on tap. document_sign passes both the row id and the
        // task id, while medicine_list and allergy_list pass only getTaskId().
        switch (type) {

            case document_sign:
                view.navigateToDocumentSignScreen(task.getId(), task.getDateTime(), task.getTaskId());
                break;
            case daily_questionnaire:
                view.navigateToQuestionnaireScreen(task.getId(), task.getDateTime());
                break;
            case display_message:
                startDisplayMessage(task);
                break;
            case medicine_list:
                view.navigateToMedicineScreen(task.getTaskId(), task.getDateTime());
                break;
            case allergy_list:
                view.navigateToAllergyScreen(task.getTaskId(), task.getDateTime());
                break;
            // ihealth and web_view share one destination screen.
            case ihealth:
            case web_view:
                view.navigateToIHealth(task.getId(), task.getDateTime());
                break;
            case participate_training_module:
                view.navigateToParticipateTraining(task.getId(), task.getDateTime());
                break;
            case health_compliant_form:
                view.navigateToHealthCompliant(task.getId(), task.getDateTime());
                break;
            case pdf_view:
                view.navigateToPDFScreen(task.getId(), task.getDateTime());
                break;


        }
    }


    @Override
    public void loadItemsForDate(LocalDate date) {
        // The date argument is not read. The map stage runs on an io thread, and its result
        // reaches the view on the main thread.
        Observable.just(date).subscribeOn(Schedulers.io()).map(date1 -> {

            final List<TaskTable> mTaskList = new ArrayList<>();

            // The map returns mTaskList right after this call, so it holds only what onNext added
            // before getStageTasks returned.
            interactor.getStageTasks(new Listener<List<TaskTable>>() {
                @Override
                public void onNext(List<TaskTable> stageTaskList) {
                    super.onNext(stageTaskList);
                    // A JSONException from malformed taskDetails in sectionHandleList aborts the
                    // grouping, leaves mTaskList empty and reports the message to the view.
                    try {
                        //Section break down
                        mTaskList.addAll(sectionHandleList(updateStageTaskListWithALData(stageTaskList)));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                }
            });

            return mTaskList;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<List<TaskTable>>() {
            @Override
            public void onNext(List<TaskTable> stageTaskList) {
                // Checks run in priority order: an on-hold trial shows the stage section list;
                // full completion shows an empty list plus the completion message; only after both
                // does an empty task list fall back to the section list.
                if (interactor.isTrialOnHold()) {
                    view.initStageAdapter(emptyMessageListObject());
                } else if (interactor.isCompleteAllStage()) {
                    view.initStageAdapter(new ArrayList<>());
                    view.showEndTrialMsg(interactor.getTrialCompletionMessage());
                } else if (stageTaskList.isEmpty()) {
                    view.initStageAdapter(emptyMessageListObject());
                } else {
                    view.initStageAdapter(stageTaskList);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mutates each task in place and returns the same list. If taskDetails is not valid JSON or
     * has no taskDescription, the empty string is used as the lookup key instead of failing the
     * load.
     */
    private List<TaskTable> updateStageTaskListWithALData(List<TaskTable> mTaskList) {
        for (TaskTable task : mTaskList) {
            String taskDescription = "";
            try {
                JSONObject jsonObject = new JSONObject(task.getTaskDetails());
                taskDescription = jsonObject.optString("taskDescription");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            task.setTaskDescAL(Utils.getStringKeyValue(FlowManager.getContext(), taskDescription));
            task.setTaskTitleAL(Utils.getStringKeyValue(FlowManager.getContext(), task.getTaskTitle()));
        }
        return mTaskList;
    }


    /**
     * Returns either a flat sorted list or header rows, each followed by its tasks; stage details
     * come from the first sorted task only. Example: sections [to-do, done] with tasks A (no tag),
     * B (tag "Done") and C (tag "x") give [to-do header, A, done header, B]; C matches no section
     * and is left out.
     */
    private List<TaskTable> sectionHandleList(List<TaskTable> mTaskList) throws JSONException {

        if (mTaskList.isEmpty()) {
            return emptyMessageListObject();
        }

        List<TaskTable> sortedTaskList = SortTasks(mTaskList);
        List<TaskTable> taskTableSectionedList = new ArrayList<>();

        // Gson returns null for a null or empty string, which, like a missing section list, falls
        // back to the sorted flat list.
        final StageDetails stageDetails = new Gson().fromJson(sortedTaskList.get(0).getStageDetails(), StageDetails.class);
        if (stageDetails == null || stageDetails.getSectionModel() == null) {
            return sortedTaskList;
        }


        List<SectionModel> sectionModels = stageDetails.getSectionModel();

        //Check for each header if any task is available otherwise ignore it.
        for (SectionModel sectionModel : sectionModels) {
            TaskTable headermodel = new TaskTable();
            headermodel.setSectionModel(sectionModel);
            headermodel.setHeaderType(TASK_HEADER);
            taskTableSectionedList.add(headermodel);
            // Counts the tasks matched to this section, to decide below whether its header is
            // kept.
            int i = 0;
            //Map each task with appropriate header
            for (TaskTable task : sortedTaskList) {
                // Parsing is repeated for every task in every section; a JSONException here
                // propagates to the caller.
                JSONObject jsonObject = new JSONObject(task.getTaskDetails());
                //Tasks without a section tag belong to the To-Do section
                if ((jsonObject.has(SECTION_TAG) && jsonObject.optString(SECTION_TAG).equalsIgnoreCase(sectionModel.getSectionTag())) || (!jsonObject.has(SECTION_TAG) && sectionModel.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG))) {
                    i++;
                    taskTableSectionedList.add(task);
                }
            }

            //If no task is available for To-Do section then show the completion message
            //Else remove the header from section.

            if (i == 0 && sectionModel.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)) {
                TaskTable task = new TaskTable();
                if (!TextUtils.isEmpty(stageDetails.getCompletionMessage())) {
                    task.setEmptyMessage(stageDetails.getCompletionMessage());
                }
                task.setHeaderType(TASK_EMPTY_ITEM);
                taskTableSectionedList.add(task);
            } else if (i == 0 && !sectionModel.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)) {
                //Check for header if no task is available for it than just hide it.
                taskTableSectionedList.remove(headermodel);
            }


        }

        // Reached when every section was empty and none was to-do, so all headers were removed;
        // the sorted list is shown ungrouped instead.
        if (taskTableSectionedList.isEmpty()) {
            return sortedTaskList;
        }

        return taskTableSectionedList;
    }

    /**
     * Puts time-dependent tasks first, latest active start time first, then the rest by ascending
     * id. timeIndependentTaskList holds the tasks for which isTimeDependent() is true.
     */
    private List<TaskTable> SortTasks(List<TaskTable> mTaskList) {

        List<TaskTable> timeIndependentTaskList = new ArrayList<>();
        List<TaskTable> nonTimeIndependentTaskList = new ArrayList<>();

        for (TaskTable task : mTaskList) {

            if (task.isTimeDependent()) {
                timeIndependentTaskList.add(task);
            } else {
                nonTimeIndependentTaskList.add(task);
            }
        }

        //Sorting time dependent tasks
        Collections.sort(timeIndependentTaskList, (t0, t1) -> {
            return t1.getActiveStartTime().compareTo(t0.getActiveStartTime());
        });

        // Sorting non time dependent tasks

        Collections.sort(nonTimeIndependentTaskList, (t0, t1) -> {
            // Sorts by descending id, and the reverse below makes the order ascending: ids 5, 2, 9
            // become 9, 5, 2 and then 2, 5, 9.
            return (int) (t1.getId() - t0.getId());
        });
        Collections.reverse(nonTimeIndependentTaskList);

        timeIndependentTaskList.addAll(nonTimeIndependentTaskList);

        return timeIndependentTaskList;
    }

    /**
     * Used both for an empty task list and for an on-hold trial; the rows come from the
     * interactor, not from the loaded tasks.
     */
    private List<TaskTable> emptyMessageListObject() {
        return interactor.getStageSectionList();
    }


    /**
     * Treats a missing, empty or "{}" stageDetails string as no details and returns null;
     * otherwise parses it with Gson.
     */
    public StageDetails getStageDetails(TaskTable task) {
        StageDetails stageDetails;
        if (TextUtils.isEmpty(task.getStageDetails()) || task.getStageDetails().equalsIgnoreCase("{}")) {
            stageDetails = null;
        } else {
            Gson gson = new Gson();
            stageDetails = gson.fromJson(task.getStageDetails(), StageDetails.class);
        }
        return stageDetails;
    }

    @Override
    public void startDisplayMessage(TaskTable task) {
        // Optional flags are added only when the matching JSON key exists, so the receiving screen
        // sees them as absent rather than false.
        Bundle bundle = new Bundle();
        bundle.putLong("id", task.getId());
        bundle.putBoolean("admin_action", task.isApprovalRequired());
        bundle.putBoolean("admin_action_approve", task.isApproved());
        // If taskDetails fails to parse, none of the optional keys are added, POPUP_JSON included,
        // but title, msg and text below still are.
        try {
            JSONObject details = new JSONObject(task.getTaskDetails());
            if (details.has("showButton")) {
                bundle.putBoolean("show_button", details.optBoolean("showButton"));
            }
            // Only presence matters here: show_help_bar is set true whatever value showInBackend
            // holds.
            if (details.has("showInBackend")) {
                bundle.putBoolean("show_help_bar", true);
            }
            if (!TextUtils.isEmpty(task.getPopups())) {
                bundle.putString("POPUP_JSON", task.getPopups());
            }
            if (details.has("hideChatOption")) {
                bundle.putBoolean("hide_chat_option", details.optBoolean("hideChatOption"));
            }
            if (details.has("footerText")) {
                bundle.putBoolean("show_footer_text", true);
                bundle.putString("footer_msg", details.getString("footerText"));
            }
            if (details.has("video_url")) {
                bundle.putBoolean("has_video", true);
                bundle.putString("video_url", details.optString("video_url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("title", task.getTaskTitle());
        bundle.putString("msg", task.getCompletionMessage());
        bundle.putString("text", task.getCompletionButtonTitle());

        view.navigateToDisplayScreen(bundle);
    }

    @Override
    public StageDetails getStageDetails() {

        // blockingGet makes the calling thread wait for the active-stage query, so this database
        // read runs synchronously.
        TaskTable stage = DatabaseHelper.getActiveStageName().blockingGet();
        StageDetails stageDetails;

        // A missing stage row is handled like empty or "{}" details and yields null.
        if (stage == null ||
                TextUtils.isEmpty(stage.getStageDetails()) || stage.getStageDetails().equalsIgnoreCase("{}")) {
            stageDetails = null;
        } else {
            Gson gson = new Gson();
            stageDetails = gson.fromJson(stage.getStageDetails(), StageDetails.class);
        }
        return stageDetails;
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return interactor.isAutoRefreshEnable();
    }

    @Override
    public boolean getDocumentRedirectStatus() {
        return interactor.getDocumentRedirectStatus();
    }
}
