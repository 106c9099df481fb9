package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.DateTime;

/**
 * One logged change to a medication task: which entry (autoID) of which task, what changed and
 * when.
 */
public class ChangeInMedicationLog extends BaseRXModel {

    /**
     * Auto-assigned on insert; zero means not yet saved.
     */
    public int mID;
    /**
     * Points at the entry inside the task's list; mID is the row key.
     */
    public long autoID;
    public long taskID;
    public String title;
    public String description;
    public DateTime submittedOn;
    public DateTime submittedFor;

    /**
     * DBFlow creates rows through this public no-argument constructor.
     */
    public ChangeInMedicationLog() {
    }
}
