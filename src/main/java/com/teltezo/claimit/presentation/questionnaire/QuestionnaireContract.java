/*
 * Defines the questionnaire contract. QuestionnaireActivity implements View, Presenter receives
 * the user's actions and calls View methods to update the screen, and Interactor supplies data and
 * storage. Most Interactor operations report back through Listener callbacks, while the getters
 * return their values directly.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

interface QuestionnaireContract {

    interface Interactor extends IBaseInteractor {
        /**
         * Reports its outcome as a String through the listener; the activity shows such status
         * messages with showQuestionnaireEmailStatus.
         */
        void sendQuestionnaireMail(long taskId, Listener<String> listener);

        /**
         * Loads the question list for a language and a date that may be null, and delivers it
         * through the listener.
         */
        void getQuestions(String lang, DateTime dateTime, Listener<List<Question>> listener);

        /**
         * Receives the question list and the answers keyed by Question, and returns a
         * DailyQuestionnaire through the listener.
         */
        void needToCheckCompletionMessage(long taskId, List<Question> map,
                                          Map<Question, String> result, Listener<DailyQuestionnaire> listener);

        /**
         * Stores the answers together with the child and full question lists, the date and the
         * isSubmitted flag, and reports a Boolean result through the listener.
         */
        void saveQuestionnaire(long taskId, String completeMsg, Map<Question, String> result,
                               List<Question> child, List<Question> list, DateTime dateTime,
                               boolean isSubmitted, Listener<Boolean> listener);

        /**
         * Unlike the listener-based methods above, this getter and the three after it return their
         * values directly.
         */
        TaskDetails getTaskDetails(long taskId);

        String getLanguage();

        int getTrialId();

        TaskTable getTaskFromTaskTable(long taskId);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Called from the activity's onCreate with the intent's task id and a dateTime that is
         * null when no timestamp was passed.
         */
        void onTask(long taskId, DateTime dateTime);

        void sendQuestionnaireMail(long id);

        /**
         * The activity calls this only after NetworkUtil reports a connection.
         */
        void questionnaireFinish(long taskId, DateTime dateTime, boolean hasQuestion);

        void onCreate(String language, DateTime dateTime);

        /**
         * Triggered by the Next button and by a QuestionView's onDone callback.
         */
        void nextQuestion();

        void addResult(Question question, String result);

        void previousQuestion();

        void showEmailConfirmation(long id);

        void navigateToQuestionView();
    }

    interface View extends IBaseView {
        void setQuestions(List<Question> questions);

        void setToolBarTitle(String taskName);

        /**
         * id is a drawable resource, and 0 keeps the current image.
         */
        void setFinishScreenText(String questionnaireDone, String ok, int id);

        /**
         * The argument is a zero-based position; the activity disables Previous at 0.
         */
        void showQuestion(int questionCount);

        void hideKeyboard();

        void showKeyboard();

        void showRequiredText();

        void showRequiredDropDown();

        void showDateError();

        void setQuestionNumberTitle(int questionCount, int questionSize);

        void showQuestionnaireDone();

        void navigateToMain(boolean shouldShowDialog);

        void showError(String error);

        void startUpdateService();

        /**
         * A format value of 11 selects the year-month-day style.
         */
        void setDateTitle(String language, int format);

        void showPercentage(int progress);

        void hideQuestionNumber();

        void showQuestionNumber();

        void updateQuestions(List<Question> questions);

        void setIsIdInDynamicTag(boolean isIdInDynamicTag);

        void showKitErrorMessage(String kits);

        void showEnterValidEmail();

        void showErrorMessage();

        void showQuestionnaireEmailPopup(String message);

        void showConfirmEmailError();

        void setIntroScreen(String intro, String ok, boolean hasQuestions);

        /**
         * The activity stores its argument as hasQuestion.
         */
        void showQuestionChild(boolean isWelcome);

        void hideHomeButton(boolean b);

        void resetData(List<Question> questions);

        void showPopupDialog(ConfirmationPopupDetails  details);

        void showSelectionError();

        void showEnterZipcode();

        void showPhoneValidation();

        void showRangeError(int min, int max);

        void showQuestionnaireEmailStatus(String message);
    }
}
