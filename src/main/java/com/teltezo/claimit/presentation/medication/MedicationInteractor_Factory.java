/*
 * Dagger factory that builds a MedicationInteractor from providers of its four dependencies.
 * create stores the providers, and each get() pulls one value from every provider and passes them
 * to the constructor in the order logger, API, subscription bag, settings repository.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationInteractor_Factory implements Factory<MedicationInteractor> {
    private final Provider<ILogger> loggerProvider;

    private final Provider<IClaimITApi> claimITApiProvider;

    private final Provider<SubscriptionBag> subscriptionBagProvider;

    private final Provider<ISettingsRepository> settingsRepositoryProvider;

    public MedicationInteractor_Factory(
            Provider<ILogger> loggerProvider,
            Provider<IClaimITApi> claimITApiProvider,
            Provider<SubscriptionBag> subscriptionBagProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.claimITApiProvider = claimITApiProvider;
        this.subscriptionBagProvider = subscriptionBagProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override
    public MedicationInteractor get() {
        // Nothing is cached here, so each call returns a new interactor built from fresh provider
        // values.
        return new MedicationInteractor(
                loggerProvider.get(),
                claimITApiProvider.get(),
                subscriptionBagProvider.get(),
                settingsRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the four providers; nothing is resolved until get() is
     * called.
     */
    public static MedicationInteractor_Factory create(
            Provider<ILogger> loggerProvider,
            Provider<IClaimITApi> claimITApiProvider,
            Provider<SubscriptionBag> subscriptionBagProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider) {
        return new MedicationInteractor_Factory(
                loggerProvider, claimITApiProvider, subscriptionBagProvider, settingsRepositoryProvider);
    }
}
