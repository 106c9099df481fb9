/*
 * Supplies the allergies view by asking the held module for it, which returns the activity the
 * module was built with. The static proxy method does the same from a module instance passed in.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergiesModule_ProvidesViewFactory
    implements Factory<AllergiesContract.View> {
  private final AllergiesModule module;

  public AllergiesModule_ProvidesViewFactory(AllergiesModule module) {
    this.module = module;
  }

  @Override
  public AllergiesContract.View get() {
    // A null view from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesModule_ProvidesViewFactory create(AllergiesModule module) {
    return new AllergiesModule_ProvidesViewFactory(module);
  }

  public static AllergiesContract.View proxyProvidesView(AllergiesModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
