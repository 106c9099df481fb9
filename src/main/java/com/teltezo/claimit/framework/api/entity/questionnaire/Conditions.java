/*
 * Holds one conditional rule as strings: an id, a type and a value, plus the questions to add when
 * a dependency tag is found or not found, and a selected flag. Every member is a plain
 * getter/setter pair with no logic. Because there are no annotations, any JSON mapping uses the
 * field names as keys.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

public class Conditions {
    private String conditionalId;
    private String conditionalType;
    private String conditionalValue;
    /**
     * Paired alternatives: which one applies depends on whether the tag in
     * addQuestionDependencyTag is found, and the class itself does not decide this.
     */
    private String addQuestionIfDependencyFound;
    private String addQuestionIfDependencyNotFound;
    private String addQuestionDependencyTag;
    /**
     * The field is named isSelected while its accessors are isSelected and setSelected, so a Gson
     * mapping would use the key isSelected, not selected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getConditionalId() {
        return conditionalId;
    }

    public void setConditionalId(String conditionalId) {
        this.conditionalId = conditionalId;
    }

    public String getConditionalValue() {
        return conditionalValue;
    }

    public void setConditionalValue(String conditionalValue) {
        this.conditionalValue = conditionalValue;
    }

    public String getConditionalType() {
        return conditionalType;
    }

    public void setConditionalType(String conditionalType) {
        this.conditionalType = conditionalType;
    }

    public String getAddQuestionIfDependencyFound() {
        return addQuestionIfDependencyFound;
    }

    public void setAddQuestionIfDependencyFound(String addQuestionIfDependencyFound) {
        this.addQuestionIfDependencyFound = addQuestionIfDependencyFound;
    }

    public String getAddQuestionIfDependencyNotFound() {
        return addQuestionIfDependencyNotFound;
    }

    public void setAddQuestionIfDependencyNotFound(String addQuestionIfDependencyNotFound) {
        this.addQuestionIfDependencyNotFound = addQuestionIfDependencyNotFound;
    }

    public String getAddQuestionDependencyTag() {
        return addQuestionDependencyTag;
    }

    public void setAddQuestionDependencyTag(String addQuestionDependencyTag) {
        this.addQuestionDependencyTag = addQuestionDependencyTag;
    }
}
