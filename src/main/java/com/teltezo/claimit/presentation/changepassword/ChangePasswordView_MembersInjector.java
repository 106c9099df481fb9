/*
 * Fills the presenter of a ChangePasswordView by writing its presenter field directly, taking a
 * fresh value from the provider on each injectMembers call. injectPresenter does the same write
 * with a presenter supplied by the caller.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordView_MembersInjector implements MembersInjector<ChangePasswordView> {
  private final Provider<ChangePasswordContract.Presenter> presenterProvider;

  public ChangePasswordView_MembersInjector(
      Provider<ChangePasswordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordView> create(
      Provider<ChangePasswordContract.Presenter> presenterProvider) {
    return new ChangePasswordView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordView instance,
      ChangePasswordContract.Presenter presenter) {
    // Direct field access requires the view's presenter field to be non-private and in this
    // package.
    instance.presenter = presenter;
  }
}
