/*
 * Binds the login screen: the activity passed in serves as the View, and each presenter request
 * builds a new LoginPresenterImpl around it.
 */
package com.teltezo.claimit.presentation.login;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginActivity activity;
    public LoginModule(LoginActivity view) {
        this.activity = view;
    }
    @Provides
    public LoginContract.Presenter providePresenter(LoginInteractor interactor) {
        return new LoginPresenterImpl(activity,interactor);
    }
    @Provides
    public LoginContract.View provideView() { return activity; }
}
