/*
 * Adapts HealthCompliantListModule.providesPresenter to Dagger's Factory interface. The module
 * instance is fixed when the factory is built, and only the interactor is resolved per call.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps providesPresenter and rejects a null return. Each get takes a fresh interactor from the
 * provider.
 */
public final class HealthCompliantListModule_ProvidesPresenterFactory
    implements Factory<HealthCompliantListContract.Presenter> {
  private final HealthCompliantListModule module;

  private final Provider<HealthCompliantListInteractor> interactorProvider;

  public HealthCompliantListModule_ProvidesPresenterFactory(HealthCompliantListModule module,
      Provider<HealthCompliantListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HealthCompliantListContract.Presenter get() {
    // A null from the module ends in a NullPointerException with the message below, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HealthCompliantListModule_ProvidesPresenterFactory create(
      HealthCompliantListModule module, Provider<HealthCompliantListInteractor> interactorProvider) {
    // Equivalent to the constructor, exposed as a static entry point taking the module and
    // interactor provider.
    return new HealthCompliantListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link HealthCompliantListModule#providesPresenter(HealthCompliantListInteractor)}. */
  public static HealthCompliantListContract.Presenter proxyProvidesPresenter(
      HealthCompliantListModule instance, HealthCompliantListInteractor interactor) {
    // Serves callers that already hold an interactor, so no provider is called; the null check
    // matches get().
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
