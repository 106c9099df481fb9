package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

/**
 * A check on a question's answer: a regex with its alert, or a "range" (months) or "hours" type.
 */
public class Validation {

    /**
     * Null when the check has no "regex" key.
     */
    @SerializedName("regex")
    private String regex;
    @SerializedName("validationAlert")
    private String validationAlert;
    @SerializedName("type")
    private String type;
    /**
     * Primitive ints, so missing month bounds read as 0.
     */
    @SerializedName("minMonths")
    private int minMonths;
    @SerializedName("maxMonths")
    private int maxMonths;
    /**
     * Also 0 when absent.
     */
    @SerializedName("minTime")
    private int minTime;

    public String getRegex() {
        return regex;
    }

    public String getValidationAlert() {
        return validationAlert;
    }

    public String getType() {
        return type;
    }

    public int getMinMonths() {
        return minMonths;
    }

    public int getMaxMonths() {
        return maxMonths;
    }

    public int getMinTime() {
        return minTime;
    }
}
