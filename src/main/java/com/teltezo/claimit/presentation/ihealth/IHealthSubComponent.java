/*
 * Injects the screen's fields using the bindings from IHealthModule.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.Subcomponent;

@Subcomponent(modules = IHealthModule.class)
public interface IHealthSubComponent {
    IHealthActivity inject(IHealthActivity stageHealthActivity);
}
