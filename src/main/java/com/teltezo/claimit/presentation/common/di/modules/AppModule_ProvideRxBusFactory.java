/*
 * Dagger factory for the event bus. Each get calls provideRxBus, which builds a new RxBus. Only
 * the component's singleton scope around this factory keeps one bus shared app-wide.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds RxBus from AppModule with no dependencies; the component keeps a single one.
 */
public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    // A null from the provider throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  /** Proxies {@link AppModule#provideRxBus()}. */
  public static RxBus proxyProvideRxBus(AppModule instance) {
    // For callers that need no Factory object; it also builds a fresh bus on every call.
    return Preconditions.checkNotNull(
        instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
