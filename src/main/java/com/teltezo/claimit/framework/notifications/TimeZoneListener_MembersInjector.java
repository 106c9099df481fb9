/*
 * Dagger members injector for TimeZoneListener: injectMembers takes a repository from the provider
 * and writes it straight into the listener's package-private field, hence the shared package.
 */
package com.teltezo.claimit.framework.notifications;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeZoneListener_MembersInjector implements MembersInjector<TimeZoneListener> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public TimeZoneListener_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TimeZoneListener> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new TimeZoneListener_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TimeZoneListener instance) {
    // Calls get() on every injection, and the listener injects on each broadcast, so how many
    // repositories exist depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TimeZoneListener instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
