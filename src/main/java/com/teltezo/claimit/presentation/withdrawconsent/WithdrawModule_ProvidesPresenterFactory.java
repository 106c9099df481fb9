/*
 * Dagger factory that gets the withdraw presenter from WithdrawModule, taking a WithdrawInteractor
 * from its provider on each call.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawModule_ProvidesPresenterFactory implements Factory<WithdrawContract.Presenter> {
  private final WithdrawModule module;

  private final Provider<WithdrawInteractor> withdrawInteractorProvider;

  public WithdrawModule_ProvidesPresenterFactory(WithdrawModule module,
      Provider<WithdrawInteractor> withdrawInteractorProvider) {
    this.module = module;
    this.withdrawInteractorProvider = withdrawInteractorProvider;
  }

  /**
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   * Because providesPresenter constructs a new object, each get yields a new presenter.
   */
  @Override
  public WithdrawContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(withdrawInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawModule_ProvidesPresenterFactory create(WithdrawModule module,
      Provider<WithdrawInteractor> withdrawInteractorProvider) {
    return new WithdrawModule_ProvidesPresenterFactory(module, withdrawInteractorProvider);
  }

  /**
   * Same as get, but the interactor is passed in directly instead of read from a provider.
   */
  public static WithdrawContract.Presenter proxyProvidesPresenter(WithdrawModule instance,
      WithdrawInteractor withdrawInteractor) {
    return Preconditions.checkNotNull(instance.providesPresenter(withdrawInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
