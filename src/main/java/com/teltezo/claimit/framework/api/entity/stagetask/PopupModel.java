/*
 * Carries the text, button labels, medication fields and dependency settings of one popup, filled
 * from JSON by Gson and read through getters. Several display fields also have setters, so callers
 * can rewrite them after parsing.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

public class PopupModel {
    /**
     * popupID and dependencyID are primitives, so a missing key leaves 0 rather than null; in the
     * same way, defineImageValidity defaults to false.
     */
    private long popupID;
    private String date;
    private String medicationName;
    private String dose;
    private String numberOfDose;
    private String initials;
    private String title;
    private String dynamicTag;
    private String taskCompletion;
    private String body;
    private String failureButton;
    private boolean defineImageValidity;
    private String successButton;
    private long dependencyID;
    private dependencyStage dependencyState;

    /**
     * Gives Gson a no-argument constructor to build the object with before it assigns the fields.
     */
    public PopupModel() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getTaskCompletion() {
        return taskCompletion;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gson matches each constant by the exact annotation string, case included: "None" fills NONE
     * but "none" does not, and an unlisted string such as "skip" leaves dependencyState null.
     */
    public enum dependencyStage {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("failure")
        FAILURE,
        @SerializedName("None")
        NONE
    }

    public dependencyStage getDependencyState() {
        return dependencyState;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSuccessButton() {
        return successButton;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getNumberOfDose() {
        return numberOfDose;
    }

    public void setNumberOfDose(String numberOfDose) {
        this.numberOfDose = numberOfDose;
    }

    public String getFailureButton() {
        return failureButton;
    }

    public boolean isDefineImageValidity() {
        return defineImageValidity;
    }
}
