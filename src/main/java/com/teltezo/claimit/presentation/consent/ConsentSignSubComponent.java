/*
 * Declares the injection scope that fills a ConsentSignActivity using ConsentSignModule's
 * bindings.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.Subcomponent;

@Subcomponent(
    modules = ConsentSignModule.class
)
public interface ConsentSignSubComponent {
  ConsentSignActivity inject(ConsentSignActivity consentSignActivity);
}
