/*
 * Builds PasswordResetInteractor instances from three providers, one for each constructor
 * argument. create stores the providers. Each get call pulls a logger, an API client and a
 * subscription bag from them and passes these to newPasswordResetInteractor, so every call
 * constructs a new interactor.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordResetInteractor_Factory implements Factory<PasswordResetInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public PasswordResetInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public PasswordResetInteractor get() {
    // Dependencies are fetched in constructor order: logger, then API client, then subscription
    // bag.
    return newPasswordResetInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static PasswordResetInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider) {
    return new PasswordResetInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  // Static route for callers that already hold the three dependencies and need no providers.
  public static PasswordResetInteractor newPasswordResetInteractor(ILogger logger,
      IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new PasswordResetInteractor(logger, claimITApi, subscriptionBag);
  }
}
