/*
 * Dagger subcomponent that builds MainModule's bindings and injects them into a MainActivity.
 */
package com.teltezo.claimit.presentation.main;

import dagger.Subcomponent;

@Subcomponent(modules = MainModule.class)
public interface MainSubComponent {
    MainActivity inject(MainActivity mainActivity);
}
