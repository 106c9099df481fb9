/*
 * Dagger factory that wraps MedicationModule.providesView, returning the module's activity as the
 * view and throwing on null.
 */
package com.teltezo.claimit.presentation.medication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedicationModule_ProvidesViewFactory implements Factory<MedicationContract.View> {
    private final MedicationModule module;

    public MedicationModule_ProvidesViewFactory(MedicationModule module) {
        this.module = module;
    }

    @Override
    public MedicationContract.View get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MedicationModule_ProvidesViewFactory create(MedicationModule module) {
        return new MedicationModule_ProvidesViewFactory(module);
    }

    public static MedicationContract.View proxyProvidesView(MedicationModule instance) {
        return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
