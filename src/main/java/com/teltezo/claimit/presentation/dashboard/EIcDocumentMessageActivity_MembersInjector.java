/*
 * Sets the settings repository of an EIcDocumentMessageActivity from a provider. injectMembers
 * gets one repository from the provider for each call and assigns it through the static
 * injectRepository, which writes the package-visible field directly.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EIcDocumentMessageActivity_MembersInjector implements MembersInjector<EIcDocumentMessageActivity> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public EIcDocumentMessageActivity_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EIcDocumentMessageActivity> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new EIcDocumentMessageActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EIcDocumentMessageActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EIcDocumentMessageActivity instance,
      ISettingsRepository repository) {
    instance.repository = repository;
  }
}
