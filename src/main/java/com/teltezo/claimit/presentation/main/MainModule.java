/*
 * Hands out the presenter and the view from the single activity stored at construction, so the
 * presenter is built around the very activity that is returned as the view.
 */
package com.teltezo.claimit.presentation.main;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the main screen's presenter to the activity given here.
 */
@Module
public class MainModule {

    private final MainActivity activity;

    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MainContract.Presenter providePresenter(MainInteractor interactor) {
        return new MainPresenterImpl(activity, interactor);
    }

    @Provides
    public MainContract.View provideView() {
        return activity;
    }
}
