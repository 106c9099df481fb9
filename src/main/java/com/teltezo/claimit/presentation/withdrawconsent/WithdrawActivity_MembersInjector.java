/*
 * Assigns a presenter taken from its provider to a WithdrawActivity's package-visible presenter
 * field.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawContract.Presenter> presenterProvider;

  public WithdrawActivity_MembersInjector(Provider<WithdrawContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawContract.Presenter> presenterProvider) {
    return new WithdrawActivity_MembersInjector(presenterProvider);
  }

  /**
   * Asks the provider once per injection, so each activity gets whatever instance the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(WithdrawActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WithdrawActivity instance,
      WithdrawContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
