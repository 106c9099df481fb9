/*
 * Returns the help view by calling HelpModule.providesView, which yields the activity the module
 * was built with, and turns a null into a NullPointerException. proxyProvidesView does the same
 * for any module instance passed in.
 */
package com.teltezo.claimit.presentation.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvidesViewFactory implements Factory<HelpContract.View> {
  private final HelpModule module;

  public HelpModule_ProvidesViewFactory(HelpModule module) {
    this.module = module;
  }

  @Override
  public HelpContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpModule_ProvidesViewFactory create(HelpModule module) {
    return new HelpModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link HelpModule#providesView()}. */
  public static HelpContract.View proxyProvidesView(HelpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
