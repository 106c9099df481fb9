/*
 * Defines the three roles of the task list screen: a View that renders tasks and opens the screen
 * for each task type, a Presenter that the view drives, and an Interactor that loads tasks and
 * reads trial, redirect and connectivity state. The presenter calls the interactor and passes what
 * it gets back to the view through the View methods.
 */
package com.teltezo.claimit.presentation.tasks;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface TasksContract {

    interface View extends IBaseView {

        /**
         * The flag tells the view whether the list was built for the completed-tasks mode; the
         * presenter passes the same value it used to build the list.
         */
        void displayTasks(List<TaskTable> tasks, boolean showCompletedView);

        void showTrialOnHoldMessage(String message);

        void showPendingTasks(int pendingTasks);

        void showError(String errorMsg);

        void navigateToQuestionnaireScreen(long id, DateTime dateTime);

        /**
         * Unlike the other navigation methods, this one also receives the task's task id next to
         * its row id.
         */
        void navigateToDocumentSignScreen(long id, DateTime dateTime, long taskId);

        void navigateToIHealth(long id, DateTime dateTime);

        void navigateToMedicineScreen(long id, DateTime dateTime);

        void navigateToAllergyScreen(long id, DateTime dateTime);

        void navigateToParticipateTraining(long id, DateTime dateTime);

        void navigateToHealthCompliant(long id, DateTime dateTime);

        void navigateToPDFScreen(long id, DateTime dateTime);

        void navigateToDisplayScreen(Bundle bundle);

        /**
         * Receives a Throwable whose message explains why loading cannot go on, such as missing
         * connectivity.
         */
        void showRetryView(Throwable throwable);
    }

    interface Presenter extends IBasePresenter {

        void init();
        void showCompletedTasks(boolean showCompleted);
        void onStart(TaskTable taskTable);
        boolean isDocumentRedirect();
        void showRetryError(boolean status);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * Delivers the result asynchronously through the listener instead of returning it, so
         * callers handle it in onNext or onError.
         */
        void getTasks(LocalDate selectedDate, Listener<List<TaskTable>> listener);

        boolean isTrialOnHold();

        String getTrialOnHoldMessage();

        boolean isDocumentRedirect();

        void showRetryError(boolean status);

        boolean isNetworkAvailable();
    }
}
