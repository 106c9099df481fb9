package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Presenter binding by calling the module's providesPresenter with an interactor
 * taken from the provider on each get(). Every call therefore yields a new presenter. A null
 * result from the module fails fast with the given message instead of being injected.
 */
public final class TrainingMediaListModule_ProvidesPresenterFactory implements Factory<TrainingMediaListContract.Presenter> {
  private final TrainingMediaListModule module;

  private final Provider<TrainingMediaListInteractor> interactorProvider;

  public TrainingMediaListModule_ProvidesPresenterFactory(TrainingMediaListModule module,
      Provider<TrainingMediaListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrainingMediaListContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrainingMediaListModule_ProvidesPresenterFactory create(
      TrainingMediaListModule module, Provider<TrainingMediaListInteractor> interactorProvider) {
    return new TrainingMediaListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * The static variant skips the provider and takes an interactor directly, with the same null
   * check as get().
   */
  public static TrainingMediaListContract.Presenter proxyProvidesPresenter(
      TrainingMediaListModule instance, TrainingMediaListInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
