/*
 * Supplies the signed-document screen's bindings: the View passed in at construction, and a new
 * SignedDocPresenterImpl wired to that same view and an injected SignedDocInteractor.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.Module;
import dagger.Provides;

@Module
public class SignedDocModule {

    private SignedDocView view;

    public SignedDocModule(SignedDocView view) {
        this.view = view;
    }

    @Provides
    public SignedDocContract.View providesView() {
        return view;
    }

    @Provides
    public SignedDocContract.Presenter providesPresenter(SignedDocInteractor interactor) {
        return new SignedDocPresenterImpl(view, interactor);
    }

}
