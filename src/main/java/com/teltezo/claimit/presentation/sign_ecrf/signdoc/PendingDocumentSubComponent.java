/*
 * Dagger subcomponent that uses PendingDocumentModule to inject the activity's dependencies;
 * inject returns the same activity it was given.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.Subcomponent;

@Subcomponent(modules = PendingDocumentModule.class)
public interface PendingDocumentSubComponent {

  PendingDocumentActivity inject(PendingDocumentActivity view);
}
