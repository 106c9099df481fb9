/*
 * Dagger members injector for RestWhoApiClient: it writes a repository taken from the provider
 * straight into the client's package-private field, which is why it sits in the same package.
 */
package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestWhoApiClient_MembersInjector implements MembersInjector<RestWhoApiClient> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public RestWhoApiClient_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RestWhoApiClient> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new RestWhoApiClient_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RestWhoApiClient instance) {
    // Calls get() on each injection, so whether clients share one repository depends on the
    // provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RestWhoApiClient instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
