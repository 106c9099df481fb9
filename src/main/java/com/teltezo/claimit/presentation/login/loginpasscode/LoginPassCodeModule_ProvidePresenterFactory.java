/*
 * Provides LoginPassCodeContract.Presenter for injection by passing an interactor to
 * LoginPassCodeModule.providePresenter. Both get and proxyProvidePresenter reject a null result
 * with a NullPointerException carrying the given message, so a null presenter fails at injection
 * time. create builds the factory, while proxyProvidePresenter takes an interactor directly
 * instead of going through a provider.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPassCodeModule_ProvidePresenterFactory
    implements Factory<LoginPassCodeContract.Presenter> {
  private final LoginPassCodeModule module;

  private final Provider<LoginPassCodeInteractor> interactorProvider;

  public LoginPassCodeModule_ProvidePresenterFactory(
      LoginPassCodeModule module, Provider<LoginPassCodeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginPassCodeContract.Presenter get() {
    // A new interactor is taken from the provider on each call, so each presenter gets whatever
    // instance that binding supplies.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginPassCodeModule_ProvidePresenterFactory create(
      LoginPassCodeModule module, Provider<LoginPassCodeInteractor> interactorProvider) {
    return new LoginPassCodeModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static LoginPassCodeContract.Presenter proxyProvidePresenter(
      LoginPassCodeModule instance, LoginPassCodeInteractor loginPassCodeInteractor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(loginPassCodeInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
