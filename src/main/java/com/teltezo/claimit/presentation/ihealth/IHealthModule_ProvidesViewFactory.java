/*
 * Wraps IHealthModule.providesView as a Factory, returning the module's activity and throwing a
 * NullPointerException with the given message if it is null.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IHealthModule_ProvidesViewFactory implements Factory<IHealthContract.View> {
  private final IHealthModule module;

  public IHealthModule_ProvidesViewFactory(IHealthModule module) {
    this.module = module;
  }

  @Override
  public IHealthContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IHealthModule_ProvidesViewFactory create(IHealthModule module) {
    return new IHealthModule_ProvidesViewFactory(module);
  }

  /** Proxies to invoke {@link IHealthModule#providesView()}. */
  public static IHealthContract.View proxyProvidesView(IHealthModule instance) {
    // Runs the same null-checked call as get, taking the module instance directly.
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
