/*
 * Adapts PendingDocumentModule.providesPresenter to Dagger's Factory interface: get() pulls an
 * interactor from its provider, asks the module for a presenter and rejects a null result with
 * Preconditions.checkNotNull. Because the module builds a new presenter on each call, each get()
 * yields a new presenter.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingDocumentModule_ProvidesPresenterFactory
    implements Factory<PendingDocumentContract.Presenter> {
  private final PendingDocumentModule module;

  private final Provider<PendingDocumentInteractor> interactorProvider;

  public PendingDocumentModule_ProvidesPresenterFactory(
      PendingDocumentModule module, Provider<PendingDocumentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PendingDocumentContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PendingDocumentModule_ProvidesPresenterFactory create(
      PendingDocumentModule module, Provider<PendingDocumentInteractor> interactorProvider) {
    return new PendingDocumentModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Makes the same null-checked call for a caller that already holds the module and an interactor,
   * with no Provider involved.
   */
  public static PendingDocumentContract.Presenter proxyProvidesPresenter(
      PendingDocumentModule instance, PendingDocumentInteractor pendingDocumentInteractor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(pendingDocumentInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
