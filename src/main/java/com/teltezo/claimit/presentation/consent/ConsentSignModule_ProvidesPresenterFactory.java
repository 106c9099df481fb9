/*
 * Produces the Presenter by handing an interactor from the provider to
 * ConsentSignModule.providesPresenter and rejecting a null result.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentSignModule_ProvidesPresenterFactory
    implements Factory<ConsentSignContract.Presenter> {
  private final ConsentSignModule module;

  private final Provider<ConsentSignInteracor> interactorProvider;

  public ConsentSignModule_ProvidesPresenterFactory(
      ConsentSignModule module, Provider<ConsentSignInteracor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConsentSignContract.Presenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConsentSignModule_ProvidesPresenterFactory create(
      ConsentSignModule module, Provider<ConsentSignInteracor> interactorProvider) {
    return new ConsentSignModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same check for callers that already hold an interactor; the argument is typed Object and cast,
   * so a non-interactor fails with ClassCastException.
   */
  public static ConsentSignContract.Presenter proxyProvidesPresenter(
      ConsentSignModule instance, Object interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter((ConsentSignInteracor) interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
