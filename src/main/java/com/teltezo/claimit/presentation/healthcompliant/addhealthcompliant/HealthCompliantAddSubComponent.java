/*
 * Dagger subcomponent that fills HealthCompliantAddActivity's injected fields from
 * HealthCompliantAddModule's bindings and returns the same activity.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.Subcomponent;

@Subcomponent(modules = HealthCompliantAddModule.class)
public interface HealthCompliantAddSubComponent {
    HealthCompliantAddActivity inject(HealthCompliantAddActivity healthCompliantAddActivity);
}
