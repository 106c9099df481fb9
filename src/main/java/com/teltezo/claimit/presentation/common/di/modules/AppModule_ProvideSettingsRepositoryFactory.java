/*
 * Produces an ISettingsRepository by fetching the Application from its provider and passing it to
 * AppModule, rejecting a null result.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory
    implements Factory<ISettingsRepository> {
  private final AppModule module;

  /**
   * A provider rather than the Application itself, so the lookup happens only when a repository is
   * requested.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvideSettingsRepositoryFactory(
      AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Nothing is cached: each call resolves the Application again and asks the module for a
   * repository, and a null return throws NullPointerException.
   */
  @Override
  public ISettingsRepository get() {
    return Preconditions.checkNotNull(
        module.provideSettingsRepository(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static AppModule_ProvideSettingsRepositoryFactory create(
      AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideSettingsRepository(Application)}. */
  public static ISettingsRepository proxyProvideSettingsRepository(
      AppModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideSettingsRepository(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
