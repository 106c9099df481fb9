/*
 * Binds one add-screen activity into the injection graph, so the provided view and the presenter's
 * view are the same instance.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the add screen as the view and builds its presenter around it.
 */
@Module
public class HealthCompliantAddModule {
    /**
     * The activity that created this module, returned by both bindings.
     */
    private final HealthCompliantAddActivity activity;

    public HealthCompliantAddModule(HealthCompliantAddActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HealthCompliantAddContract.View providesView() {
        return activity;
    }

    @Provides
    public HealthCompliantAddContract.Presenter providesPresenter(HealthCompliantAddInteractor interactor) {
        // A new presenter is built on each request, with the interactor resolved by the graph.
        return new HealthCompliantAddPresenterImpl(activity, interactor);
    }
}
