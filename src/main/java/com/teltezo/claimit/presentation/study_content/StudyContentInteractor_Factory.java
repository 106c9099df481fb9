/*
 * A Dagger factory: it keeps one provider for each constructor argument and builds a new
 * interactor from them on every get.
 */
package com.teltezo.claimit.presentation.study_content;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Used by the component wherever the presenter needs a StudyContentContract.Interactor.
 */
public final class StudyContentInteractor_Factory implements Factory<StudyContentInteractor> {
  /**
   * Each provider supplies one constructor argument, in constructor order.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * Only stores the providers; nothing is created until get is called.
   */
  public StudyContentInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudyContentInteractor get() {
    // Builds a new interactor each time, reading every provider afresh.
    return new StudyContentInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static StudyContentInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    // Static entry point the component uses to get this factory.
    return new StudyContentInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static StudyContentInteractor newStudyContentInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    // Builds an interactor directly from ready-made arguments, without any providers.
    return new StudyContentInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
