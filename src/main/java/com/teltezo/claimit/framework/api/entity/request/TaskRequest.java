/*
 * Outbound task record that Upload sends in its "tasks" list. Most fields are filled through
 * setters and many have no getter, so they reach the server only through Gson's reflective
 * serialization. Fields without @SerializedName go out under their Java names while the annotated
 * ones are renamed, so the JSON mixes snake_case keys such as "completed_date" with camelCase ones
 * such as "taskID". Flags travel here as JSON booleans, whereas TaskResponse reads the matching
 * fields as ints.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class TaskRequest {

    private long taskID;
    /**
     * stageID and the group ids are ints while taskID and dependencyTaskID are longs, so only the
     * task ids can carry values beyond the int range.
     */
    private int stageID;
    private String activeStartTime;
    private String activeEndTime;
    private String taskType;
    /**
     * answers, popups, taskDetails and taskFields are plain strings, so Gson emits them as JSON
     * string values; any structure inside them must already be encoded by whoever sets them.
     */
    private String answers;
    private boolean active;
    private boolean completed;
    private boolean timeDependent;
    private boolean mustComplete;
    private boolean stageCompletion;
    private String popups;
    private String taskDetails;
    private String taskTitle;
    @SerializedName("completion_message")
    private String completionMessage;
    @SerializedName("groupID")
    private int groupID;
    @SerializedName("dependencyGroupID")
    private int dependencyGroupID;
    /**
     * serverID is sent under "id", the same key TaskResponse.id is read from, while taskID keeps
     * its own name; a zero is written as 0 rather than left out, because Gson serializes
     * primitives even at their default values.
     */
    @SerializedName("id")
    private long serverID;
    @SerializedName("completed_date")
    private String completedDate;
    /**
     * completeButton is sent under the key "completion_button_title", not its field name.
     */
    @SerializedName("completion_button_title")
    private String completeButton;
    @SerializedName("approval_required")
    private boolean approvalRequired;
    private String taskFields;
    private long dependencyTaskID;
    private int timesCompleted;
    private String taskDate;
    /**
     * The JSON key is "isExpired" while the field is expired; renaming the field without keeping
     * this annotation would change the key the server receives.
     */
    @SerializedName("isExpired")
    private boolean expired;

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setDependencyGroupID(int dependencyGroupID) {
        this.dependencyGroupID = dependencyGroupID;
    }

    public void setServerID(long serverID) {
        this.serverID = serverID;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public void setTaskFields(String taskFields) {
        this.taskFields = taskFields;
    }

    public void setDependencyTaskID(long dependencyTaskID) {
        this.dependencyTaskID = dependencyTaskID;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getPopups() {
        return popups;
    }

    public void setPopups(String popups) {
        this.popups = popups;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public int getStageID() {
        return stageID;
    }

    public void setStageID(int stageID) {
        this.stageID = stageID;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStageCompletion(boolean stageCompletion) {
        this.stageCompletion = stageCompletion;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public void setTimesCompleted(int timesCompleted) {
        this.timesCompleted = timesCompleted;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public void setCompleteButton(String completeButton) {
        this.completeButton = completeButton;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        this.timeDependent = timeDependent;
    }

    public void setMustComplete(boolean mustComplete) {
        this.mustComplete = mustComplete;
    }

    /**
     * Declared after the accessors but serialized like any other field, under the key
     * "submittedAt"; a null value is skipped by Gson unless serializeNulls is enabled on the
     * instance that writes it.
     */
    private String submittedAt;

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }
}
