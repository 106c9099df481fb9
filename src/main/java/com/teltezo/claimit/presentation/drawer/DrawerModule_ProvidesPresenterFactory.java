/*
 * Dagger factory that gets a presenter from DrawerModule.providesPresenter, passing in an
 * interactor fetched from its provider.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesPresenterFactory implements Factory<DrawerContract.Presenter> {
  private final DrawerModule module;

  private final Provider<DrawerInteractor> interactorProvider;

  public DrawerModule_ProvidesPresenterFactory(
      DrawerModule module, Provider<DrawerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DrawerContract.Presenter get() {
    // Throws with the given message if the module returns null, since the provider method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DrawerModule_ProvidesPresenterFactory create(
      DrawerModule module, Provider<DrawerInteractor> interactorProvider) {
    return new DrawerModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Calls the module method directly with an interactor supplied by the caller, applying the same
   * null check as get().
   */
  public static DrawerContract.Presenter proxyProvidesPresenter(
      DrawerModule instance, DrawerInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
