/*
 * Server reply to a sync, holding lists of stages and tasks, unread counters, trial and on-hold
 * flags and a data version. Gson fills it reflectively, so fields without @SerializedName, such as
 * currentDataVersion, helpDesk and variableData, match JSON keys spelled exactly like the Java
 * names. Missing numbers read as 0 and missing booleans as false.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncResponse {

    /**
     * getStageRequestList and getTaskRequestList return these lists as received, null when the key
     * is absent.
     */
    @SerializedName("stages")
    private List<StageResponse> mStageRequestList;

    @SerializedName("tasks")
    private List<TaskResponse> mTaskRequestList;

    @SerializedName("unreadITHelpDeskChat")
    private int unreadITHelpDeskChat;

    @SerializedName("chat_unread_count")
    private int chatUnreadCount;

    /**
     * Kept as a single string, so Gson accepts the key only when its JSON value is a string or a
     * primitive it can coerce; an object or array there makes decoding fail.
     */
    @SerializedName("dynamic_variables")
    private String dynamicTags;

    @SerializedName("is_trial_completed")
    private boolean trialCompleted;

    @SerializedName("task_unread_count")
    private int taskUnreadCount;

    @SerializedName("on_hold")
    private boolean onHold;

    @SerializedName("on_hold_message")
    private String onHoldMessage;

    private String variableData;

    private String helpDesk;

    private int currentDataVersion;


    public String getOnHoldMessage() {
        return onHoldMessage;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public int getCurrentDataVersion() {
        return currentDataVersion;
    }

    public void setCurrentDataVersion(int currentDataVersion) {
        this.currentDataVersion = currentDataVersion;
    }

    public List<StageResponse> getStageRequestList() {
        return mStageRequestList;
    }

    public List<TaskResponse> getTaskRequestList() {
        return mTaskRequestList;
    }

    public String getHelpDesk() {
        return helpDesk;
    }

    public void setHelpDesk(String helpDesk) {
        this.helpDesk = helpDesk;
    }

    public String getVariableData() {
        return variableData;
    }

    public void setVariableData(String variableData) {
        this.variableData = variableData;
    }

    public boolean isTrialCompleted() {
        return trialCompleted;
    }

    public void setTrialCompleted(boolean trialCompleted) {
        this.trialCompleted = trialCompleted;
    }
}
