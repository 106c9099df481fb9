/*
 * Wraps ProfileModule.providesPresenter as a Dagger factory: get takes a ProfileInteractor from
 * its provider and returns the presenter the module builds, failing through the Dagger null check
 * if the module returns null.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesPresenterFactory implements Factory<ProfileContract.Presenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> interactorProvider;

  public ProfileModule_ProvidesPresenterFactory(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfileContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvidesPresenterFactory create(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider) {
    return new ProfileModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static path for callers that already hold the module and an interactor, with the same null
   * check as get.
   */
  public static ProfileContract.Presenter proxyProvidesPresenter(ProfileModule instance,
      ProfileInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
