/*
 * Dagger module built around one activity. It supplies that activity as the View, and a new
 * presenter bound to the activity and the injected interactor each time one is requested.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.Module;
import dagger.Provides;

@Module
public class MedicationListModule {
    private MedicationListActivity activity;


    public MedicationListModule(MedicationListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MedicationListContract.Presenter providesPresenter(MedicationListInteractor medicationInstructionInteractor) {
        return new MedicationListPresenterImpl(activity, medicationInstructionInteractor);
    }

    @Provides
    public MedicationListContract.View providesView() {
        return activity;
    }
}
