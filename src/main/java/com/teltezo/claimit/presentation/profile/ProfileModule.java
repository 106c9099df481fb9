/*
 * Supplies the profile presenter and view to the subcomponent, binding both to the one ProfileView
 * passed to its constructor, so each view gets its own presenter.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    private ProfileView view;

    public ProfileModule(ProfileView view) {
        this.view = view;
    }

    @Provides
    public ProfileContract.Presenter providesPresenter(ProfileInteractor interactor) {
        return new ProfilePresenterImpl(this.view, interactor);
    }

    @Provides
    public ProfileContract.View providesView() {
        return this.view;
    }
}
