/*
 * Adapts PdfViewerModule.providesPresenter to a Factory: get takes an interactor from its
 * provider, asks the module for a presenter and throws with the given message if the result is
 * null. proxyProvidesPresenter makes the same call and check for a caller that already holds an
 * interactor. Each call returns a new presenter.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewerModule_ProvidesPresenterFactory implements Factory<PdfViewerContract.Presenter> {
  private final PdfViewerModule module;

  private final Provider<PdfViewerInteractor> interactorProvider;

  public PdfViewerModule_ProvidesPresenterFactory(PdfViewerModule module,
      Provider<PdfViewerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PdfViewerContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PdfViewerModule_ProvidesPresenterFactory create(PdfViewerModule module,
      Provider<PdfViewerInteractor> interactorProvider) {
    return new PdfViewerModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static PdfViewerContract.Presenter proxyProvidesPresenter(PdfViewerModule instance,
      PdfViewerInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
