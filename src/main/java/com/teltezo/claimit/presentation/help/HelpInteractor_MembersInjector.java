/*
 * Assigns the settings repository to the field of an existing HelpInteractor. injectMembers takes
 * one repository from the provider per call. The static injectRepository does the direct
 * assignment and is also what HelpInteractor_Factory calls after construction.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpInteractor_MembersInjector implements MembersInjector<HelpInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public HelpInteractor_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new HelpInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HelpInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Overwrites any repository that is already set.
   */
  public static void injectRepository(HelpInteractor instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
