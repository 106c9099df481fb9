/*
 * Exposes the NetworkUtil built by AppModule to the graph, refusing a null result.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  public AppModule_ProvideNetworkUtilFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module afresh; the instance from provideNetworkUtil is passed on unchanged
   * without members injection, and a null return throws NullPointerException.
   */
  @Override
  public NetworkUtil get() {
    return Preconditions.checkNotNull(
        module.provideNetworkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static AppModule_ProvideNetworkUtilFactory create(AppModule module) {
    return new AppModule_ProvideNetworkUtilFactory(module);
  }

  /** Proxies {@link AppModule#provideNetworkUtil()}. */
  public static NetworkUtil proxyProvideNetworkUtil(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
