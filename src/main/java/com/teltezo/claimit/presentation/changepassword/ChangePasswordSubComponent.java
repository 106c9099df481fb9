/*
 * Dagger subcomponent that fills a ChangePasswordView's injected members using
 * ChangePasswordModule bindings.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.Subcomponent;

@Subcomponent(modules = {
        ChangePasswordModule.class,
})
public interface ChangePasswordSubComponent {
    ChangePasswordView inject(ChangePasswordView view);
}
