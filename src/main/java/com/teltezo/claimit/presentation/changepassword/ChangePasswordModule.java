/*
 * Dagger module that holds the view given at construction and binds it both as the contract View
 * and into a new presenter paired with the injected interactor.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordModule {
    private ChangePasswordView view;

    public ChangePasswordModule(ChangePasswordView view) {
        this.view = view;
    }

    @Provides
    public ChangePasswordContract.Presenter providesPresenter(ChangePasswordInteractor interactor) {
        return new ChangePasswordPresenterImpl(view, interactor);
    }

    @Provides
    public ChangePasswordContract.View providesView() {
        return view;
    }
}
