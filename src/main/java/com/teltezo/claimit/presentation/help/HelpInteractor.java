/*
 * Answers whether chat is offered for the study coordinator entry and the IT help desk entry,
 * reading the chat settings from the token held in the settings repository.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class HelpInteractor extends BaseInteractor implements HelpContract.Interactor {


    @Inject
    public HelpInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);

    }

    /**
     * Set by field injection after construction, so it cannot be used inside the constructor.
     */
    @Inject
    ISettingsRepository repository;

    @Override
    public boolean isStudyCoordinatorVisible() {
        // A token without chat settings counts as visible. Otherwise the chat settings' own flag
        // decides.
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public boolean isItHelpDeskVisible() {
        return repository.getToken().getChat() == null || repository.getToken().getChat().isItHelpDesk();
    }

}
