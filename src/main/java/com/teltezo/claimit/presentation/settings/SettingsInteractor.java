/*
 * Passes the fingerprint-login flag between the presenter and the settings repository. Reads and
 * saves both delegate directly with no caching, so each call sees the repository's current value.
 */
package com.teltezo.claimit.presentation.settings;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class SettingsInteractor extends BaseInteractor implements SettingsContract.Interactor {

    private ISettingsRepository repository;

    @Inject
    public SettingsInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        // The logger, API and subscription bag go only to the base class; the settings code here
        // uses just the repository.
        super(logger, api, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public boolean isFingerPrintLoginEnable() {
        return repository.isFingerPrintLoginEnable();
    }

    @Override
    public void saveCurrentState(boolean state) {
        repository.saveFingerPrintLogin(state);
    }
}
