/*
 * Mutable holder for one task stage: its stage ID, whether it is time dependent, a start and end
 * time as longs, and a highlight flag. Every field has a getter and a setter, so callers can build
 * it empty and fill it in, or set all five at once.
 */
package com.teltezo.claimit.framework.api.entity;

public class CurrentTaskModel {
    private int stageID;
    private boolean isTimeDependent;
    private long startTime;
    private long endTime;
    private boolean highlight;

    /**
     * Leaves stageID and both times at 0 and both flags false until the setters run.
     */
    public CurrentTaskModel() {
    }

    /**
     * Stores the arguments as given, with no check that startTime comes before endTime.
     */
    public CurrentTaskModel(int stageID, boolean isTimeDependent, long startTime, long endTime, boolean highlight) {
        this.stageID = stageID;
        this.isTimeDependent = isTimeDependent;
        this.startTime = startTime;
        this.endTime = endTime;
        this.highlight = highlight;
    }

    public int getStageID() {
        return stageID;
    }

    public void setStageID(int stageID) {
        this.stageID = stageID;
    }

    public boolean isTimeDependent() {
        return isTimeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        isTimeDependent = timeDependent;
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

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }
}
