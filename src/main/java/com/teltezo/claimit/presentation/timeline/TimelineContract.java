/*
 * Defines the three roles of the timeline screen and how they work together. View renders stage
 * tasks, on-hold, end-of-trial and next-task messages, and opens per-task screens. Presenter
 * receives creation, date selection and task clicks, and decides what to show. Interactor exposes
 * the settings-backed trial state and the stage task list that the presenter reads.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface TimelineContract {
    interface View extends IBaseView {
        void syncAgain();

        void showNonActiveDayMsg(String trialOnHoldMsg);

        void initStageAdapter(List<TaskTable> items);

        void showEndTrialMsg(String trialEndMsg);

        /**
         * isRetry marks a retry state; date is the text shown for the next task.
         */
        void showNextTaskMsg(boolean isRetry, String date);

        void showError(String s);

        void setNoActiveTaskMessage();

        /**
         * Takes TimelineView's own listener type, so this contract is tied to that view class.
         */
        void setUpDashboardListener(TimelineView.TimelineViewListener dashboardListener);

        void navigateToDocumentSignScreen(long stageId, DateTime resultDate, long userId);

        void navigateToQuestionnaireScreen(long stageId, DateTime resultDate);

        void navigateToMedicineScreen(long stageId, DateTime resultDate);

        void navigateToAllergyScreen(long stageId, DateTime resultDate);

        void navigateToIHealth(long stageId, DateTime resultDate);

        void navigateToParticipateTraining(long stageId, DateTime resultDate);

        void navigateToHealthCompliant(long stageId, DateTime resultDate);

        void showTrialOnHold(String msg);

        void navigateToDisplayScreen(Bundle bundle);

        void navigateToPDFScreen(long stageId, DateTime resultDate);
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void loadItemsForDate(LocalDate date);

        void startDisplayMessage(TaskTable task);

        boolean isAutoRefreshEnable();

        /**
         * The same redirect flag is exposed by both Presenter and Interactor, so the presenter can
         * pass the stored value on to the view.
         */
        boolean getDocumentRedirectStatus();

        StageDetails getStageDetails();

        void stageTaskItemClick(TaskTable item);
    }

    interface Interactor extends IBaseInteractor {
        String getStageName();

        /**
         * Delivers the result through a listener rather than as a return value, so an
         * implementation can answer either synchronously or later.
         */
        void getStageTasks(Listener<List<TaskTable>> listListener);

        String getTrialCompletionMessage();

        boolean isAutoRefreshEnable();

        int getTrialId();

        CurrentTaskModel getCurrentTaskModel();

        boolean isCompleteAllStage();

        boolean isTrialOnHold();

        String getTrialOnHoldMsg();

        List<TaskTable> getStageSectionList();

        boolean getDocumentRedirectStatus();
    }
}
