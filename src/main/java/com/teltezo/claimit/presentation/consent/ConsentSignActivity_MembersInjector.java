/*
 * Sets the presenter field of a ConsentSignActivity from a Provider. create and the constructor
 * only store the provider. Each call to injectMembers asks the provider for a presenter and passes
 * it to injectPresenter.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentSignActivity_MembersInjector implements MembersInjector<ConsentSignActivity> {
  private final Provider<ConsentSignContract.Presenter> presenterProvider;

  public ConsentSignActivity_MembersInjector(
      Provider<ConsentSignContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsentSignActivity> create(
      Provider<ConsentSignContract.Presenter> presenterProvider) {
    return new ConsentSignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsentSignActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which is why that field is not private.
   */
  public static void injectPresenter(ConsentSignActivity instance,
      ConsentSignContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
