/*
 * Gets the help presenter from HelpModule.providesPresenter, passing it an interactor taken from
 * the provider on each get, so every call builds a new presenter around the module's activity. A
 * null result becomes a NullPointerException with a fixed message. proxyProvidesPresenter does the
 * same for a module and interactor supplied by the caller.
 */
package com.teltezo.claimit.presentation.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvidesPresenterFactory implements Factory<HelpContract.Presenter> {
  private final HelpModule module;

  private final Provider<HelpInteractor> interactorProvider;

  public HelpModule_ProvidesPresenterFactory(
      HelpModule module, Provider<HelpInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HelpContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider. No presenter is built until get runs.
   */
  public static HelpModule_ProvidesPresenterFactory create(
      HelpModule module, Provider<HelpInteractor> interactorProvider) {
    return new HelpModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link HelpModule#providesPresenter(HelpInteractor)}. */
  public static HelpContract.Presenter proxyProvidesPresenter(
      HelpModule instance, HelpInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
