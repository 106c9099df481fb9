/*
 * Sets HelpActivity's presenter field from a provider. injectMembers pulls one presenter per call
 * and assigns it directly, and that direct assignment needs the field to be non-private.
 */
package com.teltezo.claimit.presentation.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpContract.Presenter> presenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpContract.Presenter> presenterProvider) {
    return new HelpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static form for when the presenter is already in hand.
   */
  public static void injectPresenter(HelpActivity instance, HelpContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
