/*
 * Fills WeekView's presenter field. injectMembers draws one presenter from the provider on each
 * call and assigns it directly, which works because the field is package-visible rather than
 * private.
 */
package com.teltezo.claimit.presentation.week;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that copies a presenter from its provider into WeekView.presenter.
 */
public final class WeekView_MembersInjector implements MembersInjector<WeekView> {
  private final Provider<WeekContract.Presenter> presenterProvider;

  public WeekView_MembersInjector(Provider<WeekContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeekView> create(
      Provider<WeekContract.Presenter> presenterProvider) {
    return new WeekView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeekView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeekView instance, WeekContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
