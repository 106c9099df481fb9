/*
 * Adapts DocumentSignModule.providesView to a Dagger Factory, returning the module's activity as
 * the View and failing with a NullPointerException if the module yields null. The static helpers
 * either create the factory or perform the same checked lookup on a given module.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentSignModule_ProvidesViewFactory implements Factory<DocumentSignContract.View> {
  private final DocumentSignModule module;

  public DocumentSignModule_ProvidesViewFactory(DocumentSignModule module) {
    this.module = module;
  }

  @Override
  public DocumentSignContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DocumentSignModule_ProvidesViewFactory create(DocumentSignModule module) {
    return new DocumentSignModule_ProvidesViewFactory(module);
  }

  public static DocumentSignContract.View proxyProvidesView(DocumentSignModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
