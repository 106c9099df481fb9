/*
 * A Dagger members injector: it asks the provider for a presenter on each injection and stores it
 * in the activity's package-private field.
 */
package com.teltezo.claimit.presentation.study_content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyContentActivity_MembersInjector implements MembersInjector<StudyContentActivity> {
  /**
   * Provider of the presenter, read once for each injectMembers call.
   */
  private final Provider<StudyContentContract.Presenter> presenterProvider;

  public StudyContentActivity_MembersInjector(Provider<StudyContentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyContentActivity> create(
      Provider<StudyContentContract.Presenter> presenterProvider) {
    return new StudyContentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyContentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StudyContentActivity instance, StudyContentContract.Presenter presenter) {
    // Works because the field is package-private and the injector is in the same package.
    instance.presenter = presenter;
  }
}
