package com.teltezo.claimit.presentation.medication;

import dagger.Subcomponent;

/**
 * Injects the medication entry activity using the bindings from MedicationModule.
 */
@Subcomponent(modules = MedicationModule.class)
public interface MedicationSubComponent {

    /**
     * Dagger sets the activity's injected fields and returns the same instance.
     */
    MedicationActivity inject(MedicationActivity activity);
}
