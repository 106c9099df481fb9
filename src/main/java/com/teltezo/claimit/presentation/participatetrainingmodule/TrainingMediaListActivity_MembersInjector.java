/*
 * Fills the presenter field of TrainingMediaListActivity from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectPresenter. That method
 * writes the field directly, which works only because the field is package-private and the class
 * is in the same package.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingMediaListActivity_MembersInjector implements MembersInjector<TrainingMediaListActivity> {
  private final Provider<TrainingMediaListContract.Presenter> presenterProvider;

  public TrainingMediaListActivity_MembersInjector(Provider<TrainingMediaListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainingMediaListActivity> create(Provider<TrainingMediaListContract.Presenter> presenterProvider) {
    return new TrainingMediaListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrainingMediaListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrainingMediaListActivity instance,
      TrainingMediaListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
