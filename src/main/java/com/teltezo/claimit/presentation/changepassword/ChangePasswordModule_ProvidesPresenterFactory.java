/*
 * Supplies the change-password presenter by delegating to ChangePasswordModule.providesPresenter.
 * Both get and the static proxy reject a null result from the module with a NullPointerException
 * carrying the shown message. The proxy skips the provider and takes an interactor directly.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidesPresenterFactory implements Factory<ChangePasswordContract.Presenter> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordInteractor> interactorProvider;

  public ChangePasswordModule_ProvidesPresenterFactory(ChangePasswordModule module,
      Provider<ChangePasswordInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangePasswordContract.Presenter get() {
    // Each call asks the provider for an interactor, and the module builds a fresh presenter
    // around it.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePasswordModule_ProvidesPresenterFactory create(ChangePasswordModule module,
      Provider<ChangePasswordInteractor> interactorProvider) {
    return new ChangePasswordModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static ChangePasswordContract.Presenter proxyProvidesPresenter(ChangePasswordModule instance,
      ChangePasswordInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
