/*
 * Supplies the consent-signing activity as the View and a ConsentSignPresenterImpl wired to that
 * activity and an injected interactor.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsentSignModule {

    private ConsentSignActivity activity;

    public ConsentSignModule(ConsentSignActivity consentSignActivity) {
        this.activity = consentSignActivity;
    }

    @Provides
    public ConsentSignContract.View providesView() {
        return activity;
    }

    @Provides
    public ConsentSignContract.Presenter providesPresenter(ConsentSignInteracor interactor) {
        // A new presenter is made on each call.
        return new ConsentSignPresenterImpl(activity, interactor);
    }

}
