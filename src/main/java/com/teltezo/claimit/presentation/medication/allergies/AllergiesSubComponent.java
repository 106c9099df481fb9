/*
 * Dagger subcomponent that uses AllergiesModule to inject an AllergiesActivity and returns that
 * same activity.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.Subcomponent;

@Subcomponent(modules = AllergiesModule.class)
public interface AllergiesSubComponent {

    AllergiesActivity inject(AllergiesActivity allergiesActivity);
}
