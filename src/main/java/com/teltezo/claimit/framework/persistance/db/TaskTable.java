/*
 * Holds the data of one task as a flat model of public fields with matching getters and setters,
 * and extends DBFlow's RX2 BaseRXModel so each instance gains that library's reactive model
 * operations. Start, end and completion times use Joda DateTime and the date field uses LocalDate.
 * Created, updated and submitted times, and content such as details, fields, answers and popups,
 * stay plain strings that this class never parses. The nested TaskType enum carries Gson names so
 * JSON task types map onto constants, and the converters package holds DBFlow type converters for
 * these date and enum values.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Every field starts at the Java default until set: 0 for ids, counts and headerType, false for
 * each flag, and null for strings, dates and taskType. A new instance therefore reads as inactive,
 * incomplete, unapproved and not rejected.
 */
public class TaskTable extends BaseRXModel {

    /**
     * id and taskId are two separate longs with their own accessors; nothing in this class keeps
     * them equal, so lookups must use the intended one.
     */
    public long id;
    public long taskId;
    /**
     * Like the other int and long ids, this holds 0 until set; a primitive has no null, so 0 and
     * "not given" read the same.
     */
    public long dependencyTaskId;
    public int stageId;
    /**
     * A plain int that holds 0 until set; nothing here increments it, and the setter replaces the
     * value outright.
     */
    public int timesCompleted;
    public String label;
    public String participantId;
    public String taskTitle;
    public String taskIcon;
    public String color;

    /**
     * If stored through DateTimeConverter, these keep only the instant as milliseconds and read
     * back in the default zone, so an offset set here is not kept.
     */
    public DateTime activeEndTime;
    public DateTime activeStartTime;
    public TaskType taskType;
    public boolean taskDate;

    public boolean active;
    public boolean completed;

    /**
     * The field is named isExpired, with getter isExpired() and setter setExpired(); isArchived
     * and isRejected follow the same pattern, and Java keeps field and method names apart, so each
     * pair compiles.
     */
    public boolean isExpired;
    public boolean timeDependent;
    public DateTime completedDate;
    public String rejectReason;

    /**
     * createdAt, updatedAt and submittedAt stay raw strings: no parsing, zone handling or format
     * check happens here, unlike the DateTime fields.
     */
    public String createdAt;
    public String updatedAt;

    /**
     * popups, taskDetails, taskFields and answers hold whatever text their setters receive; this
     * class neither parses nor validates it.
     */
    public String popups;

    public String taskDetails;
    public String taskFields;
    public String answers;
    public String completionButtonTitle;
    public String completionMessage;

    public boolean mustComplete;

    public boolean stageCompletion;

    public boolean approvalRequired;
    public boolean approved;

    public boolean isArchived;
    public String submittedAt;

    public String documentContent;
    public String stageDetails;
    public String path;

    /**
     * Declared above its field stageName; Java lets methods use a field declared later in the
     * class, so this order has no effect.
     */
    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String stageName;

    /**
     * A date with no time or zone; LocalDateConverter would store it as ISO text in the form
     * yyyy-MM-dd.
     */
    public LocalDate date;

    public String taskTitleAL;
    public String taskDescAL;
    public int groupId;
    public int dependencyGroupId;
    public boolean isRejected;

    /**
     * These three are private, unlike the public fields above, so other code reaches them only
     * through their getters and setters.
     */
    private SectionModel sectionModel;
    private int headerType;
    private String emptyMessage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDependencyTaskId() {
        return dependencyTaskId;
    }

    public void setDependencyTaskId(long dependencyTaskId) {
        this.dependencyTaskId = dependencyTaskId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getTimesCompleted() {
        return timesCompleted;
    }

    public void setTimesCompleted(int timesCompleted) {
        this.timesCompleted = timesCompleted;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    /**
     * Returns null until a type is set; both TaskType converters call name() on the value, so a
     * null type must not reach them.
     */
    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public DateTime getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(DateTime activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public DateTime getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(DateTime activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public boolean isTaskDate() {
        return taskDate;
    }

    public void setTaskDate(boolean taskDate) {
        this.taskDate = taskDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isMustComplete() {
        return mustComplete;
    }

    public void setMustComplete(boolean mustComplete) {
        this.mustComplete = mustComplete;
    }

    public boolean isStageCompletion() {
        return stageCompletion;
    }

    public void setStageCompletion(boolean stageCompletion) {
        this.stageCompletion = stageCompletion;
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

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        this.timeDependent = timeDependent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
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

    public void setTaskFields(String taskFields) {
        this.taskFields = taskFields;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getCompletionButtonTitle() {
        return completionButtonTitle;
    }

    public void setCompletionButtonTitle(String completionButtonTitle) {
        this.completionButtonTitle = completionButtonTitle;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isRejected() {
        return isRejected;
    }

    /**
     * The parameter is named rejected, so the bare name isRejected still resolves to the field and
     * needs no this. prefix.
     */
    public void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public DateTime getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(DateTime completedDate) {
        this.completedDate = completedDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDependencyGroupId() {
        return dependencyGroupId;
    }

    public void setDependencyGroupId(int dependencyGroupId) {
        this.dependencyGroupId = dependencyGroupId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getStageDetails() {
        return stageDetails;
    }

    public void setStageDetails(String stageDetails) {
        this.stageDetails = stageDetails;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getTaskTitleAL() {
        return taskTitleAL;
    }

    public void setTaskTitleAL(String taskTitleAL) {
        this.taskTitleAL = taskTitleAL;
    }

    public String getTaskDescAL() {
        return taskDescAL;
    }

    public void setTaskDescAL(String taskDescAL) {
        this.taskDescAL = taskDescAL;
    }

    public SectionModel getSectionModel() {
        return sectionModel;
    }

    public void setSectionModel(SectionModel sectionModel) {
        this.sectionModel = sectionModel;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    // No timestamp is stored; this always returns the current time.
    public DateTime getDateTime() {
        return new DateTime();
    }

    // No timestamp is stored; the value is ignored.
    public void setTimestamp(long timestamp) {}

    public enum TaskType {
        @SerializedName("document_sign") document_sign,
        @SerializedName("daily_questionnaire") daily_questionnaire,
        @SerializedName("display_message") display_message,
        @SerializedName("medicine_list") medicine_list,
        @SerializedName("webview") webview,
        @SerializedName("allergy_list") allergy_list,
        @SerializedName("Dashboard_message") Dashboard_message,
        @SerializedName("health_compliant_form") health_compliant_form,
        @SerializedName("participate_training_module") participate_training_module,
        @SerializedName("ihealth") ihealth,
        @SerializedName("adhoc") adhoc,
        @SerializedName("biointellisense") biointellisense,
        @SerializedName("alivecor") alivecor,
        /**
         * The TaskType converters store this constant as "dm", its Java name, not
         * "dashboard_message"; valueOf on the Gson text would find no constant and throw.
         */
        @SerializedName("dashboard_message") dm,
        @SerializedName("pdf_view") pdf_view,
        @SerializedName("web_view") web_view
    }

    public enum TrialType {
        ECMA, MIZKAN, DANONE_TRIAL, DANONE_CHATBOAT
    }

    public enum STATUS {
        CURRENT, SUBMITTED, UPLOADED, COMPLETED
    }
}
