/*
 * Callbacks that answer views use to report completion, answers, errors and image zoom requests.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

public interface ResultListener {
    void onDone();
    void onResult(String result);
    void onError(String message);
    void showZoomImage(String url, boolean isAdd);
}
