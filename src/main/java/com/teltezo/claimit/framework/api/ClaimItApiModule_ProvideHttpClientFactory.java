/*
 * Supplies the OkHttpClient from ClaimItApiModule.provideHttpClient through Dagger's Factory
 * interface. It throws a NullPointerException with a fixed message if the module returns null.
 */
package com.teltezo.claimit.framework.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Builds the shared HTTP client from the module; the component caches it.
 */
public final class ClaimItApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ClaimItApiModule module;

  public ClaimItApiModule_ProvideHttpClientFactory(ClaimItApiModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get; this class holds no client of its own.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClaimItApiModule_ProvideHttpClientFactory create(ClaimItApiModule module) {
    return new ClaimItApiModule_ProvideHttpClientFactory(module);
  }

  /** Proxies {@link ClaimItApiModule#provideHttpClient()}. */
  public static OkHttpClient proxyProvideHttpClient(ClaimItApiModule instance) {
    // Static path with the same null check, for callers that hold a module instance but no
    // factory.
    return Preconditions.checkNotNull(
        instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
