/*
 * Dagger module that keeps the activity passed to its constructor and offers it twice: as the
 * screen's view, and as the view of a presenter built with the injected interactor.
 */
package com.teltezo.claimit.presentation.study_content;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the study content presenter to the activity given here.
 */
@Module
public class StudyContentModule {

    private final StudyContentActivity activity;

    public StudyContentModule(StudyContentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public StudyContentContract.Presenter providesPresenter(StudyContentInteractor interactor) {
        // Each call builds a new presenter, since no scope annotation is set on this method.
        return new StudyContentPresenterImpl(activity, interactor);
    }

    @Provides
    public StudyContentContract.View providesView() {
        return activity;
    }
}
