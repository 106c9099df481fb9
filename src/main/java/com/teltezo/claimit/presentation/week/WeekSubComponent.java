package com.teltezo.claimit.presentation.week;

import dagger.Subcomponent;

/**
 * Dagger subcomponent that injects WeekView using WeekModule's bindings.
 */
@Subcomponent(modules = {WeekModule.class})
public interface WeekSubComponent {

    // This fills the @Inject presenter from WeekModule and returns the same view.
    WeekView inject(WeekView weekView);

}
