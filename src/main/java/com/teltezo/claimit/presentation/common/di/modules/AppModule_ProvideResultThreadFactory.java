/*
 * Supplies the IResultThread from AppModule, the same type the subscription factory consumes
 * through its result thread provider.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IResultThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResultThreadFactory implements Factory<IResultThread> {
  private final AppModule module;

  public AppModule_ProvideResultThreadFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates each request straight to provideResultThread without storing the result; a null
   * return throws NullPointerException with the message below.
   */
  @Override
  public IResultThread get() {
    return Preconditions.checkNotNull(
        module.provideResultThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static AppModule_ProvideResultThreadFactory create(AppModule module) {
    return new AppModule_ProvideResultThreadFactory(module);
  }

  /** Proxies {@link AppModule#provideResultThread()}. */
  public static IResultThread proxyProvideResultThread(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResultThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
