/*
 * Read-only holder for a confirmation popup's body, button text, conditional answer and answer
 * count; with no setters, only code in this package or reflection fills it.
 */
package com.teltezo.claimit.framework.api.entity;

public class ConfirmationPopupDetails {
    String popupBody;
    String buttonText;
    String conditionalAnswer;
    int answerCount;

    public String getPopupBody() {
        return popupBody;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getConditionalAnswer() {
        return conditionalAnswer;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
