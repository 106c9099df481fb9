/*
 * Sets the activity's presenter field from a Provider, taking a new value from the Provider on
 * each injectMembers call.
 */
package com.teltezo.claimit.presentation.questionnaire;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireActivity_MembersInjector
    implements MembersInjector<QuestionnaireActivity> {
  private final Provider<QuestionnaireContract.Presenter> presenterProvider;

  public QuestionnaireActivity_MembersInjector(
      Provider<QuestionnaireContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(
      Provider<QuestionnaireContract.Presenter> presenterProvider) {
    return new QuestionnaireActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Casts its Object argument to the presenter type, so a value of any other type throws
   * ClassCastException.
   */
  public static void injectPresenter(QuestionnaireActivity instance, Object presenter) {
    instance.presenter = (QuestionnaireContract.Presenter) presenter;
  }
}
