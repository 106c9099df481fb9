/*
 * injectMembers asks the provider for one repository per call and hands it to the static
 * injectRepository. The interactor factory also calls that static method directly with a value it
 * has already resolved.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings repository field on an interactor that already exists.
 */
public final class HealthCompliantListInteractor_MembersInjector
    implements MembersInjector<HealthCompliantListInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantListInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HealthCompliantListInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantListInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HealthCompliantListInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HealthCompliantListInteractor instance,
      ISettingsRepository repository) {
    // Plain field assignment, so the field must be reachable from this package; a second call
    // replaces the earlier repository.
    instance.repository = repository;
  }
}
