/*
 * Fills HealthCompliantListActivity's package-visible presenter field. create wraps a Provider,
 * injectMembers takes one presenter from it per call, and injectPresenter assigns it straight to
 * the field. The activity's injectView is where this injection is triggered, through the module it
 * builds.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class HealthCompliantListActivity_MembersInjector implements MembersInjector<HealthCompliantListActivity> {
  private final Provider<HealthCompliantListContract.Presenter> presenterProvider;

  public HealthCompliantListActivity_MembersInjector(
      Provider<HealthCompliantListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCompliantListActivity> create(
      Provider<HealthCompliantListContract.Presenter> presenterProvider) {
    return new HealthCompliantListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HealthCompliantListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HealthCompliantListActivity instance,
      HealthCompliantListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
