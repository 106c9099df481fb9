/*
 * Gson-mapped rule that links an answer to a calculation question and a previous question. It
 * carries a calculation type, unit, condition, validation alert and the list of selected answers
 * that apply. Annotated fields use the given JSON keys, and the rest use their own field names as
 * keys.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerDependency {

    @SerializedName("calculationQuestionId")
    private String calculationQuestionId;

    @SerializedName("previousQuestionId")
    private String previousQuestionId;

    /**
     * Primitive flag, so it reads false when the JSON omits the key.
     */
    @SerializedName("requiredCalculation")
    private boolean requiredCalculation;

    /**
     * These four have no annotation, so Gson matches them by field name; for example, the key
     * calculationType fills calculationType.
     */
    private String calculationType;
    private String calculationUnit;
    private String condition;
    private String validationAlert;

    /**
     * The JSON key is the plural selectedAnswers, while the field and its accessors use the
     * singular name; changing the annotation would stop this list from binding.
     */
    @SerializedName("selectedAnswers")
    private List<SelectedAnswer> selectedAnswer;

    public String getValidationAlert() {
        return validationAlert;
    }

    public void setValidationAlert(String validationAlert) {
        this.validationAlert = validationAlert;
    }

    public List<SelectedAnswer> getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(List<SelectedAnswer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public String getCalculationQuestionId() {
        return calculationQuestionId;
    }

    public void setCalculationQuestionId(String questionId) {
        this.calculationQuestionId = questionId;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getPreviousQuestionId() {
        return previousQuestionId;
    }

    public void setPreviousQuestionId(String previousQuestionId) {
        this.previousQuestionId = previousQuestionId;
    }

    public boolean isRequiredCalculation() {
        return requiredCalculation;
    }

    public void setRequiredCalculation(boolean requiredCalculation) {
        this.requiredCalculation = requiredCalculation;
    }

    public String getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(String calculationType) {
        this.calculationType = calculationType;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public void setCalculationUnit(String calculationUnit) {
        this.calculationUnit = calculationUnit;
    }
}
