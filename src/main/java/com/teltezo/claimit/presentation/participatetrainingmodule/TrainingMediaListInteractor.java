/*
 * Implements the list interactor by passing the cancellation flag straight to the settings
 * repository. The logger, API client and subscription bag go only to BaseInteractor. The @Inject
 * constructor lets the injector build this class for the module's presenter binding.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class TrainingMediaListInteractor extends BaseInteractor implements TrainingMediaListContract.Interactor{

    private final ISettingsRepository repository;

    @Inject
    public TrainingMediaListInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
        ISettingsRepository repository
    ) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override public void cancelNextUpdateAPICall(boolean b) {
        this.repository.cancelNextUpdateAPICall(b);
    }
}
