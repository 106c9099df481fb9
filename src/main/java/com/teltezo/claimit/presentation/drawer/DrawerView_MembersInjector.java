/*
 * Fills DrawerView's package-visible presenter field. create wraps a Provider, and injectMembers
 * takes one presenter from it on each call and passes it to injectPresenter, which writes the
 * field directly. Whether that presenter is new or shared depends on the provider's scope, which
 * is set outside this class.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class DrawerView_MembersInjector implements MembersInjector<DrawerView> {
  private final Provider<DrawerContract.Presenter> presenterProvider;

  public DrawerView_MembersInjector(Provider<DrawerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawerView> create(
      Provider<DrawerContract.Presenter> presenterProvider) {
    return new DrawerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrawerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DrawerView instance, DrawerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
