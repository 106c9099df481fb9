/*
 * Lets Dagger obtain a Presenter by calling SignedDocModule.providesPresenter with an interactor
 * taken from its Provider, and rejects a null result through Preconditions.checkNotNull. The
 * static proxy does the same for a caller that already holds a module and an interactor.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignedDocModule_ProvidesPresenterFactory implements Factory<SignedDocContract.Presenter> {
  private final SignedDocModule module;

  private final Provider<SignedDocInteractor> interactorProvider;

  public SignedDocModule_ProvidesPresenterFactory(
      SignedDocModule module, Provider<SignedDocInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignedDocContract.Presenter get() {
    // Each get pulls a value from interactorProvider and builds a new presenter through the
    // module; a null result throws with the given message.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignedDocModule_ProvidesPresenterFactory create(
      SignedDocModule module, Provider<SignedDocInteractor> interactorProvider) {
    return new SignedDocModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link SignedDocModule#providesPresenter(SignedDocInteractor)}. */
  public static SignedDocContract.Presenter proxyProvidesPresenter(
      SignedDocModule instance, SignedDocInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
