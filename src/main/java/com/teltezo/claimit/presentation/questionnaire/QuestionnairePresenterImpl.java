/*
 * Runs a step-by-step questionnaire screen. The presenter loads a task's questions through the
 * interactor, shows the subset that is neither conditional nor SKIP, and moves through it one
 * position at a time. The view stores answers with addResult in a map keyed by question.
 * nextQuestion validates the current answer by its type and by any answer dependency, and stores
 * its dynamic tag. It then adds the follow-up questions the answer's conditions select, drops
 * those no longer selected, and either advances or, at the last position, asks the interactor for
 * a completion message. The full list, the visible list, currentPosition and the answer map are
 * shared by every step. onTask records the task id that later lookups and tag writes use, and the
 * lists exist only after onCreate's callback has delivered questions. Saving, the email prompt and
 * mail sending are separate calls that forward to the interactor and report back to the view.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.questionnaire.AnswerDependency;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.InsertQuestionModel;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.SelectedAnswer;
import com.teltezo.claimit.framework.api.entity.questionnaire.TextField;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all questionnaire state for one screen. Each method reads and edits the shared lists and
 * the answer map, then pushes the result to the view.
 */
public class QuestionnairePresenterImpl implements QuestionnaireContract.Presenter {

    /**
     * Answer text per question, keyed by the Question instance. resetMandatoryList removes entries
     * for pruned questions, and the whole map goes to the interactor on completion and on save.
     */
    private Map<Question, String> results = new HashMap<>();
    private QuestionnaireContract.View view;
    /**
     * Every question as delivered, including conditional ones. findQuestion searches it, and
     * validate rebuilds the visible list from it.
     */
    private List<Question> questionnaire;
    private QuestionnaireContract.Interactor interactor;
    /**
     * Index into mandatoryQuestionnaire of the question on screen. It starts at 0 and changes only
     * in nextQuestion and previousQuestion, which keep it within the list.
     */
    private int currentPosition;
    /**
     * Task id set by onTask. It is used for task-table reads, dynamic tag storage and symptom
     * lookups.
     */
    private long id;
    private boolean hasQuestion;
    private String taskTitle;
    /**
     * The questions actually shown. They are edited in place with clear, addAll and removeAll
     * rather than replaced, and each change is followed by view.updateQuestions or
     * view.setQuestions.
     */
    private List<Question> mandatoryQuestionnaire;
    private boolean showDaysOfCycle;
    /**
     * Scratch list that removeQuestion fills during resetMandatoryList. It is cleared at the start
     * of each reset.
     */
    private List<Question> removeList = new ArrayList<>();
    /**
     * Number of answers equal to the confirmation popup's conditional answer. It is compared with
     * the popup's threshold when the questionnaire completes.
     */
    private int answersCount = 0;
    /**
     * Becomes true the first time a question that hides its number is shown, and is never set back
     * to false. Until then, both hidden-count loops return 0 without scanning.
     */
    boolean isHasHiddenQuestion = false;
    private PhoneNumberUtil phoneNumberUtil;

