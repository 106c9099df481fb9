/*
 * Sets the package-visible presenter field of a ProfileView, taking a new value from the provider
 * each time injectMembers runs; injectPresenter does the assignment directly for callers that
 * already hold a presenter.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileView_MembersInjector(Provider<ProfileContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileView> create(
      Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileView instance, ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
