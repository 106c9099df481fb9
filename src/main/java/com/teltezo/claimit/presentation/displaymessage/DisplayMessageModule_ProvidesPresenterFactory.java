/*
 * Supplies the display-message presenter to Dagger by calling the module's providesPresenter with
 * an interactor taken from its provider. A null result is turned into a NullPointerException with
 * a fixed message instead of being handed on. create builds the factory from the module and
 * provider, while proxyProvidesPresenter makes the same checked call with an interactor already in
 * hand and no provider.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayMessageModule_ProvidesPresenterFactory
    implements Factory<DisplayMessageContract.Presenter> {
  private final DisplayMessageModule module;

  private final Provider<DisplayMessageInteractor> interactorProvider;

  public DisplayMessageModule_ProvidesPresenterFactory(
      DisplayMessageModule module, Provider<DisplayMessageInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DisplayMessageContract.Presenter get() {
    // The interactor is fetched from its provider on each get() call, so whether presenters share
    // one interactor depends on how that provider is bound.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisplayMessageModule_ProvidesPresenterFactory create(
      DisplayMessageModule module, Provider<DisplayMessageInteractor> interactorProvider) {
    return new DisplayMessageModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Unlike get(), this takes a ready interactor, so no provider lookup happens; the null check is
   * the same.
   */
  public static DisplayMessageContract.Presenter proxyProvidesPresenter(
      DisplayMessageModule instance, DisplayMessageInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
