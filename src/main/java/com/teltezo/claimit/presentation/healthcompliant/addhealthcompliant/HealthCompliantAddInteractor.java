/*
 * Each listener method wraps its input in a one-item Observable and does the database work inside
 * map. The subscribed listener therefore gets either the result or an error. No scheduler is set
 * here, so the work runs on the thread that calls the method. getStageTask blocks until its lookup
 * finishes, and save and update also reuse it inside map.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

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

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Loads, inserts and updates health complaint entries. An entry's mID is the task's row id; a save
 * also stamps the task's submittedAt, so the next sync uploads the task's entries.
 */
public class HealthCompliantAddInteractor extends BaseInteractor implements HealthCompliantAddContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public HealthCompliantAddInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                                        ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public TaskTable getStageTask(long stageTaskId) {
        // blockingGet waits for the query and returns its row, or rethrows its error to the
        // caller.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(stageTaskId).blockingGet();
    }

    @Override
    public void getHealthCompliant(long id, Listener<HealthCompliantModel> listener) {
        // A failed lookup reaches the listener's onError instead of being thrown to the caller; a
        // null result does too, since RxJava 2 map may not emit null.
        Observable.just(id)
                .map(DatabaseHelper::getHealthCompliant)
                .subscribe(listener);
    }

    @Override
    public void saveHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Long> listener) {
        Observable.just(healthCompliantModel)
                .map(model -> {
                    // The task is read first because its taskId must be on the model before the
                    // insert; for example, an entry with mID 7 takes the taskId of task row 7.
                    TaskTable table = getStageTask(model.getmID());
                    model.setTaskID(table.getTaskId());
                    Long rowId = model.insert().blockingGet();
                    // The task is stamped only after the insert returns; if the insert throws,
                    // this step is skipped and the error goes to onError.
                    markSubmitted(table);
                    return rowId;
                })
                .subscribe(listener);
    }

    @Override
    public void updateHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Boolean> listener) {
        Observable.just(healthCompliantModel)
                .map(model -> {
                    Boolean updated = model.update().blockingGet();
                    // Unlike save, update leaves the model's taskID as it is, but it still stamps
                    // the task so the next sync picks it up.
                    markSubmitted(getStageTask(model.getmID()));
                    return updated;
                })
                .subscribe(listener);
    }

    private void markSubmitted(TaskTable table) {
        // submittedAt is set to the current time as converted by Utils.convertDateTimeToTimeZone;
        // the row is then written back and the call waits for the write.
        table.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        table.update().blockingGet();
    }
}
