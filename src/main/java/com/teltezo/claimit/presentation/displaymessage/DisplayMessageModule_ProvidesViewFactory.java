/*
 * Supplies the display-message view to Dagger by calling the module's providesView on each get(),
 * rejecting a null result with a NullPointerException. The static create and proxyProvidesView
 * methods give the same checked result without a caller building the factory by hand.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayMessageModule_ProvidesViewFactory
    implements Factory<DisplayMessageContract.View> {
  private final DisplayMessageModule module;

  public DisplayMessageModule_ProvidesViewFactory(DisplayMessageModule module) {
    this.module = module;
  }

  @Override
  public DisplayMessageContract.View get() {
    // Each get() calls providesView again, so the module decides whether the same view object
    // comes back every time.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisplayMessageModule_ProvidesViewFactory create(DisplayMessageModule module) {
    return new DisplayMessageModule_ProvidesViewFactory(module);
  }

  public static DisplayMessageContract.View proxyProvidesView(DisplayMessageModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
