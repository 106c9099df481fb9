/*
 * Provides the presenter. It takes an interactor from its provider, calls the module's
 * providesPresenter and throws a NullPointerException with the given message if the result is
 * null. proxyProvidesPresenter runs the same check on an interactor supplied by the caller.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MedicationListModule_ProvidesPresenterFactory
    implements Factory<MedicationListContract.Presenter> {
  private final MedicationListModule module;

  private final Provider<MedicationListInteractor> interactorProvider;

  /**
   * Keeps the module instance because the presenter it creates is bound to the module's activity.
   */
  public MedicationListModule_ProvidesPresenterFactory(
      MedicationListModule module, Provider<MedicationListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MedicationListContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MedicationListModule_ProvidesPresenterFactory create(
      MedicationListModule module, Provider<MedicationListInteractor> interactorProvider) {
    return new MedicationListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static MedicationListContract.Presenter proxyProvidesPresenter(
      MedicationListModule instance, MedicationListInteractor medicationInstructionInteractor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(medicationInstructionInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
