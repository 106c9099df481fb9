/*
 * Builds HealthCompliantAddInteractor instances for dependency injection from four held providers,
 * one per constructor argument. The static create method wraps providers into a factory. The
 * static newHealthCompliantAddInteractor builds an interactor directly from values the caller
 * already holds, with no provider involved.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new interactor from the current provider values.
 */
public final class HealthCompliantAddInteractor_Factory implements Factory<HealthCompliantAddInteractor> {
  /**
   * Asked again on every get call, so the provider's own scope decides whether interactors share
   * one logger.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantAddInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HealthCompliantAddInteractor get() {
    // Argument order must match the interactor constructor: logger, API, subscription bag,
    // settings repository. Each provider is called once per interactor.
    return new HealthCompliantAddInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; no interactor is built until get is called.
   */
  public static HealthCompliantAddInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantAddInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the four dependencies.
   */
  public static HealthCompliantAddInteractor newHealthCompliantAddInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new HealthCompliantAddInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
