/*
 * Dagger factory that hands out the module's activity as the withdraw view, throwing
 * NullPointerException if the module returns null.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawModule_ProvidesViewFactory implements Factory<WithdrawContract.View> {
  private final WithdrawModule module;

  public WithdrawModule_ProvidesViewFactory(WithdrawModule module) {
    this.module = module;
  }

  @Override
  public WithdrawContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawModule_ProvidesViewFactory create(WithdrawModule module) {
    return new WithdrawModule_ProvidesViewFactory(module);
  }

  /**
   * Static variant that takes the module directly, so no factory instance is needed.
   */
  public static WithdrawContract.View proxyProvidesView(WithdrawModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
