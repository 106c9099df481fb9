/*
 * Adapts PendingDocumentModule.providesView to Dagger's Factory interface, returning the module's
 * activity as the View and failing through checkNotNull if the module returns null. The static
 * proxyProvidesView does the same for a module instance passed in directly.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingDocumentModule_ProvidesViewFactory
    implements Factory<PendingDocumentContract.View> {
  private final PendingDocumentModule module;

  public PendingDocumentModule_ProvidesViewFactory(PendingDocumentModule module) {
    this.module = module;
  }

  @Override
  public PendingDocumentContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PendingDocumentModule_ProvidesViewFactory create(PendingDocumentModule module) {
    return new PendingDocumentModule_ProvidesViewFactory(module);
  }

  public static PendingDocumentContract.View proxyProvidesView(PendingDocumentModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
