/*
 * Dagger module that exposes one MedicationActivity as the view and builds the presenter around
 * it.
 */
package com.teltezo.claimit.presentation.medication;

import dagger.Provides;

@dagger.Module
public class MedicationModule {
    private MedicationActivity activity;

    public MedicationModule(MedicationActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MedicationContract.View providesView() {
        return activity;
    }

    @Provides
    public MedicationContract.Presenter providesPresenter(MedicationInteractor interactor) {
        // The presenter receives the same activity that providesView returns.
        return new MedicationPresenterImpl(activity, interactor);
    }
}
