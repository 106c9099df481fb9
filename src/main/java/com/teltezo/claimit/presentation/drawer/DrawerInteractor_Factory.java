/*
 * Dagger factory for DrawerInteractor. It holds one provider for each constructor dependency and,
 * on every get(), builds a new interactor from values fetched from those providers at that moment.
 */
package com.teltezo.claimit.presentation.drawer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerInteractor_Factory implements Factory<DrawerInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public DrawerInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * No caching happens here, so two calls give two separate instances, each with its own
   * dependency lookups.
   */
  @Override
  public DrawerInteractor get() {
    return new DrawerInteractor(
        loggerProvider.get(),
        claimITApiProvider.get(),
        subscriptionBagProvider.get(),
        settingsRepositoryProvider.get());
  }

  /**
   * Static creation method that takes the same four providers as the constructor.
   */
  public static DrawerInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new DrawerInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, settingsRepositoryProvider);
  }
}
