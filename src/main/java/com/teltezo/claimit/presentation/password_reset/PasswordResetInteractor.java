/*
 * Sends the forgot-password request through the API client that the constructor passes to
 * BaseInteractor.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

class PasswordResetInteractor extends BaseInteractor implements PasswordResetContract.Interactor {

    @Inject
    public PasswordResetInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public void onForgetPassword(String email, Listener<String> listener) {
        // The request runs on the IO scheduler, and results reach the listener on the Android main
        // thread. That lets the presenter's callbacks update views directly.
        claimITApi.onForgetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void unsubscribe() {

    }
}
