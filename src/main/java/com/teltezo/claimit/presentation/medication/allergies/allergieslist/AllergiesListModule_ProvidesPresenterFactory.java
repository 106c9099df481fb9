/*
 * Supplies the allergies-list presenter to dependency injection by asking the module to build it
 * from an interactor taken from a provider. get() resolves the interactor at call time and rejects
 * a null result. create builds the factory, and proxyProvidesPresenter applies the same null check
 * for a caller that already holds a module and an interactor.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllergiesListModule_ProvidesPresenterFactory implements Factory<AllergiesListContract.Presenter> {
  private final AllergiesListModule module;

  private final Provider<AllergiesListInteractor> interactorProvider;

  public AllergiesListModule_ProvidesPresenterFactory(
      AllergiesListModule module, Provider<AllergiesListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AllergiesListContract.Presenter get() {
    // Each call pulls a fresh interactor from the provider and invokes the module again, and
    // nothing is cached here. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesListModule_ProvidesPresenterFactory create(
      AllergiesListModule module, Provider<AllergiesListInteractor> interactorProvider) {
    return new AllergiesListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static AllergiesListContract.Presenter proxyProvidesPresenter(
      AllergiesListModule instance, AllergiesListInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
