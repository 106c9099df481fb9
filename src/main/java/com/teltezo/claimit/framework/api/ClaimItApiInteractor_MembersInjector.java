/*
 * Sets ClaimItApiInteractor's package-private appSettings field from a provider. injectMembers
 * fetches from the provider on every call, and the static injectAppSettings makes the same
 * assignment with a value already at hand.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimItApiInteractor_MembersInjector
    implements MembersInjector<ClaimItApiInteractor> {
  private final Provider<ISettingsRepository> appSettingsProvider;

  public ClaimItApiInteractor_MembersInjector(
      Provider<ISettingsRepository> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<ClaimItApiInteractor> create(
      Provider<ISettingsRepository> appSettingsProvider) {
    return new ClaimItApiInteractor_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(ClaimItApiInteractor instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(
      ClaimItApiInteractor instance, ISettingsRepository appSettings) {
    // Works only because the field is not private and this class shares its package.
    instance.appSettings = appSettings;
  }
}
