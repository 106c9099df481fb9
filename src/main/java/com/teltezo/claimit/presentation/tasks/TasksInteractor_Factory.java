/*
 * Builds TasksInteractor instances for dependency injection. It keeps one Provider per dependency,
 * and each get() call pulls a value from every provider, constructs the interactor with four of
 * them, then sets the network helper field through TasksInteractor_MembersInjector. The static
 * create builds a factory from providers, while newTasksInteractor builds an interactor directly
 * from ready values and skips the field step.
 */
package com.teltezo.claimit.presentation.tasks;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksInteractor_Factory implements Factory<TasksInteractor> {
  /**
   * Feeds the logger to the constructor; the API and subscription bag providers below do the same
   * for their parameters.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * Used only after construction, because NetworkUtil is a field of the interactor and not a
   * constructor parameter.
   */
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public TasksInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  @Override
  public TasksInteractor get() {
    // Every call returns a new TasksInteractor; whether its dependencies are shared depends on how
    // each provider is scoped.
    TasksInteractor instance =
        new TasksInteractor(
            loggerProvider.get(),
            claimITApiProvider.get(),
            subscriptionBagProvider.get(),
            repositoryProvider.get());
    // Field injection has to follow construction; without it mNetworkUtil stays null and
    // isNetworkAvailable fails.
    TasksInteractor_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    return instance;
  }

  public static TasksInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new TasksInteractor_Factory(
        loggerProvider,
        claimITApiProvider,
        subscriptionBagProvider,
        repositoryProvider,
        mNetworkUtilProvider);
  }

  /**
   * Returns an interactor whose mNetworkUtil is still unset; the caller has to inject it before
   * any network check.
   */
  public static TasksInteractor newTasksInteractor(
      ILogger logger,
      IClaimITApi restApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository repository) {
    return new TasksInteractor(logger, restApi, subscriptionBag, repository);
  }
}
