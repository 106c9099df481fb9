/*
 * The module holds one activity, so the view binding and every presenter it builds refer to that
 * same activity object.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the list activity as the view and builds its presenter around it.
 */
@Module
public class HealthCompliantListModule {
    private final HealthCompliantListActivity activity;

    public HealthCompliantListModule(HealthCompliantListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HealthCompliantListContract.View providesView() {
        return activity;
    }

    @Provides
    public HealthCompliantListContract.Presenter providesPresenter(HealthCompliantListInteractor interactor) {
        // Returns a new presenter on each call; the view passed in is the same object providesView
        // returns.
        return new HealthCompliantListPresenterImpl(activity, interactor);
    }
}
