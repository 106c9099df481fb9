/*
 * Binds the list screen's contract to the activity passed in at construction. That activity serves
 * as the View, and each Presenter request creates a new TrainingMediaListPresenterImpl wired to
 * the activity and the injected interactor.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.Module;
import dagger.Provides;

@Module public class TrainingMediaListModule {

    private TrainingMediaListActivity activity;

    public TrainingMediaListModule(TrainingMediaListActivity activity) {
        this.activity = activity;
    }

    @Provides public TrainingMediaListContract.Presenter providesPresenter(TrainingMediaListInteractor interactor){
        return new TrainingMediaListPresenterImpl(activity,interactor);
    }

    @Provides
    public TrainingMediaListContract.View providesView(){
        return activity;
    }
}
