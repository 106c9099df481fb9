/*
 * A Dagger subcomponent that fills a SettingsView's injected fields using SettingsModule.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.Subcomponent;

@Subcomponent(modules = SettingsModule.class)
public interface SettingsSubComponent {
    SettingsView inject(SettingsView view);

}
