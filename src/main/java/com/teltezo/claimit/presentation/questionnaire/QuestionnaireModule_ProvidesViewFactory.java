/*
 * Wraps QuestionnaireModule.providesView as a Dagger Factory. The module's activity is returned,
 * and a null result is rejected.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.presentation.questionnaire.QuestionnaireContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionnaireModule_ProvidesViewFactory implements Factory<View> {
  private final QuestionnaireModule module;

  public QuestionnaireModule_ProvidesViewFactory(QuestionnaireModule module) {
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module's
   * activity is null.
   */
  @Override
  public View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionnaireModule_ProvidesViewFactory create(QuestionnaireModule module) {
    return new QuestionnaireModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link QuestionnaireModule#providesView()}. */
  public static View proxyProvidesView(QuestionnaireModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
