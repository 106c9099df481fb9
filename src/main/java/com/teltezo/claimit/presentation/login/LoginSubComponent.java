/*
 * Injects LoginActivity dependencies using the bindings LoginModule provides.
 */
package com.teltezo.claimit.presentation.login;

import dagger.Subcomponent;

@Subcomponent(modules = LoginModule.class)
public interface LoginSubComponent {
    LoginActivity inject(LoginActivity activity);
}
