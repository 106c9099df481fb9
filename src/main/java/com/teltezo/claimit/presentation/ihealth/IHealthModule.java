/*
 * Supplies this screen's presenter and view from the activity passed in; the activity serves as
 * the view, and each presenter request builds a new IHealthPresenterImpl.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.Provides;

@dagger.Module
public class IHealthModule {
    private IHealthActivity activity;

    public IHealthModule(IHealthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public IHealthContract.Presenter providesPresenter(IHealthInteractor interactor) {
        return new IHealthPresenterImpl(activity, interactor);
    }

    @Provides
    public IHealthContract.View providesView() {
        return activity;
    }
}
