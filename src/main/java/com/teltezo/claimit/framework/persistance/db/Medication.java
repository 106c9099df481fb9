/*
 * Plain bean for one medication entry, whose fields are all strings or primitives so the whole
 * object can go through Java serialization. equals and hashCode look only at identifier. Two
 * entries with different names, doses or deletion markers but the same identifier therefore count
 * as one. This lets a hash set or a list lookup find the stored copy from an edited one.
 */
package com.teltezo.claimit.framework.persistance.db;

import java.io.Serializable;

/**
 * One medication entry of a medication-list task, stored as JSON inside the task's answers. Two
 * entries are the same medication when their identifiers match, so a changed or soft-deleted copy
 * still finds its place in the list.
 */
public class Medication implements Serializable {

    private String name;
    private String startMonth;
    private String startYear;
    private String endMonth;
    private String endYear;
    /**
     * An int flag rather than a boolean; the getter's note gives 1 as the taking state, and the
     * setter stores any value without a range check.
     */
    private int currentlyTaking;
    private String dozeUnit;
    private String doze;
    private String quantity;
    private String reason;
    /**
     * The only field that equals and hashCode use. A new bean starts at 0, so every entry whose
     * identifier was never set compares equal to every other such entry.
     */
    private long identifier;
    private String timestamp;
    private String lastUpdatedOn;
    private long taskID;
    /**
     * Ignored by equals and hashCode. Setting it therefore never changes which list entry this
     * object matches.
     */
    private String deletedAt;

    public Medication() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    /**
     * 1 while the participant still takes it.
     */
    public int isCurrentlyTaking() {
        return currentlyTaking;
    }

    public void setCurrentlyTaking(int currentlyTaking) {
        this.currentlyTaking = currentlyTaking;
    }

    public String getDozeUnit() {
        return dozeUnit;
    }

    public void setDozeUnit(String dozeUnit) {
        this.dozeUnit = dozeUnit;
    }

    public String getDoze() {
        return doze;
    }

    public void setDoze(String doze) {
        this.doze = doze;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Medication)) return false;
        // Only the identifiers are compared. For example, entries with identifier 42 named A and B
        // are equal, while entries with identifiers 42 and 43 are not, even with identical fields.
        return identifier == ((Medication) o).identifier;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64 bits as (int)(value ^ (value >>> 32)). Equal identifiers
        // therefore always give equal hashes, which keeps this consistent with equals.
        return Long.hashCode(identifier);
    }
}
