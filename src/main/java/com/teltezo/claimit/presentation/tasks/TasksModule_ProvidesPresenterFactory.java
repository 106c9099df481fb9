/*
 * Adapts TasksModule.providesPresenter to a Factory: get() obtains a TasksInteractor from its
 * provider, asks the module for a presenter, and rejects a null result with a NullPointerException
 * carrying the given message. proxyProvidesPresenter does the same from an explicit module and
 * interactor.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_ProvidesPresenterFactory implements Factory<TasksContract.Presenter> {
  private final TasksModule module;

  private final Provider<TasksInteractor> interactorProvider;

  public TasksModule_ProvidesPresenterFactory(
      TasksModule module, Provider<TasksInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TasksContract.Presenter get() {
    // Each call yields a new presenter, since providesPresenter creates a new TasksPresenterImpl
    // every time.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TasksModule_ProvidesPresenterFactory create(
      TasksModule module, Provider<TasksInteractor> interactorProvider) {
    return new TasksModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * The interactor parameter is typed Object and cast to TasksInteractor, so a value of another
   * type throws ClassCastException.
   */
  public static TasksContract.Presenter proxyProvidesPresenter(
      TasksModule instance, Object interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter((TasksInteractor) interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
