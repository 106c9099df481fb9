/*
 * Each listener-based operation wraps one database step in an Observable.just(...).map(...) chain
 * and subscribes the caller's listener. Its onNext or onError therefore fires before the method
 * returns, and an exception thrown inside map reaches onError. Task rows are read with
 * blockingGet, and the sync flag goes straight to the settings repository.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Reads and soft-deletes the allergy entries stored as the task's JSON answers, and completes the
 * task. All work runs on the calling thread.
 */
public class AllergiesListInteractor extends BaseInteractor implements AllergiesListContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public AllergiesListInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                                   ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public TaskTable getTaskDetails(long taskId) {
        // Blocks the calling thread until the task row is read; having no listener, it leaves any
        // failure to its caller.
        return DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
    }

    @Override
    public void getAllergiesList(long taskId, Listener<List<Allergies>> listener) {
        // The list is read from storage at subscribe time, and a failure there arrives at the
        // listener's onError.
        Observable.just(taskId)
                .map(DatabaseHelper::getAllergiesList)
                .subscribe(listener);
    }

    /**
     * Soft delete: the first live entry equal to the item gets a deletedAt stamp, and the whole
     * stored array, deleted entries included, is written back.
     */
    @Override
    public void onRemove(Allergies item, long id, Listener<Boolean> listener) {
        Observable.just(item)
                .map(allergies -> {
                    // The task row is re-read here, so the delete works on the stored answers
                    // rather than on the list on screen.
                    TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(id).blockingGet();
                    List<Allergies> stored = new ArrayList<>();
                    // Null or empty answers leave the list empty, so nothing is stamped and an
                    // empty array is written back.
                    if (!TextUtils.isEmpty(taskTable.getAnswers())) {
                        stored = new Gson().fromJson(taskTable.getAnswers(), new TypeToken<List<Allergies>>() {
                        }.getType());
                    }
                    for (Allergies entry : stored) {
                        // Entries that already carry a deletedAt are skipped, so of two equal
                        // entries each call stamps only the first live one.
                        if (TextUtils.isEmpty(entry.getDeletedAt()) && entry.equals(allergies)) {
                            entry.setDeletedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                            break;
                        }
                    }
                    // The full array is written back, deleted entries and their stamps included.
                    taskTable.setAnswers(new Gson().toJson(stored, new TypeToken<ArrayList<Allergies>>() {
                    }.getType()));
                    // Every delete also moves submittedAt to now, using the same conversion as
                    // deletedAt.
                    taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                    // The listener receives the result of the blocking update.
                    return taskTable.update().blockingGet();
                })
                .subscribe(listener);
    }

    @Override
    public void onComplete(long taskId, Listener<Boolean> listener) {
        Observable.just(taskId)
                .map(id -> DatabaseHelper.completeAdHockTask(new DateTime(), id))
                .subscribe(listener);
    }

    @Override
    public void needToSync(boolean needToSync) {
        repository.setNeedToSync(needToSync);
    }
}
