/*
 * Builds AllergiesListInteractor objects for Dagger from four providers: a logger, the ClaimIT
 * API, a subscription bag and a settings repository. The instance path keeps the providers and
 * reads them only when get() runs. The static create() wraps the providers in a factory. The
 * static newAllergiesListInteractor() builds directly from values the caller already holds.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new interactor from the current provider values.
 */
public final class AllergiesListInteractor_Factory implements Factory<AllergiesListInteractor> {
  /**
   * Kept unresolved; the four providers are read only when get() runs.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public AllergiesListInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllergiesListInteractor get() {
    // Each provider is asked again on every call, so a scoped provider gives the same object to
    // every interactor, while an unscoped one gives a new object each time.
    return new AllergiesListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static AllergiesListInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new AllergiesListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Skips the providers and passes the given values to the constructor in the same order as get().
   */
  public static AllergiesListInteractor newAllergiesListInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new AllergiesListInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
