/*
 * Builds ChatInteractor instances for Dagger from five providers. get() creates the object through
 * its four-argument constructor, then sets the RxBus field through the members injector. Each
 * returned instance therefore has both its constructor and field dependencies filled before the
 * caller sees it.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ILogger> loggerProvider;
  
  private final Provider<IClaimITApi> claimITApiProvider;
  
  private final Provider<SubscriptionBag> subscriptionBagProvider;
  
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;
  
  private final Provider<RxBus> mRxBusProvider;
  
  /**
   * Providers are stored, not called; nothing is resolved until get().
   */
  public ChatInteractor_Factory(Provider<ILogger> loggerProvider, Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider, Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<RxBus> mRxBusProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.mRxBusProvider = mRxBusProvider;
  }
  
  @Override
  public ChatInteractor get() {
    // Each call pulls values from the providers and creates a new ChatInteractor.
    ChatInteractor instance = newChatInteractor(this.loggerProvider.get(), this.claimITApiProvider.get(), this.subscriptionBagProvider.get(), this.iSettingsRepositoryProvider.get());
    // Field injection has to follow construction because the field belongs to the instance just
    // created.
    ChatInteractor_MembersInjector.injectMRxBus(instance, this.mRxBusProvider.get());
    return instance;
  }
  
  /**
   * Static entry point with the same effect as the constructor.
   */
  public static ChatInteractor_Factory create(Provider<ILogger> loggerProvider, Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider, Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<RxBus> mRxBusProvider) {
    return new ChatInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, iSettingsRepositoryProvider, mRxBusProvider);
  }
  
  /**
   * Builds an instance without field injection, so a caller that needs mRxBus must inject it
   * separately.
   */
  public static ChatInteractor newChatInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository iSettingsRepository) {
    return new ChatInteractor(logger, claimITApi, subscriptionBag, iSettingsRepository);
  }
}
