package com.teltezo.claimit.presentation.dashboard;

import dagger.Module;
import dagger.Provides;

/**
 * The presenter is bound to the view given here, so each dashboard view needs its own module.
 */
@Module
public class DashboardModule {

    private final DashboardView view;

    public DashboardModule(DashboardView view) {
        this.view = view;
    }

    @Provides
    public DashboardContract.Presenter providesPresenter(DashboardInteractor interactor) {
        // A new presenter on every call, always bound to the view given to the constructor, so the
        // module must not be shared between views.
        return new DashboardPresenterImpl(view, interactor);
    }

    @Provides
    public DashboardContract.View providesView() {
        return view;
    }
}
