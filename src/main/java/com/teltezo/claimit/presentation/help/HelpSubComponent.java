/*
 * Dagger subcomponent that injects HelpActivity's fields using HelpModule's bindings.
 */
package com.teltezo.claimit.presentation.help;

import dagger.Subcomponent;

@Subcomponent(modules = HelpModule.class)
public interface HelpSubComponent {
    HelpActivity inject(HelpActivity activity);
}
