/*
 * Sets the activity's presenter field from a provider. create wraps the provider, and
 * injectMembers fetches a presenter on each call and passes it to injectPresenter, which writes
 * the package-private field directly.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<PasswordResetContract.Presenter> presenterProvider;

  public PasswordResetActivity_MembersInjector(
      Provider<PasswordResetContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<PasswordResetContract.Presenter> presenterProvider) {
    return new PasswordResetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    // The provider is asked again on every injection, so each activity gets whatever the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PasswordResetActivity instance,
      PasswordResetContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
