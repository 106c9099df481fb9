/*
 * Declares the injection scope that fills an allergies-list activity's dependencies from its
 * module.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.Subcomponent;

@Subcomponent(modules = AllergiesListModule.class)
public interface AllergiesListSubComponent {
    AllergiesListActivity inject(AllergiesListActivity activity);
}
