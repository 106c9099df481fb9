/*
 * Fills LoginActivity's two package-visible injected fields from providers. injectMembers asks
 * each provider once per call, the presenter first. The static setters let a single field be
 * assigned directly; they can only write to the activity because its fields are not private.
 */
package com.teltezo.claimit.presentation.login;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter and the settings repository on LoginActivity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Consulted on every injectMembers call, so each activity instance gets whatever the provider
  // returns at that moment.
  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  // Only stores the providers; nothing is injected until injectMembers runs.
  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
    // A direct field write, possible only because the activity field is visible within this
    // package.
    instance.presenter = presenter;
  }

  public static void injectISettingsRepository(LoginActivity instance,
      ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
