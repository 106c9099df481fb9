/*
 * Declares the injection scope for the passcode screen, which uses LoginPassCodeModule to inject a
 * LoginPassCodeActivity.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.Subcomponent;

@Subcomponent(modules = LoginPassCodeModule.class)
public interface LoginPassCodeSubComponent {
    LoginPassCodeActivity inject(LoginPassCodeActivity activity);

}
