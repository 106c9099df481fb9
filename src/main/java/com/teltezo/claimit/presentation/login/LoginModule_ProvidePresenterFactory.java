/*
 * Supplies the login presenter by calling LoginModule.providePresenter with an interactor. get()
 * draws the interactor from its provider on each call, while proxyProvidePresenter uses one passed
 * in.
 */
package com.teltezo.claimit.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginContract.Presenter> {
    private final LoginModule module;
    private final Provider<LoginInteractor> interactorProvider;
    public LoginModule_ProvidePresenterFactory(LoginModule module,Provider<LoginInteractor> interactorProvider) {
        this.module = module;this.interactorProvider = interactorProvider;
    }
    public LoginContract.Presenter get() {
        // A null presenter from the module raises a NullPointerException carrying this message
        // instead of being handed to the injection site.
        return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }
    public static LoginModule_ProvidePresenterFactory create(LoginModule module,Provider<LoginInteractor> interactorProvider) {
        return new LoginModule_ProvidePresenterFactory(module, interactorProvider);
    }
    /**
     * Applies the same null check as get(), for callers that already hold an interactor.
     */
    public static LoginContract.Presenter proxyProvidePresenter(LoginModule instance,LoginInteractor interactor) {
        return Preconditions.checkNotNull(instance.providePresenter(interactor),"Cannot return null from a non-@Nullable @Provides method");
    }
}
