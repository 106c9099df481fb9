/*
 * Fills ChatInteractor's package-visible RxBus field, which is the one dependency not passed
 * through its constructor.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInteractor_MembersInjector implements MembersInjector<ChatInteractor> {
  private final Provider<RxBus> mRxBusProvider;
  
  public ChatInteractor_MembersInjector(Provider<RxBus> mRxBusProvider) {
    this.mRxBusProvider = mRxBusProvider;
  }
  
  @Override
  public void injectMembers(ChatInteractor instance) {
    // Calls the provider on each injection, so each instance gets whatever the provider returns at
    // that moment.
    injectMRxBus(instance, this.mRxBusProvider.get());
  }
  
  public static MembersInjector<ChatInteractor> create(Provider<RxBus> mRxBusProvider) {
    return new ChatInteractor_MembersInjector(mRxBusProvider);
  }
  
  /**
   * Writes the field directly, which works only because this class is in ChatInteractor's package.
   */
  public static void injectMRxBus(ChatInteractor instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
