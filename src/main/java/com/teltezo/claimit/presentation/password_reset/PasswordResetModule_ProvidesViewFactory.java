/*
 * Supplies the View binding by returning the module's activity, so every get yields the same
 * activity the module was built with.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordResetModule_ProvidesViewFactory implements Factory<PasswordResetContract.View> {
  private final PasswordResetModule module;

  public PasswordResetModule_ProvidesViewFactory(PasswordResetModule module) {
    this.module = module;
  }

  @Override
  public PasswordResetContract.View get() {
    return proxyProvidesView(module);
  }

  public static PasswordResetModule_ProvidesViewFactory create(PasswordResetModule module) {
    return new PasswordResetModule_ProvidesViewFactory(module);
  }

  public static PasswordResetContract.View proxyProvidesView(PasswordResetModule instance) {
    // A null from providesView can only come from a module built with a null activity, and it is
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
