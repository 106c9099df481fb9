/*
 * Dagger subcomponent that uses MedicationListModule to fill the activity's injected members and
 * returns the activity.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.Subcomponent;

@Subcomponent(modules = {MedicationListModule.class})
public interface MedicationListSubComponent {

    MedicationListActivity inject(MedicationListActivity activity);
}
