/*
 * Holds the activity given at construction and supplies it both as the screen's view and as the
 * view argument of a new presenter built around the injected interactor.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.Provides;

@dagger.Module
public class AllergiesModule {

    private AllergiesActivity allergiesActivity;

    public AllergiesModule(AllergiesActivity allergiesActivity) {
        this.allergiesActivity = allergiesActivity;
    }

    @Provides
    public AllergiesContract.Presenter providesPresenter(AllergiesInteractor interactor) {
        return new AllergiesPresenterImpl(allergiesActivity, interactor);
    }

    @Provides
    public AllergiesContract.View providesView() {
        return allergiesActivity;
    }
}
