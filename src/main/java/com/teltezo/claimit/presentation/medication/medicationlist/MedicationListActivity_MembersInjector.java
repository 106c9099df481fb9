/*
 * Fills the presenter field of a MedicationListActivity for Dagger. injectMembers takes one
 * presenter from the provider per call and hands it to the static injectPresenter. injectPresenter
 * writes the package-private field directly, which needs this class to sit in the activity's
 * package.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationListActivity_MembersInjector implements MembersInjector<MedicationListActivity> {
  private final Provider<MedicationListContract.Presenter> presenterProvider;

  public MedicationListActivity_MembersInjector(Provider<MedicationListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MedicationListActivity> create(
      Provider<MedicationListContract.Presenter> presenterProvider) {
    return new MedicationListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MedicationListActivity instance) {
    // Each call asks the provider again, so injecting twice can replace the presenter with another
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MedicationListActivity instance,
      MedicationListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
