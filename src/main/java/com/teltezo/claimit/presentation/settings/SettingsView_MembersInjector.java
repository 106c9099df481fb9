/*
 * A Dagger members injector that sets SettingsView's presenter field. It fetches a presenter from
 * its provider on each injectMembers call, which SettingsSubComponent.inject triggers from the
 * view's init().
 */
package com.teltezo.claimit.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsView_MembersInjector implements MembersInjector<SettingsView> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsView_MembersInjector(Provider<SettingsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsView> create(
      Provider<SettingsContract.Presenter> presenterProvider) {
    return new SettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SettingsView instance, SettingsContract.Presenter presenter) {
    // A direct field write, so the presenter field must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
