/*
 * Dagger factory for the module's presenter binding. On each get() it asks its provider for an
 * interactor and hands it to the module, and a null result from the module ends in a
 * NullPointerException carrying the message below.
 */
package com.teltezo.claimit.presentation.study_content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StudyContentModule_ProvidesPresenterFactory implements Factory<StudyContentContract.Presenter> {
  private final StudyContentModule module;

  private final Provider<StudyContentInteractor> interactorProvider;

  public StudyContentModule_ProvidesPresenterFactory(StudyContentModule module,
      Provider<StudyContentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StudyContentContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudyContentModule_ProvidesPresenterFactory create(StudyContentModule module,
      Provider<StudyContentInteractor> interactorProvider) {
    return new StudyContentModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same null check as get(), but for callers that already hold the module and an interactor, so
   * no provider is used.
   */
  public static StudyContentContract.Presenter proxyProvidesPresenter(StudyContentModule instance,
      StudyContentInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
