/*
 * Loads one task row by its primary id from the local database for the presenter, returning the
 * row itself rather than a reactive type.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import javax.inject.Inject;

public class IHealthInteractor extends BaseInteractor implements IHealthContract.Interactor {

    private ISettingsRepository iSettingsRepository;
    @Inject
    public IHealthInteractor(ILogger iLogger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag) {
        super(iLogger, iClaimITApi, subscriptionBag);
        this.iSettingsRepository = iSettingsRepository;
    }

    @Override
    public TaskTable getStageTask(long id) {
        // blockingGet waits on the calling thread for the lookup to emit its result, so the caller
        // gets the row directly.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }
}
