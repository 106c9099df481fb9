package com.teltezo.claimit.presentation.week;

import dagger.Module;
import dagger.Provides;

/**
 * The presenter is bound to the view given here, so each week view needs its own module.
 */
@Module
public class WeekModule {

    private final WeekView view;

    public WeekModule(WeekView view) {
        this.view = view;
    }

    /**
     * Each call builds a new presenter, because the module keeps no instance of its own.
     */
    @Provides
    public WeekContract.Presenter providesPresenter(WeekInteractor interactor) {
        return new WeekPresenterImpl(view, interactor);
    }

    @Provides
    public WeekContract.View providesView() {
        return view;
    }
}
