/*
 * Turns list-screen events into view calls, and into interactor calls where stored data is
 * involved. onCreate reads the task synchronously and parses its details for the screen. fetchLog
 * and onDelete go through the interactor and answer via Listener callbacks. Edit, remove and
 * details taps are handed straight back to the view.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the health complaint list screen to the interactor. The screen texts come from the
 * task's details JSON.
 */
public class HealthCompliantListPresenterImpl implements HealthCompliantListContract.Presenter {

    private final HealthCompliantListContract.View view;
    private final HealthCompliantListContract.Interactor interactor;

    public HealthCompliantListPresenterImpl(HealthCompliantListContract.View view,
                                            HealthCompliantListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long mID) {
        // The task is read on the caller's thread and its result is used at once.
        TaskTable task = interactor.getTask(mID);
        try {
            // Only JSONException is caught; with malformed details the error is shown and setData
            // is not called, so the title is not set either.
            view.setData(task.getTaskTitle(), new JSONObject(task.getTaskDetails()));
        } catch (JSONException e) {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void onEdit(HealthCompliantModel healthCompliantModel) {
        view.onEditHealthCompliant(healthCompliantModel);
    }

    @Override
    public void onRemove(HealthCompliantModel healthCompliantModel) {
        // Only notifies the view; removing the entry from storage happens in onDelete through the
        // interactor.
        view.onHealthCompliantRemoved(healthCompliantModel);
    }

    @Override
    public void onDelete(HealthCompliantModel healthCompliantModel) {
        interactor.onRemoveHealthCompliant(healthCompliantModel, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean removed) {
                super.onNext(removed);
                // The view is updated with the model passed in whatever Boolean arrives, so a
                // false result still updates the list.
                view.updateList(healthCompliantModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onTapDetails(HealthCompliantModel healthCompliantModel) {
        view.showDialog(healthCompliantModel);
    }

    @Override
    public void fetchLog(long mID) {
        // Progress is shown before the call and hidden in both onNext and onError, so either
        // outcome clears it before the log or error is shown.
        view.showProgress();
        interactor.fetchLog(mID, new Listener<List<HealthCompliantModel>>() {
            @Override
            public void onNext(List<HealthCompliantModel> list) {
                super.onNext(list);
                view.hideProgress();
                view.showLog(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }
        });
    }
}
