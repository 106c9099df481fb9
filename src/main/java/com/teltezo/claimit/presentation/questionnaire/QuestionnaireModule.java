/*
 * Supplies the questionnaire activity as the view. It also builds the presenter from that activity
 * and an injected interactor.
 */
package com.teltezo.claimit.presentation.questionnaire;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionnaireModule {

    /**
     * The same activity is returned as the View and passed as the presenter's first argument.
     */
    QuestionnaireActivity activity;

    public QuestionnaireModule(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Provides
    public QuestionnaireContract.View providesView() {
        return activity;
    }

    @Provides
    public QuestionnaireContract.Presenter providesPresenter(QuestionnaireInteractor interactor) {
        // Returns a new presenter on every call; nothing here is cached.
        return new QuestionnairePresenterImpl(activity, interactor);
    }

}
