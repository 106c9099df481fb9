/*
 * Supplies IClaimITApi by taking a Retrofit from its provider and calling the module's
 * provideClaimItApi. get resolves the dependency on every call, and both get and the static proxy
 * reject a null result with a NullPointerException carrying the message below.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClaimItApiModule_ProvideClaimItApiFactory implements Factory<IClaimITApi> {
  private final ClaimItApiModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public ClaimItApiModule_ProvideClaimItApiFactory(
      ClaimItApiModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public IClaimITApi get() {
    return Preconditions.checkNotNull(
        module.provideClaimItApi(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments; nothing is resolved until get is called.
   */
  public static ClaimItApiModule_ProvideClaimItApiFactory create(
      ClaimItApiModule module, Provider<Retrofit> restAdapterProvider) {
    return new ClaimItApiModule_ProvideClaimItApiFactory(module, restAdapterProvider);
  }

  /**
   * Calls the module directly with a Retrofit the caller already holds, bypassing the provider.
   */
  public static IClaimITApi proxyProvideClaimItApi(
      ClaimItApiModule instance, Retrofit adapter) {
    return Preconditions.checkNotNull(
        instance.provideClaimItApi(adapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
