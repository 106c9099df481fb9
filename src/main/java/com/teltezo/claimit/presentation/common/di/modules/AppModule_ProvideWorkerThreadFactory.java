/*
 * Supplies the IWorkerThread from AppModule, which the subscription factory pulls through its
 * worker thread provider.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IWorkerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkerThreadFactory implements Factory<IWorkerThread> {
  private final AppModule module;

  public AppModule_ProvideWorkerThreadFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each request calls provideWorkerThread again with no caching here; a null return throws
   * NullPointerException carrying the message below.
   */
  @Override
  public IWorkerThread get() {
    return Preconditions.checkNotNull(
        module.provideWorkerThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static AppModule_ProvideWorkerThreadFactory create(AppModule module) {
    return new AppModule_ProvideWorkerThreadFactory(module);
  }

  /** Proxies {@link AppModule#provideWorkerThread()}. */
  public static IWorkerThread proxyProvideWorkerThread(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWorkerThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
