/*
 * Dagger subcomponent that injects a DrawerView using the bindings from DrawerModule.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.Subcomponent;

@Subcomponent(modules = {DrawerModule.class})
public interface DrawerSubComponent {
    DrawerView inject(DrawerView drawerView);
}
