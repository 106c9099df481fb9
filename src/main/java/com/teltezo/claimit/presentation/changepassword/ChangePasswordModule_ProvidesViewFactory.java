/*
 * Supplies the contract View by returning whatever view the module was built with. get and the
 * static proxy both throw NullPointerException if the module holds null, so the module needs a
 * non-null view.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvidesViewFactory implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvidesViewFactory(ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePasswordModule_ProvidesViewFactory create(ChangePasswordModule module) {
    return new ChangePasswordModule_ProvidesViewFactory(module);
  }

  /**
   * Same null check as get, but for a module instance passed in by the caller rather than the one
   * held here.
   */
  public static ChangePasswordContract.View proxyProvidesView(ChangePasswordModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
