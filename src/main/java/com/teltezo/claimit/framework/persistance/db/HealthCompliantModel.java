/*
 * Holds one record with a complaint description, a task reference and three timestamps as a DBFlow
 * model. Each annotated field is a column, and autoID is the autoincrementing key the database
 * fills in on first save. It extends BaseRXModel, so saving, updating and deleting go through that
 * base class and the HealthCompliantModel_Table adapter, which reads and writes these public
 * fields directly.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.DateTime;

public class HealthCompliantModel extends BaseRXModel {

    /**
     * Stays 0 until the first insert. The adapter treats 0 as unsaved and writes the assigned key
     * back here.
     */
    @PrimaryKey(autoincrement = true)
    public int autoID;

    @Column
    public long mID;

    @Column
    public long identifier;

    @Column
    public String complaintDescription;

    @Column
    public long taskID;

    @Column
    public DateTime submittedOn;


    /**
     * The adapter's newInstance uses this constructor to build an empty model before filling it
     * from a cursor row.
     */
    public HealthCompliantModel() {
    }

    /**
     * Sets every column except autoID and deletedAt, so a new object starts with key 0 and no
     * deletion time.
     */
    public HealthCompliantModel(long mID,long taskID, long identifier, String complaintDescription, DateTime submittedOn,DateTime updatedOn) {
        this.mID = mID;
        this.taskID = taskID;
        this.identifier = identifier;
        this.complaintDescription = complaintDescription;
        this.submittedOn = submittedOn;
        this.updatedOn = updatedOn;

    }

    /**
     * Declared after the constructor, but mapped as a column like the fields above it.
     */
    @Column
    public DateTime updatedOn;

    @Column
    public DateTime deletedAt;

    public DateTime getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(DateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    public long getmID() {
        return mID;
    }

    public void setmID(long mID) {
        this.mID = mID;
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public String getComplaintDescription() {
        return complaintDescription;
    }

    public void setComplaintDescription(String complaintDescription) {
        this.complaintDescription = complaintDescription;
    }

    public DateTime getSubmittedOn() {
        return submittedOn;
    }

    public void setSubmittedOn(DateTime submittedOn) {
        this.submittedOn = submittedOn;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public DateTime getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(DateTime updatedOn) {
        this.updatedOn = updatedOn;
    }
}
