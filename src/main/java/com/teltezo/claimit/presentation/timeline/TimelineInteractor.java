/*
 * Supplies the timeline presenter with trial state from the settings repository and with stage
 * tasks from the local database. Almost every method returns the matching repository value
 * unchanged. getStageTasks answers synchronously through the listener, and unsubscribe has nothing
 * to release.
 */
package com.teltezo.claimit.presentation.timeline;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class TimelineInteractor extends BaseInteractor implements TimelineContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    TimelineInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, api, subscriptionBag);
        this.repository = repository;

    }

    @Override
    public void getStageTasks(Listener<List<TaskTable>> listListener) {
        // With no active task, an empty list is sent and the database is not queried.
        if (!repository.hasActiveTask()) {
            listListener.onNext(new ArrayList<>());
            return;
        }
        // Otherwise only tasks that are not completed are read from the task table.
        listListener.onNext(DatabaseHelper.getNonCompletedTaskFromTaskTable());
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public String getTrialCompletionMessage() {
        return repository.getTrialCompletionMessage();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return repository.isAutoRefreshEnable();
    }

    @Override
    public int getTrialId() {
        Token loginToken = repository.getToken();
        // With no token the result is -1; otherwise the stored trial ID string is parsed, so "42"
        // gives 42 and a non-numeric ID throws NumberFormatException.
        return loginToken != null ? Integer.parseInt(loginToken.getTrialID()) : -1;
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        return repository.getCurrentTaskModel();
    }

    @Override
    public boolean isCompleteAllStage() {
        return repository.isAllStageCompleted();
    }

    @Override
    public boolean isTrialOnHold() {
        return repository.isTrialOnHold();
    }

    @Override
    public String getTrialOnHoldMsg() {
        return repository.getTrialOnHoldMessage();
    }

    @Override
    public String getStageName() {
        return repository.getActiveStageName();
    }

    @Override
    public List<TaskTable> getStageSectionList() {
        return repository.getTaskSectionStaticList();
    }

    @Override
    public boolean getDocumentRedirectStatus() {
        return repository.isDocumentRedirect();
    }
}
