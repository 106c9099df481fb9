/*
 * Dagger subcomponent that injects TimelineView using TimelineModule's bindings.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.Subcomponent;

@Subcomponent(modules = {TimelineModule.class})
public interface TimelineSubComponent {

    TimelineView inject(TimelineView timelineView);

}
