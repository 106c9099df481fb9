/*
 * Supplies the allergies-list view to injection by delegating to the module's providesView and
 * failing with an exception if it returns null. create builds the factory, and proxyProvidesView
 * applies the same check without a factory instance.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergiesListModule_ProvidesViewFactory implements Factory<AllergiesListContract.View> {
  private final AllergiesListModule module;

  public AllergiesListModule_ProvidesViewFactory(AllergiesListModule module) {
    this.module = module;
  }

  @Override
  public AllergiesListContract.View get() {
    // Every get() asks the module again, so whether the same view comes back depends entirely on
    // the module.
    return Preconditions.checkNotNull(
        module.providesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesListModule_ProvidesViewFactory create(AllergiesListModule module) {
    return new AllergiesListModule_ProvidesViewFactory(module);
  }

  public static AllergiesListContract.View proxyProvidesView(AllergiesListModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
