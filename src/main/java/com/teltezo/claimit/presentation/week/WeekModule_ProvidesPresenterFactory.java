/*
 * Supplies a week presenter on demand. get() draws one interactor from its provider and passes it
 * to WeekModule.providesPresenter, so each call yields whatever that method returns, here a new
 * WeekPresenterImpl bound to the module's view. A null result fails with a fixed message instead
 * of being passed on.
 */
package com.teltezo.claimit.presentation.week;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeekModule_ProvidesPresenterFactory implements Factory<WeekContract.Presenter> {
  private final WeekModule module;

  private final Provider<WeekInteractor> interactorProvider;

  public WeekModule_ProvidesPresenterFactory(WeekModule module,
      Provider<WeekInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WeekContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WeekModule_ProvidesPresenterFactory create(WeekModule module,
      Provider<WeekInteractor> interactorProvider) {
    return new WeekModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Applies the same null check as get(), but takes the module and interactor directly instead of
   * drawing them from providers.
   */
  public static WeekContract.Presenter proxyProvidesPresenter(WeekModule instance,
      WeekInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
