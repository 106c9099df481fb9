package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View binding by asking the module for its activity on each get(). A null result
 * fails with the given message instead of reaching an injection site. create and proxyProvidesView
 * are static forms of the same calls.
 */
public final class TrainingMediaListModule_ProvidesViewFactory implements Factory<TrainingMediaListContract.View> {
  private final TrainingMediaListModule module;

  public TrainingMediaListModule_ProvidesViewFactory(TrainingMediaListModule module) {
    this.module = module;
  }

  @Override
  public TrainingMediaListContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrainingMediaListModule_ProvidesViewFactory create(TrainingMediaListModule module) {
    return new TrainingMediaListModule_ProvidesViewFactory(module);
  }

  public static TrainingMediaListContract.View proxyProvidesView(
      TrainingMediaListModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
