/*
 * Builds a new IHealthInteractor on each get, taking a logger, an API client and a subscription
 * bag from their providers at that moment.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IHealthInteractor_Factory implements Factory<IHealthInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public IHealthInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  /**
   * Each call asks all three providers again, so whether instances are shared depends on how those
   * providers are scoped, not on this factory.
   */
  @Override
  public IHealthInteractor get() {
    return new IHealthInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  /**
   * Works like the constructor: it only stores the providers and calls none of them until get
   * runs.
   */
  public static IHealthInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new IHealthInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }
}
