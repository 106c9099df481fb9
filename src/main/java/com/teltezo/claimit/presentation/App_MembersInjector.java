/*
 * Members injector for App: injectMembers takes an ISettingsRepository from the provider and
 * writes it directly into App's package-private field, so it must stay in the same package.
 */
package com.teltezo.claimit.presentation;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

    public App_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider) {
        this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    }

    public static MembersInjector<App> create(Provider<ISettingsRepository> iSettingsRepositoryProvider) {
        return new App_MembersInjector(iSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(App instance) {
        injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    }

    /**
     * Static so an already obtained repository can be injected directly; it overwrites any value
     * already in the field.
     */
    public static void injectISettingsRepository(App instance, ISettingsRepository iSettingsRepository) {
        instance.iSettingsRepository = iSettingsRepository;
    }
}
