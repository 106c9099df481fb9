/*
 * Builds HealthCompliantListInteractor in two steps. The constructor receives the logger, API and
 * subscription bag. The settings repository is then written into the finished object through
 * HealthCompliantListInteractor_MembersInjector. get() runs both steps in that order.
 * newHealthCompliantListInteractor runs only the first, so an instance made by it has no
 * repository until the injector is applied.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCompliantListInteractor_Factory implements Factory<HealthCompliantListInteractor> {
  private final Provider<ILogger> loggerProvider;

  /**
   * Held apart from the constructor's other providers because the repository is set as a field,
   * not passed as an argument.
   */
  private final Provider<IClaimITApi> iClaimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantListInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> iClaimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.iClaimITApiProvider = iClaimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HealthCompliantListInteractor get() {
    // Only three of the four providers feed the constructor; the repository is not one of its
    // parameters.
    HealthCompliantListInteractor instance =
        new HealthCompliantListInteractor(
            loggerProvider.get(), iClaimITApiProvider.get(), subscriptionBagProvider.get());
    // Field injection has to come after construction because it writes into the created instance;
    // without it the repository field keeps its default.
    HealthCompliantListInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HealthCompliantListInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> iClaimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantListInteractor_Factory(
        loggerProvider, iClaimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static HealthCompliantListInteractor newHealthCompliantListInteractor(ILogger logger,
      IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag) {
    // Callers of this method must set the repository themselves, for example through
    // HealthCompliantListInteractor_MembersInjector.injectRepository.
    return new HealthCompliantListInteractor(logger, iClaimITApi, subscriptionBag);
  }
}
