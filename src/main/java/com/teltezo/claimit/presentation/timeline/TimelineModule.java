/*
 * Binds the timeline screen to one TimelineView: it supplies that view, and a
 * TimelinePresenterImpl built from the view and an injected interactor.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.Module;
import dagger.Provides;

@Module
public class TimelineModule {

    private TimelineView view;

    public TimelineModule(TimelineView view) {
        this.view = view;
    }

    @Provides
    public TimelineContract.Presenter providesPresenter(TimelineInteractor mainInteractor) {
        return new TimelinePresenterImpl(view, mainInteractor);
    }

    @Provides
    public TimelineContract.View providesView() {
        return view;
    }
}
