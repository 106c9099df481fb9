/*
 * Binds the help screen's view and presenter to one HelpActivity. The activity serves as the view,
 * and each presenter is built around it with an injected HelpInteractor.
 */
package com.teltezo.claimit.presentation.help;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {
    private HelpActivity activity;

    public HelpModule(HelpActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HelpContract.Presenter providesPresenter(HelpInteractor interactor) {
        return new HelpPresenterImpl(activity, interactor);
    }

    @Provides
    public HelpContract.View providesView() {
        return activity;
    }
}
