/*
 * Builds a SubscriptionBag for the graph from a worker thread and a result thread, each resolved
 * through its own provider at request time and handed to AppModule, with a null result rejected.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInteractorSubscriptionFactory
    implements Factory<SubscriptionBag> {
  private final AppModule module;

  /**
   * Held as providers rather than values, so the thread objects are resolved only when get() runs,
   * not when this factory is built.
   */
  private final Provider<IWorkerThread> workerThreadProvider;

  private final Provider<IResultThread> resultThreadProvider;

  public AppModule_ProvideInteractorSubscriptionFactory(
      AppModule module,
      Provider<IWorkerThread> workerThreadProvider,
      Provider<IResultThread> resultThreadProvider) {
    this.module = module;
    this.workerThreadProvider = workerThreadProvider;
    this.resultThreadProvider = resultThreadProvider;
  }

  /**
   * Java evaluates arguments left to right, so the worker thread is resolved before the result
   * thread; nothing is cached, so every call yields whatever the module returns for the current
   * pair, and null throws NullPointerException.
   */
  @Override
  public SubscriptionBag get() {
    return Preconditions.checkNotNull(
        module.provideInteractorSubscription(workerThreadProvider.get(), resultThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideInteractorSubscriptionFactory create(
      AppModule module,
      Provider<IWorkerThread> workerThreadProvider,
      Provider<IResultThread> resultThreadProvider) {
    return new AppModule_ProvideInteractorSubscriptionFactory(
        module, workerThreadProvider, resultThreadProvider);
  }

  /** Proxies {@link AppModule#provideInteractorSubscription(IWorkerThread, IResultThread)}. */
  public static SubscriptionBag proxyProvideInteractorSubscription(
      AppModule instance, IWorkerThread workerThread, IResultThread resultThread) {
    // The two thread objects are taken directly, bypassing both providers.
    return Preconditions.checkNotNull(
        instance.provideInteractorSubscription(workerThread, resultThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
