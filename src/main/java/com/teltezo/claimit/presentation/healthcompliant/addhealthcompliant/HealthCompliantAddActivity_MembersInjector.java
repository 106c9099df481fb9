/*
 * Sets the activity's presenter field. injectMembers takes one presenter from the provider per
 * call and passes it to the static injectPresenter, which assigns it directly.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCompliantAddActivity_MembersInjector implements MembersInjector<HealthCompliantAddActivity> {
  private final Provider<HealthCompliantAddContract.Presenter> presenterProvider;

  public HealthCompliantAddActivity_MembersInjector(Provider<HealthCompliantAddContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCompliantAddActivity> create(
      Provider<HealthCompliantAddContract.Presenter> presenterProvider) {
    return new HealthCompliantAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HealthCompliantAddActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HealthCompliantAddActivity instance,
      HealthCompliantAddContract.Presenter presenter) {
    // Each call overwrites the field, so the last injection wins.
    instance.presenter = presenter;
  }
}
