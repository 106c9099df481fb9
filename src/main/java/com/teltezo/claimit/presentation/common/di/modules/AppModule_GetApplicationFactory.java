/*
 * Dagger factory that hands out the module's Application. get and the static proxy both call
 * getApplication, and both throw NullPointerException if it returns null.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application the module was built with; the component caches it.
 */
public final class AppModule_GetApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_GetApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Preconditions.checkNotNull throws NullPointerException with this message instead of letting
    // a null reach an injection site.
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is provided until get is called.
   */
  public static AppModule_GetApplicationFactory create(AppModule module) {
    return new AppModule_GetApplicationFactory(module);
  }

  /** Proxies {@link AppModule#getApplication()}. */
  public static Application proxyGetApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
