/*
 * Contract for question views: bind a question and report answers through ResultListener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

public interface QuestionListener {
  void addListener(Question question, ResultListener resultListener);
}
