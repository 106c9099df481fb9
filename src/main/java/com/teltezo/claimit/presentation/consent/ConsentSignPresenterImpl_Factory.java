/*
 * Supplies ConsentSignPresenterImpl instances for dependency injection. get() pulls an activity
 * and an interactor from the two providers on each call and passes them to the presenter's
 * constructor. create wraps a pair of providers in a new factory. newConsentSignPresenterImpl
 * builds a presenter straight from the given objects, casting the second one to
 * ConsentSignInteracor.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentSignPresenterImpl_Factory
    implements Factory<ConsentSignPresenterImpl> {
  private final Provider<ConsentSignActivity> activityProvider;

  private final Provider<ConsentSignInteracor> interactorProvider;

  public ConsentSignPresenterImpl_Factory(
      Provider<ConsentSignActivity> activityProvider,
      Provider<ConsentSignInteracor> interactorProvider) {
    this.activityProvider = activityProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConsentSignPresenterImpl get() {
    return new ConsentSignPresenterImpl(activityProvider.get(), interactorProvider.get());
  }

  public static ConsentSignPresenterImpl_Factory create(
      javax.inject.Provider<ConsentSignActivity> activityProvider,
      javax.inject.Provider<ConsentSignInteracor> interactorProvider) {
    return new ConsentSignPresenterImpl_Factory(activityProvider, interactorProvider);
  }

  public static ConsentSignPresenterImpl newConsentSignPresenterImpl(
      ConsentSignActivity consentSignActivity, Object interactor) {
    return new ConsentSignPresenterImpl(consentSignActivity, (ConsentSignInteracor) interactor);
  }
}
