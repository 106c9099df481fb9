/*
 * Drives the add and edit health-compliant screen: the view calls onCreate, onEdit, onSubmit or
 * onUpdate, each hands off to the interactor, and the results go back to the view. onCreate reads
 * the stage task synchronously and decodes its JSON details with Gson to fill the screen text. The
 * other three are asynchronous and report through Listener callbacks, navigating to the list on
 * success or showing the exception message on failure.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

public class HealthCompliantAddPresenterImpl implements HealthCompliantAddContract.Presenter {

    private final HealthCompliantAddContract.View view;
    private final HealthCompliantAddContract.Interactor interactor;

    public HealthCompliantAddPresenterImpl(HealthCompliantAddContract.View view, HealthCompliantAddContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void onCreate(long stageTaskId) {
        final TaskTable stageTask = interactor.getStageTask(stageTaskId);
        final Gson gson = new Gson();
        // The stage task's details are stored as a JSON string. Decoding them into TaskDetails
        // supplies the compliant content and the validation message, which are shown with the task
        // title.
        final TaskDetails taskDetails = gson.fromJson(stageTask.getTaskDetails(), TaskDetails.class);
        view.setupData(stageTask.getTaskTitle(), taskDetails.getCompliantContent(), taskDetails.getValidationMessage());
    }

    @Override
    public void onEdit(long id) {
        // The loaded model fills the form for editing. A failure is shown as the exception's
        // message.
        interactor.getHealthCompliant(id, new Listener<HealthCompliantModel>() {
            @Override
            public void onNext(HealthCompliantModel healthCompliantModel) {
                // Calls super first so the base Listener's own handling runs before the view is
                // updated.
                super.onNext(healthCompliantModel);
                view.setHealthCompliantData(healthCompliantModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });

    }

    @Override
    public void onSubmit(long taskId, HealthCompliantModel healthCompliantModel) {

        // Each successful save emission sends the user back to the health compliant list. An error
        // keeps the user on this screen and shows its message.
        interactor.saveHealthCompliant(healthCompliantModel, new Listener<Long>() {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                view.navigateToHealthCompliantList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onUpdate(long taskId, HealthCompliantModel healthCompliantModel) {
        // Follows the same flow as onSubmit but goes through updateHealthCompliant. The Boolean
        // result is passed to the base listener, and the list is shown whatever its value.
        interactor.updateHealthCompliant(healthCompliantModel, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                view.navigateToHealthCompliantList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());

            }
        });
    }
}
