/*
 * Dagger factory that builds a WithdrawInteractor from four providers: logger, API client,
 * subscription bag and settings repository.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawInteractor_Factory implements Factory<WithdrawInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public WithdrawInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value and constructs a new interactor. Nothing is cached
   * here; any reuse depends on what the providers return.
   */
  @Override
  public WithdrawInteractor get() {
    return new WithdrawInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), iSettingsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers, and none is called until
   * get.
   */
  public static WithdrawInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new WithdrawInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, iSettingsRepositoryProvider);
  }
}
