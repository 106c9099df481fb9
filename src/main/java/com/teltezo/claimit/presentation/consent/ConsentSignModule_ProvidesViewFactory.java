/*
 * Produces the View from ConsentSignModule.providesView, which returns the activity passed to the
 * module, and rejects a null result.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentSignModule_ProvidesViewFactory implements Factory<ConsentSignContract.View> {
  private final ConsentSignModule module;

  public ConsentSignModule_ProvidesViewFactory(ConsentSignModule module) {
    this.module = module;
  }

  @Override
  public ConsentSignContract.View get() {
    // A null activity in the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConsentSignModule_ProvidesViewFactory create(ConsentSignModule module) {
    return new ConsentSignModule_ProvidesViewFactory(module);
  }

  /**
   * Static form of get() for callers that hold the module directly; it applies the same null
   * check.
   */
  public static ConsentSignContract.View proxyProvidesView(ConsentSignModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
