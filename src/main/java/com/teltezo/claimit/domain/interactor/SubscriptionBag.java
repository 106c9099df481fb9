package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * One interactor's subscriptions: each runs on the worker scheduler, delivers on the result
 * scheduler, and is kept until unsubscribe() releases them all.
 */
public class SubscriptionBag {

    private final IWorkerThread workerThread;
    private final IResultThread resultThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionBag(IWorkerThread workerThread, IResultThread resultThread) {
        this.workerThread = workerThread;
        this.resultThread = resultThread;
    }

    public <T> void add(Observable<T> observable, Listener<T> listener) {
        // Work is subscribed on the worker scheduler and results are observed on the result
        // scheduler. subscribeWith returns the listener itself, which is kept so unsubscribe() can
        // dispose it.
        disposables.add(observable.subscribeOn(workerThread.getScheduler())
                .observeOn(resultThread.getScheduler())
                .subscribeWith(listener));
    }

    public void unsubscribe() {
        // clear() disposes every kept subscription but leaves the bag usable, so add() still works
        // afterwards.
        disposables.clear();
    }
}
