/*
 * Adapts DocumentSignModule.providesPresenter to a Dagger Factory. Each get call obtains an
 * interactor from the provider and asks the module for a presenter. A null result is rejected with
 * a NullPointerException carrying the shown message. proxyProvidesPresenter applies the same null
 * check to an interactor the caller supplies.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentSignModule_ProvidesPresenterFactory implements Factory<DocumentSignContract.Presenter> {
  private final DocumentSignModule module;

  private final Provider<DocumentSignInteractor> interactorProvider;

  public DocumentSignModule_ProvidesPresenterFactory(
      DocumentSignModule module, Provider<DocumentSignInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DocumentSignContract.Presenter get() {
    // Yields a new presenter on every call, because providesPresenter constructs one each time.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DocumentSignModule_ProvidesPresenterFactory create(
      DocumentSignModule module, Provider<DocumentSignInteractor> interactorProvider) {
    return new DocumentSignModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DocumentSignContract.Presenter proxyProvidesPresenter(
      DocumentSignModule instance, DocumentSignInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
