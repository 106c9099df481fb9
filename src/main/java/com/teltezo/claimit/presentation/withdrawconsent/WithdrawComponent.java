/*
 * Dagger subcomponent that installs WithdrawModule and injects WithdrawActivity fields.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import dagger.Subcomponent;

@Subcomponent(modules = {WithdrawModule.class})
public interface WithdrawComponent {

    WithdrawActivity inject(WithdrawActivity activity);
}
