/*
 * Supplies the dashboard presenter by passing an interactor from the provider to
 * DashboardModule.providesPresenter. A null return from that method is rejected with a
 * NullPointerException carrying a fixed message. proxyProvidesPresenter applies the same check
 * when the caller already holds both the module and the interactor.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesPresenterFactory implements Factory<DashboardContract.Presenter> {
  private final DashboardModule module;

  private final Provider<DashboardInteractor> interactorProvider;

  public DashboardModule_ProvidesPresenterFactory(DashboardModule module,
      Provider<DashboardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DashboardContract.Presenter get() {
    // A fresh interactor is requested on every call, so each presenter gets its own unless the
    // interactor provider is scoped.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardModule_ProvidesPresenterFactory create(DashboardModule module,
      Provider<DashboardInteractor> interactorProvider) {
    return new DashboardModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DashboardContract.Presenter proxyProvidesPresenter(DashboardModule instance,
      DashboardInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
