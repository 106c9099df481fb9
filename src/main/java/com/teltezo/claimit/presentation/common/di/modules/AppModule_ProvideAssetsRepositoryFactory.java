/*
 * Supplies an IAssetsRepository to the graph by fetching the Application from its provider and
 * passing it to AppModule, failing fast when the module returns null.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetsRepositoryFactory implements Factory<IAssetsRepository> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAssetsRepositoryFactory(
      AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * No caching happens here: each call fetches the Application anew and calls the module method
   * again, and a null result throws NullPointerException with the message below.
   */
  @Override
  public IAssetsRepository get() {
    return Preconditions.checkNotNull(
        module.provideAssetsRepository(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static AppModule_ProvideAssetsRepositoryFactory create(
      AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideAssetsRepositoryFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideAssetsRepository(Application)}. */
  public static IAssetsRepository proxyProvideAssetsRepository(AppModule instance, Application app) {
    // Unlike get(), the Application is passed in directly, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideAssetsRepository(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
