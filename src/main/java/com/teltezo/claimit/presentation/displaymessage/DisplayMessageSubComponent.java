/*
 * Dagger subcomponent that installs DisplayMessageModule and fills the injected fields of a
 * DisplayMessageActivity, returning the same activity it was given.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.Subcomponent;

@Subcomponent(modules = {DisplayMessageModule.class})
public interface DisplayMessageSubComponent {
    DisplayMessageActivity inject(DisplayMessageActivity activity);
}
