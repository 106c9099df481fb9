/*
 * Wraps IHealthModule.providesPresenter as a Factory: get fetches an interactor from its provider,
 * calls the module method and rejects a null result.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IHealthModule_ProvidesPresenterFactory
    implements Factory<IHealthContract.Presenter> {
  private final IHealthModule module;

  private final Provider<IHealthInteractor> interactorProvider;

  public IHealthModule_ProvidesPresenterFactory(
      IHealthModule module, Provider<IHealthInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IHealthContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IHealthModule_ProvidesPresenterFactory create(
      IHealthModule module, Provider<IHealthInteractor> interactorProvider) {
    return new IHealthModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies to invoke {@link IHealthModule#providesPresenter(IHealthInteractor)}. */
  public static IHealthContract.Presenter proxyProvidesPresenter(
      IHealthModule instance, IHealthInteractor interactor) {
    // Runs the same call and null check as get, for callers that already hold a module and an
    // interactor instead of a provider.
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
