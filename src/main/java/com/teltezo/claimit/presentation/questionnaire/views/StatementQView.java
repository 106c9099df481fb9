/*
 * Invisible answer for statement questions: registering a listener immediately reports the fixed
 * result "Acknowledge", so no input is needed.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.View;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

public class StatementQView extends View implements QuestionListener {
    public StatementQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        resultListener.onResult("Acknowledge");
    }
}
