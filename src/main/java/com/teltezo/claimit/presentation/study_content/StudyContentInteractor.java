/*
 * Builds the study content request from the saved login token and participant PIN, then hands the
 * call to the base class, which subscribes and passes the reply to the listener.
 */
package com.teltezo.claimit.presentation.study_content;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;

import javax.inject.Inject;

/**
 * Fetches the trial's study content for the logged-in participant.
 */
public class StudyContentInteractor extends BaseInteractor implements StudyContentContract.Interactor {
    /**
     * Source of the token and PIN sent with each request.
     */
    private final ISettingsRepository repository;

    @Inject
    public StudyContentInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        // The logger, API and subscription bag are held by the base class.
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public void getStudyContent(Listener<String> listener) {
        // Precondition: a token is saved. If it is null, the next line fails.
        Token token = repository.getToken();
        // Sends the access token, the trial id and the participant PIN. The reply reaches the
        // listener through the base class.
        applyFiltersAndSubscribe(claimITApi.getStudyConsentTask(token.getAccessToken(), token.getTrialID(), repository.getParticipatePin()), listener);
    }
}
