/*
 * Creates AllergiesInteractor instances from three providers for the logger, the API and the
 * subscription bag. Each get call asks every provider for a value and constructs a new interactor,
 * so whether those dependencies are shared depends only on how the providers are scoped. The
 * static create method is a shortcut for the constructor.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergiesInteractor_Factory implements Factory<AllergiesInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public AllergiesInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public AllergiesInteractor get() {
    // Nothing is cached here; two calls to get return two separate interactors.
    return new AllergiesInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static AllergiesInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new AllergiesInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }
}
