package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the allergies list activity as the view and builds its presenter around it.
 */
@Module
public class AllergiesListModule {
    private final AllergiesListActivity activity;

    public AllergiesListModule(AllergiesListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AllergiesListContract.Presenter providesPresenter(AllergiesListInteractor interactor) {
        // The presenter is given the activity as its view, the same instance providesView returns.
        // Without a scope, each request builds a new presenter.
        return new AllergiesListPresenterImpl(activity, interactor);
    }

    @Provides
    public AllergiesListContract.View providesView() {
        return activity;
    }
}
