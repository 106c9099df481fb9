/*
 * Dagger subcomponent that injects QuestionnaireActivity using QuestionnaireModule's bindings.
 */
package com.teltezo.claimit.presentation.questionnaire;

import dagger.Subcomponent;

@Subcomponent(modules = QuestionnaireModule.class)
public interface QuestionnaireSubComponent {

    QuestionnaireActivity inject(QuestionnaireActivity activity);
}
