/*
 * Dagger factory that builds a new WeekInteractor on every get(), asking each of its four
 * providers for a value at that moment. The values are passed in constructor order: logger, API,
 * subscription bag, settings repository. create only wraps the providers, and nothing is built
 * until get() is called.
 */
package com.teltezo.claimit.presentation.week;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekInteractor_Factory implements Factory<WeekInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public WeekInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WeekInteractor get() {
    // No instance is cached here, so two calls give two interactors, and each may get different
    // dependencies if the providers are unscoped.
    return new WeekInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static WeekInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new WeekInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Builds an interactor directly from instances that are already resolved, without going through
   * providers.
   */
  public static WeekInteractor newWeekInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new WeekInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
