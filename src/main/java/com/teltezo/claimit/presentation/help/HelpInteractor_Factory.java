/*
 * Builds HelpInteractor for Dagger in two steps. The constructor takes the logger, API and
 * subscription bag, and then the settings repository is set through the members injector. get
 * pulls from all four providers on every call and returns a new instance, so nothing is cached
 * here. newHelpInteractor only runs the constructor and leaves the repository unset.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpInteractor_Factory implements Factory<HelpInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HelpInteractor_Factory(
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
  public HelpInteractor get() {
    HelpInteractor instance =
        new HelpInteractor(
            loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // The repository must be assigned before the instance is returned, since both visibility
    // checks read it.
    HelpInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Stores the four providers as given. None is asked for a value until get runs.
   */
  public static HelpInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HelpInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /** Proxies {@link HelpInteractor#HelpInteractor(ILogger, IClaimITApi, SubscriptionBag)}. */
  public static HelpInteractor newHelpInteractor(
      ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new HelpInteractor(logger, claimITApi, subscriptionBag);
  }
}
