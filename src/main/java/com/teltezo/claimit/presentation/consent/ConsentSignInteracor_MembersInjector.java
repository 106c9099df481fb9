/*
 * Sets the NetworkUtil field of an already constructed ConsentSignInteracor from a provider.
 */
package com.teltezo.claimit.presentation.consent;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentSignInteracor_MembersInjector
    implements MembersInjector<ConsentSignInteracor> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ConsentSignInteracor_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<ConsentSignInteracor> create(
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ConsentSignInteracor_MembersInjector(mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(ConsentSignInteracor instance) {
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  /**
   * Takes Object and casts, so passing any other type throws ClassCastException; the field has no
   * access modifier, which lets this class in the same package assign it.
   */
  public static void injectMNetworkUtil(
      Object instance, NetworkUtil mNetworkUtil) {
    ((ConsentSignInteracor) instance).mNetworkUtil = mNetworkUtil;
  }
}
