/*
 * Supplies the main presenter by pulling an interactor from its provider and passing it to
 * MainModule.providePresenter; a null result throws with the message shown instead of being
 * returned.
 */
package com.teltezo.claimit.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;

  private final Provider<MainInteractor> interactorProvider;

  public MainModule_ProvidePresenterFactory(MainModule module,
      Provider<MainInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainContract.Presenter get() {
    // A fresh interactor is requested on every get, so whether it is shared depends on how that
    // provider is bound.
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvidePresenterFactory create(MainModule module,
      Provider<MainInteractor> interactorProvider) {
    return new MainModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * For callers that already hold an interactor; it applies the same null check as get.
   */
  public static MainContract.Presenter proxyProvidePresenter(MainModule instance,
      MainInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
