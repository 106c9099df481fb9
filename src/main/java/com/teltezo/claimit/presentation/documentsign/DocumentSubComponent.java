/*
 * Dagger subcomponent that injects a DocumentSignActivity using the bindings from
 * DocumentSignModule.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.Subcomponent;

@Subcomponent(modules = DocumentSignModule.class)
public interface DocumentSubComponent {
    DocumentSignActivity inject(DocumentSignActivity documentSignActivity);
}
