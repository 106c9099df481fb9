/*
 * Supplies the add-health-compliant presenter to Dagger by calling
 * HealthCompliantAddModule.providesPresenter with an interactor fetched from the held provider.
 * The instance path (get) and the static path (proxyProvidesPresenter) both reject a null result
 * with the same message.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthCompliantAddModule_ProvidesPresenterFactory implements Factory<HealthCompliantAddContract.Presenter> {
  private final HealthCompliantAddModule module;

  private final Provider<HealthCompliantAddInteractor> interactorProvider;

  public HealthCompliantAddModule_ProvidesPresenterFactory(HealthCompliantAddModule module,
      Provider<HealthCompliantAddInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HealthCompliantAddContract.Presenter get() {
    // A fresh interactor is pulled from the provider on every call, so each get builds its
    // presenter with whatever that provider returns. Preconditions.checkNotNull throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the factory. The module and provider are stored as given, and
   * neither is called until get runs.
   */
  public static HealthCompliantAddModule_ProvidesPresenterFactory create(HealthCompliantAddModule module,
      Provider<HealthCompliantAddInteractor> interactorProvider) {
    return new HealthCompliantAddModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link HealthCompliantAddModule#providesPresenter(HealthCompliantAddInteractor)}. */
  public static HealthCompliantAddContract.Presenter proxyProvidesPresenter(
      HealthCompliantAddModule instance, HealthCompliantAddInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
