/*
 * Callback for a question view to report a message to display.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

public interface OnErrorListener {
    void onError(String message);
}
