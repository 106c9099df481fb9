/*
 * A Dagger factory that turns SettingsModule.providesPresenter into a Provider. It asks the
 * interactor provider for an interactor on each call and rejects a null presenter.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesPresenterFactory
    implements Factory<SettingsContract.Presenter> {
  private final SettingsModule module;

  private final Provider<SettingsInteractor> interactorProvider;

  public SettingsModule_ProvidesPresenterFactory(
      SettingsModule module, Provider<SettingsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Each call creates a new SettingsPresenterImpl through the module. A null return throws a
    // NullPointerException with the given message instead of injecting null.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidesPresenterFactory create(
      SettingsModule module, Provider<SettingsInteractor> interactorProvider) {
    return new SettingsModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link SettingsModule#providesPresenter(SettingsInteractor)}. */
  public static SettingsContract.Presenter proxyProvidesPresenter(
      SettingsModule instance, SettingsInteractor interactor) {
    // Calls the module directly with an interactor supplied by the caller, applying the same null
    // check as get().
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
