/*
 * Supplies the allergies presenter by calling providesPresenter on the held module with an
 * interactor taken from its provider. Each get call builds a new presenter from a new interactor
 * request. The static proxy method does the same for callers that already have a module and an
 * interactor.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllergiesModule_ProvidesPresenterFactory
    implements Factory<AllergiesContract.Presenter> {
  private final AllergiesModule module;

  private final Provider<AllergiesInteractor> interactorProvider;

  public AllergiesModule_ProvidesPresenterFactory(
      AllergiesModule module, Provider<AllergiesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AllergiesContract.Presenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesModule_ProvidesPresenterFactory create(
      AllergiesModule module, Provider<AllergiesInteractor> interactorProvider) {
    return new AllergiesModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same null check as get, but it takes the module and the interactor directly instead of going
   * through a provider.
   */
  public static AllergiesContract.Presenter proxyProvidesPresenter(
      AllergiesModule instance, AllergiesInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
