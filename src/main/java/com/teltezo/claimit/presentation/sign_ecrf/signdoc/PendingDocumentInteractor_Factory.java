/*
 * Builds PendingDocumentInteractor instances for Dagger. It holds one Provider per constructor
 * argument and, on each get(), asks every provider for a value and passes the values to the
 * constructor in logger, API, subscription bag, settings order. Nothing is cached, so each get()
 * returns a new interactor; whether the arguments themselves are shared depends on the providers.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingDocumentInteractor_Factory implements Factory<PendingDocumentInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public PendingDocumentInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PendingDocumentInteractor get() {
    return new PendingDocumentInteractor(
        loggerProvider.get(),
        claimITApiProvider.get(),
        subscriptionBagProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same four providers.
   */
  public static PendingDocumentInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new PendingDocumentInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }
}
