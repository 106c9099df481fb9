/*
 * Dagger factory that turns MedicationModule.providesPresenter into a provider. get() resolves the
 * interactor from its provider, while proxyProvidesPresenter takes one directly; both reject a
 * null presenter.
 */
package com.teltezo.claimit.presentation.medication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MedicationModule_ProvidesPresenterFactory implements Factory<MedicationContract.Presenter> {
    private final MedicationModule module;
    private final Provider<MedicationInteractor> interactorProvider;

    public MedicationModule_ProvidesPresenterFactory(MedicationModule module, Provider<MedicationInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MedicationContract.Presenter get() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MedicationModule_ProvidesPresenterFactory create(MedicationModule module, Provider<MedicationInteractor> interactorProvider) {
        return new MedicationModule_ProvidesPresenterFactory(module, interactorProvider);
    }

    /**
     * Same null check as get(), but with a caller-supplied interactor instead of one from the
     * provider.
     */
    public static MedicationContract.Presenter proxyProvidesPresenter(MedicationModule instance, MedicationInteractor interactor) {
        return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
