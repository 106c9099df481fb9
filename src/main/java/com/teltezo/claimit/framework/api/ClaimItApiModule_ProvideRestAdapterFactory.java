/*
 * Builds the Retrofit instance: get takes an OkHttpClient from its provider and passes it to
 * provideRestAdapter. A null result is rejected with a NullPointerException.
 */
package com.teltezo.claimit.framework.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClaimItApiModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final ClaimItApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ClaimItApiModule_ProvideRestAdapterFactory(
      ClaimItApiModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get call fetches the client again and calls the module again.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClaimItApiModule_ProvideRestAdapterFactory create(
      ClaimItApiModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ClaimItApiModule_ProvideRestAdapterFactory(module, httpClientProvider);
  }

  /**
   * Makes the same null-checked call for a caller that already holds the client.
   */
  public static Retrofit proxyProvideRestAdapter(ClaimItApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideRestAdapter(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
