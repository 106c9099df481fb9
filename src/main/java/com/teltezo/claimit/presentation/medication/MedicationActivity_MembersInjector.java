/*
 * Dagger members injector that sets MedicationActivity's presenter and repository fields from two
 * providers. Instances are made through create, and injectMembers asks each provider for a value
 * on every call. The static inject methods assign the fields directly, so both fields must stay
 * accessible from this package.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationActivity_MembersInjector
        implements MembersInjector<MedicationActivity> {
    private final Provider<MedicationContract.Presenter> presenterProvider;
    private final Provider<ISettingsRepository> repositoryProvider;

    public MedicationActivity_MembersInjector(
            Provider<MedicationContract.Presenter> presenterProvider,
            Provider<ISettingsRepository> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MedicationActivity> create(
            Provider<MedicationContract.Presenter> presenterProvider,
            Provider<ISettingsRepository> repositoryProvider) {
        return new MedicationActivity_MembersInjector(presenterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(MedicationActivity instance) {
        // The presenter is set before the repository; each provider's get() is called once per
        // injection.
        injectPresenter(instance, presenterProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectPresenter(
            MedicationActivity instance, MedicationContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRepository(
            MedicationActivity instance, ISettingsRepository repository) {
        instance.repository = repository;
    }
}
