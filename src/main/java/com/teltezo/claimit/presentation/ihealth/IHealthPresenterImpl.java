/*
 * Loads the task row for the given id through the interactor and passes it straight to the view,
 * all within onCreate.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.framework.persistance.db.TaskTable;

public class IHealthPresenterImpl implements IHealthContract.Presenter {
    private final IHealthContract.View view;
    private final IHealthContract.Interactor interactor;

    public IHealthPresenterImpl(IHealthContract.View view, IHealthContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void onCreate(long id) {

        // The interactor returns the row directly, so setupData below runs only after the lookup
        // completes.
        TaskTable stageTask = interactor.getStageTask(id);

        //update UI
        view.setupData(stageTask);
    }
}
