/*
 * Supplies the password-reset bindings for one activity. The activity itself serves as the View,
 * and each presenter is built around that activity and an injected interactor.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordResetModule {
    private final PasswordResetActivity activity;

    public PasswordResetModule(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PasswordResetContract.View providesView() {
        return activity;
    }

    @Provides
    public PasswordResetContract.Presenter providesPresenter(PasswordResetInteractor interactor) {
        return new PasswordResetPresenterImpl(activity, interactor);
    }
}
