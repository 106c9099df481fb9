/*
 * Lets Dagger obtain the screen's View from SignedDocModule.providesView, and throws through
 * Preconditions.checkNotNull if the module holds null.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignedDocModule_ProvidesViewFactory implements Factory<SignedDocContract.View> {
  private final SignedDocModule module;

  public SignedDocModule_ProvidesViewFactory(SignedDocModule module) {
    this.module = module;
  }

  @Override
  public SignedDocContract.View get() {
    // Returns the one view stored in the module on every call, so all injections from that module
    // share the same instance.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignedDocModule_ProvidesViewFactory create(SignedDocModule module) {
    return new SignedDocModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link SignedDocModule#providesView()}. */
  public static SignedDocContract.View proxyProvidesView(SignedDocModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
