/*
 * Creates a LoginPassCodeInteractor for dependency injection from five providers, one for each
 * constructor argument. The providers are stored when the factory is built. Each call to get asks
 * every provider for a value and builds a new interactor, so whether the logger, API, subscription
 * bag and repositories are shared between interactors depends on how those providers are bound.
 * create is a static shortcut that calls the same constructor.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPassCodeInteractor_Factory implements Factory<LoginPassCodeInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IAssetsRepository> iAssetsRepositoryProvider;

  public LoginPassCodeInteractor_Factory(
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
  public LoginPassCodeInteractor get() {
    // Arguments follow the constructor's parameter order: logger, API, subscription bag, settings
    // repository, then assets repository.
    return new LoginPassCodeInteractor(
        loggerProvider.get(),
        claimITApiProvider.get(),
        subscriptionBagProvider.get(),
        repositoryProvider.get(),
        iAssetsRepositoryProvider.get());
  }

  /**
   * Has the same effect as calling the constructor; no provider is called until get runs.
   */
  public static LoginPassCodeInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    return new LoginPassCodeInteractor_Factory(
        loggerProvider,
        claimITApiProvider,
        subscriptionBagProvider,
        repositoryProvider,
        iAssetsRepositoryProvider);
  }
}
