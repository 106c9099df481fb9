/*
 * Writes a presenter into the allergy list activity: injectMembers takes one from the provider per
 * call and passes it to the static injectPresenter, which can also be called directly with a
 * presenter in hand.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergiesListActivity_MembersInjector implements MembersInjector<AllergiesListActivity> {
  private final Provider<AllergiesListContract.Presenter> presenterProvider;

  public AllergiesListActivity_MembersInjector(Provider<AllergiesListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllergiesListActivity> create(
      Provider<AllergiesListContract.Presenter> presenterProvider) {
    return new AllergiesListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllergiesListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllergiesListActivity instance,
      AllergiesListContract.Presenter presenter) {
    // Replaces any presenter set earlier.
    instance.presenter = presenter;
  }
}
