/*
 * Task record decoded by Gson from the "tasks" list of a sync reply. Most flags arrive as ints
 * rather than booleans, so a reader tests them as numbers, with 0 for an absent key. Dates and
 * times stay as raw strings, and the task type is bound to the TaskTable.TaskType enum. Each task
 * carries a nested stageDetails object and a list of Answer entries.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

public class TaskResponse {

    /**
     * Unannotated, so it reads the JSON key "id", the same key TaskRequest uses for serverID; it
     * is separate from taskID, which comes from "task_id".
     */
    private int id;

    /**
     * This is a long, while stageID, groupID and dependencyGroupID are ints, so a stage or group
     * id beyond the int range fails to decode.
     */
    @SerializedName("task_id")
    private long taskID;

    @SerializedName("dependency_task_id")
    private long dependencyTaskID;

    @SerializedName("stage_id")
    private int stageID;

    @SerializedName("label")
    private String label;

    @SerializedName("active_start_time")
    private String activeStartTime;

    @SerializedName("completed_date")
    private String completedDate;

    @SerializedName("active_end_time")
    private String activeEndTime;

    @SerializedName("task_type")
    private TaskTable.TaskType mTaskType;

    /**
     * The key is matched literally as written, so the server must send exactly "task_feidls" for
     * taskFields to be set.
     */
    @SerializedName("task_feidls")
    private String taskFields;

    /**
     * Each element is deserialized into an Answer object; an absent key leaves the list null, not
     * empty.
     */
    @SerializedName("answers")
    private List<Answer> answer;

    /**
     * active, completed, timeDependent, mustComplete and stageCompletion are ints, so the server
     * must send numbers, and a JSON boolean here makes decoding fail; TaskRequest sends the
     * matching values back as booleans.
     */
    @SerializedName("active")
    private int active;

    @SerializedName("completed")
    private int completed;

    @SerializedName("time_dependent")
    private int timeDependent;

    @SerializedName("must_complete")
    private int mustComplete;

    @SerializedName("stage_completion")
    private int stageCompletion;

    @SerializedName("popups")
    private String popups;

    @SerializedName("task_details")
    private String taskDetails;

    @SerializedName("task_title")
    private String taskTitle;


    @SerializedName("participant_id")
    private String participantID;

    @SerializedName("completion_message")
    private String completionMessage;

    @SerializedName("group_id")
    private int groupID;

    @SerializedName("dependency_group_id")
    private int dependencyGroupID;

    @SerializedName("approval_required")
    private int approvalRequired;

    @SerializedName("approved")
    private int approved;

    @SerializedName("completion_button_title")
    private String completionbuttonTitle;

    //storing entire task's stage object.
    @SerializedName("stageDetails")
    private StageResponse stageDetails;

    /**
     * is_expired arrives here as an int, while TaskRequest sends it back as a boolean under
     * "isExpired".
     */
    @SerializedName("is_expired")
    private int isExpired;

    /**
     * "taskIcon" is camelCase like "stageDetails", unlike the snake_case keys around it, and each
     * key must match the server's exact spelling.
     */
    @SerializedName("taskIcon")
    private String taskIcon;

    @SerializedName("times_completed")
    private int timesCompleted;

    /**
     * task_date, like the start, end and completed times, stays an unparsed string, so any format
     * check falls to whoever reads it.
     */
    @SerializedName("task_date")
    private String taskDate;

    /**
     * Unlike the other flags, is_rejected is kept as a string, so Gson stores a numeric or boolean
     * JSON value in its text form.
     */
    @SerializedName("is_rejected")
    private String isRejected;

    @SerializedName("color")
    private String color;

    @SerializedName("document_content")
    private String documentContent;

    /**
     * Unannotated, so it matches the JSON key "submittedAt", the same name TaskRequest writes.
     */
    private String submittedAt;

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public long getDependencyTaskID() {
        return dependencyTaskID;
    }

    public int getStageID() {
        return stageID;
    }

    public void setStageID(int stageID) {
        this.stageID = stageID;
    }

    public int getTimesCompleted() {
        return timesCompleted;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParticipantID() {
        return participantID;
    }

    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public TaskTable.TaskType getTaskType() {
        return mTaskType;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getMustComplete() {
        return mustComplete;
    }

    public int getStageCompletion() {
        return stageCompletion;
    }

    public int getTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(int timeDependent) {
        this.timeDependent = timeDependent;
    }

    public String getPopups() {
        return popups;
    }

    public void setPopups(String popups) {
        this.popups = popups;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getTaskFields() {
        return taskFields;
    }

    public String getCompletionbuttonTitle() {
        return completionbuttonTitle;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public int getApprovalRequired() {
        return approvalRequired;
    }

    public int getApproved() {
        return approved;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public StageResponse getStageDetails() {
        return stageDetails;
    }

    public void setStageDetails(StageResponse stageDetails) {
        this.stageDetails = stageDetails;
    }

    public int getGroupID() {
        return groupID;
    }

    public int getDependencyGroupID() {
        return dependencyGroupID;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }
}
