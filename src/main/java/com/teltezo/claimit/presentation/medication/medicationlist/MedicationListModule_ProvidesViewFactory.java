package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the activity held by the module. It fails if the module was built with a null activity.
 */
public final class MedicationListModule_ProvidesViewFactory
    implements Factory<MedicationListContract.View> {
  private final MedicationListModule module;

  public MedicationListModule_ProvidesViewFactory(MedicationListModule module) {
    this.module = module;
  }

  @Override
  public MedicationListContract.View get() {
    // A null activity here turns into a NullPointerException at injection time.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MedicationListModule_ProvidesViewFactory create(MedicationListModule module) {
    return new MedicationListModule_ProvidesViewFactory(module);
  }

  public static MedicationListContract.View proxyProvidesView(MedicationListModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
