/*
 * Holds the settings of one task: document links and title, button and prompt texts, validation
 * and rejection messages, and flags for signing, email copies, approval and backend handling. Gson
 * fills it from JSON, using explicit keys for the annotated fields and the field names as written
 * for the rest, so renaming an unannotated field changes the key it reads. Most values have a
 * getter and setter pair, while promptText and promptForEmail are only read.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

public class TaskDetails {
    /**
     * Each annotation string must match the JSON key exactly as spelled, including "auth_url" and
     * "doument_title". If a string is edited, the field stays null after parsing.
     */
    @SerializedName("auth_url")
    private String authURL;
    @SerializedName("doument_title")
    private String documentTitle;
    @SerializedName("url")
    private String url;
    @SerializedName("elcActionButtonMessage")
    private String elcActionButtonMessage;
    /**
     * Booleans here default to false when their key is missing, so an option controlled by one
     * stays off unless the JSON turns it on.
     */
    @SerializedName("showDisagreeBtn")
    private boolean showDisagreeBtn;
    @SerializedName("elcButtonDescriptionMessage")
    private String elcButtonDescriptionMessage;
    private String promptText;
    @SerializedName("elcRejectMessage")
    private String elcRejectMessage;
    @SerializedName("compliantContent")
    private String compliantContent;
    /**
     * backendDependencyTask is a primitive long, so without its key it reads 0, not null.
     */
    private long backendDependencyTask;
    private boolean sendEicCopyInEmail;
    private boolean promptForEmail;
    /**
     * These fields have no annotation, so their keys are the field names themselves. The JSON must
     * carry "isPIsignRequired" and "isIdInDynamicTag" with the "is" prefix, even though their
     * accessors drop it.
     */
    private boolean isPIsignRequired;
    private boolean isIdInDynamicTag;
    @SerializedName("eICButtonMode")
    private boolean eICButtonMode;
    @SerializedName("taskTitleEng")
    private String taskTitleEng;
    @SerializedName("validationMessage")
    private String validationMessage;
    private String promptTextForReAuth;
    private String promptTitle;

    private boolean showIfApproved;
    private boolean backendOnly;
    private boolean takeSignature;
    private int pageCount;

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    public String getPromptTextForReAuth() {
        return promptTextForReAuth;
    }

    public void setPromptTextForReAuth(String promptTextForReAuth) {
        this.promptTextForReAuth = promptTextForReAuth;
    }

    public String getElcActionButtonMessage() {
        return elcActionButtonMessage;
    }

    public void setElcActionButtonMessage(String elcActionButtonMessage) {
        this.elcActionButtonMessage = elcActionButtonMessage;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public boolean getBackendOnly() {
        return backendOnly;
    }

    /**
     * Reads the field filled from "eICButtonMode"; both the getter and the setter keep the
     * lowercase e after "is" and "set".
     */
    public boolean iseICButtonMode() {
        return eICButtonMode;
    }

    public String getCompliantContent() {
        return compliantContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCompliantContent(String compliantContent) {
        this.compliantContent = compliantContent;
    }

    public void seteICButtonMode(boolean eICButtonMode) {
        this.eICButtonMode = eICButtonMode;
    }

    public boolean isShowDisagreeBtn() {
        return showDisagreeBtn;
    }

    public void setShowDisagreeBtn(boolean showDisagreeBtn) {
        this.showDisagreeBtn = showDisagreeBtn;
    }

    public void setBackendOnly(boolean backendOnly) {
        this.backendOnly = backendOnly;
    }

    public boolean isShowIfApproved() {
        return showIfApproved;
    }

    public void setShowIfApproved(boolean showIfApproved) {
        this.showIfApproved = showIfApproved;
    }

    public long getBackendDependencyTask() {
        return backendDependencyTask;
    }

    public void setBackendDependencyTask(long backendDependencyTask) {
        this.backendDependencyTask = backendDependencyTask;
    }

    public boolean isPIsignRequired() {
        return isPIsignRequired;
    }

    /**
     * The setter drops the "is" prefix from its name but writes the same isPIsignRequired field
     * that Gson fills.
     */
    public void setPIsignRequired(boolean PIsignRequired) {
        isPIsignRequired = PIsignRequired;
    }

    public boolean isSendEicCopyInEmail() {
        return sendEicCopyInEmail;
    }

    public void setSendEicCopyInEmail(boolean sendEicCopyInEmail) {
        this.sendEicCopyInEmail = sendEicCopyInEmail;
    }

    public boolean isPromptForEmail() {
        return promptForEmail;
    }

    public String getElcRejectMessage() {
        return elcRejectMessage;
    }
    public void setElcRejectMessage(String elcRejectMessage) {
        this.elcRejectMessage = elcRejectMessage;
    }

    public String getElcButtonDescriptionMessage() {
        return elcButtonDescriptionMessage;
    }

    public void setElcButtonDescriptionMessage(String elcButtonDescriptionMessage) {
        this.elcButtonDescriptionMessage = elcButtonDescriptionMessage;
    }

    public String getPromptText() {
        return promptText;
    }

    public String getAuthURL() {
        return authURL;
    }

    public void setAuthURL(String authURL) {
        this.authURL = authURL;
    }

    public boolean isIdInDynamicTag() {
        return isIdInDynamicTag;
    }

    /**
     * Follows the same pattern as setPIsignRequired: the parameter loses the prefix, but the
     * assignment targets isIdInDynamicTag.
     */
    public void setIdInDynamicTag(boolean idInDynamicTag) {
        isIdInDynamicTag = idInDynamicTag;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }
}
