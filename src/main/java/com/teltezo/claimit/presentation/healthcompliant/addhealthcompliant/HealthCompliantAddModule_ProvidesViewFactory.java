/*
 * Hands Dagger the view for the add-health-compliant screen by calling
 * HealthCompliantAddModule.providesView on the held module each time get runs. Both get and the
 * static proxyProvidesView turn a null from the module into a NullPointerException instead of
 * returning it.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthCompliantAddModule_ProvidesViewFactory implements Factory<HealthCompliantAddContract.View> {
  private final HealthCompliantAddModule module;

  public HealthCompliantAddModule_ProvidesViewFactory(HealthCompliantAddModule module) {
    this.module = module;
  }

  @Override
  public HealthCompliantAddContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory bound to one module instance. No view is requested until get runs.
   */
  public static HealthCompliantAddModule_ProvidesViewFactory create(
      HealthCompliantAddModule module) {
    return new HealthCompliantAddModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link HealthCompliantAddModule#providesView()}. */
  public static HealthCompliantAddContract.View proxyProvidesView(HealthCompliantAddModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
