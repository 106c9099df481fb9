/*
 * Subcomponent that installs PdfViewerModule and fills a PdfViewerActivity's injected fields.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.Subcomponent;

@Subcomponent(modules = { PdfViewerModule.class })
public interface PdfViewerSubComponent {
    PdfViewerActivity inject(PdfViewerActivity activity);
}
