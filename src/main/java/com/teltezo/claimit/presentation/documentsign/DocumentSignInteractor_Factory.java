/*
 * Builds DocumentSignInteractor instances for Dagger from five providers, one for each constructor
 * argument. Each call to get pulls a value from every provider and constructs a fresh interactor,
 * so nothing is cached at this level and any sharing depends on what the providers return. The
 * static create method wraps a set of providers in a factory. newDocumentSignInteractor constructs
 * an interactor directly from dependencies that are already resolved.
 */
package com.teltezo.claimit.presentation.documentsign;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentSignInteractor_Factory implements Factory<DocumentSignInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IAssetsRepository> iAssetsRepositoryProvider;

  public DocumentSignInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.iAssetsRepositoryProvider = iAssetsRepositoryProvider;
  }

  @Override
  public DocumentSignInteractor get() {
    // Providers are queried in constructor order: logger, API, subscription bag, settings
    // repository, assets repository.
    return new DocumentSignInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), iAssetsRepositoryProvider.get());
  }

  public static DocumentSignInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    return new DocumentSignInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, iAssetsRepositoryProvider);
  }

  public static DocumentSignInteractor newDocumentSignInteractor(ILogger logger, IClaimITApi api,
      SubscriptionBag bag, ISettingsRepository repository, IAssetsRepository iAssetsRepository) {
    // Skips the providers entirely, for callers that already hold the five dependencies.
    return new DocumentSignInteractor(logger, api, bag, repository, iAssetsRepository);
  }
}
