/*
 * Answers the week strip's highlight question from the current task model in the settings
 * repository. The logger, API and subscription bag are passed on only to BaseInteractor.
 */
package com.teltezo.claimit.presentation.week;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;

import javax.inject.Inject;

/**
 * Reads the current stage's settings for the week strip.
 */
public class WeekInteractor extends BaseInteractor implements WeekContract.Interactor {
    private final ISettingsRepository repository;

    @Inject
    public WeekInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public boolean isHighlight() {
        CurrentTaskModel currentTaskModel = repository.getCurrentTaskModel();
        // When no current task model is stored, no days are highlighted.
        return currentTaskModel != null && currentTaskModel.isHighlight();
    }
}
