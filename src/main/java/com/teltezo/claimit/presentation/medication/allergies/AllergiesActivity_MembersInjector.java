/*
 * Writes a presenter into the allergy entry activity: injectMembers fetches one from the provider
 * on each call and hands it to the static injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergiesActivity_MembersInjector implements MembersInjector<AllergiesActivity> {
  private final Provider<AllergiesContract.Presenter> presenterProvider;

  public AllergiesActivity_MembersInjector(Provider<AllergiesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllergiesActivity> create(
      Provider<AllergiesContract.Presenter> presenterProvider) {
    return new AllergiesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllergiesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllergiesActivity instance,
      AllergiesContract.Presenter presenter) {
    // Overwrites any presenter already set on the instance.
    instance.presenter = presenter;
  }
}
