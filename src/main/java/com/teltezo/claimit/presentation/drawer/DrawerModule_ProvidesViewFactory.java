/*
 * Dagger factory that returns DrawerModule's view and applies a null check to it.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerModule_ProvidesViewFactory implements Factory<DrawerContract.View> {
  private final DrawerModule module;

  public DrawerModule_ProvidesViewFactory(DrawerModule module) {
    this.module = module;
  }

  @Override
  public DrawerContract.View get() {
    // Throws with the message instead of returning a null view.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DrawerModule_ProvidesViewFactory create(DrawerModule module) {
    return new DrawerModule_ProvidesViewFactory(module);
  }

  public static DrawerContract.View proxyProvidesView(DrawerModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
