/*
 * Builds QuestionnaireInteractor for Dagger from four providers. The constructor takes three of
 * them; the fourth, the settings repository, goes into the field afterwards. Each call to get asks
 * every provider again, so a new interactor is returned each time.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireInteractor_Factory
    implements Factory<QuestionnaireInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public QuestionnaireInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Order matters: the instance must exist before its repository field can be injected. Without
   * that step, methods that use the repository would throw NullPointerException.
   */
  @Override
  public QuestionnaireInteractor get() {
    QuestionnaireInteractor instance =
        new QuestionnaireInteractor(
            loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    QuestionnaireInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that just wraps the four providers.
   */
  public static QuestionnaireInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new QuestionnaireInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /** Proxies {@link QuestionnaireInteractor#QuestionnaireInteractor(ILogger, IClaimITApi, SubscriptionBag)}. */
  public static QuestionnaireInteractor newQuestionnaireInteractor(
      ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new QuestionnaireInteractor(logger, claimITApi, subscriptionBag);
  }
}
