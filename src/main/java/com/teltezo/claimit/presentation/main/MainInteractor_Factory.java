/*
 * Builds MainInteractor for the dependency graph, holding one provider per constructor argument.
 * get() pulls from every provider at call time, so the interactor receives whatever those bindings
 * yield at that moment. create builds the factory from providers, while newMainInteractor
 * constructs the interactor directly from ready values without going through any provider.
 */
package com.teltezo.claimit.presentation.main;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new interactor from the five providers, in constructor
 * order.
 */
public final class MainInteractor_Factory implements Factory<MainInteractor> {
  /**
   * The fields follow the constructor's argument order: logger, API, subscription bag, repository,
   * network utility.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public MainInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> networkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public MainInteractor get() {
    // The argument order must match MainInteractor's constructor. Swapping the repository and
    // network utility would not compile, but two providers of the same type could be swapped
    // unnoticed.
    return new MainInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), networkUtilProvider.get());
  }

  /**
   * Only stores the providers. Nothing is fetched until get() is called.
   */
  public static MainInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new MainInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, networkUtilProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold every dependency.
   */
  public static MainInteractor newMainInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository, NetworkUtil networkUtil) {
    return new MainInteractor(logger, claimITApi, subscriptionBag, repository, networkUtil);
  }
}
