/*
 * Holds an answer value together with the validation settings Gson reads for it: a validation
 * type, a minimum and maximum value, and an alert message. The JSON keys validationtype, min_value
 * and max_value differ from the field names, while answerValue and validationAlert are matched by
 * their own names. Missing numbers stay 0 and missing strings stay null.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public class SelectedAnswer {

    private String answerValue;
    @SerializedName("validationtype")
    private String validationType;
    @SerializedName("min_value")
    private int minValue;
    @SerializedName("max_value")
    private int maxValue;
    private String validationAlert;

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getValidationType() {
        return validationType;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getValidationAlert() {
        return validationAlert;
    }

    public void setValidationAlert(String validationAlert) {
        this.validationAlert = validationAlert;
    }
}
