/*
 * Sets the presenter field of a DashboardView from a provider. injectMembers asks the provider for
 * a presenter and assigns it through the static injectPresenter, so the field is filled only when
 * injection runs.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardView_MembersInjector implements MembersInjector<DashboardView> {
  private final Provider<DashboardContract.Presenter> presenterProvider;

  public DashboardView_MembersInjector(Provider<DashboardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardView> create(
      Provider<DashboardContract.Presenter> presenterProvider) {
    return new DashboardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardView instance) {
    // A fresh get() call per injection means each view receives whatever instance the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardView instance, DashboardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
