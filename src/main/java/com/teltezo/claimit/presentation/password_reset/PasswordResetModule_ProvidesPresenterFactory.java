/*
 * Supplies presenters by calling the module's providesPresenter, with a fresh interactor drawn
 * from its provider on each get.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordResetModule_ProvidesPresenterFactory implements Factory<PasswordResetContract.Presenter> {
  private final PasswordResetModule module;

  private final Provider<PasswordResetInteractor> interactorProvider;

  public PasswordResetModule_ProvidesPresenterFactory(PasswordResetModule module,
      Provider<PasswordResetInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PasswordResetContract.Presenter get() {
    // The module constructs a new presenter on every get.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static PasswordResetModule_ProvidesPresenterFactory create(PasswordResetModule module,
      Provider<PasswordResetInteractor> interactorProvider) {
    return new PasswordResetModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  // The interactor comes in as Object and is cast back, so any other type fails with
  // ClassCastException. A null result from the module raises NullPointerException with the given
  // message.
  public static PasswordResetContract.Presenter proxyProvidesPresenter(PasswordResetModule instance,
      Object interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter((PasswordResetInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
