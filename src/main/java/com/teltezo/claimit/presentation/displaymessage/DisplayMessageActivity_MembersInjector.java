/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for a value
 * on each call. injectPresenter writes the package-visible field directly, which is why that field
 * is not private.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayMessageActivity_MembersInjector
    implements MembersInjector<DisplayMessageActivity> {
  private final Provider<DisplayMessageContract.Presenter> presenterProvider;

  public DisplayMessageActivity_MembersInjector(
      Provider<DisplayMessageContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisplayMessageActivity> create(
      Provider<DisplayMessageContract.Presenter> presenterProvider) {
    return new DisplayMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DisplayMessageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DisplayMessageActivity instance,
      DisplayMessageContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
