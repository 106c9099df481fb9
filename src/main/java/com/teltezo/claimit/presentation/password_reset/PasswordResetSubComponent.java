/*
 * Child component that injects the password-reset activity using the PasswordResetModule bindings.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.Subcomponent;

@Subcomponent(modules = { PasswordResetModule.class })
public interface PasswordResetSubComponent {
    PasswordResetActivity inject(PasswordResetActivity activity);
}
