/*
 * Builds MedicationListInteractor instances for Dagger. It holds one Provider per dependency and
 * passes three of them to the constructor. It then sets the settings repository field through the
 * members injector. Every call to get() produces a new instance.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationListInteractor_Factory implements Factory<MedicationListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public MedicationListInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  @Override
  public MedicationListInteractor get() {
    // Construction comes first and field injection second. Without the injection step,
    // iSettingsRepository stays null and getTrialID fails.
    MedicationListInteractor instance =
        new MedicationListInteractor(
            loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    MedicationListInteractor_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static MedicationListInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new MedicationListInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, iSettingsRepositoryProvider);
  }

  /**
   * Calls only the constructor, so the caller must still set iSettingsRepository, for example with
   * MedicationListInteractor_MembersInjector.injectISettingsRepository.
   */
  public static MedicationListInteractor newMedicationListInteractor(
      ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new MedicationListInteractor(logger, claimITApi, subscriptionBag);
  }
}
