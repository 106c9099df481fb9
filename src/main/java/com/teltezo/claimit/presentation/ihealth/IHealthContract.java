/*
 * Defines the screen's three roles: the presenter receives a task id, gets the TaskTable row from
 * the interactor and passes it to the view's setupData.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface IHealthContract {

    interface View extends IBaseView {

        void setupData(TaskTable stageTask);
    }

    interface Presenter extends IBasePresenter {

        void onCreate(long id);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getStageTask(long id);
    }
}
