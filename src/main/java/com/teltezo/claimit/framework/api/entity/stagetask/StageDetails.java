/*
 * Models one stage: its name, end time and unit, completion task IDs and message, scheduling
 * flags, display sections and notification lists. Gson builds it from JSON, using the annotation
 * keys for the annotated fields and the field names for the rest. It then fills nested
 * SectionModel and NotificationModel objects from the "section", "notificationList" and
 * "notificationListAndroid" arrays.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StageDetails {
    @SerializedName("stageNameEng")
    private String stageNameEng;
    /**
     * A single completion task value and a list of them are stored apart; a missing key gives 0
     * for the first and null for the second.
     */
    private long stageCompletionTask;
    /**
     * Filled from the "endTimeUnit" key rather than "timeUnit", so the JSON name and the getter
     * name differ.
     */
    @SerializedName("endTimeUnit")
    private TIMEUNIT timeUnit;
    private List<Long> stageCompletionTasks;
    @SerializedName("completionMessage")
    private String completionMessage;
    private boolean forceStartNextDay;
    private boolean fixedTime;
    private String endTime;
    private boolean highlight;
    private boolean highlightColor;
    @SerializedName("section")
    private List<SectionModel> sectionModel;
    @SerializedName("notificationList")
    private List<NotificationModel> notificationModelList;
    @SerializedName("notificationListAndroid")
    private List<NotificationModel> notificationModelListAndroid;

    public List<SectionModel> getSectionModel() {
        return sectionModel;
    }

    public void setSectionModel(List<SectionModel> sectionModel) {
        this.sectionModel = sectionModel;
    }

    public boolean isForceStartNextDay() {
        return forceStartNextDay;
    }
    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    /**
     * The only constant is read from "month": {"endTimeUnit":"month"} gives MONTH_UNIT, while any
     * other value such as "week" gives null, so callers of getTimeUnit must allow for null.
     */
    public enum TIMEUNIT {
        @SerializedName("month")
        MONTH_UNIT
    }

    public List<Long> getStageCompletionTasks() {
        return stageCompletionTasks;
    }

    public boolean isFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(boolean fixedTime) {
        this.fixedTime = fixedTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public boolean isHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(boolean highlightColor) {
        this.highlightColor = highlightColor;
    }

    public long getStageCompletionTask() {
        return stageCompletionTask;
    }

    public List<NotificationModel> getNotificationModelListAndroid() {
        return notificationModelListAndroid;
    }

    public TIMEUNIT getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(TIMEUNIT timeUnit) {
        this.timeUnit = timeUnit;
    }
}
