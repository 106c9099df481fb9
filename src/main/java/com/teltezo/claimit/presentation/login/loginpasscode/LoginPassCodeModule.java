/*
 * Supplies the passcode screen's view and presenter for injection from a single activity. The
 * activity serves as the view and is also passed, with the injected interactor, into a new
 * presenter each time one is requested.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPassCodeModule {

    private LoginPassCodeActivity activity;
    public LoginPassCodeModule(LoginPassCodeActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LoginPassCodeContract.Presenter providePresenter(LoginPassCodeInteractor loginPassCodeInteractor) {
        return new LoginPassCodePresenterImpl(this.activity,loginPassCodeInteractor);
    }

    @Provides
    public LoginPassCodeContract.View provideView() {
        return this.activity;
    }
}
