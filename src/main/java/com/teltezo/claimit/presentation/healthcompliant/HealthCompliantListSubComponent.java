package com.teltezo.claimit.presentation.healthcompliant;

import dagger.Subcomponent;

/**
 * Injects the health complaint list activity using HealthCompliantListModule.
 */
@Subcomponent(modules = HealthCompliantListModule.class)
public interface HealthCompliantListSubComponent {

    HealthCompliantListActivity inject(HealthCompliantListActivity activity);
}
