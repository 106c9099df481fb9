/*
 * Injects a SignedDocView using the SignedDocModule bindings.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.Subcomponent;

@Subcomponent(modules = {SignedDocModule.class})
public interface SignedDocSubComponent {

    SignedDocView inject(SignedDocView view);

}
