/*
 * Adapts PdfViewerModule.providesView to a Factory. get and proxyProvidesView both return the
 * module's activity and throw if it is null, for example when the module was built with a null
 * activity.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidesViewFactory implements Factory<PdfViewerContract.View> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidesViewFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public PdfViewerContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PdfViewerModule_ProvidesViewFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidesViewFactory(module);
  }

  public static PdfViewerContract.View proxyProvidesView(PdfViewerModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
