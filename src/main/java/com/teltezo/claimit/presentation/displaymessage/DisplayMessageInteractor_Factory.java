/*
 * Builds DisplayMessageInteractor instances for Dagger from four Providers: logger, API,
 * subscription bag and settings repository. get asks each provider for a value and constructs a
 * new interactor on every call, passing the values in the constructor's order. create is a static
 * shortcut that wraps the same four providers in a new factory.
 */
package com.teltezo.claimit.presentation.displaymessage;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMessageInteractor_Factory implements Factory<DisplayMessageInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public DisplayMessageInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  /**
   * Each call yields a new interactor; the providers decide whether their values are shared.
   */
  @Override
  public DisplayMessageInteractor get() {
    return new DisplayMessageInteractor(
        loggerProvider.get(),
        claimITApiProvider.get(),
        subscriptionBagProvider.get(),
        iSettingsRepositoryProvider.get());
  }

  public static DisplayMessageInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new DisplayMessageInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, iSettingsRepositoryProvider);
  }
}
