/*
 * Supplies the timeline view held by a TimelineModule. get() and the static proxy both return the
 * module's stored view and fail with the given message if it is null.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvidesViewFactory implements Factory<TimelineContract.View> {
  private final TimelineModule module;

  public TimelineModule_ProvidesViewFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public TimelineContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimelineModule_ProvidesViewFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesViewFactory(module);
  }

  /**
   * Uses the given module directly, without creating a factory instance.
   */
  public static TimelineContract.View proxyProvidesView(TimelineModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
