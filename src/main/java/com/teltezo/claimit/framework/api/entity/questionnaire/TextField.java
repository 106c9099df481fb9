package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

/**
 * One input of a measurement question with its allowed range; userInput is what the participant
 * typed, not part of the JSON.
 */
public class TextField {

    @SerializedName("label")
    private String label;
    @SerializedName("type")
    private String type;
    /**
     * Primitive floats, so a missing bound reads as 0. A field with neither key has the range 0 to
     * 0.
     */
    @SerializedName("minValue")
    private float minValue;
    @SerializedName("maxValue")
    private float maxValue;
    @SerializedName("validationMessage")
    private String validationMessage;
    /**
     * Transient, so Gson neither reads nor writes it. A freshly parsed field has a null userInput
     * until setUserInput.
     */
    private transient String userInput;

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }
}