    /**
     * hasQuestion defaults to true, so a task whose details lack that key still shows its
     * questions.
     */
    QuestionnairePresenterImpl(QuestionnaireActivity view, QuestionnaireInteractor interactor) {
        hasQuestion = true;
        phoneNumberUtil = PhoneNumberUtil.createInstance(view.getApplicationContext());
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(String tag, DateTime questDate) {
        if (!showDaysOfCycle) {
            view.setDateTitle(interactor.getLanguage(), interactor.getTrialId());
        }
        view.showPercentage(0);
        interactor.getQuestions(tag, questDate, new Listener<List<Question>>() {
            @Override
            public void onNext(List<Question> questions) {
                super.onNext(questions);
                questionnaire = questions;
                mandatoryQuestionnaire = getMandatoryQuestionnaire(questions);
                view.setQuestions(mandatoryQuestionnaire);
                // The title is set to 1 of n before sorting. Sorting does not change the count, so
                // the title stays correct.
                view.setQuestionNumberTitle(1, mandatoryQuestionnaire.size());
                // For trial ids above 16, the visible list is ordered with the
                // Question.queModelPos comparator. nextQuestion repeats the same sort after
                // inserting follow-ups so that the order stays consistent.
                if (interactor.getTrialId() > 16) {
                    Collections.sort(mandatoryQuestionnaire, Question.queModelPos);
                }
                view.setQuestions(mandatoryQuestionnaire);
                // Guards against an empty list before reading the first question's number
                // visibility.
                if (mandatoryQuestionnaire.size() > 0)
                    setQuestionNumberVisibility(mandatoryQuestionnaire.get(0).isHideQuestionNumber());
            }
        });
    }

    /**
     * Keeps only questions that are not conditional and not SKIP. RxJava's toList collects into a
     * new ArrayList, so callers may sort and edit the result in place. blockingGet returns
     * immediately because the source is a plain iterable.
     */
    private List<Question> getMandatoryQuestionnaire(List<Question> questions) {
        return Observable.fromIterable(questions).filter(question -> !question.isConditional() && question.getType() != Type.SKIP).toList().blockingGet();
    }

    private boolean isEmpty(String key) {
        return TextUtils.isEmpty(key);
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void nextQuestion() {
        // Each validation branch below shows a message and returns without advancing. Only the
        // email, date, text-regex and generic required checks also refresh the percentage before
        // returning.
        Question question = mandatoryQuestionnaire.get(currentPosition);
        if (question.getType().equals(Type.EMAIL) && !isEmpty(results.get(question))) {
            if (!Utils.isEmailValid(results.get(question))) {
                view.showEnterValidEmail();
                setPercentage();
                return;
            } else {
                int emailBackIndex = currentPosition - 1;
                if (emailBackIndex != -1) {
                    Question emailQuestion = mandatoryQuestionnaire.get(emailBackIndex);
                    if (emailQuestion.getType().equals(Type.EMAIL)) {
                        String confirmEmailBack = results.get(emailQuestion);
                        String confirmEmail = results.get(question);
                        if (!confirmEmail.equalsIgnoreCase(confirmEmailBack)) {
                            view.showConfirmEmailError();
                            setPercentage();
                            return;
                        }
                    }
                }
            }
        } else if (question.getType().equals(Type.DATE) && !isEmpty(results.get(question))) {
            // When the previous visible question is also DATE, its answer is the consent date and
            // this one the date of birth. Both are parsed as yyyy-MM-dd, and the current date must
            // be strictly later: equal dates show the date error.
            int dateBackIndex = currentPosition - 1;
            if (dateBackIndex != -1) {
                Question dateQuestion = mandatoryQuestionnaire.get(dateBackIndex);
                if (dateQuestion.getType().equals(Type.DATE)) {
                    String consentDate = results.get(dateQuestion);
                    String dateOfBirth = results.get(question);
                    if(consentDate != null && dateOfBirth != null) {
                        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                        DateTime consentDateTime = timeFormatter.parseDateTime(consentDate);
                        DateTime dateOfBirthDateTime = timeFormatter.parseDateTime(dateOfBirth);
                        if (dateOfBirthDateTime.isBefore(consentDateTime) || dateOfBirthDateTime.isEqual(consentDateTime)) {
                            view.showDateError();
                            setPercentage();
                            return;
                        }
                    }
                }
            }
        } else if (question.getType().equals(Type.TIME)) {
            // TIME, ADDRESS and ADHOCPOPUP answers are required here whether or not the question
            // is flagged required.
            if(TextUtils.isEmpty(results.get(question))){
                view.showRequiredText();
                return;
            }
        } else if (question.getType().equals(Type.ADDRESS)) {
            if(TextUtils.isEmpty(results.get(question))){
                view.showRequiredText();
                return;
            }
        } else if (question.getType().equals(Type.DYNAMIC_TEXT_FIELD)) {
            if(TextUtils.isEmpty(results.get(question))){
                view.showRequiredText();
                return;
            }else if (TextUtils.isEmpty(results.get(question).replaceAll("\\D+",""))) {
                view.showRequiredText();
                return;
            }
        } else if (question.getType().equals(Type.MEASUREMENT)) {
            if(TextUtils.isEmpty(results.get(question))){
                view.showRequiredText();
                return;
            }
            // Every text field needs input that parses as a float within its inclusive min and
            // max. The first failing field stops the check. With min 30 and max 45, 45 passes and
            // 45.1 shows that field's validation message.
            List<TextField> textFieldList = question.getTextField();
            for(TextField textField:textFieldList) {
                if(TextUtils.isEmpty(textField.getUserInput())){
                    view.showRequiredText();
                    return;
                }
                try
                {
                    float measure = Float.parseFloat(textField.getUserInput());
                    if (!(measure >= textField.getMinValue() && measure <= textField.getMaxValue()))
                    {
                        view.showError(textField.getValidationMessage());
                        return;
                    }
                }
                catch(NumberFormatException e)
                {
                    view.showError(textField.getValidationMessage());
                    Log.getStackTraceString(e);
                    return;
                }
            }

        } else if (question.getType().equals(Type.ADHOCPOPUP)) {
            if(TextUtils.isEmpty(results.get(question))){
                view.showRequiredText();
                return;
            }
        } else if (question.getType().equals(Type.PHONE) && !isEmpty(results.get(question))) {
            String phoneNo = results.get(question);
            if (TextUtils.isEmpty(phoneNo)) {
                view.showPhoneValidation();
                return;
            } else if (phoneNo.equalsIgnoreCase("invalid")) {
                view.showPhoneValidation();
                return;
            }
        } else if (question.getType().equals(Type.NUMBER)) {
            // NUMBER rules apply only when a validation list exists, and only its first entry is
            // used. The answer must be non-empty and at most 10 characters, and it must fully
            // match the regex when one is given. Only then is the range rule checked.
            List<Validation> validationList = question.getValidationList();
            if (validationList != null && !validationList.isEmpty()) {

                Validation validation = validationList.get(0);
                String regExpression = validation.getRegex();
                String txt = results.get(question);
                if(TextUtils.isEmpty(txt)){
                    view.showRequiredText();
                    return;
                }
                if(txt != null && txt.length()>10){
                    view.showError(question.getValidationList().get(0).getValidationAlert());
                    return;
                }
                if (regExpression != null && !regExpression.isEmpty() && !validateRegex(results.get(question), regExpression)) {
                    view.showError(question.getValidationList().get(0).getValidationAlert());
                    return;
                } else if(validation.getType() != null && validation.getType().equalsIgnoreCase("range")) {
                    int minMonths = validation.getMinMonths();
                    int maxMonths = validation.getMaxMonths();
                    if(TextUtils.isEmpty(txt)){
                        view.showRequiredText();
                        return;
                    }
                    try {
                        float ageValue = Float.parseFloat(txt);
                        if (!(ageValue >= minMonths && ageValue <= maxMonths)) {
                            view.showRangeError(minMonths, maxMonths);
                            return;
                        }

                    } catch (NumberFormatException e) {
                        view.showRangeError(minMonths, maxMonths);
                        Log.getStackTraceString(e);
                        return;
                    }
                }
            }
        } else if (question.getType() == Type.DROP_DOWN && question.isRequired()) {
            String collectGender = results.get(question);
            if(TextUtils.isEmpty(collectGender)){
                view.showRequiredText();
                return;
            }
            boolean isValid = false;
            for (int i = 0; i < question.getChoices().size(); i++) {
                String key = Utils.getStringKeyValue(App.getAppContext(),question.getChoices().get(i).getLabel());
                if (key.equalsIgnoreCase(collectGender)) {
                    isValid = true;
                    break;
                }
            }
            if (!isValid) {
                view.showRequiredDropDown();
                return;
            }
        }

        // An answer dependency validates this answer against another question's answer, either by
        // matching a selected answer or by calculating an age.
        AnswerDependency answerDependency = question.getAnswerDependency();


        if (answerDependency != null) {
            if(!answerDependency.isRequiredCalculation()){
                // Looks up the referenced question in the full list. If its answer equals a
                // range-type selected answer, this answer must parse within that entry's inclusive
                // min and max. For example, with a selected answer of Yes and a range of 1 to 12,
                // an answer of 13 shows that entry's alert.
                Question aQuestion = findQuestion(answerDependency.getPreviousQuestionId());
                String aQuestResult = results.get(aQuestion);
                if(!TextUtils.isEmpty(aQuestResult)){
                    List<SelectedAnswer> selectedAnswers = answerDependency.getSelectedAnswer();
                    for(SelectedAnswer selectedAnswer:selectedAnswers){
                        if(selectedAnswer.getValidationType().equalsIgnoreCase("range")
                                && aQuestResult.equalsIgnoreCase(selectedAnswer.getAnswerValue())){

                            int minValue = selectedAnswer.getMinValue();
                            int maxValue = selectedAnswer.getMaxValue();
                            String ageTxt = results.get(question);
                            if(TextUtils.isEmpty(ageTxt)){
                                view.showRequiredText();
                                return;
                            }
                            try {
                                float ageValue = Float.parseFloat(ageTxt);
                                if (!(ageValue >= minValue && ageValue <= maxValue)) {
                                    view.showError(selectedAnswer.getValidationAlert());
                                    return;
                                }

                            } catch (NumberFormatException e) {
                                view.showError(selectedAnswer.getValidationAlert());
                                Log.getStackTraceString(e);
                                return;
                            }
                        }
                    }
                }
            } else {
                // Age mode with the < condition counts the whole weeks or months from the
                // calculation question's yyyy-MM-dd date to today. This answer must be greater
                // than that count. If the date is 10 weeks back, 10 fails and 11 passes. Units
                // other than week or month skip the check.
                Question calculationQuestion = findQuestion(answerDependency.getCalculationQuestionId());
                String calResult = results.get(calculationQuestion);
                if(answerDependency.getCalculationType().equalsIgnoreCase("age")
                        && answerDependency.getCondition().equalsIgnoreCase("<")){
                    String ageTxt = results.get(question);
                    if(TextUtils.isEmpty(ageTxt)){
                        view.showRequiredText();
                        return;
                    }
                    try {

                        LocalDate d1 = LocalDate.parse(calResult, DateTimeFormat.forPattern("yyyy-MM-dd"));
                        LocalDate d2 = LocalDate.now();
                        if(answerDependency.getCalculationUnit().equalsIgnoreCase("week")){
                            int weeks = Weeks.weeksBetween(d1,d2).getWeeks();
                            if(Float.parseFloat(ageTxt) <= weeks){
                                view.showError(answerDependency.getValidationAlert());
                                return;
                            }
                        } else if(answerDependency.getCalculationUnit().equalsIgnoreCase("month")){
                            int months = Months.monthsBetween(d1,d2).getMonths();
                            // In month mode the answer first goes through Utils.getNumberOnly
                            // before it is parsed. Week mode parses the raw text.
                            if(Float.parseFloat(Utils.getNumberOnly(ageTxt)) <= months){
                                view.showError(answerDependency.getValidationAlert());
                                return;
                            }
                        }
                    } catch (NumberFormatException e) {
                        view.showError(answerDependency.getValidationAlert());
                        Log.getStackTraceString(e);
                        return;
                    }
                }

            }
        }

        // For text fields and text areas, the first validation's regex is enforced only when the
        // question is required and the answer is non-empty.
        if ((question.getType().equals(Type.TEXT_FIELD) || question.getType().equals(Type.TEXT_AREA))
                && question.getValidationList() != null && !question.getValidationList().isEmpty()) {
            String regExpression = question.getValidationList().get(0).getRegex();
            if (question.isRequired() && !isEmpty(results.get(question))
                    && regExpression != null && !regExpression.isEmpty()) {
                if (!validateRegex(results.get(question), regExpression)) {
                    view.showKitErrorMessage(question.getValidationList().get(0).getValidationAlert());
                    setPercentage();
                    return;
                }
            }
        }

        // This generic required check runs after the type-specific ones, and STATEMENT questions
        // are exempt. YES_NO and LIST questions get the selection wording and all other types get
        // the required-text wording.
        if (!question.getType().equals(Type.STATEMENT) && question.isRequired()) {
            if (isEmpty(results.get(question)) && (question.getType().equals(Type.YES_NO) || question.getType().equals(Type.LIST))) {
                view.showSelectionError();
                setPercentage();
                return;
            } else if (isEmpty(results.get(question))) {
                view.showRequiredText();
                setPercentage();
                return;
            }
        }

        if (question.getDynamicTag() != null) {
            // The question id must be numeric, because Long.parseLong throws NumberFormatException
            // otherwise. storeTempDynamicTag skips empty answers.
            storeTempDynamicTag(id, Long.parseLong(question.getId()), question.getDynamicTag(), results.get(question));
        }


        // The current answer's selected conditions may add follow-up questions or drop ones that
        // are no longer selected. addQuestions runs before the sort and before the position moves,
        // so new follow-ups can become the next question.
        if (question.getConditions() != null && !question.getConditions().isEmpty())
            addQuestions(question);

        if (interactor.getTrialId() > 16) {
            Collections.sort(mandatoryQuestionnaire, Question.queModelPos);
        }

        view.updateQuestions(mandatoryQuestionnaire);

        // Advances while a later question exists. The numbers shown subtract hidden-numbered
        // questions. With five questions where only position 1 hides its number, position 3 shows
        // 3 of 4.
        if (currentPosition < mandatoryQuestionnaire.size() - 1) {
            int position = ++currentPosition;
            view.showQuestion(position);
            checkForKeyboard();
            setQuestionNumberVisibility(mandatoryQuestionnaire.get(currentPosition).isHideQuestionNumber());
            view.setQuestionNumberTitle((currentPosition+1)-getHiddenQuestionCount(currentPosition), mandatoryQuestionnaire.size() - getAllHiddenQuestionCount());
        } else {
            // At the last position the interactor decides whether a completion message applies. If
            // it returns a questionnaire, its message and image are shown with the task's button
            // title. Otherwise answers equal to the popup's conditional answer are counted, and
            // the popup appears once the count reaches its threshold. showQuestionnaireDone
            // follows in both cases.
            interactor.needToCheckCompletionMessage(id, questionnaire, results, new Listener<DailyQuestionnaire>() {
                @Override
                public void onNext(DailyQuestionnaire dailyQuestionnaire) {
                    super.onNext(dailyQuestionnaire);
                    if (dailyQuestionnaire != null) {
                        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
                        view.setFinishScreenText(dailyQuestionnaire.getMessage(), taskTable.getCompletionButtonTitle(), dailyQuestionnaire.getResImage());
                    } else {
                        ConfirmationPopupDetails confirmationPopupDetails = getPopupDetails();
                        if(confirmationPopupDetails != null){
                            Iterator it = results.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry pair = (Map.Entry)it.next();
                                String v = (String) pair.getValue();
                                if(v.equalsIgnoreCase(confirmationPopupDetails.getConditionalAnswer())){
                                    answersCount++;
                                }
                            }
                            if(answersCount >= confirmationPopupDetails.getAnswerCount()){
                                view.showPopupDialog(confirmationPopupDetails);
                            }
                        }
                    }
                    view.showQuestionnaireDone();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showError(e.getMessage());
                }
            });
        }

        // Runs after advancing, so the bar reflects the new position.
        setPercentage();
    }

    /**
     * Reads the confirmationPopup entry from the task details JSON and maps it with Gson. It
     * returns null when the details are empty or are not valid JSON.
     */
    private ConfirmationPopupDetails getPopupDetails(){
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        String taskDetails = taskTable.getTaskDetails();

        if(!TextUtils.isEmpty(taskDetails)){
            JSONObject taskObject;
            try {
                taskObject = new JSONObject(taskDetails);
                String confirmationPopup = taskObject.optString("confirmationPopup");
                return new Gson().fromJson(confirmationPopup,ConfirmationPopupDetails.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void addQuestions(Question question) {
        if (question.getConditions() != null && !question.getConditions().isEmpty()) {
            // validate first drops follow-ups whose conditions are no longer selected, so that
            // only the current selections are inserted afterwards.
            validate();
            List<Conditions> conditions = new ArrayList<>(question.getConditions());
            // In insertItem, every follow-up of one parent is inserted at the same position, and
            // each insertion pushes the earlier ones down. Reversing the order here keeps the
            // final order equal to the condition order: inserting B and then A at one position
            // gives A, B.
            Collections.reverse(conditions);

            List<InsertQuestionModel> questModels = new ArrayList<>();
            Set<String> questionIds = new HashSet<>();
            for (Conditions condition : conditions) {
                if (condition.isSelected()) {
                    Question q;
                    // For dynamicVariable conditions, the follow-up id depends on whether a
                    // symptom tag is stored for this task, as resolved by getQuestionID.
                    if(condition.getConditionalType().equalsIgnoreCase("dynamicVariable")){
                        q = findQuestion(getQuestionID(condition));
                    }else{
                        //Getting questions by ID
                        q = findQuestion(condition.getConditionalId());
                    }
                    //check if dependent question is already added, so don't add.
                    if (!questionIds.contains(q.getId())) {
                        questionIds.add(q.getId());
                        // The default insert position is directly after the parent. insertItem may
                        // move it after siblings that are already present.
                        int index = mandatoryQuestionnaire.indexOf(question) + 1;
                        questModels.add(new InsertQuestionModel(q, index, question));
                    }
                }
            }
            if (!questModels.isEmpty()) insertItem(questModels);
        }

        //updating adapter for changing new data
        view.updateQuestions(mandatoryQuestionnaire);
    }

    /**
     * Chooses the found id when Utils.getSymptoms returns a tag with a non-empty value for this
     * task and condition tag, and the not-found id otherwise.
     */
    private String getQuestionID(Conditions condition){
        DynamicTags tags = Utils.getSymptoms(id,condition.getAddQuestionDependencyTag());
        if(tags != null && !TextUtils.isEmpty(tags.getValue())){
            return condition.getAddQuestionIfDependencyFound();
        }
        return condition.getAddQuestionIfDependencyNotFound();
    }

    /**
     * Collects the conditional ids of selected conditions from visible questions. A conditional
     * question contributes only when checkParentStatus is true. With no ids, the visible list is
     * rebuilt from the full list without any conditional question. Otherwise only the questions
     * that are no longer referenced are pruned.
     */
    private void validate() {
        Set<String> conditionalIds = new HashSet<>();
        for (Question quest : mandatoryQuestionnaire) {
            if (quest.getConditions() != null && !quest.getConditions().isEmpty()) {
                for (Conditions condition : quest.getConditions()) {
                    if (condition.isSelected() && (!quest.isConditional() || checkParentStatus(quest.getId()))) {
                        conditionalIds.add(condition.getConditionalId());
                    }
                }
            }
        }
        if (conditionalIds.isEmpty()) {
            mandatoryQuestionnaire.clear();
            mandatoryQuestionnaire.addAll(new ArrayList<>(getMandatoryQuestionnaire(questionnaire)));
        } else {
            resetMandatoryList(conditionalIds);
        }
    }

    /**
     * The result is true whenever any visible question has a selected condition. The id comparison
     * can only return true in the same case.
     */
    private boolean checkParentStatus(String questionId) {
        for (Question quest : mandatoryQuestionnaire) {
            if (quest.getConditions() != null) {
                for (Conditions condition : quest.getConditions()) {
                    if(condition.getAddQuestionIfDependencyNotFound() != null
                            && questionId.equalsIgnoreCase(condition.getAddQuestionIfDependencyNotFound())
                            && condition.isSelected()){
                        return true;
                    }
                    if (condition.isSelected()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Removal is deferred until after the loop, because removing from mandatoryQuestionnaire while
     * iterating it would throw ConcurrentModificationException. Each pruned question also loses
     * its answer and its temporary dynamic tag, and the view is told before the list shrinks.
     */
    private void resetMandatoryList(Set<String> ids) {
        removeList.clear();
        for (Question quest : mandatoryQuestionnaire) {
            if (quest.getConditions() != null) {
                for (Conditions condition : quest.getConditions()) {
                    if (!ids.contains(condition.getConditionalId())) {
                        removeQuestion(condition.getConditionalId());
                    }
                }
            }
        }
        for (Question q : removeList) {
            results.remove(q);
            Utils.removeTempDynamic(id, q);
        }

        if (!removeList.isEmpty())
            view.resetData(removeList);

        mandatoryQuestionnaire.removeAll(removeList);
    }


    /**
     * The parameter shadows the task id field, and here it is a question id. The method collects a
     * visible conditional question with that id, plus any visible questions its own conditions
     * point to, which is one level of follow-ups.
     */
    private void removeQuestion(String id) {
        for (Question q : mandatoryQuestionnaire) {
            if (q.isConditional() && q.getId().equalsIgnoreCase(id)) {
                if (q.getConditions() != null) {
                    for (Conditions c : q.getConditions()) {
                        Question question = findQuestionFromMandatory(mandatoryQuestionnaire, c.getConditionalId());
                        if(question != null){
                            removeList.add(question);
                        }
                    }
                }
                removeList.add(q);
            }
        }
    }


    @Override
    public void previousQuestion() {
        if (currentPosition != 0) {
            --currentPosition;
            view.showQuestion(currentPosition);
            view.setQuestionNumberTitle((currentPosition+1)-getHiddenQuestionCount(currentPosition), mandatoryQuestionnaire.size() - getAllHiddenQuestionCount());
            checkForKeyboard();
            setPercentage();
            setQuestionNumberVisibility(mandatoryQuestionnaire.get(currentPosition).isHideQuestionNumber());
        }

    }

    /**
     * Counts questions that hide their number at positions before currentQuestion, so the
     * displayed number skips them.
     */
    private int getHiddenQuestionCount(int currentQuestion){
        int numberHiddenQuestion = 0;
        if(isHasHiddenQuestion) {
            for(int i=0; i < currentQuestion;i++){
                boolean isHideQ = mandatoryQuestionnaire.get(i).isHideQuestionNumber();
                if(isHideQ){
                    numberHiddenQuestion++;
                }
            }
        }
        return numberHiddenQuestion;
    }

    /**
     * Counts every visible question that hides its number, which the displayed total subtracts.
     */
    private int getAllHiddenQuestionCount(){
        int allHiddenQuestion = 0;
        if(isHasHiddenQuestion) {
            for(int i=0; i < mandatoryQuestionnaire.size();i++){
                boolean isHideQ = mandatoryQuestionnaire.get(i).isHideQuestionNumber();
                if(isHideQ){
                    allHiddenQuestion++;
                }
            }
        }
        return allHiddenQuestion;
    }

    private void setQuestionNumberVisibility(boolean shouldHideQuestionNumber){
        if(shouldHideQuestionNumber){
            view.hideQuestionNumber();
            // Latches the hidden-question flag, so the counting loops start running from now on.
            isHasHiddenQuestion = true;
        }else {
            view.showQuestionNumber();
        }
    }

    @Override
    public void addResult(Question question, String result) {
        results.put(question, result);
    }

    @Override
    public void onTask(long id, DateTime selectedDate) {
        this.id = id;
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        boolean isIdInDynamicTag = interactor.getTaskDetails(id).isIdInDynamicTag();
        view.setIsIdInDynamicTag(isIdInDynamicTag);

        String taskDetails = taskTable.getTaskDetails();
        taskTitle = taskTable.getTaskTitle();

        view.setFinishScreenText(taskTable.getCompletionMessage(), taskTable.getCompletionButtonTitle(), 0);

        JSONObject taskObject = null;
        try {
            taskObject = new JSONObject(taskDetails);
            String title = taskTable.getTaskTitle();
            view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(),title));
            if (taskObject.has("hasQuestion")) hasQuestion = taskObject.optBoolean("hasQuestion");
            if (taskObject.has("hideBackButton")) {
                view.hideHomeButton(!taskObject.optBoolean("hideBackButton"));
            }
            if (taskObject.has("showInroScreen") && taskObject.optBoolean("showInroScreen")) {
                String introScreenContent = taskObject.optString("introScreenContent");
                introScreenContent = getTextIfDynamicVariable(introScreenContent);
                String introScreenButtonTitle = taskObject.optString("introScreenButtonTitle");
                view.setIntroScreen(introScreenContent, introScreenButtonTitle, hasQuestion);
            } else {
                view.showQuestionChild(hasQuestion);
                onCreate(taskTable.getTaskFields(), new DateTime());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }

    }

    /**
     * Localizes the text, then replaces a {{variable}} placeholder with bullets built from its
     * tag. A tag such as a~~b becomes a bullet for the localized a, then <br>, then a bullet for
     * the localized b. A tag without ~~ becomes a single bullet. Text without {{ is returned
     * localized only.
     */
    private String getTextIfDynamicVariable(String dynamicString){
        dynamicString = Utils.getStringKeyValue(App.getAppContext(),dynamicString);
        if (dynamicString.contains("{{")){
            String dynamicVariable  = Utils.getDynamicVariableName(dynamicString);
            if (!TextUtils.isEmpty(dynamicVariable)) {
                String tag = Utils.getDynamicTag(dynamicVariable);
                if (!TextUtils.isEmpty(tag)) {
                    List<String> tag_values = null;
                    String symptom_str = null;
                    if(tag.contains("~~")) {
                        tag_values = Arrays.asList(tag.split("~~"));
                    }
                    if (tag_values != null) {
                        for (String symptom_tag : tag_values) {
                            if (symptom_str == null){
                                symptom_str = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(),symptom_tag);
                            }else{
                                symptom_str = symptom_str.concat("<br> \u2022 " + Utils.getStringKeyValue(App.getAppContext(),symptom_tag));
                            }
                        }
                    }
                    if(symptom_str == null){
                        symptom_str = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(),tag);
                    }
                    dynamicString = dynamicString.replace("{{"+dynamicVariable+"}}",symptom_str);
                }
            }
        }
        return dynamicString;
    }

    @Override
    public void questionnaireFinish(long id, DateTime selectedDate, boolean isEmailFlag) {
        interactor.saveQuestionnaire(id, taskTitle, results, questionnaire, mandatoryQuestionnaire, selectedDate, isEmailFlag, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                view.startUpdateService();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void navigateToQuestionView() {
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        onCreate(taskTable.getTaskFields(), new DateTime());
        view.showQuestionChild(hasQuestion);
    }

    @Override
    public void showEmailConfirmation(long id) {
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        String taskDetails = taskTable.getTaskDetails();
        try {
            JSONObject taskObject = new JSONObject(taskDetails);
            if (taskObject.has("promptForEmail") && taskObject.getBoolean("promptForEmail")) {
                view.showQuestionnaireEmailPopup(taskObject.optString("promptText"));
            } else {
                view.navigateToMain(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    @Override
    public void sendQuestionnaireMail(long id) {
        interactor.sendQuestionnaireMail(id, new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.getStackTraceString(e);
                view.navigateToMain(false);
                view.showQuestionnaireEmailStatus(e.getMessage());
            }

            @Override
            public void onNext(String emailResponse) {
                super.onNext(emailResponse);
                view.navigateToMain(false);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(emailResponse);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        String message = jsonObject.getString("message");
                        view.showQuestionnaireEmailStatus(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Searches the full list by id, ignoring case. blockingFirst throws NoSuchElementException
     * when nothing matches, so every condition id must exist in the questionnaire.
     */
    private Question findQuestion(String Id) {
        return Observable.fromIterable(questionnaire).filter(questionModel -> questionModel.getId().equalsIgnoreCase(Id)).blockingFirst();
    }

    /**
     * Searches only the given list and returns null when nothing matches. Callers check for null.
     */
    private Question findQuestionFromMandatory(List<Question> mandatoryQuestionnaire, String id) {
        for (Question question : mandatoryQuestionnaire) {
            if (question.getId().equalsIgnoreCase(id))
                return question;
        }
        return null;
    }

    /**
     * Builds the new order in a copy and copies it back in place at the end. Questions already
     * visible are skipped. A new follow-up is placed after the last of its parent's condition
     * targets that is already present. With [P, A, X], where P's conditions point to A and B, B is
     * inserted to give [P, A, B, X].
     */
    private void insertItem(List<InsertQuestionModel> questModels) {
        List<Question> oldList = new ArrayList<>(mandatoryQuestionnaire);
        Set<Question> distList = new LinkedHashSet<>();

        int len = oldList.size();
        for (int i = 0; i < len; i++) {
            distList.add(oldList.get(i));
        }
        // lookups use the de-duplicated snapshot, insertions go into the copy
        List<Question> distinctList = new ArrayList<>(distList);

        List<Question> endQuestions = new ArrayList<>();

        for (InsertQuestionModel questionModel : questModels) {
            if (!distinctList.contains(questionModel.getQuestion())) {
                Question question = questionModel.getParentQuestion();
                int pos = questionModel.getIndex();
                if (question.getConditions() != null && !question.getConditions().isEmpty()) {
                    for (Conditions conditions : question.getConditions()) {
                        Question q = findQuestion(conditions.getConditionalId());

                        if (distinctList.contains(q)) {
                            pos = distinctList.indexOf(q) + 1;
                        }
                    }
                }

                // Questions flagged to show at the end are appended after every other question,
                // once each.
                if (questionModel.getQuestion().isShowAtEnd()) {
                    endQuestions.add(questionModel.getQuestion());
                } else {
                    oldList.add(pos, questionModel.getQuestion());
                }
            }
        }
        for (Question q : endQuestions) {
            if (!oldList.contains(q)) {
                oldList.add(q);
            }
        }

        mandatoryQuestionnaire.clear();
        mandatoryQuestionnaire.addAll(oldList);
    }

    private void setPercentage() {
        // The fraction uses the position before the current answer is counted, so the last
        // question shows less than 100. Position 4 of 5 gives 80. An empty list gives NaN, which
        // the int cast turns into 0.
        float per = ((float) currentPosition / mandatoryQuestionnaire.size()) * 100f;
        view.showPercentage((int) per);
    }

    private void checkForKeyboard() {
        // Choice, picker, scale and statement types hide the keyboard, and every other type shows
        // it.
        Type type = mandatoryQuestionnaire.get(currentPosition).getType();
        if (type == Type.YES_NO || type == Type.LIST
                || type == Type.DATE || type == Type.STATEMENT
                || type == Type.MEASUREMENT ||
                type == Type.DROP_DOWN || type == Type.PAIN_SCALE
                || type == Type.RANGE || type == Type.ADHOCPOPUP) {
            view.hideKeyboard();
        } else {
            view.showKeyboard();
        }
    }

    private boolean validateRegex(String str, String regExp) {
        // matches requires the whole answer to fit the pattern, so \d{3} rejects 1234. The pattern
        // is compiled on each call, and an invalid pattern throws PatternSyntaxException.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    private void storeTempDynamicTag(long id, long qtnId, String tag, String result) {
        // Empty answers are not stored, so an emptied answer leaves any earlier tag unchanged
        // here.
        if (TextUtils.isEmpty(result))
            return;
        Utils.addTempDynamicTag(id, qtnId, tag, result);
    }

}
