/*
 * Dagger subcomponent that injects DashboardView using bindings from DashboardModule.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.Subcomponent;

@Subcomponent(modules = DashboardModule.class)
public interface DashboardSubComponent {
    DashboardView inject(DashboardView view);
}
