/*
 * Describes when and how a timed task runs: start and end times and dates, before and after
 * offsets, an appointment date, allowed counts, delays, alert settings, active days, cycle links,
 * and nested bot and image details. Gson builds it from JSON, filling annotated fields from their
 * keys and the rest from their own names, then creates the BotDetails, ActiveDays and
 * TimeTaskImageDetails objects from the nested values. Getters return the stored lists themselves,
 * so a caller that edits a returned list changes this object's state.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTaskDetails {

    /**
     * The long and int fields default to 0 when absent, so code reading them cannot tell a missing
     * key from an explicit 0.
     */
    private long startTime;
    private long endTime;
    private long beforeTime;
    private long afterTime;
    /**
     * appointmentDate is kept as the raw "appointment_date" string; nothing here parses it.
     */
    @SerializedName("appointment_date")
    private String appointmentDate;
    /**
     * minTimes and maxTimes are read and set independently; nothing here checks that minTimes is
     * at most maxTimes.
     */
    private int minTimes;
    private int maxTimes;
    private long dependencyScheduledTask;
    private int tweenDelay;
    private boolean showAlert;
    private long alertTime;
    /**
     * monthUnit is read from "startDateUnit" and timeUnit from "endDateUnit", and both use
     * StageDetails.TIMEUNIT. For example, {"startDateUnit":"month","endDateUnit":"day"} gives
     * MONTH_UNIT and null.
     */
    @SerializedName("startDateUnit")
    private StageDetails.TIMEUNIT monthUnit;
    @SerializedName("endDateUnit")
    private StageDetails.TIMEUNIT timeUnit;
    private String alertMessage;
    private int count;
    private long startDate;
    private long endDate;
    /**
     * The lowercase key "botdetails" is matched exactly; a JSON key spelled "botDetails" would
     * leave this field null.
     */
    @SerializedName("botdetails")
    private BotDetails botDetails;
    @SerializedName("activeDays")
    private List<ActiveDays> activeDaysList;
    private boolean repeat;
    private String timePeriod;
    private boolean showOnDependencyComplete;
    private boolean startNextDay;
    private boolean showPreviousDayOffset;
    private boolean relativeToAppointment;
    private boolean backendOnly;
    private TimeTaskImageDetails imageDetails;
    /**
     * These three integer lists are null, not empty, when their keys are absent, so check for null
     * before iterating.
     */
    @SerializedName("activeDayNumbers")
    private List<Integer> activeDayNumbers;
    /**
     * The field name starts with a capital letter, but Gson reads it only from
     * "tasksToExpireInPreviousCycle", so the capital has no effect on parsing.
     */
    @SerializedName("tasksToExpireInPreviousCycle")
    private List<Integer> ExpireInPreviousCycle;
    @SerializedName("nextCycleLinkedTasks")
    private List<Integer> nextCycleLinkedTasks;
    /**
     * Flags default to false when missing, so options such as showAsPopUp, repeat or startNextDay
     * take effect only when the JSON sets them to true.
     */
    private boolean showAsPopUp;
    private int nextCycleID;
    private boolean showDateInTitle;
    /**
     * startTimeRelativeToTag and startTimeRelativeTo are separate keys, a string and a long, and
     * each has only a getter here.
     */
    private String startTimeRelativeToTag;
    private long startTimeRelativeTo;
    private long parallelTask;

    public List<Integer> getActiveDayNumbers() {
        return activeDayNumbers;
    }

    public void setActiveDayNumbers(List<Integer> activeDayNumbers) {
        this.activeDayNumbers = activeDayNumbers;
    }

    public List<Integer> getExpireInPreviousCycle() {
        return ExpireInPreviousCycle;
    }

    /**
     * The parameter and the field differ only in the case of their first letter, so the assignment
     * needs no "this".
     */
    public void setExpireInPreviousCycle(List<Integer> expireInPreviousCycle) {
        ExpireInPreviousCycle = expireInPreviousCycle;
    }

    public int getNextCycleID() {
        return nextCycleID;
    }

    public void setNextCycleID(int nextCycleID) {
        this.nextCycleID = nextCycleID;
    }

    public List<Integer> getNextCycleLinkedTasks() {
        return nextCycleLinkedTasks;
    }

    public void setNextCycleLinkedTasks(List<Integer> nextCycleLinkedTasks) {
        this.nextCycleLinkedTasks = nextCycleLinkedTasks;
    }

    public boolean isBackendOnly() {
        return backendOnly;
    }

    public void setBackendOnly(boolean backendOnly) {
        this.backendOnly = backendOnly;
    }

    public boolean isShowPreviousDayOffset() {
        return showPreviousDayOffset;
    }

    public long getParallelTask() {
        return parallelTask;
    }

    public String getStartTimeRelativeToTag() {
        return startTimeRelativeToTag;
    }

    public long getStartTimeRelativeTo() {
        return startTimeRelativeTo;
    }

    public boolean isShowDateInTitle() {
        return showDateInTitle;
    }

    public List<ActiveDays> getActiveDaysList() {
        return activeDaysList;
    }

    public void setActiveDaysList(List<ActiveDays> activeDaysList) {
        this.activeDaysList = activeDaysList;
    }

    public boolean isStartNextDay() {
        return startNextDay;
    }

    public boolean isRelativeToAppointment() {
        return relativeToAppointment;
    }

    public long getBeforeTime() {
        return beforeTime;
    }

    public long getAfterTime() {
        return afterTime;
    }

    public BotDetails getBotDetails() {
        return botDetails;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public boolean isShowAsPopUp() {
        return showAsPopUp;
    }

    public void setShowAsPopUp(boolean showAsPopUp) {
        this.showAsPopUp = showAsPopUp;
    }

    public long getDependencyScheduledTask() {
        return dependencyScheduledTask;
    }

    public boolean isShowOnDependencyComplete() {
        return showOnDependencyComplete;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getMinTimes() {
        return minTimes;
    }

    public void setMinTimes(int minTimes) {
        this.minTimes = minTimes;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public int getTweenDelay() {
        return tweenDelay;
    }

    public void setTweenDelay(int tweenDelay) {
        this.tweenDelay = tweenDelay;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public TimeTaskImageDetails getImageDetails() {
        return imageDetails;
    }

    public StageDetails.TIMEUNIT getTimeUnit() {
        return timeUnit;
    }

    public StageDetails.TIMEUNIT getMonthUnit() {
        return monthUnit;
    }

    public void setMonthUnit(StageDetails.TIMEUNIT monthUnit) {
        this.monthUnit = monthUnit;
    }

    public void setTimeUnit(StageDetails.TIMEUNIT timeUnit) {
        this.timeUnit = timeUnit;
    }
}
