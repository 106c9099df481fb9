/*
 * Fills the repository field of an existing QuestionnaireInteractor. Both injectMembers and the
 * factory's get path use the static injectRepository, which assigns the field directly.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireInteractor_MembersInjector
    implements MembersInjector<QuestionnaireInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public QuestionnaireInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuestionnaireInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new QuestionnaireInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Direct assignment; this only compiles because the field is not private.
   */
  public static void injectRepository(
      QuestionnaireInteractor instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
