/*
 * Sets the field-injected settings repository on an interactor that already exists. injectMembers
 * takes the value from the provider, while the static method accepts it directly and is the one
 * the factory calls. The assignment works because the field is package-private in the same
 * package.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationListInteractor_MembersInjector
    implements MembersInjector<MedicationListInteractor> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public MedicationListInteractor_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  public static MembersInjector<MedicationListInteractor> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new MedicationListInteractor_MembersInjector(iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MedicationListInteractor instance) {
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  public static void injectISettingsRepository(
      MedicationListInteractor instance, ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
