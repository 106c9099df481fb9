/*
 * Splits the add and edit entry screen into a view, a presenter and an interactor. The view shows
 * the texts, a loaded entry and errors, and leaves the screen. The presenter receives the create,
 * edit and submit events. The interactor reads the task, reads and writes entries, and reports the
 * entry results through Listener callbacks.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * MVP contract for adding or editing one health complaint entry.
 */
public interface HealthCompliantAddContract {

    interface View extends IBaseView {

        void setupData(String title, String compliantContent, String validationMessage);

        void setHealthCompliantData(HealthCompliantModel healthCompliantModel);

        void showError(String message);

        void navigateToHealthCompliantList();
    }

    interface Presenter extends IBasePresenter {

        void onCreate(long stageTaskId);

        /**
         * id is the entry's own id, which the activity takes from its identifier extra, not the
         * task's row id.
         */
        void onEdit(long id);

        /**
         * taskId is the task row id the activity received in its id extra.
         */
        void onSubmit(long taskId, HealthCompliantModel healthCompliantModel);

        void onUpdate(long taskId, HealthCompliantModel healthCompliantModel);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * Looks the task up by its row id, the id the list screen passes on.
         */
        TaskTable getStageTask(long stageTaskId);

        /**
         * The result comes back through the listener, not as a return value.
         */
        void getHealthCompliant(long id, Listener<HealthCompliantModel> listener);

        /**
         * On success the listener receives the new row id.
         */
        void saveHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Long> listener);

        /**
         * On success the listener receives the Boolean result of the update.
         */
        void updateHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Boolean> listener);
    }
}
