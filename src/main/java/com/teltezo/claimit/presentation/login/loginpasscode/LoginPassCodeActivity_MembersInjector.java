/*
 * Copies the presenter and the settings repository into the activity's package-visible fields,
 * each from its own provider. A component calls injectMembers on an activity that already exists.
 * The two static inject methods let other generated code set one field with a value it already
 * holds. Nothing is checked, so a null value is stored as given.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter and the settings repository on
 * LoginPassCodeActivity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPassCodeActivity_MembersInjector implements MembersInjector<LoginPassCodeActivity> {
  private final Provider<LoginPassCodeContract.Presenter> presenterProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public LoginPassCodeActivity_MembersInjector(
      Provider<LoginPassCodeContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  public static MembersInjector<LoginPassCodeActivity> create(
      Provider<LoginPassCodeContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new LoginPassCodeActivity_MembersInjector(presenterProvider, iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPassCodeActivity instance) {
    // Each call asks both providers again, so the bindings behind them decide whether the activity
    // gets a shared or a fresh presenter. The presenter is set before the repository.
    injectPresenter(instance, presenterProvider.get());
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  public static void injectPresenter(LoginPassCodeActivity instance,
      LoginPassCodeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectISettingsRepository(LoginPassCodeActivity instance,
      ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
