/*
 * Supplies the timeline presenter by calling TimelineModule.providesPresenter with an interactor
 * taken from its provider. Both get() and the static proxy reject a null result with the given
 * message.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesPresenterFactory implements Factory<TimelineContract.Presenter> {
  private final TimelineModule module;

  private final Provider<TimelineInteractor> interactorProvider;

  public TimelineModule_ProvidesPresenterFactory(TimelineModule module,
      Provider<TimelineInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TimelineContract.Presenter get() {
    // A new interactor is requested on each call, so each presenter gets its own.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimelineModule_ProvidesPresenterFactory create(TimelineModule module,
      Provider<TimelineInteractor> interactorProvider) {
    return new TimelineModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * The argument is typed Object and cast to TimelineInteractor; any other type throws
   * ClassCastException.
   */
  public static TimelineContract.Presenter proxyProvidesPresenter(TimelineModule instance,
      Object mainInteractor) {
    return Preconditions.checkNotNull(instance.providesPresenter((TimelineInteractor) mainInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
