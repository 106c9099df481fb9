/*
 * A Dagger factory that exposes the module's stored SettingsView as the settings view binding.
 * Every get() returns the same view object held by that module.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidesViewFactory implements Factory<SettingsContract.View> {
  private final SettingsModule module;

  public SettingsModule_ProvidesViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View get() {
    // Throws a NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidesViewFactory create(SettingsModule module) {
    return new SettingsModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link SettingsModule#providesView()}. */
  public static SettingsContract.View proxyProvidesView(SettingsModule instance) {
    // Performs the same lookup and null check without needing a factory instance.
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
