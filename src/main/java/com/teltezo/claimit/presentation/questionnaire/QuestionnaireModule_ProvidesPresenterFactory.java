/*
 * Wraps QuestionnaireModule.providesPresenter as a Dagger Factory. The interactor comes from its
 * provider, and a null result is rejected with a fixed message.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.presentation.questionnaire.QuestionnaireContract.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnaireModule_ProvidesPresenterFactory implements Factory<Presenter> {
  private final QuestionnaireModule module;

  private final Provider<QuestionnaireInteractor> interactorProvider;

  public QuestionnaireModule_ProvidesPresenterFactory(
      QuestionnaireModule module, Provider<QuestionnaireInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Fetches a fresh interactor from the provider on each call before building the presenter.
   */
  @Override
  public Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionnaireModule_ProvidesPresenterFactory create(
      QuestionnaireModule module, Provider<QuestionnaireInteractor> interactorProvider) {
    return new QuestionnaireModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link QuestionnaireModule#providesPresenter(QuestionnaireInteractor)}. */
  public static Presenter proxyProvidesPresenter(
      QuestionnaireModule instance, QuestionnaireInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
