/*
 * Groups the three roles of the health complaint list screen. View is what the activity shows,
 * Presenter is what the activity calls on user actions and lifecycle events, and Interactor gives
 * the presenter data access. Results from the interactor come back through a Listener, except
 * getTask, which returns its TaskTable directly. Every method here takes either the task id or one
 * HealthCompliantModel, so the whole screen is scoped to a single task.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.json.JSONObject;

public interface HealthCompliantListContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void showError(String errorMessage);

        void setData(String titleKey, JSONObject data);

        void onEditHealthCompliant(HealthCompliantModel healthCompliantModel);

        void onHealthCompliantRemoved(HealthCompliantModel healthCompliantModel);

        void updateList(HealthCompliantModel healthCompliantModel);

        void showDialog(HealthCompliantModel healthCompliantModel);

        void showLog(List<HealthCompliantModel> list);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Receives the task id read from the activity's intent, which is 0 when none was passed.
         */
        void onCreate(long mID);

        void onEdit(HealthCompliantModel healthCompliantModel);

        void onRemove(HealthCompliantModel healthCompliantModel);

        void onDelete(HealthCompliantModel healthCompliantModel);

        void onTapDetails(HealthCompliantModel healthCompliantModel);

        void fetchLog(long mID);
    }

    interface Interactor extends IBaseInteractor {

        TaskTable getTask(long mID);

        /**
         * Delivers the entries of the given task to the listener instead of returning them.
         */
        void fetchLog(long mID, Listener<List<HealthCompliantModel>> listener);

        /**
         * Reports the outcome of a removal to the listener as a Boolean.
         */
        void onRemoveHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Boolean> listener);

        void cancelUpdateAPI(boolean cancel);
    }
}
