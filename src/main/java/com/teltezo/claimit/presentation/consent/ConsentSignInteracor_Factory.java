/*
 * Builds ConsentSignInteracor instances for the dependency graph. Each get() pulls fresh values
 * from the four constructor providers, constructs the interactor, and then sets its NetworkUtil
 * field from a fifth provider through the members injector. The static create method only wraps
 * the providers, while newConsentSignInteracor constructs without setting the field.
 */
package com.teltezo.claimit.presentation.consent;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentSignInteracor_Factory implements Factory<ConsentSignInteracor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  /**
   * Feeds the field-injected NetworkUtil, not a constructor argument.
   */
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ConsentSignInteracor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  /**
   * Order matters: the constructor runs first and the field is set only afterwards, so the
   * constructor cannot see mNetworkUtil.
   */
  @Override
  public ConsentSignInteracor get() {
    ConsentSignInteracor instance =
        new ConsentSignInteracor(
            loggerProvider.get(),
            claimITApiProvider.get(),
            subscriptionBagProvider.get(),
            settingsRepositoryProvider.get());
    ConsentSignInteracor_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them; nothing is built until get() is called.
   */
  public static ConsentSignInteracor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ConsentSignInteracor_Factory(
        loggerProvider,
        claimITApiProvider,
        subscriptionBagProvider,
        settingsRepositoryProvider,
        mNetworkUtilProvider);
  }

  /**
   * Calls only the constructor, so the returned instance keeps a null mNetworkUtil unless the
   * caller sets it.
   */
  public static ConsentSignInteracor newConsentSignInteracor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository repository) {
    return new ConsentSignInteracor(logger, claimITApi, subscriptionBag, repository);
  }
}
