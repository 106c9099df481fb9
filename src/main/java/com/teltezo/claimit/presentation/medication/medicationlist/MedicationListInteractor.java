/*
 * Reads and updates the medications stored as a task's answers in the local database, and reports
 * each result through a Listener callback. Loading keeps only entries with no deletedAt. Removing
 * marks an entry as deleted by timestamp, then writes the whole list back as JSON into the task
 * row together with a new submittedAt. Every database call blocks, so each listener fires on the
 * calling thread before the method returns. The settings repository is set after construction, so
 * it must be injected before getTrialID is used.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MedicationListInteractor extends BaseInteractor implements MedicationListContract.Interactor {

    @Inject
    public MedicationListInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Inject
    ISettingsRepository iSettingsRepository;

    @Override
    public int getTrialID() {
        Token token = iSettingsRepository.getToken();
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        } else {
            return -1;


        }    }

    @Override
    public void getMedicationList(long taskId,Listener<List<Medication>> medicationListener) {

        // Loads every medication for the task, drops soft-deleted ones (deletedAt set) and
        // collects the rest with blockingGet, so the listener gets a single list, which is empty
        // if all entries are deleted.
        Observable.just(taskId)

                .map(taskIds -> Observable.fromIterable(DatabaseHelper.getMedicationList(taskIds))
                        .filter(medication -> medication.getDeletedAt()==null)
                        .toList()

                        .blockingGet()).subscribe(medicationListener);
    }

    @Override
    public void onRemoveMedication(Medication medication, long taskId,Listener<Boolean> booleanListener) {
        // Soft delete: the entry gets a deletedAt time rather than being removed, so it stays in
        // the stored JSON and getMedicationList hides it.
        medication.setDeletedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        List<Medication> medications=DatabaseHelper.getMedicationList(taskId);
        // Locates the stored entry through Medication.equals and puts the stamped object in its
        // place; if nothing matches, indexOf gives -1 and set throws IndexOutOfBoundsException.
        medications.set(medications.indexOf(medication),medication);
        boolean isRemoved=updateMedicineListAsAnswerArray(medications,taskId);
        if (isRemoved) {
            booleanListener.onNext(isRemoved);
        }else {
            booleanListener.onError(new Throwable("Can't able to remove this item! please try again."));
        }
    }

    /**
     * Serializes the full list, deleted entries included, into the task's answers column, stamps
     * submittedAt and returns whether the blocking update succeeded.
     */
    private boolean updateMedicineListAsAnswerArray(List<Medication> medications, long taskID){
        TaskTable taskTable=DatabaseHelper.getTaskFromTaskTable(taskID).blockingGet();
        taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        Gson gson=new Gson();
        // The TypeToken gives Gson the element type of the generic list.
        String medicationList=gson.toJson(medications,new TypeToken<ArrayList<Medication>>(){}.getType());
        taskTable.setAnswers(medicationList);
        return  taskTable.update().blockingGet();
    }

    @Override
    public TaskTable getTaskDetails(long taskID) {
        return DatabaseHelper.getTaskFromTaskTable(taskID).blockingGet();
    }

    @Override
    public void onComplete(long taskId, DateTime completionDateTime,Listener<Boolean> listener) {
        // The boolean result of the database completion chooses between onNext and onError on the
        // listener.
        boolean isCompleted=DatabaseHelper.completeAdHockTask(completionDateTime,taskId);
        if (isCompleted){
            listener.onNext(isCompleted);
        }else {
            listener.onError(new Throwable("Something went wrong! can't able to complete this task."));
        }
    }

    @Override
    public void cancelNextUpdateAPICall(boolean cancel) {

    }

    @Override
    public void needToSync(boolean needToSync) {

    }
}
