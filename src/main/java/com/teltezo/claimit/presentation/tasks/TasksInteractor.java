/*
 * Supplies the task screen's data. getTasks runs a database lookup on an IO thread and hands a
 * list to the presenter's listener on the Android main thread. The other methods read trial-hold,
 * redirect and retry settings from the settings repository and report connectivity through
 * NetworkUtil. The logger, API and subscription bag go to BaseInteractor, the repository arrives
 * through the constructor, and the network helper is set by field injection after construction.
 */
package com.teltezo.claimit.presentation.tasks;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

class TasksInteractor extends BaseInteractor implements TasksContract.Interactor {

    /**
     * Settings source that the trial, redirect and retry methods delegate to.
     */
    private final ISettingsRepository repository;

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    NetworkUtil mNetworkUtil;


    @Inject
    public TasksInteractor(ILogger logger,
                           IClaimITApi restApi,
                           SubscriptionBag subscriptionBag,
                           ISettingsRepository repository) {

        super(logger, restApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public void getTasks(LocalDate selectedDate, Listener<List<TaskTable>> listener) {
        // Wrapping the date in Observable.just lets the blocking database read in map run on the
        // IO scheduler instead of the caller's thread; the mapping does not use the date itself.
        Observable.just(selectedDate)
                .subscribeOn(Schedulers.io())
                .map(localDate -> {
                    // blockingGet waits for the active stage lookup on the IO thread; an error
                    // thrown here ends the stream and reaches the listener's onError.
                    TaskTable table = DatabaseHelper.getActiveStageName().blockingGet();
                    // The list itself is read from the database by the presenter
                    List<TaskTable> list = new ArrayList<>();
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public boolean isTrialOnHold() {
        return repository.isTrialOnHold();
    }

    @Override
    public String getTrialOnHoldMessage() {
        return repository.getTrialOnHoldMessage();
    }

    @Override
    public boolean isDocumentRedirect() {
        return repository.isDocumentRedirect();
    }

    @Override
    public void showRetryError(boolean status) {
        repository.showRetryError(status);
    }

    @Override
    public boolean isNetworkAvailable() {
        // Needs mNetworkUtil to have been injected; on an instance built without field injection
        // this throws NullPointerException.
        return mNetworkUtil.isNetworkConnected();
    }

}
