/*
 * Data access for the health complaint list, backed by DatabaseHelper. getTask blocks until the
 * task row is loaded. fetchLog wraps the id in Observable.just and maps it through the database
 * lookup with no scheduler given, so the work runs on the thread that subscribes. Removal is a
 * soft delete: the entry gets a deletion time and is saved rather than removed, and the owning
 * task's submission time is first moved to now. The listener receives whatever the entry's update
 * emits.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HealthCompliantListInteractor extends BaseInteractor implements HealthCompliantListContract.Interactor {

    @Inject
    ISettingsRepository repository;

    @Inject
    public HealthCompliantListInteractor(ILogger logger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag) {
        super(logger, iClaimITApi, subscriptionBag);
    }

    @Override
    public TaskTable getTask(long mID) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(mID).blockingGet();
    }

    @Override
    public void fetchLog(long mID, Listener<List<HealthCompliantModel>> listener) {
        Observable.just(mID)
                .map(DatabaseHelper::getHealthCompliantList)
                .subscribe(listener);
    }

    @Override
    public void onRemoveHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Boolean> listener) {
        Observable.just(healthCompliantModel)
                .map(cLog -> {

                    cLog.setDeletedAt(new DateTime());

                    // The owning task is found through the entry's own getmID value rather than a
                    // separately passed id.
                    TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(cLog.getmID()).blockingGet();
                    table.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                    // The task update blocks and completes before the entry is saved, so if it
                    // throws, the entry's deletion time is never stored.
                    table.update().blockingGet();
                    return cLog.update().blockingGet();
                })
                .subscribe(listener);
    }

    @Override
    public void cancelUpdateAPI(boolean cancel) {

    }
}
