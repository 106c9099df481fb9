/*
 * Sets the activity's presenter field from a Provider, asking that provider for a value each time
 * injectMembers runs.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IHealthActivity_MembersInjector
    implements MembersInjector<IHealthActivity> {
  private final Provider<IHealthContract.Presenter> presenterProvider;

  public IHealthActivity_MembersInjector(Provider<IHealthContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IHealthActivity> create(
      Provider<IHealthContract.Presenter> presenterProvider) {
    return new IHealthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IHealthActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written directly, so presenter in IHealthActivity cannot be private.
   */
  public static void injectPresenter(
      IHealthActivity instance, IHealthContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
