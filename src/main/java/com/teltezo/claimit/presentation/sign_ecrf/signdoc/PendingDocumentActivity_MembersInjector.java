/*
 * A Dagger members injector: it takes one presenter from its provider on each injection and writes
 * it into the activity's package-private field.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingDocumentActivity_MembersInjector implements MembersInjector<PendingDocumentActivity> {
  /**
   * Source of the presenter; a new get() call is made for each injection.
   */
  private final Provider<PendingDocumentContract.Presenter> presenterProvider;

  public PendingDocumentActivity_MembersInjector(Provider<PendingDocumentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingDocumentActivity> create(
      Provider<PendingDocumentContract.Presenter> presenterProvider) {
    return new PendingDocumentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingDocumentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PendingDocumentActivity instance,
      PendingDocumentContract.Presenter presenter) {
    // A direct field write, possible because the field is package-private and the injector is in
    // the same package.
    instance.presenter = presenter;
  }
}
