/*
 * Adapts TasksModule.providesView to a Factory, returning the module's stored view and failing
 * with NullPointerException if the module holds a null view.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasksModule_ProvidesViewFactory implements Factory<TasksContract.View> {
  private final TasksModule module;

  public TasksModule_ProvidesViewFactory(TasksModule module) {
    this.module = module;
  }

  @Override
  public TasksContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TasksModule_ProvidesViewFactory create(TasksModule module) {
    return new TasksModule_ProvidesViewFactory(module);
  }

  /**
   * Static form for use without a factory instance; it applies the same null check to the given
   * module's view.
   */
  public static TasksContract.View proxyProvidesView(TasksModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
