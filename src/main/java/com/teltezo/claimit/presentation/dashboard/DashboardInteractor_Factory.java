/*
 * Builds DashboardInteractor instances for Dagger without caching anything, so two calls to get()
 * return two distinct interactors. Whether they share a logger, API or repository depends only on
 * whether the given providers return the same objects. The static create() builds the factory
 * itself. newDashboardInteractor builds an interactor from values the caller already holds, with
 * no provider involved.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new interactor from the six providers, in constructor
 * order.
 */
public final class DashboardInteractor_Factory implements Factory<DashboardInteractor> {
  /**
   * Providers are held rather than values, so the constructor resolves nothing and every
   * dependency is looked up anew inside each get().
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IAssetsRepository> assetsRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public DashboardInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    // Storing the six providers is the constructor's only work, so building the factory costs
    // nothing until an interactor is requested.
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public DashboardInteractor get() {
    // Each provider is called exactly once per get(), and its result goes straight into the
    // matching constructor argument.
    return new DashboardInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), assetsRepositoryProvider.get(), networkUtilProvider.get());
  }

  public static DashboardInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    // Equivalent to calling the constructor; it gives callers a static entry point that takes the
    // same six providers.
    return new DashboardInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, assetsRepositoryProvider, networkUtilProvider);
  }

  public static DashboardInteractor newDashboardInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository,
      IAssetsRepository assetsRepository, NetworkUtil networkUtil) {
    // Same construction as get(), but the caller supplies already-resolved values, so no provider
    // is consulted.
    return new DashboardInteractor(logger, claimITApi, subscriptionBag, repository, assetsRepository, networkUtil);
  }
}
