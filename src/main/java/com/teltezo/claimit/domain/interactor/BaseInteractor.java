/*
 * Holds a logger, the API client and a subscription bag supplied by subclasses. Subclasses pass
 * each observable with its listener to applyFiltersAndSubscribe, and one unsubscribe call releases
 * whatever the bag holds.
 */
package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;

import io.reactivex.Observable;

public abstract class BaseInteractor implements IBaseInteractor {
    protected ILogger logger;
    protected IClaimITApi claimITApi;

    protected SubscriptionBag subscriptionBag;

    protected BaseInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        this.logger = logger;
        this.claimITApi = claimITApi;
        this.subscriptionBag = subscriptionBag;
    }

    /**
     * Only hands the pair to the bag; no operators are applied here.
     */
    protected <T> void applyFiltersAndSubscribe(Observable<T> observable, Listener<T> listener) {
        subscriptionBag.add(observable, listener);
    }

    @Override
    public void unsubscribe() {
        subscriptionBag.unsubscribe();
    }
}
